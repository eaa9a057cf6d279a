/*
 * Binds layout_card_create_welcome, exposing its root LinearLayout, the btnSubmit button and a
 * LinearLayout named rvUser. inflate creates the view tree and hands it to bind. bind resolves
 * both children and either returns the binding or throws naming the first missing one. The
 * references are final and set only in the private constructor.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutCardCreateWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final LinearLayout rvUser;

    private LayoutCardCreateWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
                                           @NonNull LinearLayout rvUser) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.rvUser = rvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardCreateWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardCreateWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater never attaches the root itself; the branch below does, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_card_create_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardCreateWelcomeBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // btnSubmit is checked first, so if both children are missing the error names
            // btnSubmit.
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.rvUser;
            // rvUser is assigned to a LinearLayout, so the element with this id must be a
            // LinearLayout; any other view type throws ClassCastException here instead of the
            // missing-view error.
            LinearLayout rvUser = ViewBindings.findChildViewById(rootView, id);
            if (rvUser == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, or ClassCastException is
            // thrown.
            return new LayoutCardCreateWelcomeBinding((LinearLayout) rootView, btnSubmit, rvUser);
        }
        // id holds the child that failed; getResourceName turns it into the name shown in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
