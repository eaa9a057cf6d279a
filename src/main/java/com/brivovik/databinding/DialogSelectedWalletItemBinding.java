/*
 * Wraps one wallet row inflated from dialog_selected_wallet_item and exposes the root plus two
 * required TextViews for balance and name. inflate builds the tree and passes it to bind, which
 * checks each child in a fixed order and stops at the first one missing. llRoot and getRoot()
 * refer to the same root object, so either reaches the row container.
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

public final class DialogSelectedWalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletName;

  private DialogSelectedWalletItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the parent can supply layout params while
    // binding stays identical in both cases.
    View root = inflater.inflate(R.layout.dialog_selected_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedWalletItemBinding bind(@NonNull View rootView) {
    // llRoot is not looked up by id. It is the root view itself cast to LinearLayout, so it always
    // equals rootView.
    LinearLayout llRoot = (LinearLayout) rootView;
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the child that was not found. tvWalletBalance is checked before tvWalletName, so if both are
    // absent the error names tvWalletBalance.
    missingId: {
      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      return new DialogSelectedWalletItemBinding((LinearLayout) rootView, llRoot, tvWalletBalance,
          tvWalletName);
    }
    // Reached only through a break. The failing id is turned into its resource name through the
    // root's Resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
