/*
 * Wraps layout_card_create_info, which has no children bound by id, so the binding keeps only its
 * root LinearLayout. inflate builds the view and bind wraps it with no child lookups.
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

public final class LayoutCardCreateInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutCardCreateInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardCreateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardCreateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_card_create_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardCreateInfoBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is "rootView",
        // before the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the inflated root is not a LinearLayout.
        return new LayoutCardCreateInfoBinding((LinearLayout) rootView);
    }
}
