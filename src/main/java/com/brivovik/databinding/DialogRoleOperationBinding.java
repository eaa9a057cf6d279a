/*
 * Binds the dialog_role_operation layout: three TextViews under a CardView root. The inflate
 * overloads inflate the tree and call bind. bind looks up the three children in order, throwing a
 * NullPointerException with the first missing id's name, and otherwise casts the root to CardView
 * and wraps everything.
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

public final class DialogRoleOperationBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind requires one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView rename;

  private DialogRoleOperationBinding(@NonNull CardView rootView, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull TextView rename) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.rename = rename;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CardView itself; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.dialog_role_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is delete, edit, rename. A missing edit, for example, leaves id at R.id.edit and
    // skips the rename lookup.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      return new DialogRoleOperationBinding((CardView) rootView, delete, edit, rename);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
