/*
 * Wraps the project bottom-action dialog, a LinearLayout holding five text views named create,
 * delete, forbit, projectDetail and rename. inflate builds the layout and hands it to bind, which
 * finds all five children and either returns a complete binding or throws a NullPointerException
 * naming the first absent view.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogProjectBottomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView create;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView forbit;

  @NonNull
  public final TextView projectDetail;

  @NonNull
  public final TextView rename;

  private DialogProjectBottomActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView create, @NonNull TextView delete, @NonNull TextView forbit,
      @NonNull TextView projectDetail, @NonNull TextView rename) {
    this.rootView = rootView;
    this.create = create;
    this.delete = delete;
    this.forbit = forbit;
    this.projectDetail = projectDetail;
    this.rename = rename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens afterwards, so the returned view is
    // the dialog root.
    View root = inflater.inflate(R.layout.dialog_project_bottom_action, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectBottomActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.forbit;
      TextView forbit = ViewBindings.findChildViewById(rootView, id);
      if (forbit == null) {
        break missingId;
      }

      id = R.id.projectDetail;
      TextView projectDetail = ViewBindings.findChildViewById(rootView, id);
      if (projectDetail == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new DialogProjectBottomActionBinding((LinearLayout) rootView, create, delete, forbit,
          projectDetail, rename);
    }
    // Example: a layout lacking both delete and rename reports delete, because the search stops at
    // the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
