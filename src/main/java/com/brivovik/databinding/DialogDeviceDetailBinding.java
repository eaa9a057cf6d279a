/*
 * Wraps the views of the dialog_device_detail layout in one object. inflate builds the view tree
 * and hands its root to bind, which looks up seven required children by id and passes them to the
 * private constructor, which stores them in public final fields. Both inflate overloads end in
 * bind, so every instance holds references taken from a single tree. A missing id stops
 * construction with an exception that names it.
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

public final class DialogDeviceDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llDialogDismiss;

  @NonNull
  public final TextView tvAuthTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSystemVersion;

  private DialogDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llDeviceInfo,
      @NonNull LinearLayout llDialogDismiss, @NonNull TextView tvAuthTime, @NonNull TextView tvName,
      @NonNull TextView tvSystemVersion) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.llDeviceInfo = llDeviceInfo;
    this.llDialogDismiss = llDialogDismiss;
    this.tvAuthTime = tvAuthTime;
    this.tvName = tvName;
    this.tvSystemVersion = tvSystemVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params, so bind always
    // receives the layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_device_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id set to the view that
    // was missing; if btnConfirm is found but ivIcon is not, id is R.id.ivIcon when the block
    // exits.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llDeviceInfo;
      LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.llDialogDismiss;
      LinearLayout llDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDismiss == null) {
        break missingId;
      }

      id = R.id.tvAuthTime;
      TextView tvAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSystemVersion;
      TextView tvSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      return new DialogDeviceDetailBinding((LinearLayout) rootView, btnConfirm, ivIcon,
          llDeviceInfo, llDialogDismiss, tvAuthTime, tvName, tvSystemVersion);
    }
    // Turns the id into a resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
