/*
 * Wraps the layout R.layout.dialog_wallet_member_operation_item: it inflates that layout or
 * accepts an already inflated root, finds the avatar, the two text views and the check box beneath
 * it, and keeps them in final public fields. Both inflate overloads end in bind, the only caller
 * of the private constructor, so any instance returned holds all four views non-null.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class DialogWalletMemberOperationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TeamAvaterView memeberAvatar;

    @NonNull
    public final TextView memeberEmail;

    @NonNull
    public final TextView memeberName;

    @NonNull
    public final CheckBox select;

    private DialogWalletMemberOperationItemBinding(@NonNull LinearLayout rootView,
            @NonNull TeamAvaterView memeberAvatar, @NonNull TextView memeberEmail,
            @NonNull TextView memeberName, @NonNull CheckBox select) {
        this.rootView = rootView;
        this.memeberAvatar = memeberAvatar;
        this.memeberEmail = memeberEmail;
        this.memeberName = memeberName;
        this.select = select;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletMemberOperationItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletMemberOperationItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than the parent. Attaching
        // is then done by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wallet_member_operation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletMemberOperationItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup and breaks out on null, so after the block id
        // names the first absent child. For example, with no memeberEmail the message ends in the
        // resource name of R.id.memeberEmail, in package:id/memeberEmail form.
        missingId: {
            id = R.id.memeberAvatar;
            TeamAvaterView memeberAvatar = ViewBindings.findChildViewById(rootView, id);
            if (memeberAvatar == null) {
                break missingId;
            }

            id = R.id.memeberEmail;
            TextView memeberEmail = ViewBindings.findChildViewById(rootView, id);
            if (memeberEmail == null) {
                break missingId;
            }

            id = R.id.memeberName;
            TextView memeberName = ViewBindings.findChildViewById(rootView, id);
            if (memeberName == null) {
                break missingId;
            }

            id = R.id.select;
            CheckBox select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            return new DialogWalletMemberOperationItemBinding((LinearLayout) rootView,
                    memeberAvatar, memeberEmail, memeberName, select);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
