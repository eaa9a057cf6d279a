/*
 * Binds the dialog_trx_gas_fee layout, holding a confirm button, a custom TrxGasFeeView and a
 * TextView under a LinearLayout root. Both inflate overloads pass the inflated root to bind, which
 * finds each child below that root in order and throws NullPointerException naming the first
 * missing id.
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
import com.brivovik.customer.TrxGasFeeView;

public final class DialogTrxGasFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  /**
   * App-defined view type; bind assigns the found view to this type, so a view of another class at
   * ll_trx_gas_fee throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TrxGasFeeView llTrxGasFee;

  @NonNull
  public final TextView tvGasFeeInfo;

  private DialogTrxGasFeeBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull TrxGasFeeView llTrxGasFee, @NonNull TextView tvGasFeeInfo) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.llTrxGasFee = llTrxGasFee;
    this.tvGasFeeInfo = tvGasFeeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrxGasFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrxGasFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; attaching is
    // done by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trx_gas_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrxGasFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id constant that DialogTransferInputBinding looks up; because the search is limited
      // to this root's descendants, each binding gets only the button in its own layout.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed; the root cast still throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogTrxGasFeeBinding((LinearLayout) rootView, confirm, llTrxGasFee, tvGasFeeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing tvGasFeeInfo leaves id at R.id.tvGasFeeInfo, so the message ends
    // with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
