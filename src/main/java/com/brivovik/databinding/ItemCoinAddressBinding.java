/*
 * Holds typed references to the views of the item_coin_address layout: a LinearLayout root and six
 * TextViews. Both inflate overloads inflate that layout and hand the result to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up each child by id in a fixed order. It
 * either returns an instance whose fields are all set, or throws on the first id it cannot find.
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

public final class ItemCoinAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this field, so llRoot and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDefaultCollect;

  @NonNull
  public final TextView tvDefaultPay;

  @NonNull
  public final TextView tvWalletAvailable;

  @NonNull
  public final TextView tvWalletFrozen;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ItemCoinAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvAlias, @NonNull TextView tvDefaultCollect,
      @NonNull TextView tvDefaultPay, @NonNull TextView tvWalletAvailable,
      @NonNull TextView tvWalletFrozen) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAddress = tvAddress;
    this.tvAlias = tvAlias;
    this.tvDefaultCollect = tvDefaultCollect;
    this.tvDefaultPay = tvDefaultPay;
    this.tvWalletAvailable = tvWalletAvailable;
    this.tvWalletFrozen = tvWalletFrozen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout_* attributes on the inflated root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater and attaching is done by hand below, so parent only supplies
    // layout parameters. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_coin_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinAddressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // absent. Lookups stop at the first null: with both tvAlias and tvWalletFrozen absent, the
    // message names tvAlias.
    int id;
    missingId: {
      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException
      // before any child id is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvDefaultCollect;
      TextView tvDefaultCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCollect == null) {
        break missingId;
      }

      id = R.id.tvDefaultPay;
      TextView tvDefaultPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPay == null) {
        break missingId;
      }

      id = R.id.tvWalletAvailable;
      TextView tvWalletAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAvailable == null) {
        break missingId;
      }

      id = R.id.tvWalletFrozen;
      TextView tvWalletFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletFrozen == null) {
        break missingId;
      }

      return new ItemCoinAddressBinding((LinearLayout) rootView, llRoot, tvAddress, tvAlias,
          tvDefaultCollect, tvDefaultPay, tvWalletAvailable, tvWalletFrozen);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
