/*
 * Gives typed access to the eight required child views of the fragment_mine layout, whose root is
 * a NestedScrollView. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each child by id and either returns a fully populated instance or throws, naming the first id
 * it could not find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the bound view, so this layout's root must
   * be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout mineAction;

  @NonNull
  public final View notifyNew;

  @NonNull
  public final TeamAvaterView ucAvater;

  @NonNull
  public final ImageView ucSettingIv;

  @NonNull
  public final RelativeLayout ucSettingIvLayout;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final LinearLayout userInfoMoreLayout;

  @NonNull
  public final TextView userName;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout mineAction,
      @NonNull View notifyNew, @NonNull TeamAvaterView ucAvater, @NonNull ImageView ucSettingIv,
      @NonNull RelativeLayout ucSettingIvLayout, @NonNull TextView userEmail,
      @NonNull LinearLayout userInfoMoreLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.mineAction = mineAction;
    this.notifyNew = notifyNew;
    this.ucAvater = ucAvater;
    this.ucSettingIv = ucSettingIv;
    this.ucSettingIvLayout = ucSettingIvLayout;
    this.userEmail = userEmail;
    this.userInfoMoreLayout = userInfoMoreLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below through addView, so a null parent
    // combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing view is reported only after the root has joined
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // On a failed lookup, break leaves this block and skips the return; id keeps the failing id
    // for the message. If mine_action is found but notify_new is not, the error names notify_new.
    missingId: {
      id = R.id.mine_action;
      LinearLayout mineAction = ViewBindings.findChildViewById(rootView, id);
      if (mineAction == null) {
        break missingId;
      }

      id = R.id.notify_new;
      // Typed as View, so notify_new may be any view class; views with narrower types throw
      // ClassCastException at their assignment if the class differs.
      View notifyNew = ViewBindings.findChildViewById(rootView, id);
      if (notifyNew == null) {
        break missingId;
      }

      id = R.id.uc_avater;
      TeamAvaterView ucAvater = ViewBindings.findChildViewById(rootView, id);
      if (ucAvater == null) {
        break missingId;
      }

      id = R.id.uc_setting_iv;
      ImageView ucSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (ucSettingIv == null) {
        break missingId;
      }

      id = R.id.uc_setting_iv_layout;
      RelativeLayout ucSettingIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucSettingIvLayout == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_info_more_layout;
      LinearLayout userInfoMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMoreLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views; a root that is not a
      // NestedScrollView throws ClassCastException at this cast.
      return new FragmentMineBinding((NestedScrollView) rootView, mineAction, notifyNew, ucAvater,
          ucSettingIv, ucSettingIvLayout, userEmail, userInfoMoreLayout, userName);
    }
    // Resolves the failed id to its package:type/entry name; an id that does not resolve throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
