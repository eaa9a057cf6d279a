/*
 * Wraps the layout_billing_item layout, whose root is a RelativeLayout with an icon and four text
 * views. inflate builds the tree and calls bind. bind looks up the children by id, reuses the root
 * as the public root field, and returns the binding. If a child is missing, it throws naming the
 * first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutBillingItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Same RelativeLayout as rootView, published under the layout's root id. bind passes the one
     * cast object for both fields.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    private LayoutBillingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull RelativeLayout root, @NonNull TextView tvBalance, @NonNull TextView tvDes,
            @NonNull TextView tvTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.root = root;
        this.tvBalance = tvBalance;
        this.tvDes = tvDes;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns RelativeLayout, narrowing the View type of ViewBinding.getRoot, so callers need
        // no cast.
        return rootView;
    }

    @NonNull
    public static LayoutBillingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBillingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false returns the new root itself and lets parent shape
        // its layout params. addView attaches it only on request.
        View root = inflater.inflate(R.layout.layout_billing_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBillingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The cast sits after the ivIcon lookup, so a missing ivIcon is reported before a
            // non-RelativeLayout root raises ClassCastException. The text views, however, are
            // checked only after the cast.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all five children were found. rootView and root are the same
            // object here.
            return new LayoutBillingItemBinding((RelativeLayout) rootView, ivIcon, root, tvBalance,
                    tvDes, tvTime, tvType);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
