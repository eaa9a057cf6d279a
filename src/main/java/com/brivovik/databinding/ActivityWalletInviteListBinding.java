/*
 * Builds and holds the views of the activity_wallet_invite_list layout. inflate creates the view
 * tree and passes it to bind, which looks up seven required children by id. The private
 * constructor runs only when every child is found, and it stores them with the root LinearLayout.
 * All fields are final and set once, so a binding reflects one inflated tree.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class ActivityWalletInviteListBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a LinearLayout rather than the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout inviteInfo;

  @NonNull
  public final Button join;

  @NonNull
  public final Button refuse;

  @NonNull
  public final TeamAvaterView starterAvatar;

  @NonNull
  public final TextView starterName;

  private ActivityWalletInviteListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn,
      @NonNull LinearLayout inviteInfo, @NonNull Button join, @NonNull Button refuse,
      @NonNull TeamAvaterView starterAvatar, @NonNull TextView starterName) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.inviteInfo = inviteInfo;
    this.join = join;
    this.refuse = refuse;
    this.starterAvatar = starterAvatar;
    this.starterName = starterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies the root's layout parameters
    // and attaching happens by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_wallet_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletInviteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.activity_finish;
      // The generic lookup casts to the declared type at this assignment. A view with this id but
      // another class therefore throws ClassCastException, not the missing-view error.
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.inviteInfo;
      LinearLayout inviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfo == null) {
        break missingId;
      }

      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.refuse;
      Button refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.starter_avatar;
      TeamAvaterView starterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (starterAvatar == null) {
        break missingId;
      }

      id = R.id.starter_name;
      TextView starterName = ViewBindings.findChildViewById(rootView, id);
      if (starterName == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout, and it runs only after all seven
      // lookups succeed.
      return new ActivityWalletInviteListBinding((LinearLayout) rootView, activityFinish,
          closeBtn, inviteInfo, join, refuse, starterAvatar, starterName);
    }
    // Only the first missing id in lookup order is reported. For example, if closeBtn and join are
    // both absent, id still holds R.id.closeBtn, and getResourceName gives a package:id/closeBtn
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
