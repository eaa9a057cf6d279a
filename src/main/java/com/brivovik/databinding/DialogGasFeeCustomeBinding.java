/*
 * Binds the two text inputs of the dialog_gas_fee_custome layout, gas_count and gas_price, to
 * typed fields. The one-argument inflate delegates with no parent, the three-argument form
 * inflates and attaches only on request, and bind does the lookups and the construction.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogGasFeeCustomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText gasCount;

  @NonNull
  public final EditText gasPrice;

  private DialogGasFeeCustomeBinding(@NonNull LinearLayout rootView, @NonNull EditText gasCount,
      @NonNull EditText gasPrice) {
    this.rootView = rootView;
    this.gasCount = gasCount;
    this.gasPrice = gasPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGasFeeCustomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from, so
    // the root's layout_ attributes in the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGasFeeCustomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gas_fee_custome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGasFeeCustomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gas_count;
      EditText gasCount = ViewBindings.findChildViewById(rootView, id);
      if (gasCount == null) {
        break missingId;
      }

      id = R.id.gas_price;
      EditText gasPrice = ViewBindings.findChildViewById(rootView, id);
      if (gasPrice == null) {
        break missingId;
      }

      // Reached only when both inputs were found. The cast needs the layout's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new DialogGasFeeCustomeBinding((LinearLayout) rootView, gasCount, gasPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
