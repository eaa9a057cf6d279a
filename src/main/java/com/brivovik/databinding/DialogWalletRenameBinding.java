/*
 * Wraps R.layout.dialog_wallet_rename, a LinearLayout root holding LinearLayouts activityFinish
 * and singleWalletIcon, ImageViews closeBtn and ivWalletIcon, TextView tvWalletLimit and EditText
 * walletName. bind finds these six by id and takes background from the root itself. It then builds
 * the binding through the private constructor; both inflate overloads reach that constructor via
 * bind.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWalletRenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityFinish;

    @NonNull
    public final LinearLayout background;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView ivWalletIcon;

    @NonNull
    public final LinearLayout singleWalletIcon;

    @NonNull
    public final TextView tvWalletLimit;

    @NonNull
    public final EditText walletName;

    /**
     * Private: rootView and background arrive as the same object, so getRoot() and the background
     * field always refer to one view.
     */
    private DialogWalletRenameBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityFinish, @NonNull LinearLayout background,
            @NonNull ImageView closeBtn, @NonNull ImageView ivWalletIcon,
            @NonNull LinearLayout singleWalletIcon, @NonNull TextView tvWalletLimit,
            @NonNull EditText walletName) {
        this.rootView = rootView;
        this.activityFinish = activityFinish;
        this.background = background;
        this.closeBtn = closeBtn;
        this.ivWalletIcon = ivWalletIcon;
        this.singleWalletIcon = singleWalletIcon;
        this.tvWalletLimit = tvWalletLimit;
        this.walletName = walletName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root, which bind casts. When
        // attachToParent is true, addView attaches it and parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_wallet_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletRenameBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks on null, so the message names the first absent
        // child in the order activityFinish, closeBtn, ivWalletIcon, singleWalletIcon,
        // tvWalletLimit, walletName. With only walletName absent, five lookups succeed before the
        // break.
        missingId: {
            id = R.id.activityFinish;
            LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
            if (activityFinish == null) {
                break missingId;
            }

            // The background is the root layout itself.
            LinearLayout background = (LinearLayout) rootView;

            // The background cast above needs no lookup or null check. It runs before this step,
            // so a non-LinearLayout root that does have an activityFinish child throws
            // ClassCastException before any later absent view is reported.
            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.ivWalletIcon;
            ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWalletIcon == null) {
                break missingId;
            }

            id = R.id.singleWalletIcon;
            LinearLayout singleWalletIcon = ViewBindings.findChildViewById(rootView, id);
            if (singleWalletIcon == null) {
                break missingId;
            }

            id = R.id.tvWalletLimit;
            TextView tvWalletLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletLimit == null) {
                break missingId;
            }

            id = R.id.walletName;
            EditText walletName = ViewBindings.findChildViewById(rootView, id);
            if (walletName == null) {
                break missingId;
            }

            return new DialogWalletRenameBinding((LinearLayout) rootView, activityFinish, background,
                    closeBtn, ivWalletIcon, singleWalletIcon, tvWalletLimit, walletName);
        }
        // getResourceName renders the stored id as package:id/name, so the message text shows
        // which child of the rename layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
