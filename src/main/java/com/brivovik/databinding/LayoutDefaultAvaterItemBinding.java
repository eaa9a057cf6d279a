/*
 * Binds the layout_default_avater_item tree: a LinearLayout root holding one ImageView with ID
 * defaultAvater. bind is the single place that checks the tree and fails fast with the missing
 * view's resource name. A layout edit that drops or renames defaultAvater therefore shows up at
 * inflate time rather than as a later null.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutDefaultAvaterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultAvater;

  @NonNull
  public final LinearLayout defaultAvaterBg;

  private LayoutDefaultAvaterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultAvater, @NonNull LinearLayout defaultAvaterBg) {
    this.rootView = rootView;
    this.defaultAvater = defaultAvater;
    this.defaultAvaterBg = defaultAvaterBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultAvaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultAvaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_avater_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultAvaterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.defaultAvater;
      // The generic lookup is assigned to ImageView, so a view with this ID but of another type
      // throws ClassCastException here.
      ImageView defaultAvater = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvater == null) {
        break missingId;
      }

      // defaultAvaterBg is not looked up; it is the root itself. defaultAvaterBg and getRoot()
      // return the same object, so styling one styles the other.
      LinearLayout defaultAvaterBg = (LinearLayout) rootView;

      return new LayoutDefaultAvaterItemBinding((LinearLayout) rootView, defaultAvater,
          defaultAvaterBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
