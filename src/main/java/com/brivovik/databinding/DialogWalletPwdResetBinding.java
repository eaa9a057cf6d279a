/*
 * Wraps R.layout.dialog_wallet_pwd_reset, a LinearLayout root holding a close view and two
 * EditTexts, oldPwd and newPwd. bind finds the three children and fails on the first absent one;
 * both inflate overloads go through it.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWalletPwdResetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View close;

    @NonNull
    public final EditText newPwd;

    @NonNull
    public final EditText oldPwd;

    private DialogWalletPwdResetBinding(@NonNull LinearLayout rootView, @NonNull View close,
            @NonNull EditText newPwd, @NonNull EditText oldPwd) {
        this.rootView = rootView;
        this.close = close;
        this.newPwd = newPwd;
        this.oldPwd = oldPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletPwdResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root itself. Attachment follows only when
        // attachToParent is true and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_wallet_pwd_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletPwdResetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run close, newPwd, oldPwd, so newPwd is checked before oldPwd. With newPwd
        // absent, id is still R.id.newPwd when the block exits, and the message carries its
        // resource name.
        missingId: {
            id = R.id.close;
            // close is typed as plain View, so any view type carrying this id is accepted.
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.newPwd;
            EditText newPwd = ViewBindings.findChildViewById(rootView, id);
            if (newPwd == null) {
                break missingId;
            }

            id = R.id.oldPwd;
            EditText oldPwd = ViewBindings.findChildViewById(rootView, id);
            if (oldPwd == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout root; any other root type throws
            // ClassCastException.
            return new DialogWalletPwdResetBinding((LinearLayout) rootView, close, newPwd, oldPwd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
