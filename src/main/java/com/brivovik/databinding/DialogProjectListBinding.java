/*
 * Wraps the project list dialog, a LinearLayout root with one required LinearLayout child,
 * llProjectList, and returns it from inflate or bind, throwing if that child is absent.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogProjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProjectList;

  private DialogProjectListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProjectList) {
    this.rootView = rootView;
    this.llProjectList = llProjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the layout root is returned for bind; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_project_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectListBinding bind(@NonNull View rootView) {
    LinearLayout llProjectList = ViewBindings.findChildViewById(rootView, R.id.llProjectList);
    if (llProjectList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.llProjectList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException if the layout root is not a LinearLayout.
    return new DialogProjectListBinding((LinearLayout) rootView, llProjectList);
  }
}
