/*
 * Binds layout_card_create_pay_failed, exposing its root LinearLayout, the btnRePay button and the
 * tvAppling text view. inflate creates the view tree and hands it to bind. bind finds both
 * children and either returns the binding or throws naming the first child it could not find. The
 * views are captured once in final fields, so a binding always refers to the same widgets.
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

public final class LayoutCardCreatePayFailedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnRePay;
    @NonNull
    public final TextView tvAppling;

    private LayoutCardCreatePayFailedBinding(@NonNull LinearLayout rootView, @NonNull Button btnRePay,
                                             @NonNull TextView tvAppling) {
        this.rootView = rootView;
        this.btnRePay = btnRePay;
        this.tvAppling = tvAppling;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardCreatePayFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload yields a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardCreatePayFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The root is never attached by the inflater itself; the addView branch below does that,
        // and it requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_card_create_pay_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardCreatePayFailedBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // btnRePay is checked before tvAppling, so if both are missing the exception names
        // btnRePay.
        missingId: {
            id = R.id.btnRePay;
            Button btnRePay = ViewBindings.findChildViewById(rootView, id);
            if (btnRePay == null) {
                break missingId;
            }

            id = R.id.tvAppling;
            TextView tvAppling = ViewBindings.findChildViewById(rootView, id);
            if (tvAppling == null) {
                break missingId;
            }

            // Reached only when both lookups returned views; the cast requires the layout root to
            // be a LinearLayout, or ClassCastException is thrown.
            return new LayoutCardCreatePayFailedBinding((LinearLayout) rootView, btnRePay, tvAppling);
        }
        // id holds whichever child was being looked up when the break happened; its resource name
        // is used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
