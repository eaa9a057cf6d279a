/*
 * Binds layout_mnemonic_item, whose root is a RelativeLayout holding num and word TextViews. bind
 * resolves num and then word, and builds the binding only when both are found.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutMnemonicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView word;

  private LayoutMnemonicItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView num,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.num = num;
    this.word = word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout, narrowing the ViewBinding return type, so callers can use
    // RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutMnemonicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMnemonicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mnemonic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMnemonicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.num;
      // num and word are both TextViews, so only their IDs tell them apart. If a view under either
      // ID is not a TextView, the assignment throws ClassCastException.
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after both
      // lookups succeed.
      return new LayoutMnemonicItemBinding((RelativeLayout) rootView, num, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
