/*
 * Wraps the activity_single_verify layout, whose LinearLayout root contains ten required views:
 * two of the app's InputCodeView, its NumberKeyBoard, four TextViews, two ImageViews and a
 * LinearLayout. Callers get an instance either from inflate, which inflates the layout and
 * forwards the tree to bind, or from bind on a tree they already hold. bind fetches the ten views
 * one by one in field order and constructs the binding only after the last lookup succeeds. The
 * first absent id ends the search with a NullPointerException naming it.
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

public final class ActivitySingleVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  /**
   * emailCode and googleCode share the InputCodeView type but come from different ids, email_code
   * and google_code, so both must be present in the layout for bind to succeed.
   */
  @NonNull
  public final InputCodeView emailCode;

  @NonNull
  public final TextView enableEmail;

  @NonNull
  public final InputCodeView googleCode;

  @NonNull
  public final NumberKeyBoard numPad;

  @NonNull
  public final TextView reSendCode;

  @NonNull
  public final TextView verityDesc;

  @NonNull
  public final TextView verityTitle;

  @NonNull
  public final ImageView vertifyIcon;

  private ActivitySingleVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn,
      @NonNull InputCodeView emailCode, @NonNull TextView enableEmail,
      @NonNull InputCodeView googleCode, @NonNull NumberKeyBoard numPad,
      @NonNull TextView reSendCode, @NonNull TextView verityDesc, @NonNull TextView verityTitle,
      @NonNull ImageView vertifyIcon) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.emailCode = emailCode;
    this.enableEmail = enableEmail;
    this.googleCode = googleCode;
    this.numPad = numPad;
    this.reSendCode = reSendCode;
    this.verityDesc = verityDesc;
    this.verityTitle = verityTitle;
    this.vertifyIcon = vertifyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view. Attaching
    // happens below only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_single_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVerifyBinding bind(@NonNull View rootView) {
    // With ten lookups, the single labeled block keeps one throw site. For example, if
    // re_send_code is missing, the six earlier views are found, id becomes R.id.re_send_code, and
    // the message names it.
    int id;
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.email_code;
      InputCodeView emailCode = ViewBindings.findChildViewById(rootView, id);
      if (emailCode == null) {
        break missingId;
      }
      id = R.id.enable_email;
      TextView enableEmail = ViewBindings.findChildViewById(rootView, id);
      if (enableEmail == null) {
        break missingId;
      }
      id = R.id.google_code;
      InputCodeView googleCode = ViewBindings.findChildViewById(rootView, id);
      if (googleCode == null) {
        break missingId;
      }
      id = R.id.numPad;
      // The generic lookup result is cast to NumberKeyBoard on assignment, so a view with id
      // numPad of another class throws ClassCastException rather than reaching the missing-id
      // throw.
      NumberKeyBoard numPad = ViewBindings.findChildViewById(rootView, id);
      if (numPad == null) {
        break missingId;
      }
      id = R.id.re_send_code;
      TextView reSendCode = ViewBindings.findChildViewById(rootView, id);
      if (reSendCode == null) {
        break missingId;
      }
      id = R.id.verity_desc;
      TextView verityDesc = ViewBindings.findChildViewById(rootView, id);
      if (verityDesc == null) {
        break missingId;
      }
      id = R.id.verity_title;
      TextView verityTitle = ViewBindings.findChildViewById(rootView, id);
      if (verityTitle == null) {
        break missingId;
      }
      id = R.id.vertify_icon;
      ImageView vertifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (vertifyIcon == null) {
        break missingId;
      }
      // Arguments must match the constructor's parameter order. Several TextViews and ImageViews
      // sit next to each other, so a swapped pair would still compile; keep this list aligned with
      // the lookups.
      return new ActivitySingleVerifyBinding((LinearLayout) rootView, activityFinish, closeBtn,
          emailCode, enableEmail, googleCode, numPad, reSendCode, verityDesc, verityTitle,
          vertifyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
