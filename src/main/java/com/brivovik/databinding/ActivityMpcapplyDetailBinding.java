/*
 * Binds the application-detail screen's layout. inflate builds activity_mpcapply_detail and passes
 * its root to bind. bind looks up sixteen required children one by one and hands them, with the
 * root, to the private constructor. Each lookup is its own search beneath the root. The binding's
 * fields never change after construction, and none of them is null.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class ActivityMpcapplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyDevice;

  /**
   * This view is looked up by the applyer_avater id. userAvater has the same type but a different
   * id, so the two are told apart only by id.
   */
  @NonNull
  public final TeamAvaterView applyerAvater;

  @NonNull
  public final TextView coorperateAmount;

  @NonNull
  public final TextView coorperateCoin;

  /**
   * coorperateOperation, coorperatePass and coorperateReject are all LinearLayouts, so a layout
   * that swaps their ids still binds without error.
   */
  @NonNull
  public final LinearLayout coorperateOperation;

  @NonNull
  public final LinearLayout coorperatePass;

  @NonNull
  public final LinearLayout coorperateReject;

  @NonNull
  public final TextView coorperateTime;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RelativeLayout rlProcess;

  @NonNull
  public final TextView tvDetailStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TeamAvaterView userAvater;

  /**
   * This constructor takes nine TextViews, three LinearLayouts, two TeamAvaterViews, one ImageView
   * and one RelativeLayout besides the root. bind passes them in declaration order; swapping two
   * arguments of the same type would still compile but would wire fields to the wrong views.
   */
  private ActivityMpcapplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyDevice, @NonNull TeamAvaterView applyerAvater,
      @NonNull TextView coorperateAmount, @NonNull TextView coorperateCoin,
      @NonNull LinearLayout coorperateOperation, @NonNull LinearLayout coorperatePass,
      @NonNull LinearLayout coorperateReject, @NonNull TextView coorperateTime,
      @NonNull TextView ipAddress, @NonNull ImageView leftIcon, @NonNull RelativeLayout rlProcess,
      @NonNull TextView tvDetailStatus, @NonNull TextView tvStatus, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvUserName, @NonNull TeamAvaterView userAvater) {
    this.rootView = rootView;
    this.applyDevice = applyDevice;
    this.applyerAvater = applyerAvater;
    this.coorperateAmount = coorperateAmount;
    this.coorperateCoin = coorperateCoin;
    this.coorperateOperation = coorperateOperation;
    this.coorperatePass = coorperatePass;
    this.coorperateReject = coorperateReject;
    this.coorperateTime = coorperateTime;
    this.ipAddress = ipAddress;
    this.leftIcon = leftIcon;
    this.rlProcess = rlProcess;
    this.tvDetailStatus = tvDetailStatus;
    this.tvStatus = tvStatus;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserName = tvUserName;
    this.userAvater = userAvater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpcapplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpcapplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so the parent only provides LayoutParams; a true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpcapply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpcapplyDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Only the first missing child is reported. With both tv_status and user_avater absent, the
    // exception names tv_status, because it is checked earlier.
    missingId: {
      id = R.id.apply_device;
      // findChildViewById scans the root's children one at a time and searches each subtree; the
      // root itself is never matched.
      TextView applyDevice = ViewBindings.findChildViewById(rootView, id);
      if (applyDevice == null) {
        break missingId;
      }

      id = R.id.applyer_avater;
      TeamAvaterView applyerAvater = ViewBindings.findChildViewById(rootView, id);
      if (applyerAvater == null) {
        break missingId;
      }

      id = R.id.coorperate_amount;
      TextView coorperateAmount = ViewBindings.findChildViewById(rootView, id);
      if (coorperateAmount == null) {
        break missingId;
      }

      id = R.id.coorperate_coin;
      TextView coorperateCoin = ViewBindings.findChildViewById(rootView, id);
      if (coorperateCoin == null) {
        break missingId;
      }

      id = R.id.coorperate_operation;
      LinearLayout coorperateOperation = ViewBindings.findChildViewById(rootView, id);
      if (coorperateOperation == null) {
        break missingId;
      }

      id = R.id.coorperate_pass;
      LinearLayout coorperatePass = ViewBindings.findChildViewById(rootView, id);
      if (coorperatePass == null) {
        break missingId;
      }

      id = R.id.coorperate_reject;
      LinearLayout coorperateReject = ViewBindings.findChildViewById(rootView, id);
      if (coorperateReject == null) {
        break missingId;
      }

      id = R.id.coorperate_time;
      TextView coorperateTime = ViewBindings.findChildViewById(rootView, id);
      if (coorperateTime == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      // This uses the same leftIcon id constant as the verify-code layout. Ids are resolved per
      // layout tree, so the two layouts do not conflict.
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rl_process;
      RelativeLayout rlProcess = ViewBindings.findChildViewById(rootView, id);
      if (rlProcess == null) {
        break missingId;
      }

      id = R.id.tv_detail_status;
      TextView tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_avater;
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException even
      // though all sixteen children were found.
      return new ActivityMpcapplyDetailBinding((LinearLayout) rootView, applyDevice, applyerAvater,
          coorperateAmount, coorperateCoin, coorperateOperation, coorperatePass, coorperateReject,
          coorperateTime, ipAddress, leftIcon, rlProcess, tvDetailStatus, tvStatus, tvUpdateTime,
          tvUserName, userAvater);
    }
    // Only a break reaches this point, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
