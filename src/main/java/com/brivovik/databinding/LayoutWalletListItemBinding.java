/*
 * Binds the layout_wallet_list_item layout: its LinearLayout root, exposed both as getRoot and as
 * the wallet field, and one TextView found by id. inflate creates the tree and delegates to bind.
 * bind either returns a fully populated instance or throws, naming the missing view.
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

public final class LayoutWalletListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wallet;

  @NonNull
  public final TextView walletName;

  private LayoutWalletListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wallet, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.wallet = wallet;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout parameters; attaching, if requested, happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // wallet is taken from rootView directly, because findChildViewById looks only among
      // descendants and would not match the root.
      LinearLayout wallet = (LinearLayout) rootView;

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      return new LayoutWalletListItemBinding((LinearLayout) rootView, wallet, walletName);
    }
    // Reachable only when wallet_name is absent, since it is the sole lookup; id then still holds
    // R.id.wallet_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
