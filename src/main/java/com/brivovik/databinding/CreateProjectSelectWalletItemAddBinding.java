/*
 * Wraps the create_project_select_wallet_item_add layout, whose binding exposes only its
 * LinearLayout root. No child view is looked up, so bind cannot fail for a missing id; inflate
 * creates the tree and passes it to bind.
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

import java.util.Objects;

public final class CreateProjectSelectWalletItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CreateProjectSelectWalletItemAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProjectSelectWalletItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProjectSelectWalletItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView attaches it and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.create_project_select_wallet_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProjectSelectWalletItemAddBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView; a root other than a
    // LinearLayout fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new CreateProjectSelectWalletItemAddBinding((LinearLayout) rootView);
  }
}
