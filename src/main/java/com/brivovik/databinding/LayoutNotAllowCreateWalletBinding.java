/*
 * Binds the layout_not_allow_create_wallet layout, a LinearLayout root holding a LinearLayout and
 * a TextView, to typed fields. Both inflate overloads inflate the layout without attaching it, add
 * the result to the parent when asked, and hand the root to bind. bind looks up each required
 * child and either builds the binding or throws, naming the first child ID it could not find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutNotAllowCreateWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mnemonicVerifyLayout;

  @NonNull
  public final TextView tvInfo;

  private LayoutNotAllowCreateWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mnemonicVerifyLayout, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.mnemonicVerifyLayout = mnemonicVerifyLayout;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotAllowCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotAllowCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout params while
    // attachment stays under the attachToParent flag; parent must be non-null when that flag is
    // true.
    View root = inflater.inflate(R.layout.layout_not_allow_create_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotAllowCreateWalletBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup record its ID and jump to one shared throw.
    // Lookups run in field order, so if both children are absent the message names
    // mnemonicVerifyLayout.
    missingId: {
      LinearLayout mnemonicVerifyLayout = ViewBindings.findChildViewById(rootView, R.id.mnemonicVerifyLayout);
      if (mnemonicVerifyLayout == null) {
        id = R.id.mnemonicVerifyLayout;
        break missingId;
      }

      TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
      if (tvInfo == null) {
        id = R.id.tvInfo;
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new LayoutNotAllowCreateWalletBinding((LinearLayout) rootView, mnemonicVerifyLayout,
          tvInfo);
    }
    // getResourceName yields a name of the form package:id/tvInfo, so the message points to the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
