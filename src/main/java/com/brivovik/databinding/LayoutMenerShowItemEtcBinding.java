/*
 * Binds layout_mener_show_item_etc, which exposes no child views; bind only checks the root for
 * null and keeps it as a LinearLayout.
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

public final class LayoutMenerShowItemEtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMenerShowItemEtcBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenerShowItemEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenerShowItemEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mener_show_item_etc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenerShowItemEtcBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root, failing with message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here, so the layout's top view
    // must stay a LinearLayout for getRoot() to keep its return type.
    return new LayoutMenerShowItemEtcBinding((LinearLayout) rootView);
  }
}
