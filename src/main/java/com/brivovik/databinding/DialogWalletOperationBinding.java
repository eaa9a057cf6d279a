/*
 * Wraps R.layout.dialog_wallet_operation, a CardView root holding eight TextViews, from
 * copyWalletId to tokenManage, that are exposed as final public fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each child in field order and is
 * the only path to the private constructor, so a returned binding never holds a null view.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWalletOperationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView copyWalletId;

    @NonNull
    public final TextView mpcApply;

    @NonNull
    public final TextView mpcCanImport;

    @NonNull
    public final TextView mpcDelete;

    @NonNull
    public final TextView mpcManage;

    @NonNull
    public final TextView projectMemberManage;

    @NonNull
    public final TextView rename;

    @NonNull
    public final TextView tokenManage;

    /**
     * Private: the arguments come from bind's lookups, each already checked non-null, in the same
     * order as the fields.
     */
    private DialogWalletOperationBinding(@NonNull CardView rootView, @NonNull TextView copyWalletId,
            @NonNull TextView mpcApply, @NonNull TextView mpcCanImport,
            @NonNull TextView mpcDelete, @NonNull TextView mpcManage,
            @NonNull TextView projectMemberManage, @NonNull TextView rename,
            @NonNull TextView tokenManage) {
        this.rootView = rootView;
        this.copyWalletId = copyWalletId;
        this.mpcApply = mpcApply;
        this.mpcCanImport = mpcCanImport;
        this.mpcDelete = mpcDelete;
        this.mpcManage = mpcManage;
        this.projectMemberManage = projectMemberManage;
        this.rename = rename;
        this.tokenManage = tokenManage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attaching, because LayoutInflater would then
        // return the parent instead of the card. addView below attaches it and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wallet_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletOperationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and each writes id first, so a break leaves id on the first
        // absent view. For instance, if mpcDelete and rename are both absent, the three views
        // before mpcDelete are found and the break happens at mpcDelete. Only its resource name,
        // in package:id/mpcDelete form, appears in the message.
        missingId: {
            id = R.id.copyWalletId;
            TextView copyWalletId = ViewBindings.findChildViewById(rootView, id);
            if (copyWalletId == null) {
                break missingId;
            }

            id = R.id.mpcApply;
            TextView mpcApply = ViewBindings.findChildViewById(rootView, id);
            if (mpcApply == null) {
                break missingId;
            }

            id = R.id.mpcCanImport;
            TextView mpcCanImport = ViewBindings.findChildViewById(rootView, id);
            if (mpcCanImport == null) {
                break missingId;
            }

            id = R.id.mpcDelete;
            TextView mpcDelete = ViewBindings.findChildViewById(rootView, id);
            if (mpcDelete == null) {
                break missingId;
            }

            id = R.id.mpcManage;
            TextView mpcManage = ViewBindings.findChildViewById(rootView, id);
            if (mpcManage == null) {
                break missingId;
            }

            id = R.id.projectMemberManage;
            TextView projectMemberManage = ViewBindings.findChildViewById(rootView, id);
            if (projectMemberManage == null) {
                break missingId;
            }

            id = R.id.rename;
            TextView rename = ViewBindings.findChildViewById(rootView, id);
            if (rename == null) {
                break missingId;
            }

            id = R.id.tokenManage;
            TextView tokenManage = ViewBindings.findChildViewById(rootView, id);
            if (tokenManage == null) {
                break missingId;
            }

            return new DialogWalletOperationBinding((CardView) rootView, copyWalletId, mpcApply,
                    mpcCanImport, mpcDelete, mpcManage, projectMemberManage, rename, tokenManage);
        }
        // getResourceName turns the integer id into readable text for the message. The thrown type
        // is NullPointerException rather than a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
