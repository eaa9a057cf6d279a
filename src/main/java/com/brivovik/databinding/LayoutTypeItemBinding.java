/*
 * Binds a layout whose root is itself a single TextView, so the only view exposed is the root,
 * returned both by getRoot and as typeTV. There are no child lookups, so bind can fail only on a
 * null argument or a root that is not a TextView.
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

public final class LayoutTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView typeTV;

  private LayoutTypeItemBinding(@NonNull TextView rootView, @NonNull TextView typeTV) {
    this.rootView = rootView;
    this.typeTV = typeTV;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypeItemBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // typeTV and the root are the same object. A root of another view type throws
    // ClassCastException here.
    TextView typeTV = (TextView) rootView;

    return new LayoutTypeItemBinding((TextView) rootView, typeTV);
  }
}
