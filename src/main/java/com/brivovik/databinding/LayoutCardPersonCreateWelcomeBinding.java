/*
 * Wraps layout_card_person_create_welcome, which has no children bound by id, so the binding keeps
 * only its root LinearLayout. inflate creates the view, and bind checks it for null and casts it.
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

public final class LayoutCardPersonCreateWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutCardPersonCreateWelcomeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardPersonCreateWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardPersonCreateWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The root is attached only by the branch below, which calls addView on parent without a
        // null check.
        View root = inflater.inflate(R.layout.layout_card_person_create_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardPersonCreateWelcomeBinding bind(@NonNull View rootView) {
        // A null rootView throws a NullPointerException with the message "rootView" before the
        // cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the inflated root is not a LinearLayout.
        return new LayoutCardPersonCreateWelcomeBinding((LinearLayout) rootView);
    }
}
