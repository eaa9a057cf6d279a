/*
 * Binds a layout whose root is a single PasteEditText and exposes no child views, so getRoot is
 * the only way to reach it. Both inflate overloads end in bind, which checks for null and casts
 * the root.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;
import com.brivovik.customer.PasteEditText;

/**
 * Holds no public fields. Callers reach the input only through getRoot, which already returns the
 * PasteEditText type, so no cast is needed.
 */
public final class LayoutWalletActiveInputBinding implements ViewBinding {
  @NonNull
  private final PasteEditText rootView;

  private LayoutWalletActiveInputBinding(@NonNull PasteEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PasteEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletActiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletActiveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_active_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletActiveInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a PasteEditText throws ClassCastException here rather than a missing-ID
    // error.
    return new LayoutWalletActiveInputBinding((PasteEditText) rootView);
  }
}
