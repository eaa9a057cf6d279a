/*
 * Binds the layout_multi_sign_trx_gasfee tree: a TrxGasFeeView llTrxGasFee and a TextView
 * tvGasFeeInfo under a LinearLayout root. The inflate methods build the tree and pass it to bind.
 * bind checks the two children in that order and throws for the first one that is missing.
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
import com.brivovik.customer.TrxGasFeeView;

public final class LayoutMultiSignTrxGasfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TrxGasFeeView llTrxGasFee;

  @NonNull
  public final TextView tvGasFeeInfo;

  private LayoutMultiSignTrxGasfeeBinding(@NonNull LinearLayout rootView,
      @NonNull TrxGasFeeView llTrxGasFee, @NonNull TextView tvGasFeeInfo) {
    this.rootView = rootView;
    this.llTrxGasFee = llTrxGasFee;
    this.tvGasFeeInfo = tvGasFeeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSignTrxGasfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSignTrxGasfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, and only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.layout_multi_sign_trx_gasfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSignTrxGasfeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id is ll_trx_gas_fee while the field is llTrxGasFee. A failure here reports
      // the resource name, not the field name.
      id = R.id.ll_trx_gas_fee;
      TrxGasFeeView llTrxGasFee = ViewBindings.findChildViewById(rootView, id);
      if (llTrxGasFee == null) {
        break missingId;
      }

      id = R.id.tvGasFeeInfo;
      TextView tvGasFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeInfo == null) {
        break missingId;
      }

      return new LayoutMultiSignTrxGasfeeBinding((LinearLayout) rootView, llTrxGasFee, tvGasFeeInfo);
    }
    // For example, if llTrxGasFee is found but tvGasFeeInfo is not, id is R.id.tvGasFeeInfo and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
