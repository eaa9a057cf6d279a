/*
 * Wraps R.layout.dialog_wallet_private_key_unbackup, a LinearLayout root with cancel and confirm
 * Buttons and a title view typed only as View. bind, reached directly or via inflate, locates the
 * three children and is the sole way to build an instance.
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

public final class DialogWalletPrivateKeyUnbackupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button confirm;

    @NonNull
    public final View title;

    private DialogWalletPrivateKeyUnbackupBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancel, @NonNull Button confirm, @NonNull View title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletPrivateKeyUnbackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletPrivateKeyUnbackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater returning this layout's root. When attachToParent is true the
        // root is added by addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_wallet_private_key_unbackup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletPrivateKeyUnbackupBinding bind(@NonNull View rootView) {
        int id;
        // Order is cancel, confirm, title. The first null lookup breaks out with id still holding
        // that view's id, which the throw below turns into a resource name.
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // Unlike the other two, this id comes from the com.lxj.xpopup package's R class, so
            // the layout's title view must carry the id declared there for the lookup to succeed.
            id = com.lxj.xpopup.R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogWalletPrivateKeyUnbackupBinding((LinearLayout) rootView, cancel,
                    confirm, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
