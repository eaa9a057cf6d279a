/*
 * Binds the layout_create_wallet_name layout, a LinearLayout root holding a loading indicator and
 * two TextViews. inflate creates the view tree and hands it to bind. bind resolves nameLoading,
 * tv_wallet_type and walletName in that order and returns a binding only when all three exist,
 * otherwise it throws naming the first id not found.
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

public final class LayoutCreateWalletNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView nameLoading;

  @NonNull
  public final TextView tvWalletType;

  @NonNull
  public final TextView walletName;

  private LayoutCreateWalletNameBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView nameLoading, @NonNull TextView tvWalletType,
      @NonNull TextView walletName) {
    this.rootView = rootView;
    this.nameLoading = nameLoading;
    this.tvWalletType = tvWalletType;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can apply the root's layout params. Attaching is left
    // to the explicit addView, so a false attachToParent returns a detached root.
    View root = inflater.inflate(R.layout.layout_create_wallet_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.nameLoading;
      AVLoadingIndicatorView nameLoading = ViewBindings.findChildViewById(rootView, id);
      if (nameLoading == null) {
        break missingId;
      }

      // The id is tv_wallet_type and the field is tvWalletType, so error messages use the id's
      // spelling.
      id = R.id.tv_wallet_type;
      TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      id = R.id.walletName;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new LayoutCreateWalletNameBinding((LinearLayout) rootView, nameLoading, tvWalletType,
          walletName);
    }
    // Built only after a failed lookup. If nameLoading is absent, tv_wallet_type and walletName
    // are never looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
