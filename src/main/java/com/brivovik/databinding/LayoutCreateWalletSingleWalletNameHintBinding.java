/*
 * Binds the layout_create_wallet_single__wallet_name_hint layout, a LinearLayout root whose one
 * bound child is the loading indicator walletNameLoading. inflate creates the tree and passes it
 * to bind. bind returns a binding when the indicator is found and otherwise throws naming its id.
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

public final class LayoutCreateWalletSingleWalletNameHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView walletNameLoading;

  private LayoutCreateWalletSingleWalletNameHintBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView walletNameLoading) {
    this.rootView = rootView;
    this.walletNameLoading = walletNameLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletSingleWalletNameHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletSingleWalletNameHintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name has a double underscore and differs from the class name, so renaming the
    // layout file must keep R.layout in step here.
    View root = inflater.inflate(R.layout.layout_create_wallet_single__wallet_name_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletSingleWalletNameHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // With one required child, this lookup alone decides whether bind returns or throws.
      id = R.id.walletNameLoading;
      AVLoadingIndicatorView walletNameLoading = ViewBindings.findChildViewById(rootView, id);
      if (walletNameLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException even when walletNameLoading exists.
      return new LayoutCreateWalletSingleWalletNameHintBinding((LinearLayout) rootView,
          walletNameLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
