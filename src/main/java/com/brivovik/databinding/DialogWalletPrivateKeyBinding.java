/*
 * Wraps R.layout.dialog_wallet_private_key, a LinearLayout root holding a MyGridView, a
 * CommonTitleBar and a Button, all three exposed as final fields. The inflate overloads only
 * create the view tree; bind finds the children and builds the instance through the private
 * constructor, failing on the first one it cannot find.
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
import com.brivovik.customer.MyGridView;
import com.brivovik.views.common.view.CommonTitleBar;

public final class DialogWalletPrivateKeyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyGridView privateKeys;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final Button verify;

    private DialogWalletPrivateKeyBinding(@NonNull LinearLayout rootView,
            @NonNull MyGridView privateKeys, @NonNull CommonTitleBar titleBar,
            @NonNull Button verify) {
        this.rootView = rootView;
        this.privateKeys = privateKeys;
        this.titleBar = titleBar;
        this.verify = verify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout root, which bind needs. It is
        // attached afterwards only if attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_wallet_private_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletPrivateKeyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go privateKeys, titleBar, verify. Since id is set before each one, an absent
        // titleBar makes the message name R.id.titleBar even if verify is absent too.
        missingId: {
            id = R.id.privateKeys;
            // findChildViewById returns the match typed to the variable, so a view with this id
            // that is not a MyGridView throws ClassCastException here rather than reaching the
            // missing-id path.
            MyGridView privateKeys = ViewBindings.findChildViewById(rootView, id);
            if (privateKeys == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.verify;
            Button verify = ViewBindings.findChildViewById(rootView, id);
            if (verify == null) {
                break missingId;
            }

            return new DialogWalletPrivateKeyBinding((LinearLayout) rootView, privateKeys, titleBar,
                    verify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
