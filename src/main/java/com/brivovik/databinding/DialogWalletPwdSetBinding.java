/*
 * Wraps R.layout.dialog_wallet_pwd_set, a LinearLayout root holding a close view and two
 * EditTexts, inputPwd and inputPwdConfirm. Either inflate overload inflates the layout and hands
 * the root to bind. bind is the only path to the private constructor, which keeps the three
 * children found there.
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

public final class DialogWalletPwdSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View close;

    @NonNull
    public final EditText inputPwd;

    @NonNull
    public final EditText inputPwdConfirm;

    private DialogWalletPwdSetBinding(@NonNull LinearLayout rootView, @NonNull View close,
            @NonNull EditText inputPwd, @NonNull EditText inputPwdConfirm) {
        this.rootView = rootView;
        this.close = close;
        this.inputPwd = inputPwd;
        this.inputPwdConfirm = inputPwdConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletPwdSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_wallet_pwd_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletPwdSetBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then breaks out on a null lookup, so the exception always names
        // the first absent child. With inputPwd found and inputPwdConfirm absent, the message
        // carries the resource name of R.id.inputPwdConfirm.
        missingId: {
            id = R.id.close;
            // Typed as plain View, so the close child may be any view class.
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.inputPwd;
            EditText inputPwd = ViewBindings.findChildViewById(rootView, id);
            if (inputPwd == null) {
                break missingId;
            }

            id = R.id.inputPwdConfirm;
            EditText inputPwdConfirm = ViewBindings.findChildViewById(rootView, id);
            if (inputPwdConfirm == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new DialogWalletPwdSetBinding((LinearLayout) rootView, close, inputPwd,
                    inputPwdConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
