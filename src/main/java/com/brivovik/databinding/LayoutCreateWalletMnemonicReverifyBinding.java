/*
 * Binds the layout_create_wallet_mnemonic_reverify layout to a container LinearLayout, an
 * AVLoadingIndicatorView and a result TextView. inflate creates the tree and delegates to bind,
 * which finds the three children by id in a fixed order and builds the holder only when all are
 * present. The first missing child produces a NullPointerException naming its resource.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutCreateWalletMnemonicReverifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mnemonicReVerifyLayout;

  @NonNull
  public final AVLoadingIndicatorView reVerifyLoading;

  @NonNull
  public final TextView verifyResultTv;

  private LayoutCreateWalletMnemonicReverifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mnemonicReVerifyLayout,
      @NonNull AVLoadingIndicatorView reVerifyLoading, @NonNull TextView verifyResultTv) {
    this.rootView = rootView;
    this.mnemonicReVerifyLayout = mnemonicReVerifyLayout;
    this.reVerifyLoading = reVerifyLoading;
    this.verifyResultTv = verifyResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletMnemonicReverifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent serves only for layout parameters. When
   * attachToParent is true the root is added with addView, so parent must then be non-null.
   */
  @NonNull
  public static LayoutCreateWalletMnemonicReverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_mnemonic_reverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMnemonicReverifyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break reports the exact missing view.
    // If reVerifyLoading is absent, the message names it and verifyResultTv is never looked up.
    missingId: {
      id = R.id.mnemonicReVerifyLayout;
      LinearLayout mnemonicReVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicReVerifyLayout == null) {
        break missingId;
      }

      id = R.id.reVerifyLoading;
      AVLoadingIndicatorView reVerifyLoading = ViewBindings.findChildViewById(rootView, id);
      if (reVerifyLoading == null) {
        break missingId;
      }

      id = R.id.verifyResultTv;
      TextView verifyResultTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyResultTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a tree whose root has another type throws a
      // ClassCastException even after all the children were found.
      return new LayoutCreateWalletMnemonicReverifyBinding((LinearLayout) rootView,
          mnemonicReVerifyLayout, reVerifyLoading, verifyResultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
