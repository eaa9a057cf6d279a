/*
 * Binds the layout_create_wallet_mnemonic_verify_result layout to a container LinearLayout, an
 * AVLoadingIndicatorView and a TextView, the same three ids that the reverify layout's binding
 * uses. inflate builds the tree and delegates to bind, which resolves the children in order and
 * creates the holder only if all three exist. Otherwise it throws a NullPointerException naming
 * the first missing resource.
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

public final class LayoutCreateWalletMnemonicVerifyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mnemonicReVerifyLayout;

  @NonNull
  public final AVLoadingIndicatorView reVerifyLoading;

  @NonNull
  public final TextView verifyResultTv;

  private LayoutCreateWalletMnemonicVerifyResultBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCreateWalletMnemonicVerifyResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, so parent only affects its layout parameters. Attaching
   * happens through addView when requested, so parent must not be null then.
   */
  @NonNull
  public static LayoutCreateWalletMnemonicVerifyResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_mnemonic_verify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMnemonicVerifyResultBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its search, so after a break the resource name resolved
    // below is that of the view that was not found. For example, it names verifyResultTv when the
    // first two views exist and it does not.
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

      return new LayoutCreateWalletMnemonicVerifyResultBinding((LinearLayout) rootView,
          mnemonicReVerifyLayout, reVerifyLoading, verifyResultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
