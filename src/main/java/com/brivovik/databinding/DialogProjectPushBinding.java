/*
 * Inflates or wraps the dialog_project_push layout and holds typed references to its root
 * LinearLayout, the URL EditText and the confirm LinearLayout. Both inflate overloads pass the new
 * tree to bind. bind looks up each required child by id and either builds the binding or throws,
 * so a constructed instance never holds a null field.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogProjectPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputUrl;

  @NonNull
  public final LinearLayout llConfirm;

  private DialogProjectPushBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputUrl,
      @NonNull LinearLayout llConfirm) {
    this.rootView = rootView;
    this.etInputUrl = etInputUrl;
    this.llConfirm = llConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root the parent's
    // layout params. Attaching is done separately below, which means bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_project_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. For
    // example, if et_input_url is found but ll_confirm is not, the exception message carries
    // ll_confirm's resource name.
    missingId: {
      id = R.id.et_input_url;
      EditText etInputUrl = ViewBindings.findChildViewById(rootView, id);
      if (etInputUrl == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      return new DialogProjectPushBinding((LinearLayout) rootView, etInputUrl, llConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
