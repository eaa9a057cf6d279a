/*
 * Binds the registration verification layout, whose LinearLayout root holds an email label, a code
 * entry view, a number keyboard and a resend label. The inflate overloads build the tree from the
 * layout resource and pass its root to bind, which looks up the four children by id in order and
 * stores them in a final holder. A missing child stops bind with NullPointerException naming that
 * child's resource.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.customer.VerificationCodeView;

public final class LayoutRegisteVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailReceiver;

  @NonNull
  public final VerificationCodeView inputCode;

  @NonNull
  public final NumberKeyBoard numberKeyBoard;

  @NonNull
  public final TextView reSendCode;

  private LayoutRegisteVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailReceiver, @NonNull VerificationCodeView inputCode,
      @NonNull NumberKeyBoard numberKeyBoard, @NonNull TextView reSendCode) {
    this.rootView = rootView;
    this.emailReceiver = emailReceiver;
    this.inputCode = inputCode;
    this.numberKeyBoard = numberKeyBoard;
    this.reSendCode = reSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisteVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisteVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so bind gets the layout root; with attachToParent true the
    // caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_registe_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisteVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run email_receiver, input_code, number_key_board, re_send_code; if both input_code
    // and re_send_code are absent, only input_code is reported, because bind stops at the first
    // null.
    missingId: {
      id = R.id.email_receiver;
      TextView emailReceiver = ViewBindings.findChildViewById(rootView, id);
      if (emailReceiver == null) {
        break missingId;
      }

      id = R.id.input_code;
      VerificationCodeView inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.number_key_board;
      NumberKeyBoard numberKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyBoard == null) {
        break missingId;
      }

      id = R.id.re_send_code;
      TextView reSendCode = ViewBindings.findChildViewById(rootView, id);
      if (reSendCode == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // some other type.
      return new LayoutRegisteVerifyBinding((LinearLayout) rootView, emailReceiver, inputCode,
          numberKeyBoard, reSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
