/*
 * Holds typed references to the views of the layout_wallet_hidden_item layout: a switch, the
 * RelativeLayout click area around it, an image and two text views under a LinearLayout root.
 * Callers get an instance from inflate, which creates the view tree and hands it to bind, or they
 * call bind directly on a tree inflated elsewhere. bind resolves every child by id once, so later
 * code reads fields instead of searching the tree. The instance does not change after
 * construction.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutWalletHiddenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch selectSwitch;

  @NonNull
  public final RelativeLayout switchClick;

  @NonNull
  public final ImageView walletActive;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final TextView walletName;

  /**
   * Private so that every instance comes from bind, which has already checked that all five
   * references are non-null.
   */
  private LayoutWalletHiddenItemBinding(@NonNull LinearLayout rootView,
      @NonNull Switch selectSwitch, @NonNull RelativeLayout switchClick,
      @NonNull ImageView walletActive, @NonNull TextView walletBalance,
      @NonNull TextView walletName) {
    this.rootView = rootView;
    this.selectSwitch = selectSwitch;
    this.switchClick = switchClick;
    this.walletActive = walletActive;
    this.walletBalance = walletBalance;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletHiddenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletHiddenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters from
    // parent but leaves attaching to the next step; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_wallet_hidden_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletHiddenItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; findChildViewById searches the
      // descendants of rootView, not rootView itself.
      id = R.id.selectSwitch;
      Switch selectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitch == null) {
        break missingId;
      }

      id = R.id.switch_click;
      RelativeLayout switchClick = ViewBindings.findChildViewById(rootView, id);
      if (switchClick == null) {
        break missingId;
      }

      id = R.id.wallet_active;
      ImageView walletActive = ViewBindings.findChildViewById(rootView, id);
      if (walletActive == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutWalletHiddenItemBinding((LinearLayout) rootView, selectSwitch, switchClick,
          walletActive, walletBalance, walletName);
    }
    // Reached only by a break: for example, if switch_click is absent, the message ends with its
    // full resource name, of the form package:id/switch_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
