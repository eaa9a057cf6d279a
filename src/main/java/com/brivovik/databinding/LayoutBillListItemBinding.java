/*
 * Wraps the layout_bill_list_item layout, a LinearLayout root with a date TextView and a
 * LinearLayout named singleList. inflate builds the tree and calls bind. bind finds both children
 * by id and returns the binding, or throws naming whichever is absent, checking billDate first.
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

public final class LayoutBillListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView billDate;

    /**
     * Typed as LinearLayout, so callers get its ViewGroup methods without casting.
     */
    @NonNull
    public final LinearLayout singleList;

    private LayoutBillListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView billDate,
            @NonNull LinearLayout singleList) {
        this.rootView = rootView;
        this.billDate = billDate;
        this.singleList = singleList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBillListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBillListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the new root because attachToRoot is false. addView attaches it only on
        // request.
        View root = inflater.inflate(R.layout.layout_bill_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBillListItemBinding bind(@NonNull View rootView) {
        int id;
        // If both ids are missing, only billDate is reported, because its null check breaks out
        // before singleList is searched.
        missingId: {
            id = R.id.billDate;
            TextView billDate = ViewBindings.findChildViewById(rootView, id);
            if (billDate == null) {
                break missingId;
            }

            id = R.id.singleList;
            LinearLayout singleList = ViewBindings.findChildViewById(rootView, id);
            if (singleList == null) {
                break missingId;
            }

            // The root cast is last, so a non-LinearLayout root with both children present fails
            // with ClassCastException.
            return new LayoutBillListItemBinding((LinearLayout) rootView, billDate, singleList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
