/*
 * Gives typed access to the send button, the gas-fee RecyclerView and the send-amount text of the
 * dialog_eth_selected_gasfee layout. Both inflate methods end in bind, which finds each child by
 * id below the given root and passes them to the private constructor, so every instance is built
 * by bind. The fields are final and set once, so a binding keeps pointing at the views of the tree
 * it was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogEthSelectedGasfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView rlEthGasFee;

  @NonNull
  public final TextView tvSendAmount;

  private DialogEthSelectedGasfeeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull RecyclerView rlEthGasFee, @NonNull TextView tvSendAmount) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.rlEthGasFee = rlEthGasFee;
    this.tvSendAmount = tvSendAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEthSelectedGasfeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEthSelectedGasfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so the root gets layout
    // params built for that parent while the add happens only when asked for. Asking for it with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_eth_selected_gasfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEthSelectedGasfeeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a null result breaks out with the id of the first
    // missing view, and that view's resource name ends up in the exception message.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rl_eth_gas_fee;
      RecyclerView rlEthGasFee = ViewBindings.findChildViewById(rootView, id);
      if (rlEthGasFee == null) {
        break missingId;
      }

      id = R.id.tvSendAmount;
      TextView tvSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAmount == null) {
        break missingId;
      }

      return new DialogEthSelectedGasfeeBinding((LinearLayout) rootView, btnSend, rlEthGasFee,
          tvSendAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
