/*
 * Binds a layout with a LinearLayout root containing a result label and an RLinearLayout
 * container. bind looks up the label, then the container, and throws naming the first missing ID.
 * Otherwise it wraps the root and both children in a binding whose fields are final and non-null.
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
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutWalletCreateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createResult;

  /**
   * RLinearLayout comes from an external widget library. The layout must declare that type under
   * createResultLayout, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final RLinearLayout createResultLayout;

  private LayoutWalletCreateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createResult, @NonNull RLinearLayout createResultLayout) {
    this.rootView = rootView;
    this.createResult = createResult;
    this.createResultLayout = createResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. Attaching happens next and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_wallet_create_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletCreateSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it identifies the child that was
    // not found.
    missingId: {
      id = R.id.createResult;
      TextView createResult = ViewBindings.findChildViewById(rootView, id);
      if (createResult == null) {
        break missingId;
      }

      id = R.id.createResultLayout;
      RLinearLayout createResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (createResultLayout == null) {
        break missingId;
      }

      // Cast last, after both lookups. A root of another type fails here with ClassCastException
      // instead of the missing-ID message.
      return new LayoutWalletCreateSuccessBinding((LinearLayout) rootView, createResult,
          createResultLayout);
    }
    // Example: if createResult is missing, the first lookup breaks with id equal to
    // R.id.createResult, and the container is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
