/*
 * Binds the dialog_device_version_detail layout: inflate builds the tree and hands its root to
 * bind, which finds six required children by id and passes them with the root to the private
 * constructor. The fields are public and final, so callers read the views straight off the
 * instance. A missing child or a root that is not a LinearLayout makes bind throw instead of
 * returning a partial binding.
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

public final class DialogDeviceVersionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogDismiss;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvIpInfo;

  @NonNull
  public final TextView tvSystemInfo;

  private DialogDeviceVersionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogDismiss, @NonNull TextView tvAppVersion,
      @NonNull TextView tvDeviceNum, @NonNull TextView tvDeviceType, @NonNull TextView tvIpInfo,
      @NonNull TextView tvSystemInfo) {
    this.rootView = rootView;
    this.llDialogDismiss = llDialogDismiss;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceType = tvDeviceType;
    this.tvIpInfo = tvIpInfo;
    this.tvSystemInfo = tvSystemInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, not a parent that may hold it.
    return rootView;
  }

  @NonNull
  public static DialogDeviceVersionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_version_detail, parent, false);
    // If attachToParent is true and parent is null, this reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceVersionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, llDialogDismiss first and tvSystemInfo last, and stop at
    // the first miss, so only the earliest missing id is reported even if several are absent.
    missingId: {
      id = R.id.llDialogDismiss;
      LinearLayout llDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDismiss == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvIpInfo;
      TextView tvIpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIpInfo == null) {
        break missingId;
      }

      id = R.id.tvSystemInfo;
      TextView tvSystemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast to LinearLayout is the last check
      // and throws ClassCastException if the root is another view type.
      return new DialogDeviceVersionDetailBinding((LinearLayout) rootView, llDialogDismiss,
          tvAppVersion, tvDeviceNum, tvDeviceType, tvIpInfo, tvSystemInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
