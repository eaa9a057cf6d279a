/*
 * Binds the layout_wallet_token_add layout: a LinearLayout root containing an image, two text
 * views, a switch and the RelativeLayout around it. inflate creates the tree and delegates to
 * bind. bind finds each of the five children by id in order and either returns a fully populated,
 * unchanging holder or throws, naming the first absent view.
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

public final class LayoutWalletTokenAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final Switch selectSwitch;

  @NonNull
  public final RelativeLayout switchClick;

  @NonNull
  public final TextView symbol;

  /**
   * Private; bind is the only caller, and it passes no null argument.
   */
  private LayoutWalletTokenAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinLogo,
      @NonNull TextView coinName, @NonNull Switch selectSwitch,
      @NonNull RelativeLayout switchClick, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.selectSwitch = selectSwitch;
    this.switchClick = switchClick;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletTokenAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletTokenAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; when attachToParent is true, it must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_wallet_token_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletTokenAddBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.coinLogo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.coinName;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.selectSwitch;
      // If the view with this id is not a Switch, the assignment throws ClassCastException instead
      // of taking the null branch.
      Switch selectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitch == null) {
        break missingId;
      }

      id = R.id.switch_click;
      RelativeLayout switchClick = ViewBindings.findChildViewById(rootView, id);
      if (switchClick == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      return new LayoutWalletTokenAddBinding((LinearLayout) rootView, coinLogo, coinName,
          selectSwitch, switchClick, symbol);
    }
    // For example, a layout that lacks symbol passes the first four lookups, leaves id at
    // R.id.symbol and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
