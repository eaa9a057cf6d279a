/*
 * Binds the dialog_add_mpc layout: a LinearLayout root with a close ImageView, three LinearLayouts
 * and three plain step Views, all required and located by id. inflate builds the tree and
 * delegates to bind, which checks the seven ids in field order and either returns the complete
 * holder or throws naming the first missing view. The holder only stores references and has no
 * behaviour of its own.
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

public final class DialogAddMpcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LinearLayout stepLayout;

  /**
   * vStep1 to vStep3 are typed as plain View, so a view of any class carrying these ids passes the
   * lookup.
   */
  @NonNull
  public final View vStep1;

  @NonNull
  public final View vStep2;

  @NonNull
  public final View vStep3;

  private DialogAddMpcBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDismiss,
      @NonNull LinearLayout stepLayout, @NonNull View vStep1, @NonNull View vStep2,
      @NonNull View vStep3) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.llContent = llContent;
    this.llDismiss = llDismiss;
    this.stepLayout = stepLayout;
    this.vStep1 = vStep1;
    this.vStep2 = vStep2;
    this.vStep3 = vStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds it through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_mpc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMpcBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order closeBtn, llContent, llDismiss, stepLayout, vStep1, vStep2,
    // vStep3, and id tracks the current one, so with vStep2 and vStep3 both absent the message
    // names vStep2.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.stepLayout;
      LinearLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.vStep1;
      View vStep1 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1 == null) {
        break missingId;
      }

      id = R.id.vStep2;
      View vStep2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2 == null) {
        break missingId;
      }

      id = R.id.vStep3;
      View vStep3 = ViewBindings.findChildViewById(rootView, id);
      if (vStep3 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new DialogAddMpcBinding((LinearLayout) rootView, closeBtn, llContent, llDismiss,
          stepLayout, vStep1, vStep2, vStep3);
    }
    // getResourceName turns the failing int id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
