/*
 * Gives typed access to the two required child views of the activity_create_project layout and to
 * its root. Both inflate overloads end in bind. bind looks up the two ids in order and either
 * constructs the object or throws, naming the id that was absent.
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

public final class ActivityCreateProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final EditText projectName;

  /**
   * Private, so bind, after both lookups succeed, is the only caller, and both fields are always
   * non-null.
   */
  private ActivityCreateProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView finish,
      @NonNull EditText projectName) {
    this.rootView = rootView;
    this.finish = finish;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. attachToParent, which
    // needs a non-null parent, triggers a separate addView.
    View root = inflater.inflate(R.layout.activity_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // This lookup runs only if finish was found. A missing project_name therefore produces a
      // message naming project_name, while a missing finish hides whether project_name exists.
      id = R.id.project_name;
      EditText projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      return new ActivityCreateProjectBinding((LinearLayout) rootView, finish, projectName);
    }
    // Names the one id that broke out, such as "com.brivovik:id/finish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
