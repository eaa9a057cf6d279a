/*
 * Binds the dialog_loginuser_item layout, exposing a delete image, email and name texts, a
 * userActive image and a custom TeamAvaterView as typed fields. The inflate methods inflate the
 * layout and hand the root to bind. bind resolves the five ids in order and builds the binding
 * only when all are found. Each inflate call makes a new view tree and a new binding, so one
 * binding corresponds to one inflated item.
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

public final class DialogLoginuserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userActive;

  /**
   * Typed as the project's TeamAvaterView, so the view under user_avater must be of that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final TeamAvaterView userAvater;

  private DialogLoginuserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName, @NonNull ImageView userActive,
      @NonNull TeamAvaterView userAvater) {
    this.rootView = rootView;
    this.delete = delete;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.userActive = userActive;
    this.userAvater = userAvater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginuserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginuserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout_width and
    // layout_height be applied for that parent. Whether the root is added is left to the attach
    // flag.
    View root = inflater.inflate(R.layout.dialog_loginuser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginuserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userActive;
      ImageView userActive = ViewBindings.findChildViewById(rootView, id);
      if (userActive == null) {
        break missingId;
      }

      // This is the last of the five lookups. When it is the only missing view, the other four
      // were found and then discarded, and the message names user_avater.
      id = R.id.user_avater;
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      return new DialogLoginuserItemBinding((LinearLayout) rootView, delete, tvUserEmail,
          tvUserName, userActive, userAvater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
