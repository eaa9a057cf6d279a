/*
 * Holds typed references to the user center layout: the root LinearLayout plus sixteen children
 * found by ID. inflate builds the tree from R.layout.fragment_user_center and hands it to bind.
 * bind looks the children up in a fixed order and throws on the first one that is missing. llMy is
 * not looked up: bind uses the root view itself, so llMy and rootView are the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Same object as llMy; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout accountSafe;

  @NonNull
  public final LinearLayout appearence;

  @NonNull
  public final ImageView copyEmail;

  @NonNull
  public final LinearLayout language;

  /**
   * Not searched for by ID; bind sets it to the root, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout loginedDevice;

  @NonNull
  public final LinearLayout mineAction;

  @NonNull
  public final LinearLayout rate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout smallUserInfo;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TeamAvaterView ucAvater;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userEmailSmall;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameSmall;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private FragmentUserCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout accountSafe, @NonNull LinearLayout appearence,
      @NonNull ImageView copyEmail, @NonNull LinearLayout language, @NonNull LinearLayout llMy,
      @NonNull LinearLayout loginedDevice, @NonNull LinearLayout mineAction,
      @NonNull LinearLayout rate, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout smallUserInfo, @NonNull LinearLayout topLayout,
      @NonNull TeamAvaterView ucAvater, @NonNull TextView userEmail,
      @NonNull TextView userEmailSmall, @NonNull TextView userName,
      @NonNull TextView userNameSmall) {
    this.rootView = rootView;
    this.about = about;
    this.accountSafe = accountSafe;
    this.appearence = appearence;
    this.copyEmail = copyEmail;
    this.language = language;
    this.llMy = llMy;
    this.loginedDevice = loginedDevice;
    this.mineAction = mineAction;
    this.rate = rate;
    this.scrollView = scrollView;
    this.smallUserInfo = smallUserInfo;
    this.topLayout = topLayout;
    this.ucAvater = ucAvater;
    this.userEmail = userEmail;
    this.userEmailSmall = userEmailSmall;
    this.userName = userName;
    this.userNameSmall = userNameSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches by itself; when attachToParent is true, the root is
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the missing ID; completing the block returns the
    // binding.
    missingId: {
      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      // Snake-case resource IDs map to camel-case fields, as account_safe to accountSafe.
      id = R.id.account_safe;
      LinearLayout accountSafe = ViewBindings.findChildViewById(rootView, id);
      if (accountSafe == null) {
        break missingId;
      }

      id = R.id.appearence;
      LinearLayout appearence = ViewBindings.findChildViewById(rootView, id);
      if (appearence == null) {
        break missingId;
      }

      id = R.id.copy_email;
      ImageView copyEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyEmail == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The root is used as llMy without a lookup; this cast throws ClassCastException if the root
      // is not a LinearLayout, before any of the later children are checked.
      LinearLayout llMy = (LinearLayout) rootView;

      id = R.id.loginedDevice;
      LinearLayout loginedDevice = ViewBindings.findChildViewById(rootView, id);
      if (loginedDevice == null) {
        break missingId;
      }

      id = R.id.mineAction;
      LinearLayout mineAction = ViewBindings.findChildViewById(rootView, id);
      if (mineAction == null) {
        break missingId;
      }

      id = R.id.rate;
      LinearLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view of a different class under this ID throws ClassCastException here instead of the
      // missing-view error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smallUserInfo;
      LinearLayout smallUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (smallUserInfo == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ucAvater;
      TeamAvaterView ucAvater = ViewBindings.findChildViewById(rootView, id);
      if (ucAvater == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_email_small;
      TextView userEmailSmall = ViewBindings.findChildViewById(rootView, id);
      if (userEmailSmall == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_small;
      TextView userNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (userNameSmall == null) {
        break missingId;
      }

      // The same root is passed both as rootView and as llMy.
      return new FragmentUserCenterBinding((LinearLayout) rootView, about, accountSafe, appearence,
          copyEmail, language, llMy, loginedDevice, mineAction, rate, scrollView, smallUserInfo,
          topLayout, ucAvater, userEmail, userEmailSmall, userName, userNameSmall);
    }
    // id still holds the last ID tried, so the message names the first missing view; for example,
    // it ends in id/user_email when userEmail is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
