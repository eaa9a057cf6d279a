/*
 * Binds the layout_coorperate_over_view_item layout to typed fields. These are six text views, an
 * avatar, a plain view and the root. The inflate overloads build the view tree and end in bind.
 * bind searches for eight children in a fixed order, takes the root itself as the root field, and
 * returns a binding or throws naming the first missing id. getRoot and the public root field give
 * back the same LinearLayout.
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
import com.brivovik.customer.TeamAvaterView;

public final class LayoutCoorperateOverViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coorperateCoin;

  @NonNull
  public final TextView coorperateName;

  @NonNull
  public final TextView coorperateStarter;

  @NonNull
  public final TextView coorperateTime;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWalletType;

  @NonNull
  public final TeamAvaterView userAvatar;

  /**
   * Typed as plain View, so any widget with this id is accepted and no cast can fail on it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private LayoutCoorperateOverViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coorperateCoin, @NonNull TextView coorperateName,
      @NonNull TextView coorperateStarter, @NonNull TextView coorperateTime,
      @NonNull LinearLayout root, @NonNull TextView tvStatus, @NonNull TextView tvWalletType,
      @NonNull TeamAvaterView userAvatar, @NonNull View view) {
    this.rootView = rootView;
    this.coorperateCoin = coorperateCoin;
    this.coorperateName = coorperateName;
    this.coorperateStarter = coorperateStarter;
    this.coorperateTime = coorperateTime;
    this.root = root;
    this.tvStatus = tvStatus;
    this.tvWalletType = tvWalletType;
    this.userAvatar = userAvatar;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoorperateOverViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoorperateOverViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, attachToParent is applied by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_coorperate_over_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoorperateOverViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is saved before its search, so on the first null result the jump out of this block
    // carries that id to the error code.
    missingId: {
      id = R.id.coorperateCoin;
      TextView coorperateCoin = ViewBindings.findChildViewById(rootView, id);
      if (coorperateCoin == null) {
        break missingId;
      }

      id = R.id.coorperateName;
      TextView coorperateName = ViewBindings.findChildViewById(rootView, id);
      if (coorperateName == null) {
        break missingId;
      }

      id = R.id.coorperateStarter;
      TextView coorperateStarter = ViewBindings.findChildViewById(rootView, id);
      if (coorperateStarter == null) {
        break missingId;
      }

      id = R.id.coorperateTime;
      TextView coorperateTime = ViewBindings.findChildViewById(rootView, id);
      if (coorperateTime == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here only if the four lookups above succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWalletType;
      TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      // The avatar must be a TeamAvaterView. A view of another type with this id fails the cast
      // rather than counting as missing.
      id = R.id.userAvatar;
      TeamAvaterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and root.
      return new LayoutCoorperateOverViewItemBinding((LinearLayout) rootView, coorperateCoin,
          coorperateName, coorperateStarter, coorperateTime, root, tvStatus, tvWalletType,
          userAvatar, view);
    }
    // Builds the message from the resource name of the id saved by the failed lookup. For example,
    // a layout lacking both tvStatus and view names only tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
