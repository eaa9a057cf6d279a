/*
 * Gives typed access to the eleven required views of the activity_pay_apply layout, including a
 * NumberKeyBoard and an AppCompatSpinner. inflate inflates the layout without attaching, adds it
 * to the parent when asked and hands the root to bind. bind looks up each view by id in a fixed
 * order and builds the binding only when all of them are found.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.NumberKeyBoard;

public final class ActivityPayApplyBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the passed view to LinearLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button apply;

  @NonNull
  public final NumberKeyBoard applyAmount;

  @NonNull
  public final LinearLayout changeCoin;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final EditText receiveAddress;

  @NonNull
  public final EditText remark;

  /**
   * Only located here; no adapter or listener is set on the spinner by this class.
   */
  @NonNull
  public final AppCompatSpinner typeSpinner;

  private ActivityPayApplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout address,
      @NonNull TextView amount, @NonNull Button apply, @NonNull NumberKeyBoard applyAmount,
      @NonNull LinearLayout changeCoin, @NonNull ImageView coinLogo, @NonNull TextView coinName,
      @NonNull ImageView leftIcon, @NonNull EditText receiveAddress, @NonNull EditText remark,
      @NonNull AppCompatSpinner typeSpinner) {
    this.rootView = rootView;
    this.address = address;
    this.amount = amount;
    this.apply = apply;
    this.applyAmount = applyAmount;
    this.changeCoin = changeCoin;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.leftIcon = leftIcon;
    this.receiveAddress = receiveAddress;
    this.remark = remark;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root itself.
    // Attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayApplyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If apply_amount is absent, the
      // three views before it are found and changeCoin onward are never searched.
      id = R.id.address;
      LinearLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apply_amount;
      NumberKeyBoard applyAmount = ViewBindings.findChildViewById(rootView, id);
      if (applyAmount == null) {
        break missingId;
      }

      id = R.id.changeCoin;
      LinearLayout changeCoin = ViewBindings.findChildViewById(rootView, id);
      if (changeCoin == null) {
        break missingId;
      }

      id = R.id.coinLogo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.coinName;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.receive_address;
      EditText receiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no field is null.
      return new ActivityPayApplyBinding((LinearLayout) rootView, address, amount, apply,
          applyAmount, changeCoin, coinLogo, coinName, leftIcon, receiveAddress, remark,
          typeSpinner);
    }
    // The missing int id is turned into its resource name and raised as a NullPointerException
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
