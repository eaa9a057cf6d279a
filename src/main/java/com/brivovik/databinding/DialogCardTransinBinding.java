/*
 * Wraps the card transfer-in dialog layout: a submit button and three text fields for amount, fee
 * rate and real amount. inflate creates the tree and passes it to bind, which finds the four
 * children in order and builds the binding only if every one exists. Callers fill the text views
 * and attach a listener to the button through the public fields.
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

public final class DialogCardTransinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFeeRate;

  @NonNull
  public final TextView tvRealAmount;

  private DialogCardTransinBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView tvAmount, @NonNull TextView tvFeeRate, @NonNull TextView tvRealAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvAmount = tvAmount;
    this.tvFeeRate = tvFeeRate;
    this.tvRealAmount = tvRealAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardTransinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardTransinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true then adds the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_card_transin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardTransinBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // With four checks in sequence, a layout lacking both tvFeeRate and tvRealAmount is reported
    // as missing tvFeeRate.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFeeRate;
      TextView tvFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeRate == null) {
        break missingId;
      }

      id = R.id.tvRealAmount;
      TextView tvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmount == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogCardTransinBinding((LinearLayout) rootView, btnSubmit, tvAmount, tvFeeRate,
          tvRealAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
