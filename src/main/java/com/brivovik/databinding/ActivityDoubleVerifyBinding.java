/*
 * Gives typed access to the activity_double_verify view tree: a LinearLayout root with eleven
 * required children. They are three LinearLayouts, two ImageViews, two InputCodeViews, a
 * NumberKeyBoard and three TextViews. bind can wrap an existing view directly, while inflate
 * creates the tree first and then calls bind. bind checks the children one by one in a fixed order
 * and stops at the first absent one, so a constructed binding always has all eleven.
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
import com.brivovik.customer.InputCodeView;
import com.brivovik.customer.NumberKeyBoard;

public final class ActivityDoubleVerifyBinding implements ViewBinding {
  /**
   * Private and set once; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final InputCodeView emailCode;

  @NonNull
  public final InputCodeView googleCode;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final NumberKeyBoard numPad;

  @NonNull
  public final TextView reSendCode;

  @NonNull
  public final LinearLayout stepEmailCode;

  @NonNull
  public final LinearLayout stepGoogleCode;

  @NonNull
  public final TextView verityDesc;

  @NonNull
  public final TextView verityTitle;

  /**
   * Private so instances come only from bind, which supplies eleven views it has already checked
   * for null.
   */
  private ActivityDoubleVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn,
      @NonNull InputCodeView emailCode, @NonNull InputCodeView googleCode,
      @NonNull ImageView ivVerify, @NonNull NumberKeyBoard numPad, @NonNull TextView reSendCode,
      @NonNull LinearLayout stepEmailCode, @NonNull LinearLayout stepGoogleCode,
      @NonNull TextView verityDesc, @NonNull TextView verityTitle) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.emailCode = emailCode;
    this.googleCode = googleCode;
    this.ivVerify = ivVerify;
    this.numPad = numPad;
    this.reSendCode = reSendCode;
    this.stepEmailCode = stepEmailCode;
    this.stepGoogleCode = stepGoogleCode;
    this.verityDesc = verityDesc;
    this.verityTitle = verityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than parent, and the cast in
    // bind depends on that. With attachToParent true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_double_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleVerifyBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several children are missing.
      id = R.id.activityFinish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // emailCode and googleCode share the type InputCodeView but have separate ids, so each needs
      // its own lookup and null check.
      id = R.id.emailCode;
      InputCodeView emailCode = ViewBindings.findChildViewById(rootView, id);
      if (emailCode == null) {
        break missingId;
      }

      id = R.id.googleCode;
      InputCodeView googleCode = ViewBindings.findChildViewById(rootView, id);
      if (googleCode == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.numPad;
      NumberKeyBoard numPad = ViewBindings.findChildViewById(rootView, id);
      if (numPad == null) {
        break missingId;
      }

      id = R.id.reSendCode;
      TextView reSendCode = ViewBindings.findChildViewById(rootView, id);
      if (reSendCode == null) {
        break missingId;
      }

      id = R.id.stepEmailCode;
      LinearLayout stepEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (stepEmailCode == null) {
        break missingId;
      }

      id = R.id.stepGoogleCode;
      LinearLayout stepGoogleCode = ViewBindings.findChildViewById(rootView, id);
      if (stepGoogleCode == null) {
        break missingId;
      }

      id = R.id.verityDesc;
      TextView verityDesc = ViewBindings.findChildViewById(rootView, id);
      if (verityDesc == null) {
        break missingId;
      }

      id = R.id.verityTitle;
      TextView verityTitle = ViewBindings.findChildViewById(rootView, id);
      if (verityTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException even though
      // all children were found.
      return new ActivityDoubleVerifyBinding((LinearLayout) rootView, activityFinish, closeBtn,
          emailCode, googleCode, ivVerify, numPad, reSendCode, stepEmailCode, stepGoogleCode,
          verityDesc, verityTitle);
    }
    // id still holds the failing lookup's value here: with verityDesc and verityTitle both absent,
    // the message names verityDesc, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
