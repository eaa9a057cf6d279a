/*
 * Binds a layout that consists of one TextView and nothing else. getRoot and the word field return
 * that same view. bind performs no ID lookups, so it fails only on a null argument or a root that
 * is not a TextView.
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

public final class LayoutVerifyMnemonicItemWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView word;

  private LayoutVerifyMnemonicItemWordBinding(@NonNull TextView rootView, @NonNull TextView word) {
    this.rootView = rootView;
    this.word = word;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyMnemonicItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyMnemonicItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_verify_mnemonic_item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyMnemonicItemWordBinding bind(@NonNull View rootView) {
    // Guards against null, because the cast below would let null through and produce a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Aliases the root: setting text on word changes the root view, since they are one object.
    TextView word = (TextView) rootView;

    return new LayoutVerifyMnemonicItemWordBinding((TextView) rootView, word);
  }
}
