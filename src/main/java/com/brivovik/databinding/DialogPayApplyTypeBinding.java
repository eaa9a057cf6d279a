/*
 * Binds the pay-apply-type dialog, a LinearLayout with two text views named tvMutiPay and
 * tvSinglePay, and gives callers direct references to both. inflate creates the layout and hands
 * its root to bind, which throws a NullPointerException naming the first missing view.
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

public final class DialogPayApplyTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMutiPay;

  @NonNull
  public final TextView tvSinglePay;

  private DialogPayApplyTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMutiPay,
      @NonNull TextView tvSinglePay) {
    this.rootView = rootView;
    this.tvMutiPay = tvMutiPay;
    this.tvSinglePay = tvSinglePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayApplyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayApplyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root rather than parent; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_pay_apply_type, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayApplyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMutiPay;
      TextView tvMutiPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMutiPay == null) {
        break missingId;
      }

      id = R.id.tvSinglePay;
      TextView tvSinglePay = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPayApplyTypeBinding((LinearLayout) rootView, tvMutiPay, tvSinglePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
