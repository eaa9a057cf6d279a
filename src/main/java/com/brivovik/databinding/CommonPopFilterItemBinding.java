/*
 * Wraps the common_pop_filter_item layout, whose root is itself a TextView, so no child lookup is
 * done. bind checks for null and casts, and the same TextView is stored as both rootView and
 * tvItem.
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

import java.util.Objects;

public final class CommonPopFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private CommonPopFilterItemBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_pop_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopFilterItemBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView before the cast is
    // reached; a root that is not a TextView throws ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");
    TextView textView = (TextView) rootView;
    return new CommonPopFilterItemBinding(textView, textView);
  }
}
