/*
 * Binds the activity_search_trade layout, which has a single required child, llWeb, beneath a
 * LinearLayout root. With only one lookup, bind checks it directly instead of using a labeled
 * block. A missing llWeb throws a NullPointerException naming its resource; otherwise the binding
 * is built.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivitySearchTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  private ActivitySearchTradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWeb) {
    this.rootView = rootView;
    this.llWeb = llWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when one is given; adding the root to it is a separate
    // step gated by attachToParent.
    View root = inflater.inflate(R.layout.activity_search_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTradeBinding bind(@NonNull View rootView) {
    int id = R.id.llWeb;
    LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
    if (llWeb == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the inflated or supplied root to be a LinearLayout, or it throws
    // ClassCastException after llWeb was found.
    return new ActivitySearchTradeBinding((LinearLayout) rootView, llWeb);
  }
}
