/*
 * Wraps the layout_bill_list_item_view layout: a LinearLayout root with five text views and a
 * divider view. inflate builds the tree and passes its root to bind. bind searches for the six
 * children in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class LayoutBillListItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView coinType;

    @NonNull
    public final TextView gasFee;

    @NonNull
    public final TextView receiveAmount;

    @NonNull
    public final TextView sendAmount;

    /**
     * Declared as plain View, so a widget of any type carrying this id satisfies bind. The text
     * fields need a TextView or subclass.
     */
    @NonNull
    public final View singleDivider;

    @NonNull
    public final TextView walletName;

    private LayoutBillListItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView coinType, @NonNull TextView gasFee, @NonNull TextView receiveAmount,
            @NonNull TextView sendAmount, @NonNull View singleDivider,
            @NonNull TextView walletName) {
        this.rootView = rootView;
        this.coinType = coinType;
        this.gasFee = gasFee;
        this.receiveAmount = receiveAmount;
        this.sendAmount = sendAmount;
        this.singleDivider = singleDivider;
        this.walletName = walletName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBillListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created detached and its XML layout params are not
        // built against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBillListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the inflated root rather than parent. addView
        // then attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bill_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBillListItemViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view. For example,
        // with sendAmount and walletName both absent, the error names sendAmount, the fourth
        // lookup.
        missingId: {
            id = R.id.coinType;
            TextView coinType = ViewBindings.findChildViewById(rootView, id);
            if (coinType == null) {
                break missingId;
            }

            id = R.id.gasFee;
            TextView gasFee = ViewBindings.findChildViewById(rootView, id);
            if (gasFee == null) {
                break missingId;
            }

            id = R.id.receiveAmount;
            TextView receiveAmount = ViewBindings.findChildViewById(rootView, id);
            if (receiveAmount == null) {
                break missingId;
            }

            id = R.id.sendAmount;
            TextView sendAmount = ViewBindings.findChildViewById(rootView, id);
            if (sendAmount == null) {
                break missingId;
            }

            id = R.id.singleDivider;
            // findChildViewById returns null when no view under the root has this id, and that is
            // the only way this branch is taken.
            View singleDivider = ViewBindings.findChildViewById(rootView, id);
            if (singleDivider == null) {
                break missingId;
            }

            id = R.id.walletName;
            TextView walletName = ViewBindings.findChildViewById(rootView, id);
            if (walletName == null) {
                break missingId;
            }

            return new LayoutBillListItemViewBinding((LinearLayout) rootView, coinType, gasFee,
                    receiveAmount, sendAmount, singleDivider, walletName);
        }
        // Builds the message from the resource name of id, in package:id/name form, so the error
        // points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
