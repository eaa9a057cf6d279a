/*
 * Wraps a layout whose only referenced view is its LinearLayout root, so bind performs no child
 * lookups and just checks and casts the view it is given.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class ActivityApplicationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityApplicationListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the inflated root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_application_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationListBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityApplicationListBinding((LinearLayout) rootView);
  }
}
