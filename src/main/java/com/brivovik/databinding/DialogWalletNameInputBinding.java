/*
 * Wraps R.layout.dialog_wallet_name_input by holding only its root LinearLayout. No child views
 * are looked up, so the binding has no fields beyond getRoot.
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

public final class DialogWalletNameInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogWalletNameInputBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletNameInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletNameInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the inflated root as the return value; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_wallet_name_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletNameInputBinding bind(@NonNull View rootView) {
        // With no child lookups this is the only check. A root of any type other than LinearLayout
        // fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogWalletNameInputBinding((LinearLayout) rootView);
    }
}
