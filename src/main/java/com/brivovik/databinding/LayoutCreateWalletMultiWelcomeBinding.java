/*
 * Holds typed references to the views of the layout_create_wallet_multi_welcome layout, whose root
 * is a LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * checks five children in the order config, leaderAvatr, participantList, user_name, walletName,
 * and builds the binding only when each one is present. Each field is set once in the private
 * constructor, and bind is its only caller in this class.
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

public final class LayoutCreateWalletMultiWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView config;

  /**
   * Typed as the app's own TeamAvaterView, so the layout must declare leaderAvatr as that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TeamAvaterView leaderAvatr;

  @NonNull
  public final LinearLayout participantList;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView walletName;

  private LayoutCreateWalletMultiWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView config, @NonNull TeamAvaterView leaderAvatr,
      @NonNull LinearLayout participantList, @NonNull TextView userName,
      @NonNull TextView walletName) {
    this.rootView = rootView;
    this.config = config;
    this.leaderAvatr = leaderAvatr;
    this.participantList = participantList;
    this.userName = userName;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletMultiWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletMultiWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_multi_welcome, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
      // root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMultiWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.config;
      TextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.leaderAvatr;
      TeamAvaterView leaderAvatr = ViewBindings.findChildViewById(rootView, id);
      if (leaderAvatr == null) {
        break missingId;
      }

      id = R.id.participantList;
      LinearLayout participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      // The resource id is user_name while the field is userName, so a missing view is reported as
      // user_name.
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.walletName;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // All five lookups returned a view by this point. The root cast means a root of any other
      // type throws ClassCastException rather than the missing-view error.
      return new LayoutCreateWalletMultiWelcomeBinding((LinearLayout) rootView, config, leaderAvatr,
          participantList, userName, walletName);
    }
    // Only the first absent child in check order is named. With participantList and walletName
    // both missing, for example, the message names participantList alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
