/*
 * Binds layout_dialog_top_bar, which exposes no child views, so the binding holds only the
 * inflated root, typed as a plain View because bind never casts it.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class LayoutDialogTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDialogTopBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTopBarBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard: a null root
    // throws NullPointerException with message "rootView" instead of producing a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDialogTopBarBinding(rootView);
  }
}
