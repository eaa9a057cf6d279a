/*
 * Wraps one dialog_wallet_list_item layout, giving typed fields for three ImageViews and three
 * TextViews. Each inflate call produces a fresh tree and a fresh instance, so every inflated item
 * gets its own binding. bind checks all six ids in field order, then either returns the wrapper or
 * throws a NullPointerException naming the first absent id. The root must be a LinearLayout.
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

public final class DialogWalletListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final ImageView walletActive;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final TextView walletName;

  @NonNull
  public final TextView walletType;

  private DialogWalletListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWalletIcon, @NonNull ImageView selected,
      @NonNull ImageView walletActive, @NonNull TextView walletBalance,
      @NonNull TextView walletName, @NonNull TextView walletType) {
    this.rootView = rootView;
    this.ivWalletIcon = ivWalletIcon;
    this.selected = selected;
    this.walletActive = walletActive;
    this.walletBalance = walletBalance;
    this.walletName = walletName;
    this.walletType = walletType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so adding this item to a container
    // adds exactly that root.
    return rootView;
  }

  @NonNull
  public static DialogWalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent gives the item's root matching layout params. attachToParent
    // true adds it at once; false leaves adding it to the caller.
    View root = inflater.inflate(R.layout.dialog_wallet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The resource id is iv_wallet_icon while the field is ivWalletIcon; a failure message uses
      // the resource form.
      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Type checks only catch a wrong class. Two ImageViews with their ids swapped in the layout
      // would still bind, each field holding the other's view.
      id = R.id.walletActive;
      ImageView walletActive = ViewBindings.findChildViewById(rootView, id);
      if (walletActive == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.walletName;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.walletType;
      TextView walletType = ViewBindings.findChildViewById(rootView, id);
      if (walletType == null) {
        break missingId;
      }

      return new DialogWalletListItemBinding((LinearLayout) rootView, ivWalletIcon, selected,
          walletActive, walletBalance, walletName, walletType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
