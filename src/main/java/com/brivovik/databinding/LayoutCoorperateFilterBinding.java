/*
 * Binds the layout_coorperate_filter layout to typed fields. These are four LinearLayout sections,
 * a text view, an image view and one more LinearLayout. The inflate overloads create the view tree
 * and pass it to bind. bind looks up all seven children in a fixed order and fails on the first
 * missing one. The returned object holds references only and keeps no other state, so each call to
 * bind builds a new binding around the same views.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutCoorperateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterApplyType;

  @NonNull
  public final LinearLayout filterBusinessType;

  @NonNull
  public final TextView filterBusinessTypeText;

  @NonNull
  public final LinearLayout filterCoinType;

  @NonNull
  public final LinearLayout filterStarter;

  @NonNull
  public final ImageView ivBusType;

  @NonNull
  public final LinearLayout walletStarter;

  /**
   * Private, so instances come only from bind, which guarantees all seven views are non-null.
   */
  private LayoutCoorperateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterApplyType, @NonNull LinearLayout filterBusinessType,
      @NonNull TextView filterBusinessTypeText, @NonNull LinearLayout filterCoinType,
      @NonNull LinearLayout filterStarter, @NonNull ImageView ivBusType,
      @NonNull LinearLayout walletStarter) {
    this.rootView = rootView;
    this.filterApplyType = filterApplyType;
    this.filterBusinessType = filterBusinessType;
    this.filterBusinessTypeText = filterBusinessTypeText;
    this.filterCoinType = filterCoinType;
    this.filterStarter = filterStarter;
    this.ivBusType = ivBusType;
    this.walletStarter = walletStarter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoorperateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoorperateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters shape the root. The attach flag is handled by
    // addView, so a true attachToParent with a null parent cannot attach.
    View root = inflater.inflate(R.layout.layout_coorperate_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoorperateFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // holding the id that was being searched.
    missingId: {
      // The lookup's result is cast to the variable's type. A view with this id that is not a
      // LinearLayout throws ClassCastException here instead of being reported as missing.
      id = R.id.filterApplyType;
      LinearLayout filterApplyType = ViewBindings.findChildViewById(rootView, id);
      if (filterApplyType == null) {
        break missingId;
      }

      id = R.id.filterBusinessType;
      LinearLayout filterBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (filterBusinessType == null) {
        break missingId;
      }

      id = R.id.filterBusinessTypeText;
      TextView filterBusinessTypeText = ViewBindings.findChildViewById(rootView, id);
      if (filterBusinessTypeText == null) {
        break missingId;
      }

      id = R.id.filterCoinType;
      LinearLayout filterCoinType = ViewBindings.findChildViewById(rootView, id);
      if (filterCoinType == null) {
        break missingId;
      }

      id = R.id.filterStarter;
      LinearLayout filterStarter = ViewBindings.findChildViewById(rootView, id);
      if (filterStarter == null) {
        break missingId;
      }

      // Expected to be an ImageView. Any other view type with this id fails the assignment cast.
      id = R.id.ivBusType;
      ImageView ivBusType = ViewBindings.findChildViewById(rootView, id);
      if (ivBusType == null) {
        break missingId;
      }

      id = R.id.walletStarter;
      LinearLayout walletStarter = ViewBindings.findChildViewById(rootView, id);
      if (walletStarter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new LayoutCoorperateFilterBinding((LinearLayout) rootView, filterApplyType,
          filterBusinessType, filterBusinessTypeText, filterCoinType, filterStarter, ivBusType,
          walletStarter);
    }
    // Builds the message from the resource name of the first id whose lookup returned null. For
    // example, if only filterStarter is absent, the message names filterStarter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
