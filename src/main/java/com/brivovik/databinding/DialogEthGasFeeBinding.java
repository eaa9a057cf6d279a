/*
 * Binds the dialog_eth_gas_fee layout: a Button, a LinearLayout and two TextView children under a
 * LinearLayout root. inflate builds the tree and always finishes in bind, which resolves the four
 * children by id in declaration order. bind either returns a fully populated binding or throws
 * naming the first id it could not find.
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

public final class DialogEthGasFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  /**
   * gasFeeContainer is bound as a LinearLayout, a ViewGroup, so child views can be added or
   * removed through this reference.
   */
  @NonNull
  public final LinearLayout gasFeeContainer;

  @NonNull
  public final TextView gasFeeRate;

  @NonNull
  public final TextView gasFeeTrx;

  private DialogEthGasFeeBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull LinearLayout gasFeeContainer, @NonNull TextView gasFeeRate,
      @NonNull TextView gasFeeTrx) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.gasFeeContainer = gasFeeContainer;
    this.gasFeeRate = gasFeeRate;
    this.gasFeeTrx = gasFeeTrx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEthGasFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEthGasFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned root is always the layout's own
    // root view.
    View root = inflater.inflate(R.layout.dialog_eth_gas_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEthGasFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // confirm is checked first; if only gasFeeTrx is missing, the first three lookups succeed and
    // id is R.id.gasFeeTrx at the break.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.gasFeeContainer;
      LinearLayout gasFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeContainer == null) {
        break missingId;
      }

      id = R.id.gasFeeRate;
      TextView gasFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeRate == null) {
        break missingId;
      }

      id = R.id.gasFeeTrx;
      TextView gasFeeTrx = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeTrx == null) {
        break missingId;
      }

      return new DialogEthGasFeeBinding((LinearLayout) rootView, confirm, gasFeeContainer,
          gasFeeRate, gasFeeTrx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, for example ending in
    // id/gasFeeRate when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
