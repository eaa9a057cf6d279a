/*
 * Gives typed access to the dialog_verify_change layout, whose root is a CardView holding two
 * LinearLayout children. inflate builds the tree, and bind checks for both ids, returning the
 * wrapper or throwing with the missing id's resource name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogVerifyChangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final LinearLayout google;

  private DialogVerifyChangeBinding(@NonNull CardView rootView, @NonNull LinearLayout email,
      @NonNull LinearLayout google) {
    this.rootView = rootView;
    this.email = email;
    this.google = google;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns CardView rather than plain View, narrowing the ViewBinding return type so callers
    // can use card-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static DialogVerifyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyChangeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.email;
      // The generic lookup's result is cast to LinearLayout on assignment. A view of another class
      // under this id throws ClassCastException rather than producing null.
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.google;
      LinearLayout google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      // Only the root's type is checked here, and this cast requires it to be a CardView.
      return new DialogVerifyChangeBinding((CardView) rootView, email, google);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
