/*
 * Wraps the layout_backup_wallet_success layout: a LinearLayout root with a nested LinearLayout
 * and three text views. inflate creates the views and delegates to bind. bind resolves the four
 * children by id and returns the binding, or throws a NullPointerException naming the first id it
 * could not find.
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

public final class LayoutBackupWalletSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child, not the root. It is found by its own id like the text views.
     */
    @NonNull
    public final LinearLayout mnemonicVerifyLayout;

    @NonNull
    public final TextView walletConfig;

    @NonNull
    public final TextView walletName;

    @NonNull
    public final TextView walletType;

    private LayoutBackupWalletSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mnemonicVerifyLayout, @NonNull TextView walletConfig,
            @NonNull TextView walletName, @NonNull TextView walletType) {
        this.rootView = rootView;
        this.mnemonicVerifyLayout = mnemonicVerifyLayout;
        this.walletConfig = walletConfig;
        this.walletName = walletName;
        this.walletType = walletType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBackupWalletSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBackupWalletSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the call returns the new root. addView
        // attaches it only when attachToParent is true, and bind always receives the inflated
        // root.
        View root = inflater.inflate(R.layout.layout_backup_wallet_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBackupWalletSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run mnemonicVerifyLayout, walletConfig, walletName, walletType. A layout missing
        // walletName reports walletName, since id was set to it just before the lookup that
        // returned null.
        missingId: {
            id = R.id.mnemonicVerifyLayout;
            LinearLayout mnemonicVerifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mnemonicVerifyLayout == null) {
                break missingId;
            }

            id = R.id.walletConfig;
            TextView walletConfig = ViewBindings.findChildViewById(rootView, id);
            if (walletConfig == null) {
                break missingId;
            }

            id = R.id.walletName;
            TextView walletName = ViewBindings.findChildViewById(rootView, id);
            if (walletName == null) {
                break missingId;
            }

            id = R.id.walletType;
            TextView walletType = ViewBindings.findChildViewById(rootView, id);
            if (walletType == null) {
                break missingId;
            }

            // The root cast happens here, after the children are confirmed. A root of another type
            // therefore surfaces as ClassCastException only when all four children exist.
            return new LayoutBackupWalletSuccessBinding((LinearLayout) rootView,
                    mnemonicVerifyLayout, walletConfig, walletName, walletType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
