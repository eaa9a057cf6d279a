/*
 * Wraps the layout_multi_sign_signer tree, whose root is itself a TeamAvaterView with no child
 * views to look up. bind only checks for null and casts, so the binding just holds that root for
 * getRoot.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class LayoutMultiSignSignerBinding implements ViewBinding {
  @NonNull
  private final TeamAvaterView rootView;

  private LayoutMultiSignSignerBinding(@NonNull TeamAvaterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TeamAvaterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSignSignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSignSignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_sign_signer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSignSignerBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would reject a null root. The message is the parameter name
    // rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new LayoutMultiSignSignerBinding((TeamAvaterView) rootView);
  }
}
