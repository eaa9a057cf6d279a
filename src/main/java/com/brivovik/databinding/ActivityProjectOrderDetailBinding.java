/*
 * Binds the project order detail layout to thirteen typed view fields so screen code can fill and
 * wire them directly. The inflate methods create the layout and pass its root to bind, and bind
 * can also wrap a view that was already inflated. bind checks each required view in declaration
 * order and stops at the first one missing. The constructor is private, so a binding exists only
 * after every lookup has succeeded.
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

public final class ActivityProjectOrderDetailBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; the cast in bind requires this root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView callbackStatus;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView coinSymbol;

  @NonNull
  public final ImageView copyAddress;

  @NonNull
  public final ImageView copyNu;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView nu;

  @NonNull
  public final TextView payAmount;

  /**
   * A nested LinearLayout found beneath the root like the other views, distinct from rootView.
   */
  @NonNull
  public final LinearLayout payAmountLayout;

  @NonNull
  public final TextView remark;

  private ActivityProjectOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView amount, @NonNull TextView callbackStatus,
      @NonNull ImageView coinIcon, @NonNull TextView coinSymbol, @NonNull ImageView copyAddress,
      @NonNull ImageView copyNu, @NonNull TextView createTime, @NonNull ImageView leftIcon,
      @NonNull TextView nu, @NonNull TextView payAmount, @NonNull LinearLayout payAmountLayout,
      @NonNull TextView remark) {
    this.rootView = rootView;
    this.address = address;
    this.amount = amount;
    this.callbackStatus = callbackStatus;
    this.coinIcon = coinIcon;
    this.coinSymbol = coinSymbol;
    this.copyAddress = copyAddress;
    this.copyNu = copyNu;
    this.createTime = createTime;
    this.leftIcon = leftIcon;
    this.nu = nu;
    this.payAmount = payAmount;
    this.payAmountLayout = payAmountLayout;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from it without
    // adding the view; the explicit addView below then attaches it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block normally is impossible without all thirteen views, because the final
    // statement returns; every break lands at the error path with id naming the first view that
    // was not found.
    missingId: {
      id = R.id.address;
      // findChildViewById searches beneath rootView, so the root itself never matches one of these
      // IDs.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.callbackStatus;
      TextView callbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (callbackStatus == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinSymbol;
      TextView coinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (coinSymbol == null) {
        break missingId;
      }

      id = R.id.copyAddress;
      ImageView copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.copyNu;
      ImageView copyNu = ViewBindings.findChildViewById(rootView, id);
      if (copyNu == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      // The ID is left_icon while the field is leftIcon; search the layout for the underscore
      // form.
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.nu;
      TextView nu = ViewBindings.findChildViewById(rootView, id);
      if (nu == null) {
        break missingId;
      }

      id = R.id.payAmount;
      TextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.payAmountLayout;
      LinearLayout payAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (payAmountLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView must be a LinearLayout or
      // this cast throws.
      return new ActivityProjectOrderDetailBinding((LinearLayout) rootView, address, amount,
          callbackStatus, coinIcon, coinSymbol, copyAddress, copyNu, createTime, leftIcon, nu,
          payAmount, payAmountLayout, remark);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
