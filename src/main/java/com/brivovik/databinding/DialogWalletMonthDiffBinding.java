/*
 * Wraps R.layout.dialog_wallet_month_diff, a CardView root holding three TextViews kept as diff1,
 * diff2 and diff3. Instances come only from bind, reached directly or through either inflate
 * overload; bind checks each child in that order before building the binding.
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

public final class DialogWalletMonthDiffBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView diff1;

    @NonNull
    public final TextView diff2;

    @NonNull
    public final TextView diff3;

    private DialogWalletMonthDiffBinding(@NonNull CardView rootView, @NonNull TextView diff1,
            @NonNull TextView diff2, @NonNull TextView diff3) {
        this.rootView = rootView;
        this.diff1 = diff1;
        this.diff2 = diff2;
        this.diff3 = diff3;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWalletMonthDiffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWalletMonthDiffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the inflater returns the card itself. It is added to parent
        // afterwards only when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_wallet_month_diff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWalletMonthDiffBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to that view's id, so the exception below
        // names the first absent child. If diff2 and diff3 are both absent, only diff2 is
        // reported.
        missingId: {
            id = R.id.diff1;
            TextView diff1 = ViewBindings.findChildViewById(rootView, id);
            if (diff1 == null) {
                break missingId;
            }

            id = R.id.diff2;
            TextView diff2 = ViewBindings.findChildViewById(rootView, id);
            if (diff2 == null) {
                break missingId;
            }

            id = R.id.diff3;
            TextView diff3 = ViewBindings.findChildViewById(rootView, id);
            if (diff3 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView; any other root type throws a
            // ClassCastException instead of the missing-view error.
            return new DialogWalletMonthDiffBinding((CardView) rootView, diff1, diff2, diff3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
