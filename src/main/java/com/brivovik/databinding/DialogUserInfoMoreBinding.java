/*
 * Binds the dialog_user_info_more layout to five typed fields covering its child views. inflate
 * creates the tree from the layout resource and delegates to bind. bind looks up each id in field
 * order and builds the instance only when all five are found. A missing view stops the lookup at
 * that point and yields a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogUserInfoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeName;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup without a cast to a
   * narrower class.
   */
  @NonNull
  public final View close;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final TextView userEmail;

  private DialogUserInfoMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeName, @NonNull View close, @NonNull RelativeLayout logout,
      @NonNull ImageView logoutIcon, @NonNull TextView userEmail) {
    this.rootView = rootView;
    this.changeName = changeName;
    this.close = close;
    this.logout = logout;
    this.logoutIcon = logoutIcon;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a standalone view: there is no parent to supply layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss breaks out. If both changeName and logout
      // were absent, only changeName would appear in the message.
      id = R.id.changeName;
      LinearLayout changeName = ViewBindings.findChildViewById(rootView, id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.logout;
      RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logoutIcon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new DialogUserInfoMoreBinding((LinearLayout) rootView, changeName, close, logout,
          logoutIcon, userEmail);
    }
    // getResourceName turns the int id back into its full resource name, so the exception text
    // says which view is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
