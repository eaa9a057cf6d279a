/*
 * Binds layout_card_person_create_pay: a root LinearLayout with a btnCreate button and three text
 * views, tvFeePay, tvPayFee and tvPayFeeDesc. inflate builds the view tree and delegates to bind.
 * bind resolves the four children in a fixed order and returns the binding only when all of them
 * exist. The fields are final, so a binding always refers to the widgets of the same inflated
 * tree.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutCardPersonCreatePayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCreate;
    @NonNull
    public final TextView tvFeePay;
    @NonNull
    public final TextView tvPayFee;
    @NonNull
    public final TextView tvPayFeeDesc;

    private LayoutCardPersonCreatePayBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
                                             @NonNull TextView tvFeePay, @NonNull TextView tvPayFee,
                                             @NonNull TextView tvPayFeeDesc) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.tvFeePay = tvFeePay;
        this.tvPayFee = tvPayFee;
        this.tvPayFeeDesc = tvPayFeeDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardPersonCreatePayBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardPersonCreatePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // parent is passed only for layout params, because attaching is done by the branch below;
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.layout_card_person_create_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardPersonCreatePayBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // The order is btnCreate, tvFeePay, tvPayFee, tvPayFeeDesc. If tvPayFee and tvPayFeeDesc
        // are both absent, only tvPayFee is reported.
        missingId: {
            id = R.id.btnCreate;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.tvFeePay;
            // The result is assigned to a TextView, so a view with this id of a non-TextView type
            // throws ClassCastException instead of reaching the missing-view path.
            TextView tvFeePay = ViewBindings.findChildViewById(rootView, id);
            if (tvFeePay == null) {
                break missingId;
            }

            id = R.id.tvPayFee;
            TextView tvPayFee = ViewBindings.findChildViewById(rootView, id);
            if (tvPayFee == null) {
                break missingId;
            }

            id = R.id.tvPayFeeDesc;
            TextView tvPayFeeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPayFeeDesc == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root cast requires a LinearLayout
            // and throws ClassCastException otherwise.
            return new LayoutCardPersonCreatePayBinding((LinearLayout) rootView, btnCreate, tvFeePay,
                    tvPayFee, tvPayFeeDesc);
        }
        // id still names the child whose lookup broke out of the block, so the message identifies
        // it exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
