/*
 * Binds layout_project_call_back_item, a LinearLayout row with four TextViews and an ImageView as
 * children, to typed fields. inflate builds it unattached, optionally adds it to parent, then
 * calls bind. bind looks up the five children in order and throws NullPointerException naming the
 * first one that is absent. The root field holds the root view itself, so root and getRoot return
 * the same object.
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

public final class LayoutProjectCallBackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView orderStatus;

  /**
   * Not a child view: bind assigns the root view here, so this field always equals rootView.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutProjectCallBackItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull ImageView coinLogo, @NonNull TextView coinName,
      @NonNull TextView createTime, @NonNull TextView orderStatus, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.amount = amount;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.createTime = createTime;
    this.orderStatus = orderStatus;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectCallBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectCallBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_project_call_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProjectCallBackItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order amount, coinLogo, coinName, createTime, orderStatus. If coinName
    // and orderStatus are both missing, the exception names coinName.
    missingId: {
      TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount == null) {
        id = R.id.amount;
        break missingId;
      }

      ImageView coinLogo = ViewBindings.findChildViewById(rootView, R.id.coinLogo);
      if (coinLogo == null) {
        id = R.id.coinLogo;
        break missingId;
      }

      TextView coinName = ViewBindings.findChildViewById(rootView, R.id.coinName);
      if (coinName == null) {
        id = R.id.coinName;
        break missingId;
      }

      TextView createTime = ViewBindings.findChildViewById(rootView, R.id.createTime);
      if (createTime == null) {
        id = R.id.createTime;
        break missingId;
      }

      TextView orderStatus = ViewBindings.findChildViewById(rootView, R.id.orderStatus);
      if (orderStatus == null) {
        id = R.id.orderStatus;
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, so this step can fail only with
      // ClassCastException, never with a missing ID.
      LinearLayout root = (LinearLayout) rootView;

      // The same LinearLayout is passed twice, once as rootView and once as root.
      return new LayoutProjectCallBackItemBinding((LinearLayout) rootView, amount, coinLogo,
          coinName, createTime, orderStatus, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
