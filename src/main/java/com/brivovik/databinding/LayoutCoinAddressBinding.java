/*
 * Binds the layout_coin_address layout to fields for six text views plus the root layout. inflate
 * builds the view tree and passes it to bind. bind looks up each text view in a fixed order and
 * returns a binding that holds them all, or throws naming the first missing id. The root is
 * exposed twice, privately through getRoot and publicly as llRoot, and both fields refer to the
 * same LinearLayout object.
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

public final class LayoutCoinAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with this id.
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
   * Private, so every instance passes through bind's null checks first.
   */
  private LayoutCoinAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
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
  public static LayoutCoinAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that depend on a containing parent are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_coin_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root without any lookup. If the layout's root is not a LinearLayout, this
      // cast throws ClassCastException before any id is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Lookups run in the order written. If both tv_alias and tv_wallet_frozen were absent, the
      // block exits at tv_alias and the exception names only that id.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_default_collect;
      TextView tvDefaultCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCollect == null) {
        break missingId;
      }

      id = R.id.tv_default_pay;
      TextView tvDefaultPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPay == null) {
        break missingId;
      }

      id = R.id.tv_wallet_available;
      TextView tvWalletAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAvailable == null) {
        break missingId;
      }

      id = R.id.tv_wallet_frozen;
      TextView tvWalletFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletFrozen == null) {
        break missingId;
      }

      return new LayoutCoinAddressBinding((LinearLayout) rootView, llRoot, tvAddress, tvAlias,
          tvDefaultCollect, tvDefaultPay, tvWalletAvailable, tvWalletFrozen);
    }
    // The id left by the failed lookup is turned into its resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
