/*
 * Binds the layout_multi_sign_btc_gasfee tree, giving callers the TextViews gasFeeDetail and
 * gasFeeRate under a LinearLayout root. inflate creates the tree and hands it to bind. bind checks
 * gasFeeDetail before gasFeeRate and throws for the first one that is missing.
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

public final class LayoutMultiSignBtcGasfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gasFeeDetail;

  @NonNull
  public final TextView gasFeeRate;

  private LayoutMultiSignBtcGasfeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gasFeeDetail, @NonNull TextView gasFeeRate) {
    this.rootView = rootView;
    this.gasFeeDetail = gasFeeDetail;
    this.gasFeeRate = gasFeeRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSignBtcGasfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSignBtcGasfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the addView below is the only attach. attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.layout_multi_sign_btc_gasfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSignBtcGasfeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gasFeeDetail;
      TextView gasFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeDetail == null) {
        break missingId;
      }

      id = R.id.gasFeeRate;
      TextView gasFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeRate == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the root to be a LinearLayout, the type getRoot
      // declares.
      return new LayoutMultiSignBtcGasfeeBinding((LinearLayout) rootView, gasFeeDetail, gasFeeRate);
    }
    // If only gasFeeRate is missing, id is R.id.gasFeeRate at this point and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
