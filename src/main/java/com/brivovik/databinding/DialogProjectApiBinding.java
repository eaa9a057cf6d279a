/*
 * Binds the project API dialog layout and exposes a confirm button, three image views, two
 * LinearLayout groups and three text views named tvApiKey, tvGateWay and tvNumber. Callers use
 * inflate to create the view tree or bind to wrap an existing one, and both return a fully
 * populated instance or throw. bind checks all nine children in declaration order before the
 * private constructor sees them, so the public fields need no null checks later. The root must be
 * a LinearLayout.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogProjectApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivApiKeyOperate;

  @NonNull
  public final ImageView ivGateWayCopy;

  @NonNull
  public final ImageView ivNumberCopy;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llIpInfo;

  @NonNull
  public final TextView tvApiKey;

  @NonNull
  public final TextView tvGateWay;

  @NonNull
  public final TextView tvNumber;

  private DialogProjectApiBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivApiKeyOperate, @NonNull ImageView ivGateWayCopy,
      @NonNull ImageView ivNumberCopy, @NonNull LinearLayout llIp, @NonNull LinearLayout llIpInfo,
      @NonNull TextView tvApiKey, @NonNull TextView tvGateWay, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivApiKeyOperate = ivApiKeyOperate;
    this.ivGateWayCopy = ivGateWayCopy;
    this.ivNumberCopy = ivNumberCopy;
    this.llIp = llIp;
    this.llIpInfo = llIpInfo;
    this.tvApiKey = tvApiKey;
    this.tvGateWay = tvGateWay;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_project_api, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectApiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // A view with this id that is not a Button fails the assignment with ClassCastException
      // rather than reaching the missing-view error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivApiKeyOperate;
      ImageView ivApiKeyOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivApiKeyOperate == null) {
        break missingId;
      }

      id = R.id.ivGateWayCopy;
      ImageView ivGateWayCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivGateWayCopy == null) {
        break missingId;
      }

      id = R.id.ivNumberCopy;
      ImageView ivNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberCopy == null) {
        break missingId;
      }

      id = R.id.llIp;
      LinearLayout llIp = ViewBindings.findChildViewById(rootView, id);
      if (llIp == null) {
        break missingId;
      }

      id = R.id.llIpInfo;
      LinearLayout llIpInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIpInfo == null) {
        break missingId;
      }

      id = R.id.tvApiKey;
      TextView tvApiKey = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKey == null) {
        break missingId;
      }

      id = R.id.tvGateWay;
      TextView tvGateWay = ViewBindings.findChildViewById(rootView, id);
      if (tvGateWay == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogProjectApiBinding((LinearLayout) rootView, btnConfirm, ivApiKeyOperate,
          ivGateWayCopy, ivNumberCopy, llIp, llIpInfo, tvApiKey, tvGateWay, tvNumber);
    }
    // Example: if the first five lookups succeed and llIpInfo is absent, id equals R.id.llIpInfo
    // and the message ends with its resource name; tvApiKey, tvGateWay and tvNumber are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
