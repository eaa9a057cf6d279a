/*
 * Binds the layout_create_wallet_single_sgin_wallet layout, a LinearLayout root holding the
 * LinearLayout joinedLayout and an RLinearLayout found under result_layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the two children in that order and
 * builds the binding only when both are found.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutCreateWalletSingleSginWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout joinedLayout;

  /**
   * Typed as RLinearLayout from the com.ruffian widget library, so the layout must declare
   * result_layout with that class or a subclass.
   */
  @NonNull
  public final RLinearLayout resultLayout;

  private LayoutCreateWalletSingleSginWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout joinedLayout, @NonNull RLinearLayout resultLayout) {
    this.rootView = rootView;
    this.joinedLayout = joinedLayout;
    this.resultLayout = resultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletSingleSginWalletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletSingleSginWalletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.layout_create_wallet_single_sgin_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletSingleSginWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.joinedLayout;
      LinearLayout joinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinedLayout == null) {
        break missingId;
      }

      // The id is result_layout while the field is resultLayout, so a missing view is reported
      // under result_layout.
      id = R.id.result_layout;
      RLinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new LayoutCreateWalletSingleSginWalletBinding((LinearLayout) rootView, joinedLayout,
          resultLayout);
    }
    // If joinedLayout is missing, the method stops there without looking up result_layout, and the
    // message names joinedLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
