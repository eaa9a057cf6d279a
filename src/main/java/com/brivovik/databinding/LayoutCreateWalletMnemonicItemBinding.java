/*
 * Wraps the layout_create_wallet_mnemonic_item layout, whose only bound view is its LinearLayout
 * root. inflate creates it and optionally adds it to a parent, and bind wraps it without any child
 * lookup.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class LayoutCreateWalletMnemonicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCreateWalletMnemonicItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletMnemonicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletMnemonicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_mnemonic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMnemonicItemBinding bind(@NonNull View rootView) {
    // With no children to search there is no resource name to report, so a null root fails here
    // with a NullPointerException whose message is just rootView. A root that is not a
    // LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCreateWalletMnemonicItemBinding((LinearLayout) rootView);
  }
}
