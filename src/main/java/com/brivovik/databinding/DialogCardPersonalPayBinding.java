/*
 * Wraps the personal-pay dialog layout, which offers two recharge rows, each made of a
 * RelativeLayout container with an ImageView and a TextView. inflate creates the tree and hands it
 * to bind; bind looks up all six children in a fixed order and stops at the first one that is
 * absent, so a binding object exists only when every field is non-null. Callers reach the views
 * through the public fields and the root through getRoot.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogCardPersonalPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrentRecharge;

  @NonNull
  public final ImageView ivNetRecharge;

  @NonNull
  public final RelativeLayout rlCurrentRecharge;

  @NonNull
  public final RelativeLayout rlNetRecharge;

  @NonNull
  public final TextView tvCurrentRecharge;

  @NonNull
  public final TextView tvNetRecharge;

  private DialogCardPersonalPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrentRecharge, @NonNull ImageView ivNetRecharge,
      @NonNull RelativeLayout rlCurrentRecharge, @NonNull RelativeLayout rlNetRecharge,
      @NonNull TextView tvCurrentRecharge, @NonNull TextView tvNetRecharge) {
    this.rootView = rootView;
    this.ivCurrentRecharge = ivCurrentRecharge;
    this.ivNetRecharge = ivNetRecharge;
    this.rlCurrentRecharge = rlCurrentRecharge;
    this.rlNetRecharge = rlNetRecharge;
    this.tvCurrentRecharge = tvCurrentRecharge;
    this.tvNetRecharge = tvNetRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardPersonalPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardPersonalPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout_ attributes resolve against it; a
    // true attachToParent then adds the root and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_card_personal_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardPersonalPayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in field order, so if both rlNetRecharge and tvNetRecharge are absent the
    // exception names rlNetRecharge, because it is checked first and the block is left at that
    // point.
    missingId: {
      id = R.id.ivCurrentRecharge;
      ImageView ivCurrentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentRecharge == null) {
        break missingId;
      }

      id = R.id.ivNetRecharge;
      ImageView ivNetRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivNetRecharge == null) {
        break missingId;
      }

      id = R.id.rlCurrentRecharge;
      RelativeLayout rlCurrentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentRecharge == null) {
        break missingId;
      }

      id = R.id.rlNetRecharge;
      RelativeLayout rlNetRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlNetRecharge == null) {
        break missingId;
      }

      id = R.id.tvCurrentRecharge;
      TextView tvCurrentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRecharge == null) {
        break missingId;
      }

      id = R.id.tvNetRecharge;
      TextView tvNetRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRecharge == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayout.
      return new DialogCardPersonalPayBinding((LinearLayout) rootView, ivCurrentRecharge,
          ivNetRecharge, rlCurrentRecharge, rlNetRecharge, tvCurrentRecharge, tvNetRecharge);
    }
    // id still holds the failed lookup, so the message carries the resource name of the first
    // missing child rather than a list of all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
