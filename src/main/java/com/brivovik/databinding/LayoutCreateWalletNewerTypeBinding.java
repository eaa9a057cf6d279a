/*
 * Binds the layout_create_wallet_newer_type layout: a LinearLayout root and two TextViews,
 * multiSignWallet and singleSignWallet. inflate and bind share one path. inflate builds the tree,
 * optionally adds it to a parent, then calls bind, which finds both TextViews before creating the
 * binding. A root lacking either TextView makes bind throw instead of returning.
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

public final class LayoutCreateWalletNewerTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multiSignWallet;

  @NonNull
  public final TextView singleSignWallet;

  private LayoutCreateWalletNewerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multiSignWallet, @NonNull TextView singleSignWallet) {
    this.rootView = rootView;
    this.multiSignWallet = multiSignWallet;
    this.singleSignWallet = singleSignWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletNewerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletNewerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root itself. With true, it
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_create_wallet_newer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletNewerTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Checked first, so if both TextViews are missing, the message names multiSignWallet.
      id = R.id.multiSignWallet;
      TextView multiSignWallet = ViewBindings.findChildViewById(rootView, id);
      if (multiSignWallet == null) {
        break missingId;
      }

      id = R.id.singleSignWallet;
      TextView singleSignWallet = ViewBindings.findChildViewById(rootView, id);
      if (singleSignWallet == null) {
        break missingId;
      }

      // Both children were found. The fields then point into rootView's own tree, so the binding
      // holds no copies of the views.
      return new LayoutCreateWalletNewerTypeBinding((LinearLayout) rootView, multiSignWallet,
          singleSignWallet);
    }
    // getResourceName gives package, type and entry. A missing singleSignWallet therefore reads
    // "com.brivovik:id/singleSignWallet" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
