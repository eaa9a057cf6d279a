/*
 * Binds the layout_create_wallet_mnemonic_verify layout to a container LinearLayout and an
 * AVLoadingIndicatorView. inflate builds the tree and passes it to bind, which looks up the two
 * children by id. It either wraps them with the root or throws a NullPointerException naming the
 * first one it did not find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutCreateWalletMnemonicVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mnemonicVerifyLayout;

  @NonNull
  public final AVLoadingIndicatorView verifyLoading;

  private LayoutCreateWalletMnemonicVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mnemonicVerifyLayout,
      @NonNull AVLoadingIndicatorView verifyLoading) {
    this.rootView = rootView;
    this.mnemonicVerifyLayout = mnemonicVerifyLayout;
    this.verifyLoading = verifyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletMnemonicVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater. parent only sets the root's layout parameters
   * and addView does the attaching, so a true flag needs a non-null parent.
   */
  @NonNull
  public static LayoutCreateWalletMnemonicVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_mnemonic_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMnemonicVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction with id still set to the failed lookup. So the
    // error names mnemonicVerifyLayout when it is missing, even if verifyLoading is also absent.
    missingId: {
      id = R.id.mnemonicVerifyLayout;
      LinearLayout mnemonicVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicVerifyLayout == null) {
        break missingId;
      }

      id = R.id.verifyLoading;
      AVLoadingIndicatorView verifyLoading = ViewBindings.findChildViewById(rootView, id);
      if (verifyLoading == null) {
        break missingId;
      }

      return new LayoutCreateWalletMnemonicVerifyBinding((LinearLayout) rootView,
          mnemonicVerifyLayout, verifyLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
