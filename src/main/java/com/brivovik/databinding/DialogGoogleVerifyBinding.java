/*
 * Binds the dialog_google_verify layout, whose root is a RelativeLayout, exposing two text views,
 * three image views and a verify button as typed fields. inflate builds the view tree and hands
 * its root to bind. bind checks the six ids in a fixed order and constructs the binding only once
 * all six are found; otherwise it throws, naming the first missing one.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogGoogleVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copySecret;

  @NonNull
  public final ImageView copyedSecret;

  @NonNull
  public final ImageView googleCode;

  @NonNull
  public final TextView googleSecret;

  @NonNull
  public final ImageView qrcodeBorder;

  @NonNull
  public final Button verify;

  private DialogGoogleVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copySecret, @NonNull ImageView copyedSecret,
      @NonNull ImageView googleCode, @NonNull TextView googleSecret,
      @NonNull ImageView qrcodeBorder, @NonNull Button verify) {
    this.rootView = rootView;
    this.copySecret = copySecret;
    this.copyedSecret = copyedSecret;
    this.googleCode = googleCode;
    this.googleSecret = googleSecret;
    this.qrcodeBorder = qrcodeBorder;
    this.verify = verify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_google_verify, parent, false);
    // The root is attached before bind runs. bind does not depend on attachment, since it searches
    // only within the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleVerifyBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share the one id variable. For example, if google_code is missing,
    // copySecret and copyedSecret were found first, id equals R.id.google_code at the break, and
    // the message names google_code.
    missingId: {
      id = R.id.copySecret;
      TextView copySecret = ViewBindings.findChildViewById(rootView, id);
      if (copySecret == null) {
        break missingId;
      }

      id = R.id.copyedSecret;
      ImageView copyedSecret = ViewBindings.findChildViewById(rootView, id);
      if (copyedSecret == null) {
        break missingId;
      }

      id = R.id.google_code;
      ImageView googleCode = ViewBindings.findChildViewById(rootView, id);
      if (googleCode == null) {
        break missingId;
      }

      id = R.id.google_secret;
      TextView googleSecret = ViewBindings.findChildViewById(rootView, id);
      if (googleSecret == null) {
        break missingId;
      }

      id = R.id.qrcode_border;
      ImageView qrcodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeBorder == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A view of another type passed to bind
      // fails here, even after all six lookups have succeeded.
      return new DialogGoogleVerifyBinding((RelativeLayout) rootView, copySecret, copyedSecret,
          googleCode, googleSecret, qrcodeBorder, verify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
