/*
 * Binds the activity_trans_receive layout to typed fields: ten required views, among them image
 * views, text views and two LinearLayouts, plus the root LinearLayout. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and hands the root to bind; bind can
 * also be called directly on a view inflated elsewhere. bind looks the views up one at a time in
 * field order and either builds the binding with all of them or throws naming the first id it
 * could not find. Because every field is final and set in the private constructor, a binding never
 * holds a stale or missing reference to one of these views.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

/**
 * Implements ViewBinding, whose contract is getRoot; everything else is reached through the public
 * fields.
 */
public final class ActivityTransReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final LinearLayout changeCoinType;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView coinWarn;

  @NonNull
  public final TextView copyAddress;

  @NonNull
  public final ImageView qrcodeBorder;

  @NonNull
  public final ImageView receiveAddressImage;

  @NonNull
  public final TextView receiveAddressText;

  private ActivityTransReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull LinearLayout changeCoinType,
      @NonNull ImageView closeBtn, @NonNull ImageView coinLogo, @NonNull TextView coinName,
      @NonNull TextView coinWarn, @NonNull TextView copyAddress, @NonNull ImageView qrcodeBorder,
      @NonNull ImageView receiveAddressImage, @NonNull TextView receiveAddressText) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.changeCoinType = changeCoinType;
    this.closeBtn = closeBtn;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.coinWarn = coinWarn;
    this.copyAddress = copyAddress;
    this.qrcodeBorder = qrcodeBorder;
    this.receiveAddressImage = receiveAddressImage;
    this.receiveAddressText = receiveAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller gets the bare root and places
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards, and
    // parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_trans_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransReceiveBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any step leaves the block by break with id set to the failing id, e.g. if
    // changeCoinType is absent the search stops there and closeBtn and later ids are never looked
    // up.
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.changeCoinType;
      LinearLayout changeCoinType = ViewBindings.findChildViewById(rootView, id);
      if (changeCoinType == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coinLogo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.coinName;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.coinWarn;
      TextView coinWarn = ViewBindings.findChildViewById(rootView, id);
      if (coinWarn == null) {
        break missingId;
      }

      id = R.id.copyAddress;
      TextView copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.qrcode_border;
      ImageView qrcodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeBorder == null) {
        break missingId;
      }

      id = R.id.receiveAddressImage;
      ImageView receiveAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressImage == null) {
        break missingId;
      }

      id = R.id.receiveAddressText;
      TextView receiveAddressText = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast assumes the layout's top view
      // is a LinearLayout and throws ClassCastException if it is not.
      return new ActivityTransReceiveBinding((LinearLayout) rootView, activityFinish,
          changeCoinType, closeBtn, coinLogo, coinName, coinWarn, copyAddress, qrcodeBorder,
          receiveAddressImage, receiveAddressText);
    }
    // getResourceName converts the last tried id into text of the form package:id/entry, so the
    // exception names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
