/*
 * Gives typed access to the views of the layout_create_wallet_overview layout: a loading
 * indicator, the TextViews hint, walletName and walletType, the LinearLayout mnemonicVerifyLayout
 * and the Button startUse, all under a LinearLayout root. inflate produces the tree and delegates
 * to bind. bind resolves the six children in declaration order and constructs the binding only
 * when none is null, otherwise it throws with the first missing id. Fields are final and set once,
 * so a binding always refers to one view tree.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutCreateWalletOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView creatingLoading;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout mnemonicVerifyLayout;

  /**
   * Declared as a Button, so the startUse view in the layout must be a Button or subclass for the
   * assignment in bind to hold.
   */
  @NonNull
  public final Button startUse;

  @NonNull
  public final TextView walletName;

  @NonNull
  public final TextView walletType;

  private LayoutCreateWalletOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView creatingLoading, @NonNull TextView hint,
      @NonNull LinearLayout mnemonicVerifyLayout, @NonNull Button startUse,
      @NonNull TextView walletName, @NonNull TextView walletType) {
    this.rootView = rootView;
    this.creatingLoading = creatingLoading;
    this.hint = hint;
    this.mnemonicVerifyLayout = mnemonicVerifyLayout;
    this.startUse = startUse;
    this.walletName = walletName;
    this.walletType = walletType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the overview root
    // that bind expects. attachToParent true adds it to parent afterward and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_create_wallet_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.creatingLoading;
      AVLoadingIndicatorView creatingLoading = ViewBindings.findChildViewById(rootView, id);
      if (creatingLoading == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.mnemonicVerifyLayout;
      LinearLayout mnemonicVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicVerifyLayout == null) {
        break missingId;
      }

      // Found by id and then assigned to a Button variable. A view with this id of an unrelated
      // type fails with ClassCastException rather than the missing-view message.
      id = R.id.startUse;
      Button startUse = ViewBindings.findChildViewById(rootView, id);
      if (startUse == null) {
        break missingId;
      }

      id = R.id.walletName;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.walletType;
      TextView walletType = ViewBindings.findChildViewById(rootView, id);
      if (walletType == null) {
        break missingId;
      }

      // Every one of the six lookups succeeded. The root must be a LinearLayout for this cast to
      // pass.
      return new LayoutCreateWalletOverviewBinding((LinearLayout) rootView, creatingLoading, hint,
          mnemonicVerifyLayout, startUse, walletName, walletType);
    }
    // The six checks run in a fixed order, so the reported id is the earliest missing one. With
    // startUse and walletType both gone, for example, it is startUse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
