/*
 * Binds layout_number_keyboard, whose root is a GridView with no bound children, so the binding
 * only wraps that root. inflate creates the view unattached, adds it to parent when attachToParent
 * is true (parent must then be non-null), and bind casts it.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class LayoutNumberKeyboardBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private LayoutNumberKeyboardBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberKeyboardBinding bind(@NonNull View rootView) {
    // Catches a null passed in spite of the annotation; with no children to look up, there is
    // nothing else to validate.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridView throws ClassCastException.
    return new LayoutNumberKeyboardBinding((GridView) rootView);
  }
}
