/*
 * Binds the dialog_btc_gas_fee layout, exposing a confirm button and two text views,
 * tvGasFeeAmount and tvGasFeeBtc. inflate creates the tree and calls bind. bind looks up the three
 * children in that order and throws a NullPointerException with the resource name of the first
 * missing one.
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

public final class DialogBtcGasFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView tvGasFeeAmount;

  @NonNull
  public final TextView tvGasFeeBtc;

  private DialogBtcGasFeeBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull TextView tvGasFeeAmount, @NonNull TextView tvGasFeeBtc) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tvGasFeeAmount = tvGasFeeAmount;
    this.tvGasFeeBtc = tvGasFeeBtc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtcGasFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtcGasFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, and attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_btc_gas_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtcGasFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If tvGasFeeAmount is missing, confirm has already been found but is discarded, and id still
    // holds R.id.tvGasFeeAmount when control reaches the message.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tvGasFeeAmount;
      TextView tvGasFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvGasFeeBtc;
      TextView tvGasFeeBtc = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeBtc == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogBtcGasFeeBinding((LinearLayout) rootView, confirm, tvGasFeeAmount,
          tvGasFeeBtc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
