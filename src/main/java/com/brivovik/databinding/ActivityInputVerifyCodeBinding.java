/*
 * Binds the verify-code screen's layout to typed view fields. Either inflate builds the tree from
 * activity_input_verify_code and passes its root to bind, or a caller hands bind an existing tree.
 * bind finds eight required children by id and gives them, with the root, to the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the views it
 * found when it was created.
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
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.customer.VerificationCodeView;

/**
 * bind rejects a missing child before the constructor runs, so no field of a constructed binding
 * can be null.
 */
public final class ActivityInputVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final ImageView enableEmail;

  @NonNull
  public final VerificationCodeView inputCode;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final NumberKeyBoard numberKeyBoard;

  @NonNull
  public final TextView reSendCode;

  @NonNull
  public final TextView verityDesc;

  @NonNull
  public final TextView verityTitle;

  private ActivityInputVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailAddress, @NonNull ImageView enableEmail,
      @NonNull VerificationCodeView inputCode, @NonNull ImageView leftIcon,
      @NonNull NumberKeyBoard numberKeyBoard, @NonNull TextView reSendCode,
      @NonNull TextView verityDesc, @NonNull TextView verityTitle) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.enableEmail = enableEmail;
    this.inputCode = inputCode;
    this.leftIcon = leftIcon;
    this.numberKeyBoard = numberKeyBoard;
    this.reSendCode = reSendCode;
    this.verityDesc = verityDesc;
    this.verityTitle = verityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind cast to LinearLayout, which is the top of the inflated
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create LayoutParams for the root, so layout_width and
    // layout_height set on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, even when attachToParent is true, so that parent
    // still supplies LayoutParams; it is then added by hand before bind runs. A true flag
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup jumps to the shared error path below this block. For example, if
    // input_code is absent, id still holds R.id.input_code and the message names that resource.
    missingId: {
      id = R.id.emailAddress;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.enableEmail;
      ImageView enableEmail = ViewBindings.findChildViewById(rootView, id);
      if (enableEmail == null) {
        break missingId;
      }

      id = R.id.input_code;
      VerificationCodeView inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.numberKeyBoard;
      NumberKeyBoard numberKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyBoard == null) {
        break missingId;
      }

      id = R.id.reSendCode;
      TextView reSendCode = ViewBindings.findChildViewById(rootView, id);
      if (reSendCode == null) {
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

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException
      // even after all eight children were found.
      return new ActivityInputVerifyCodeBinding((LinearLayout) rootView, emailAddress, enableEmail,
          inputCode, leftIcon, numberKeyBoard, reSendCode, verityDesc, verityTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
