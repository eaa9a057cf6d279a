/*
 * Binds layout_project_list, a RelativeLayout holding an ImageView and three TextViews, to public
 * fields. inflate produces the tree without attaching it, adds it to parent when requested, and
 * calls bind. bind looks up the four children in order and returns a binding only when all are
 * present. Otherwise it throws NullPointerException carrying the resource name of the first
 * missing one.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutProjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectOrders;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller and has already verified each view.
   */
  private LayoutProjectListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectOrders,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvProjectName = tvProjectName;
    this.tvProjectOrders = tvProjectOrders;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProjectListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order ivStatus, tvProjectName, tvProjectOrders, tvStatus. With only
    // tvStatus missing, three lookups succeed and id ends as R.id.tvStatus.
    missingId: {
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.ivStatus);
      if (ivStatus == null) {
        id = R.id.ivStatus;
        break missingId;
      }

      TextView tvProjectName = ViewBindings.findChildViewById(rootView, R.id.tvProjectName);
      if (tvProjectName == null) {
        id = R.id.tvProjectName;
        break missingId;
      }

      TextView tvProjectOrders = ViewBindings.findChildViewById(rootView, R.id.tvProjectOrders);
      if (tvProjectOrders == null) {
        id = R.id.tvProjectOrders;
        break missingId;
      }

      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        id = R.id.tvStatus;
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutProjectListBinding((RelativeLayout) rootView, ivStatus, tvProjectName,
          tvProjectOrders, tvStatus);
    }
    // The resource name of the stored ID makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
