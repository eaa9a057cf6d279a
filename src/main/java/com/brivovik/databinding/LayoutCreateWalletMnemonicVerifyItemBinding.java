/*
 * Binds the layout_create_wallet_mnemonic_verify_item layout to four TextViews found under its
 * LinearLayout root. inflate creates the tree and always hands it to bind. bind searches the ids
 * in the order mnemonicOne, mnemonicThree, mnemonicTwo, nu and builds the holder only when every
 * one resolves; otherwise it throws a NullPointerException that names the first missing id.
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

public final class LayoutCreateWalletMnemonicVerifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mnemonicOne;

  @NonNull
  public final TextView mnemonicThree;

  @NonNull
  public final TextView mnemonicTwo;

  @NonNull
  public final TextView nu;

  private LayoutCreateWalletMnemonicVerifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mnemonicOne, @NonNull TextView mnemonicThree,
      @NonNull TextView mnemonicTwo, @NonNull TextView nu) {
    this.rootView = rootView;
    this.mnemonicOne = mnemonicOne;
    this.mnemonicThree = mnemonicThree;
    this.mnemonicTwo = mnemonicTwo;
    this.nu = nu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletMnemonicVerifyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root by itself. parent gives layout parameters, and addView
   * attaches only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static LayoutCreateWalletMnemonicVerifyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_mnemonic_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMnemonicVerifyItemBinding bind(@NonNull View rootView) {
    int id;
    // The search order differs from the naming order: mnemonicThree is checked before mnemonicTwo,
    // so if both are absent the error names mnemonicThree. id tracks the current lookup so that
    // the message matches the break.
    missingId: {
      id = R.id.mnemonicOne;
      TextView mnemonicOne = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicOne == null) {
        break missingId;
      }

      id = R.id.mnemonicThree;
      TextView mnemonicThree = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicThree == null) {
        break missingId;
      }

      id = R.id.mnemonicTwo;
      TextView mnemonicTwo = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicTwo == null) {
        break missingId;
      }

      id = R.id.nu;
      TextView nu = ViewBindings.findChildViewById(rootView, id);
      if (nu == null) {
        break missingId;
      }

      // The constructor receives the views in the same three-before-two order, matching its
      // parameter list.
      return new LayoutCreateWalletMnemonicVerifyItemBinding((LinearLayout) rootView, mnemonicOne,
          mnemonicThree, mnemonicTwo, nu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
