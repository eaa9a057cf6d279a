/*
 * Wraps layout_project_data_type_chart, a layout that is only an ImageView, returned by getRoot.
 * inflate inflates it unattached, then adds it to parent when attachToParent is true, which needs
 * a non-null parent. bind verifies and casts the root.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class LayoutProjectDataTypeChartBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutProjectDataTypeChartBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectDataTypeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectDataTypeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_project_data_type_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProjectDataTypeChartBinding bind(@NonNull View rootView) {
    // Guards against a null root passed in spite of the annotation; there are no child views to
    // check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException.
    return new LayoutProjectDataTypeChartBinding((ImageView) rootView);
  }
}
