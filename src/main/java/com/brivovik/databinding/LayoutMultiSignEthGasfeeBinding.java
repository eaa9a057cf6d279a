/*
 * Binds the layout_multi_sign_eth_gasfee tree: a LinearLayout gasFeeContainer and the TextViews
 * gasFeeRate and gasFeeTrx under a LinearLayout root. The inflate methods create the tree and pass
 * it to bind. bind looks up the three children in that order and throws for the first one that is
 * missing.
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

public final class LayoutMultiSignEthGasfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gasFeeContainer;

  @NonNull
  public final TextView gasFeeRate;

  @NonNull
  public final TextView gasFeeTrx;

  private LayoutMultiSignEthGasfeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gasFeeContainer, @NonNull TextView gasFeeRate,
      @NonNull TextView gasFeeTrx) {
    this.rootView = rootView;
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
  public static LayoutMultiSignEthGasfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSignEthGasfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. Attaching happens once, through addView,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_sign_eth_gasfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSignEthGasfeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gasFeeContainer;
      // R.id.gasFeeContainer is also resolved as a RelativeLayout by LayoutMultiSignGasfeeBinding.
      // The search is confined to this root, so the two do not clash, but a view of another class
      // under this id here would throw ClassCastException.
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

      return new LayoutMultiSignEthGasfeeBinding((LinearLayout) rootView, gasFeeContainer,
          gasFeeRate, gasFeeTrx);
    }
    // id is the last one assigned. For example, with gasFeeContainer and gasFeeRate present and
    // gasFeeTrx absent, the message names gasFeeTrx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
