/*
 * Wraps the layout_wallet_list_item_add layout, whose only exposed view is its LinearLayout root,
 * reachable both through getRoot and through the add field. inflate builds the tree and passes it
 * to bind, which only checks and casts the root.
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

public final class LayoutWalletListItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  private LayoutWalletListItemAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletListItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletListItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_list_item_add, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletListItemAddBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // add is the root itself; a root of any other type fails this cast with ClassCastException.
    LinearLayout add = (LinearLayout) rootView;

    return new LayoutWalletListItemAddBinding((LinearLayout) rootView, add);
  }
}
