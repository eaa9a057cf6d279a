/*
 * Holds typed references to the views of the layout_create_wallet_welcome layout under a
 * LinearLayout root: two LinearLayouts, three TextViews and a loading indicator. The inflate
 * overloads inflate that layout and pass its root to bind. bind checks the six children in the
 * order createWalletHelp, multiSignWallet, singleSignWallet, tv_new_selected, walletMode,
 * welcomeLoading, returning a fully filled binding or throwing. Each field is final and set once
 * in the private constructor, which only bind calls.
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

public final class LayoutCreateWalletWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createWalletHelp;

  @NonNull
  public final TextView multiSignWallet;

  @NonNull
  public final TextView singleSignWallet;

  @NonNull
  public final TextView tvNewSelected;

  @NonNull
  public final LinearLayout walletMode;

  @NonNull
  public final AVLoadingIndicatorView welcomeLoading;

  private LayoutCreateWalletWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createWalletHelp, @NonNull TextView multiSignWallet,
      @NonNull TextView singleSignWallet, @NonNull TextView tvNewSelected,
      @NonNull LinearLayout walletMode, @NonNull AVLoadingIndicatorView welcomeLoading) {
    this.rootView = rootView;
    this.createWalletHelp = createWalletHelp;
    this.multiSignWallet = multiSignWallet;
    this.singleSignWallet = singleSignWallet;
    this.tvNewSelected = tvNewSelected;
    this.walletMode = walletMode;
    this.welcomeLoading = welcomeLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the welcome root. A given parent still supplies
    // that root's layout params, and addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_create_wallet_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // First in the check order, so a layout missing createWalletHelp reports that id even if
      // later children are also missing.
      id = R.id.createWalletHelp;
      LinearLayout createWalletHelp = ViewBindings.findChildViewById(rootView, id);
      if (createWalletHelp == null) {
        break missingId;
      }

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

      // The id is tv_new_selected while the field is tvNewSelected, so a missing view is reported
      // under tv_new_selected.
      id = R.id.tv_new_selected;
      TextView tvNewSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSelected == null) {
        break missingId;
      }

      id = R.id.walletMode;
      LinearLayout walletMode = ViewBindings.findChildViewById(rootView, id);
      if (walletMode == null) {
        break missingId;
      }

      id = R.id.welcomeLoading;
      AVLoadingIndicatorView welcomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLoading == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The root must be a LinearLayout for the
      // cast to pass, or bind throws ClassCastException.
      return new LayoutCreateWalletWelcomeBinding((LinearLayout) rootView, createWalletHelp,
          multiSignWallet, singleSignWallet, tvNewSelected, walletMode, welcomeLoading);
    }
    // Reports one id only. With walletMode and welcomeLoading both missing, the break happens at
    // walletMode, so only walletMode is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
