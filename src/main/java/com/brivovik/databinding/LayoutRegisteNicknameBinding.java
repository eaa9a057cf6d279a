/*
 * Holds typed references to the views of the nickname registration layout, so callers need no
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and hand
 * its root to bind. bind finds each required child by id in a fixed order, casts the root to
 * RelativeLayout and builds the immutable holder. If any required child is absent, bind throws
 * NullPointerException naming that view's resource, so a layout edit that drops or renames one of
 * these ids fails at bind time rather than later.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutRegisteNicknameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same object as rlRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnContinu;

  @NonNull
  public final TextView email;

  @NonNull
  public final EditText inputNickname;

  @NonNull
  public final TextView inputedEmail;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout registeInfoLayout;

  @NonNull
  public final LinearLayout registeLayout;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot always refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  private LayoutRegisteNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnContinu, @NonNull TextView email,
      @NonNull EditText inputNickname, @NonNull TextView inputedEmail,
      @NonNull LinearLayout layoutEmail, @NonNull TextView nickName,
      @NonNull LinearLayout registeInfoLayout, @NonNull LinearLayout registeLayout,
      @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnContinu = btnContinu;
    this.email = email;
    this.inputNickname = inputNickname;
    this.inputedEmail = inputedEmail;
    this.layoutEmail = layoutEmail;
    this.nickName = nickName;
    this.registeInfoLayout = registeInfoLayout;
    this.registeLayout = registeLayout;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisteNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisteNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for layout parameters
    // without adding the view yet, so bind always receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_registe_nickname, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisteNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that was
    // not found; for example, a layout without btn_continu passes the first check, stops at the
    // second, and the message carries that resource's name.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_continu;
      Button btnContinu = ViewBindings.findChildViewById(rootView, id);
      if (btnContinu == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.inputNickname;
      EditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.inputed_email;
      TextView inputedEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputedEmail == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.registe_info_layout;
      LinearLayout registeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (registeInfoLayout == null) {
        break missingId;
      }

      id = R.id.registe_layout;
      LinearLayout registeLayout = ViewBindings.findChildViewById(rootView, id);
      if (registeLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException
      // rather than the missing-view error.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      return new LayoutRegisteNicknameBinding((RelativeLayout) rootView, bottomLayout, btnContinu,
          email, inputNickname, inputedEmail, layoutEmail, nickName, registeInfoLayout,
          registeLayout, rlRootView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
