/*
 * Binds layout_mine_wallet_add_mnemonic_item, a LinearLayout root holding a mnemonic TextView and
 * a removeMnemonic ImageView. inflate builds the tree and calls bind, which looks up mnemonic and
 * then removeMnemonic. It returns a binding only if both exist; otherwise it throws
 * NullPointerException with the first missing ID.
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

public final class LayoutMineWalletAddMnemonicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mnemonic;

  @NonNull
  public final ImageView removeMnemonic;

  private LayoutMineWalletAddMnemonicItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mnemonic, @NonNull ImageView removeMnemonic) {
    this.rootView = rootView;
    this.mnemonic = mnemonic;
    this.removeMnemonic = removeMnemonic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineWalletAddMnemonicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineWalletAddMnemonicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root; attaching, if requested, happens next
    // through addView.
    View root = inflater.inflate(R.layout.layout_mine_wallet_add_mnemonic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineWalletAddMnemonicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.mnemonic;
      TextView mnemonic = ViewBindings.findChildViewById(rootView, id);
      if (mnemonic == null) {
        break missingId;
      }

      id = R.id.removeMnemonic;
      // Reached only after mnemonic was found, so if this view is missing the message names
      // removeMnemonic.
      ImageView removeMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (removeMnemonic == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only way to obtain an instance, which
      // keeps all three fields non-null.
      return new LayoutMineWalletAddMnemonicItemBinding((LinearLayout) rootView, mnemonic,
          removeMnemonic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
