/*
 * Binds the activity_wallet_info_manage layout, which exposes two LinearLayout rows from a
 * LinearLayout root. inflate creates the tree and passes its root to bind, which resolves copyNum
 * and then walletRename. The first one missing ends bind with a NullPointerException naming its
 * id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

/**
 * Instances exist only through bind, so both rows are always present and final.
 */
public final class ActivityWalletInfoManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout copyNum;

    @NonNull
    public final LinearLayout walletRename;

    /**
     * Both row parameters are LinearLayout, so swapping them at the call in bind would still
     * compile.
     */
    private ActivityWalletInfoManageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout copyNum, @NonNull LinearLayout walletRename) {
        this.rootView = rootView;
        this.copyNum = copyNum;
        this.walletRename = walletRename;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView; inflation itself never
     * attaches, so bind gets the new root.
     */
    @NonNull
    public static ActivityWalletInfoManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet_info_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletInfoManageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run copyNum first; if both rows are missing, only copyNum is named in the error.
        missingId: {
            id = R.id.copyNum;
            LinearLayout copyNum = ViewBindings.findChildViewById(rootView, id);
            if (copyNum == null) {
                break missingId;
            }

            // id now holds walletRename's id, so a null result here reports that id.
            id = R.id.walletRename;
            LinearLayout walletRename = ViewBindings.findChildViewById(rootView, id);
            if (walletRename == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both rows are found, and it throws
            // ClassCastException for any other root type.
            return new ActivityWalletInfoManageBinding((LinearLayout) rootView, copyNum, walletRename);
        }
        // Converts the id left by the failed check into its package-qualified resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
