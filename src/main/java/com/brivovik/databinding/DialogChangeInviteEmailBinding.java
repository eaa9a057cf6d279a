/*
 * Wraps the dialog for changing an invite email: a text input for the address, a change button and
 * a close view. inflate creates the tree and passes it to bind, which finds the three children by
 * id and builds the binding only when all exist; callers read the input and wire click handling
 * through the public fields.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogChangeInviteEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button change;

  /**
   * Typed as plain View, so the layout can use any widget for the close control and no cast is
   * done on it.
   */
  @NonNull
  public final View close;

  @NonNull
  public final EditText inviteEmail;

  private DialogChangeInviteEmailBinding(@NonNull LinearLayout rootView, @NonNull Button change,
      @NonNull View close, @NonNull EditText inviteEmail) {
    this.rootView = rootView;
    this.change = change;
    this.close = close;
    this.inviteEmail = inviteEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeInviteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container LayoutParams for the root until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeInviteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added after inflating, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_change_invite_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeInviteEmailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.inviteEmail;
      // Assignment to EditText is unchecked, so a view of another type under this id throws
      // ClassCastException here.
      EditText inviteEmail = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmail == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogChangeInviteEmailBinding((LinearLayout) rootView, change, close, inviteEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
