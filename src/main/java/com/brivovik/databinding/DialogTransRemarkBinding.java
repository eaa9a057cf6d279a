/*
 * Binds the dialog_trans_remark layout, whose root LinearLayout also serves as the background
 * field and contains the one EditText child that bind requires, throwing with its resource name
 * when that child is absent.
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

public final class DialogTransRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so no
   * lookup can fail for this field.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final EditText transRemark;

  private DialogTransRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull EditText transRemark) {
    this.rootView = rootView;
    this.background = background;
    this.transRemark = transRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_trans_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no id check because it is the root itself; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout background = (LinearLayout) rootView;

      // Only lookup in this bind; if it returns null, id already holds this value, so the thrown
      // message names the trans_remark id.
      id = R.id.trans_remark;
      EditText transRemark = ViewBindings.findChildViewById(rootView, id);
      if (transRemark == null) {
        break missingId;
      }

      return new DialogTransRemarkBinding((LinearLayout) rootView, background, transRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
