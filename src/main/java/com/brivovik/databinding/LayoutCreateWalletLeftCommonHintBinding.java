/*
 * Binds the layout_create_wallet_left_common_hint layout, whose LinearLayout root holds one
 * required TextView found by id. inflate builds the view tree and hands it to bind, which throws a
 * NullPointerException naming the id when that child is absent and otherwise wraps the root and
 * the child.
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

public final class LayoutCreateWalletLeftCommonHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  private LayoutCreateWalletLeftCommonHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletLeftCommonHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets attachToParent false, so parent only shapes the root's layout parameters.
   * Attachment happens through addView, which requires a non-null parent.
   */
  @NonNull
  public static LayoutCreateWalletLeftCommonHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_left_common_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletLeftCommonHintBinding bind(@NonNull View rootView) {
    TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
    if (hint == null) {
      int id = R.id.hint;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a LinearLayout; any other root type ends in a
    // ClassCastException.
    return new LayoutCreateWalletLeftCommonHintBinding((LinearLayout) rootView, hint);
  }
}
