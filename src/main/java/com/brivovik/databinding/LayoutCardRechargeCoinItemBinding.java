/*
 * Binds one item of layout_card_recharge_coin_item: a root LinearLayout with a coin ImageView and
 * two TextViews. It uses the same three child ids as LayoutCardNetCoinItemBinding but inflates a
 * different layout. inflate creates the item and passes it to bind. bind finds all three children
 * in order and returns the binding, or throws naming the first child it could not find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutCardRechargeCoinItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCoin;
    @NonNull
    public final TextView tvCoinSymbol;
    @NonNull
    public final TextView tvCoinSymbolDesc;

    private LayoutCardRechargeCoinItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoin,
                                              @NonNull TextView tvCoinSymbol, @NonNull TextView tvCoinSymbolDesc) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.tvCoinSymbol = tvCoinSymbol;
        this.tvCoinSymbolDesc = tvCoinSymbolDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardRechargeCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the item root is inflated with no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardRechargeCoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Attaching is handled by the branch below, not by the inflater, so a non-null parent is
        // needed when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_card_recharge_coin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardRechargeCoinItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // ivCoin is checked first, then tvCoinSymbol, then tvCoinSymbolDesc; a layout lacking both
        // text views reports only tvCoinSymbol.
        missingId: {
            id = R.id.ivCoin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.tvCoinSymbol;
            TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinSymbol == null) {
                break missingId;
            }

            id = R.id.tvCoinSymbolDesc;
            TextView tvCoinSymbolDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinSymbolDesc == null) {
                break missingId;
            }

            // Only reached with all three children found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LayoutCardRechargeCoinItemBinding((LinearLayout) rootView, ivCoin, tvCoinSymbol,
                    tvCoinSymbolDesc);
        }
        // getResourceName converts the failing id into its full resource name for the exception
        // message, and throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
