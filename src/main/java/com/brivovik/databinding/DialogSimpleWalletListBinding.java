/*
 * Binds the dialog_simple_wallet_list layout, whose LinearLayout root contains one required
 * LinearLayout, walletList. inflate creates the tree and delegates to bind. bind looks up that
 * child and either returns the binding or throws a NullPointerException naming the missing id.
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

public final class DialogSimpleWalletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout walletList;

  private DialogSimpleWalletListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout walletList) {
    this.rootView = rootView;
    this.walletList = walletList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when attachToParent is true; binding does not depend on
    // that choice.
    View root = inflater.inflate(R.layout.dialog_simple_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleWalletListBinding bind(@NonNull View rootView) {
    // The id is a raw integer literal rather than an R.id constant. It serves both as the lookup
    // key and as the source of the resource name in the error, so it must match an id in the
    // inflated layout.
    int id = 2131298047;
    LinearLayout walletList = ViewBindings.findChildViewById(rootView, id);
    if (walletList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when walletList was found; the root, cast to LinearLayout, becomes getRoot's
    // return value.
    return new DialogSimpleWalletListBinding((LinearLayout) rootView, walletList);
  }
}
