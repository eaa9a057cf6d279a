/*
 * Binds the dialog_staff_operation layout, whose root is a CardView holding two TextViews,
 * changeRole and delete. inflate builds the tree and delegates to bind. bind checks changeRole,
 * then delete, and throws NullPointerException naming the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogStaffOperationBinding implements ViewBinding {
  /**
   * The root type is CardView, so getRoot returns a CardView and bind casts the given view to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView changeRole;

  @NonNull
  public final TextView delete;

  private DialogStaffOperationBinding(@NonNull CardView rootView,
      @NonNull TextView changeRole, @NonNull TextView delete) {
    this.rootView = rootView;
    this.changeRole = changeRole;
    this.delete = delete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStaffOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStaffOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request, so bind sees the same tree in both cases.
    View root = inflater.inflate(R.layout.dialog_staff_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStaffOperationBinding bind(@NonNull View rootView) {
    int id;
    // Both checks break to the shared throw; id is whichever of changeRole or delete was searched
    // last.
    missingId: {
      id = R.id.changeRole;
      TextView changeRole = ViewBindings.findChildViewById(rootView, id);
      if (changeRole == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // If rootView is not a CardView, this cast throws ClassCastException after both children
      // have already been found.
      return new DialogStaffOperationBinding((CardView) rootView, changeRole, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
