/*
 * Binds the activity_wallet_hidden_list layout, whose root LinearLayout is expected to hold one
 * RecyclerView under hiddenList. inflate builds the tree and calls bind, which either returns the
 * binding or throws a NullPointerException naming hiddenList.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

/**
 * Holds just the root and one list, both set once in the constructor.
 */
public final class ActivityWalletHiddenListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView hiddenList;

    private ActivityWalletHiddenListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView hiddenList) {
        this.rootView = rootView;
        this.hiddenList = hiddenList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletHiddenListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletHiddenListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet_hidden_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants include hiddenList, and casts it to LinearLayout only on
     * success.
     */
    @NonNull
    public static ActivityWalletHiddenListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id = R.id.hiddenList;
        // Declared outside the block, and id is set before it, because there is only one lookup,
        // so the failure path always reports hiddenList.
        RecyclerView hiddenList;
        missingId: {
            // Searches below rootView, not rootView itself, so a RecyclerView used as the root
            // would not be found.
            hiddenList = ViewBindings.findChildViewById(rootView, id);
            if (hiddenList == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here, after the lookup
            // has succeeded.
            return new ActivityWalletHiddenListBinding((LinearLayout) rootView, hiddenList);
        }
        // Reached only when hiddenList is absent, so the message always carries that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
