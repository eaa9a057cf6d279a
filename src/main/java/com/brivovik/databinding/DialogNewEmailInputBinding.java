/*
 * Binds the dialog_new_email_input layout, whose root is a RelativeLayout, to a single required
 * EditText. inflate creates the view and calls bind, which either finds newEmail below the root
 * and builds the binding or throws a NullPointerException naming the missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogNewEmailInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText newEmail;

  private DialogNewEmailInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText newEmail) {
    this.rootView = rootView;
    this.newEmail = newEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root; the attachToParent case is handled by
    // the addView just below.
    View root = inflater.inflate(R.layout.dialog_new_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewEmailInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.newEmail;
      EditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. A view of another class
      // fails here with ClassCastException after newEmail was already found.
      return new DialogNewEmailInputBinding((RelativeLayout) rootView, newEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
