/*
 * Wraps the dialog_gas_fee_with_btn layout, exposing its cancel and verify buttons, the gas_fee
 * text and the gas_fee_container row as typed fields. Creation always goes through bind, either
 * directly or from inflate. bind either returns a binding holding all four views or throws. The
 * root stays private and is reached through getRoot.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogGasFeeWithBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView gasFee;

  @NonNull
  public final LinearLayout gasFeeContainer;

  @NonNull
  public final Button verify;

  private DialogGasFeeWithBtnBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView gasFee, @NonNull LinearLayout gasFeeContainer, @NonNull Button verify) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gasFee = gasFee;
    this.gasFeeContainer = gasFeeContainer;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGasFeeWithBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGasFeeWithBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gas_fee_with_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGasFeeWithBtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, gas_fee, gas_fee_container, verify. The first one that
    // comes back null ends the block, and the views after it are not searched.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches below the root, not the root itself. If the view with this id
      // has another class, the assignment fails with a ClassCastException rather than returning
      // null.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gas_fee;
      TextView gasFee = ViewBindings.findChildViewById(rootView, id);
      if (gasFee == null) {
        break missingId;
      }

      id = R.id.gas_fee_container;
      LinearLayout gasFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeContainer == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      return new DialogGasFeeWithBtnBinding((LinearLayout) rootView, cancel, gasFee,
          gasFeeContainer, verify);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view. For example, if only verify is absent, id equals R.id.verify here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
