/*
 * Wraps the item_selected_to_address layout. inflate builds the view tree and passes its root to
 * bind. bind finds each required child by id and returns a binding holding them, or throws an
 * error naming the first id that was absent. Callers use the public fields for the child views and
 * getRoot for the tree itself.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ItemSelectedToAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, because bind casts the root once and passes it
     * twice.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCoinAlias;

    private ItemSelectedToAddressBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout root, @NonNull TextView tvAddress,
            @NonNull TextView tvCoinAlias) {
        this.rootView = rootView;
        this.root = root;
        this.tvAddress = tvAddress;
        this.tvCoinAlias = tvCoinAlias;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedToAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedToAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The inflater uses parent only to build the root's
        // layout params and returns the new root, and addView attaches it only when asked.
        View root = inflater.inflate(R.layout.item_selected_to_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedToAddressBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a root of another type fails with
        // ClassCastException ahead of any missing-id check.
        LinearLayout root = (LinearLayout) rootView;

        int id;
        // Each step sets id before its lookup, so a break leaves id at the view that was not
        // found, and the code after the block names that view.
        missingId: {
            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvCoinAlias;
            TextView tvCoinAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinAlias == null) {
                break missingId;
            }

            return new ItemSelectedToAddressBinding((LinearLayout) rootView, root, tvAddress,
                    tvCoinAlias);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
