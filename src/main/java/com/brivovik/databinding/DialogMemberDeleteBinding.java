/*
 * Binds the dialog_member_delete layout, whose root is a LinearLayout, to typed final fields, one
 * of which is a TeamAvaterView from com.brivovik.customer. Both inflate overloads funnel into
 * bind, which resolves the five children by id in a fixed order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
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

public final class DialogMemberDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TeamAvaterView userAvatar;

  private DialogMemberDeleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull Button confirm, @NonNull TextView desc, @NonNull TextView title,
      @NonNull TeamAvaterView userAvatar) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.desc = desc;
    this.title = title;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_member_delete, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check. The root is added only after inflation, so inflate has already returned the layout
    // root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If close is present but confirm is missing, the break at confirm leaves id equal to
    // R.id.confirm. The message then reports confirm, and desc, title and user_avatar are never
    // looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      TeamAvaterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. If bind is given a view of any other
      // class, it fails here with ClassCastException even though every child was found.
      return new DialogMemberDeleteBinding((LinearLayout) rootView, close, confirm, desc, title,
          userAvatar);
    }
    // The message carries the full resource name, such as "com.brivovik:id/user_avatar", rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
