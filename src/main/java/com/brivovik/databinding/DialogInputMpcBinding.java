/*
 * Binds the dialog_input_mpc layout, exposing a custom InputCodeView under google_code, an icon
 * image and the llDialogDismiss container as typed fields. inflate creates the tree, and bind
 * resolves the three children in order, throwing with the name of the first missing id if any
 * lookup fails.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.InputCodeView;

public final class DialogInputMpcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's InputCodeView, so the view under this id in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final InputCodeView googleCode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDialogDismiss;

  private DialogInputMpcBinding(@NonNull LinearLayout rootView,
      @NonNull InputCodeView googleCode, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDialogDismiss) {
    this.rootView = rootView;
    this.googleCode = googleCode;
    this.ivIcon = ivIcon;
    this.llDialogDismiss = llDialogDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputMpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputMpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_mpc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputMpcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.google_code;
      // The generic return of findChildViewById takes its type from this variable. A google_code
      // view of another class therefore throws a ClassCastException here instead of returning
      // null.
      InputCodeView googleCode = ViewBindings.findChildViewById(rootView, id);
      if (googleCode == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llDialogDismiss;
      LinearLayout llDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDismiss == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so no field of a returned binding is null.
      return new DialogInputMpcBinding((LinearLayout) rootView, googleCode, ivIcon, llDialogDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
