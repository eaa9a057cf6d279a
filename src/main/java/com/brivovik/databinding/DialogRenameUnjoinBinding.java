/*
 * Binds the dialog_rename_unjoin layout, exposing an email EditText, a LinearLayout and a delete
 * ImageView under a LinearLayout root. The inflate overloads inflate and call bind. bind checks
 * the three children in order and throws with the resource name of the first missing one, so no
 * field of a returned binding is null.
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

public final class DialogRenameUnjoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout gotoChange;

  @NonNull
  public final ImageView ivDelete;

  private DialogRenameUnjoinBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull LinearLayout gotoChange, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.email = email;
    this.gotoChange = gotoChange;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameUnjoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameUnjoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, so the inflater returns the root; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_rename_unjoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameUnjoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go email, gotoChange, then iv_delete. The first null one exits the block with id
    // still set to its value.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.gotoChange;
      LinearLayout gotoChange = ViewBindings.findChildViewById(rootView, id);
      if (gotoChange == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new DialogRenameUnjoinBinding((LinearLayout) rootView, email, gotoChange, ivDelete);
    }
    // The id left by the failed lookup is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
