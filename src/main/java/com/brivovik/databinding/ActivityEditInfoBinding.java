/*
 * Gives typed access to the activity_edit_info view tree, a LinearLayout root with eight required
 * children: four LinearLayouts, an ImageView, a TeamAvaterView and two TextViews. inflate builds
 * the tree and forwards it to bind. bind finds each child by id and throws for the first id it
 * cannot find. Otherwise it passes all eight to the private constructor, so every public field is
 * non-null.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final LinearLayout changeAvatr;

  @NonNull
  public final LinearLayout changeNickName;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TeamAvaterView userAvater;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userNickName;

  /**
   * Only reachable from bind, after all eight lookups returned views.
   */
  private ActivityEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull LinearLayout changeAvatr,
      @NonNull LinearLayout changeNickName, @NonNull ImageView closeBtn,
      @NonNull LinearLayout logout, @NonNull TeamAvaterView userAvater,
      @NonNull TextView userEmail, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.changeAvatr = changeAvatr;
    this.changeNickName = changeNickName;
    this.closeBtn = closeBtn;
    this.logout = logout;
    this.userAvater = userAvater;
    this.userEmail = userEmail;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new root without container
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, which bind casts. parent, when
    // given, still supplies LayoutParams, and attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // Checks follow the order here and stop at the first absent child; if changeNickName and
      // logout are both absent, changeNickName is the one reported.
      id = R.id.activityFinish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.changeAvatr;
      LinearLayout changeAvatr = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatr == null) {
        break missingId;
      }

      id = R.id.changeNickName;
      LinearLayout changeNickName = ViewBindings.findChildViewById(rootView, id);
      if (changeNickName == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.userAvater;
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userNickName;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityEditInfoBinding((LinearLayout) rootView, activityFinish, changeAvatr,
          changeNickName, closeBtn, logout, userAvater, userEmail, userNickName);
    }
    // Turns the recorded id into its full package:type/entry name for the message. An id unknown
    // to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
