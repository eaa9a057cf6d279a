/*
 * Binds the login screen's layout. inflate builds activity_login and passes its root to bind. bind
 * finds five required children and also exposes the root itself under a second public name. Fields
 * are fixed at construction, so callers read the views straight from the binding instead of
 * searching the tree again.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.views.common.view.CommonTitleBar;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnContinu;

  @NonNull
  public final EditText loginEmail;

  /**
   * This is the same object as rootView and the one getRoot returns, published as its own public
   * field.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnContinu,
      @NonNull EditText loginEmail, @NonNull RelativeLayout rlRootView,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnContinu = btnContinu;
    this.loginEmail = loginEmail;
    this.rlRootView = rlRootView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards only when attachToParent is true, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_continu;
      Button btnContinu = ViewBindings.findChildViewById(rootView, id);
      if (btnContinu == null) {
        break missingId;
      }

      id = R.id.login_email;
      EditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      // No lookup or null check is needed here because this is the root itself, so unlike the
      // other fields it can never be missing. id still holds R.id.login_email at this point, but
      // it is read only after a break.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.titleBar;
      // The found view is assigned to a CommonTitleBar, so a view of another class carrying this
      // id fails with ClassCastException rather than a null.
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast as rlRootView; a root element that is not a RelativeLayout throws here.
      return new ActivityLoginBinding((RelativeLayout) rootView, bottomLayout, btnContinu,
          loginEmail, rlRootView, titleBar, tvTitle);
    }
    // This names whichever id was last assigned before the break, such as tv_title when only that
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
