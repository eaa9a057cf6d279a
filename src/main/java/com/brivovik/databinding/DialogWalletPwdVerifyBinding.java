/*
 * Wraps R.layout.dialog_wallet_pwd_verify, a LinearLayout root holding a remark TextView, an
 * EditText and an android.inputmethodservice.KeyboardView. bind locates the three children in that
 * order and builds each instance through the private constructor; both inflate overloads end
 * there.
 */
package com.brivovik.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWalletPwdVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView coorperateRemark;

    @NonNull
    public final EditText inputPwd;

    @NonNull
    public final KeyboardView keyboardView;

    private DialogWalletPwdVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView coorperateRemark, @NonNull EditText inputPwd,
            @NonNull KeyboardView keyboardView) {
        this.rootView = rootView;
        this.coorperateRemark = coorperateRemark;
        this.inputPwd = inputPwd;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root, not the parent, comes back. addView then
        // attaches it when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_wallet_pwd_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletPwdVerifyBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out with id still on that view's id. If only keyboard_view is
        // absent, the first two lookups succeed and the message names R.id.keyboard_view.
        missingId: {
            // Two of these ids, coorperate_remark and keyboard_view, are snake_case in the layout
            // while their fields are camelCase, so searching the layout for a field name finds
            // nothing.
            id = R.id.coorperate_remark;
            TextView coorperateRemark = ViewBindings.findChildViewById(rootView, id);
            if (coorperateRemark == null) {
                break missingId;
            }

            id = R.id.inputPwd;
            EditText inputPwd = ViewBindings.findChildViewById(rootView, id);
            if (inputPwd == null) {
                break missingId;
            }

            id = R.id.keyboard_view;
            KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            return new DialogWalletPwdVerifyBinding((LinearLayout) rootView, coorperateRemark,
                    inputPwd, keyboardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
