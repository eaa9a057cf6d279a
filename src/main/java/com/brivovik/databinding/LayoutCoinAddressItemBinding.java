/*
 * Binds the layout_coin_address_item layout to four text views: address, alias, available amount
 * and frozen amount. inflate creates the view tree under an optional parent and hands it to bind.
 * bind resolves the four views in order and returns the binding, or throws naming the first id it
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

public final class LayoutCoinAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView walletAvailable;

  @NonNull
  public final TextView walletFrozen;

  /**
   * Private, so every instance comes from bind, after all four lookups have succeeded.
   */
  private LayoutCoinAddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView alias, @NonNull TextView walletAvailable, @NonNull TextView walletFrozen) {
    this.rootView = rootView;
    this.address = address;
    this.alias = alias;
    this.walletAvailable = walletAvailable;
    this.walletFrozen = walletFrozen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is needed only when attachToParent is true, because the inflater is told not to
    // attach and addView does it instead.
    View root = inflater.inflate(R.layout.layout_coin_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinAddressItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the views below the root. Each id is stored first so that a
      // null result breaks out with id pointing at the missing view.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alias;
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.wallet_available;
      TextView walletAvailable = ViewBindings.findChildViewById(rootView, id);
      if (walletAvailable == null) {
        break missingId;
      }

      id = R.id.wallet_frozen;
      TextView walletFrozen = ViewBindings.findChildViewById(rootView, id);
      if (walletFrozen == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutCoinAddressItemBinding((LinearLayout) rootView, address, alias,
          walletAvailable, walletFrozen);
    }
    // Converts the last stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
