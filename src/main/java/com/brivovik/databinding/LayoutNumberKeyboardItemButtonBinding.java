/*
 * Wraps the layout_number_keyboard_item_button layout, whose root is a single TextView, so getRoot
 * is its only accessor. inflate builds the view without attaching it and adds it to parent only
 * when attachToParent is true, which then requires a non-null parent. The view is then passed to
 * bind.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class LayoutNumberKeyboardItemButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutNumberKeyboardItemButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberKeyboardItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberKeyboardItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so parent can still provide layout params when
    // the view is not added.
    View root = inflater.inflate(R.layout.layout_number_keyboard_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberKeyboardItemButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because of this cast, a root of any other view type throws ClassCastException instead of
    // binding.
    return new LayoutNumberKeyboardItemButtonBinding((TextView) rootView);
  }
}
