/*
 * Binds the layout_wallet_token_manage layout. It has the same child ids, order and field types as
 * the token-add binding: a logo image, name and symbol text views, and a switch with its
 * RelativeLayout click area, all under a LinearLayout root. inflate builds the view tree and
 * passes it to bind. bind resolves all five children once and either returns them in an immutable
 * holder or throws for the first one missing.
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

public final class LayoutWalletTokenManageBinding implements ViewBinding {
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
   * Reached only through bind, once every lookup has succeeded.
   */
  private LayoutWalletTokenManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coinLogo, @NonNull TextView coinName, @NonNull Switch selectSwitch,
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
  public static LayoutWalletTokenManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attachment; the caller adds it to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletTokenManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent. The attach, if requested, is a separate addView call that throws on a null parent.
    View root = inflater.inflate(R.layout.layout_wallet_token_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletTokenManageBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; the code after the block reads it to name the missing view.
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
      Switch selectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitch == null) {
        break missingId;
      }

      // switch_click is resolved after selectSwitch, so a layout missing both reports
      // selectSwitch.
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

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutWalletTokenManageBinding((LinearLayout) rootView, coinLogo, coinName,
          selectSwitch, switchClick, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
