/*
 * Wraps the item_wallet_bill layout, a LinearLayout holding four text views and one image view.
 * The inflate overloads build the tree from the resource and hand its root to bind. bind looks up
 * the five children in a fixed order and builds the binding only when all are found. The first
 * absent child ends the search and is reported by resource name in a NullPointerException.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ItemWalletBillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Alias of rootView under the layout's root id. Both fields hold the one LinearLayout cast in
     * bind.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tradeAddress;

    @NonNull
    public final TextView tradeDesc;

    @NonNull
    public final TextView tradeStatus;

    @NonNull
    public final TextView tradeTime;

    @NonNull
    public final ImageView tradeTypeIcon;

    private ItemWalletBillBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout root, @NonNull TextView tradeAddress,
            @NonNull TextView tradeDesc, @NonNull TextView tradeStatus, @NonNull TextView tradeTime,
            @NonNull ImageView tradeTypeIcon) {
        this.rootView = rootView;
        this.root = root;
        this.tradeAddress = tradeAddress;
        this.tradeDesc = tradeDesc;
        this.tradeStatus = tradeStatus;
        this.tradeTime = tradeTime;
        this.tradeTypeIcon = tradeTypeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletBillBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater cannot turn the root's layout_ attributes into
        // layout params. Prefer the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallet_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletBillBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;

        int id;
        // Lookups run in the order tradeAddress, tradeDesc, tradeStatus, tradeTime, tradeTypeIcon.
        // If both tradeDesc and tradeTime are missing, only tradeDesc is reported, because the
        // first break leaves the block.
        missingId: {
            id = R.id.tradeAddress;
            TextView tradeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tradeAddress == null) {
                break missingId;
            }

            id = R.id.tradeDesc;
            TextView tradeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tradeDesc == null) {
                break missingId;
            }

            id = R.id.tradeStatus;
            TextView tradeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tradeStatus == null) {
                break missingId;
            }

            id = R.id.tradeTime;
            TextView tradeTime = ViewBindings.findChildViewById(rootView, id);
            if (tradeTime == null) {
                break missingId;
            }

            id = R.id.tradeTypeIcon;
            // findChildViewById is generic, so the assignment casts to ImageView. A child with
            // this id but of another type throws ClassCastException rather than the missing-view
            // error.
            ImageView tradeTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (tradeTypeIcon == null) {
                break missingId;
            }

            return new ItemWalletBillBinding((LinearLayout) rootView, root, tradeAddress, tradeDesc,
                    tradeStatus, tradeTime, tradeTypeIcon);
        }
        // Reached only through a break. The resource name has the package:type/entry form, so the
        // message carries the id of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
