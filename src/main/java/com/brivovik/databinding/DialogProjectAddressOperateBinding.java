/*
 * Holds typed references into the project-address operation dialog: three LinearLayout rows named
 * for copy, refresh and update actions, plus three text views for address, alias and available
 * amount. The class only finds and stores these views; setting text and wiring clicks is left to
 * the caller. Every instance comes from bind, reached directly or through inflate, and bind
 * refuses to build one unless all six children exist.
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

public final class DialogProjectAddressOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view of another type under this id fails with ClassCastException
   * when bind assigns it, instead of taking the missing-view path.
   */
  @NonNull
  public final LinearLayout llCopyAddress;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llUpdateAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvAvailableAmount;

  private DialogProjectAddressOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCopyAddress, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llUpdateAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAlias, @NonNull TextView tvAvailableAmount) {
    this.rootView = rootView;
    this.llCopyAddress = llCopyAddress;
    this.llRefresh = llRefresh;
    this.llUpdateAddress = llUpdateAddress;
    this.tvAddress = tvAddress;
    this.tvAlias = tvAlias;
    this.tvAvailableAmount = tvAvailableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectAddressOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectAddressOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // while returning the root itself to bind.
    View root = inflater.inflate(R.layout.dialog_project_address_operate, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectAddressOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llCopyAddress;
      LinearLayout llCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCopyAddress == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.llUpdateAddress;
      LinearLayout llUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvAvailableAmount;
      TextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      // Reached only after all six checks pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogProjectAddressOperateBinding((LinearLayout) rootView, llCopyAddress,
          llRefresh, llUpdateAddress, tvAddress, tvAlias, tvAvailableAmount);
    }
    // Example: if llCopyAddress and llRefresh are found but llUpdateAddress is not, the third
    // lookup breaks out with id equal to R.id.llUpdateAddress, and the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
