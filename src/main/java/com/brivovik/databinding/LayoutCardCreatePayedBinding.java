/*
 * Binds layout_card_create_payed to its root LinearLayout and a single tvSureHolderName text view.
 * inflate builds the view tree and delegates to bind. bind does one child lookup and either
 * returns the binding or throws naming that child.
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

public final class LayoutCardCreatePayedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvSureHolderName;

    private LayoutCardCreatePayedBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView tvSureHolderName) {
        this.rootView = rootView;
        this.tvSureHolderName = tvSureHolderName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardCreatePayedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller gets a standalone root view to place
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardCreatePayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing parent while attaching only in the branch below keeps parent layout params
        // without a second addView; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.layout_card_create_payed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardCreatePayedBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, breaks out with its id.
        int id;
        // Only one id is checked, so any failure always names tvSureHolderName.
        missingId: {
            id = R.id.tvSureHolderName;
            TextView tvSureHolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvSureHolderName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new LayoutCardCreatePayedBinding((LinearLayout) rootView, tvSureHolderName);
        }
        // getResourceName converts the id into a readable name for the error, and throws
        // Resources.NotFoundException instead if the id is not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
