/*
 * Binds the dialog_role_name layout: a close ImageView, a role-name EditText and a TeamAvaterView
 * under a LinearLayout root. inflate inflates and delegates to bind. bind resolves the children in
 * order and throws on the first missing id, so every public field is set once construction
 * succeeds.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class DialogRoleNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText roleName;

  /**
   * The generic lookup result is cast to TeamAvaterView on assignment, so user_avatar must be that
   * view type or bind throws ClassCastException.
   */
  @NonNull
  public final TeamAvaterView userAvatar;

  private DialogRoleNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText roleName, @NonNull TeamAvaterView userAvatar) {
    this.rootView = rootView;
    this.close = close;
    this.roleName = roleName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root itself; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_role_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three checks run in order. If roleName is absent, id equals R.id.roleName on exit and
    // user_avatar is never searched for.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.roleName;
      EditText roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      TeamAvaterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new DialogRoleNameBinding((LinearLayout) rootView, close, roleName, userAvatar);
    }
    // Only reached through a break, with id naming the failed view; it becomes a readable name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
