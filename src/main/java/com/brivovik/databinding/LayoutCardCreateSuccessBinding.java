/*
 * Wraps layout_card_create_success, which has no children bound by id, so the binding holds only
 * the root LinearLayout. inflate builds the view, and bind checks it for null and casts it.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

import java.util.Objects;

public final class LayoutCardCreateSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutCardCreateSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardCreateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToParent true with a null parent throws at addView, because parent is used without
        // a check.
        View root = inflater.inflate(R.layout.layout_card_create_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardCreateSuccessBinding bind(@NonNull View rootView) {
        // A null rootView throws a NullPointerException with the message "rootView" before the
        // cast runs.
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new LayoutCardCreateSuccessBinding((LinearLayout) rootView);
    }
}
