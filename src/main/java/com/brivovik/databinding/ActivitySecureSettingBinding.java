/*
 * Connects the activity_secure_setting layout to code by looking up three LinearLayout rows, two
 * TextViews and the app's CommonTitleBar by id beneath a LinearLayout root and keeping them in
 * final fields. Both inflate overloads end in bind, and bind can also be called on a tree inflated
 * elsewhere. Lookups proceed in a fixed order and the first missing id aborts with a
 * NullPointerException, so every public field of a returned binding is non-null.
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
import com.brivovik.views.common.view.CommonTitleBar;

public final class ActivitySecureSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, returned from getRoot as the top of the bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeEmail;

  @NonNull
  public final LinearLayout changeGoogle;

  @NonNull
  public final LinearLayout changePwd;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView googleBind;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivitySecureSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeEmail, @NonNull LinearLayout changeGoogle,
      @NonNull LinearLayout changePwd, @NonNull TextView email, @NonNull TextView googleBind,
      @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.changeEmail = changeEmail;
    this.changeGoogle = changeGoogle;
    this.changePwd = changePwd;
    this.email = email;
    this.googleBind = googleBind;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_secure_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureSettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because the throw after it reads the last id tried.
    // For example, if only google_bind is missing, the first four lookups succeed and the message
    // names google_bind.
    int id;
    missingId: {
      id = R.id.change_email;
      LinearLayout changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }
      id = R.id.change_google;
      LinearLayout changeGoogle = ViewBindings.findChildViewById(rootView, id);
      if (changeGoogle == null) {
        break missingId;
      }
      id = R.id.change_pwd;
      LinearLayout changePwd = ViewBindings.findChildViewById(rootView, id);
      if (changePwd == null) {
        break missingId;
      }
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.google_bind;
      TextView googleBind = ViewBindings.findChildViewById(rootView, id);
      if (googleBind == null) {
        break missingId;
      }
      id = R.id.titlebar;
      // CommonTitleBar is found like any other view. If the layout used a different class for
      // titlebar, the assignment would throw ClassCastException instead of the missing-view
      // exception.
      CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      return new ActivitySecureSettingBinding((LinearLayout) rootView, changeEmail, changeGoogle,
          changePwd, email, googleBind, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
