/*
 * Holds typed references to the root LinearLayout of layout_card_create_appling and to its
 * llWarning, tvAppling and tvRePay children. Both inflate overloads end in bind. bind looks up
 * each child once and passes them all to the private constructor, so an instance always holds
 * non-null views that are fixed when it is created. Callers read the public final fields directly
 * instead of searching the view tree again.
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

public final class LayoutCardCreateApplingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llWarning;
    @NonNull
    public final TextView tvAppling;
    @NonNull
    public final TextView tvRePay;

    private LayoutCardCreateApplingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWarning,
                                           @NonNull TextView tvAppling, @NonNull TextView tvRePay) {
        this.rootView = rootView;
        this.llWarning = llWarning;
        this.tvAppling = tvAppling;
        this.tvRePay = tvRePay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardCreateApplingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from a parent and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardCreateApplingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed only so its layout params apply to root, and attaching is done by
        // the addView below, so a non-null parent is required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_card_create_appling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardCreateApplingBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.llWarning;
            LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
            if (llWarning == null) {
                break missingId;
            }

            id = R.id.tvAppling;
            TextView tvAppling = ViewBindings.findChildViewById(rootView, id);
            if (tvAppling == null) {
                break missingId;
            }

            id = R.id.tvRePay;
            TextView tvRePay = ViewBindings.findChildViewById(rootView, id);
            if (tvRePay == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; a root of any other
            // view type throws ClassCastException here.
            return new LayoutCardCreateApplingBinding((LinearLayout) rootView, llWarning, tvAppling, tvRePay);
        }
        // This is reached only through a break, and id still holds the last id tried. If tvAppling
        // is absent, for example, tvRePay is never checked and the message names tvAppling in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
