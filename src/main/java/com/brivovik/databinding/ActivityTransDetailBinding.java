/*
 * Binds the activity_trans_detail layout to typed fields: inflate produces the view tree and bind
 * resolves twenty-three required views by id, then the private constructor stores them next to the
 * root LinearLayout. Callers reach the views only through these final fields and getRoot, so every
 * field is non-null once a binding exists. bind is the only place a missing view is detected; it
 * stops at the first absent id in the order listed and throws, leaving no partly filled object
 * behind.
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

public final class ActivityTransDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add2White;

  @NonNull
  public final ImageView blockExplore;

  @NonNull
  public final ImageView changeTradeRemark;

  @NonNull
  public final TextView completeTime;

  @NonNull
  public final LinearLayout completeTimeLayout;

  @NonNull
  public final TextView coorperateNu;

  @NonNull
  public final LinearLayout coorperateNuLayout;

  @NonNull
  public final ImageView copyCoorperateNu;

  @NonNull
  public final ImageView copyReceiveAddress;

  @NonNull
  public final ImageView copySendAddress;

  @NonNull
  public final ImageView copyTrandHash;

  @NonNull
  public final TextView gasFee;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llSenderInfo;

  @NonNull
  public final TextView receiveAddress;

  @NonNull
  public final TextView sendAddress;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tradeAmount;

  @NonNull
  public final TextView tradeHash;

  @NonNull
  public final TextView tradeNu;

  @NonNull
  public final TextView tradeRemark;

  @NonNull
  public final TextView tradeStatus;

  @NonNull
  public final TextView tvInitiatorDetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   * Parameters are sorted by field name, the same order the lookups use; twelve are TextView,
   * eight ImageView and three LinearLayout, so swapping two of the same type in the call from bind
   * would still compile but wire a view to the wrong field.
   */
  private ActivityTransDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView add2White,
      @NonNull ImageView blockExplore, @NonNull ImageView changeTradeRemark,
      @NonNull TextView completeTime, @NonNull LinearLayout completeTimeLayout,
      @NonNull TextView coorperateNu, @NonNull LinearLayout coorperateNuLayout,
      @NonNull ImageView copyCoorperateNu, @NonNull ImageView copyReceiveAddress,
      @NonNull ImageView copySendAddress, @NonNull ImageView copyTrandHash,
      @NonNull TextView gasFee, @NonNull ImageView ivFinish,
      @NonNull LinearLayout llSenderInfo, @NonNull TextView receiveAddress,
      @NonNull TextView sendAddress, @NonNull TextView startTime, @NonNull TextView tradeAmount,
      @NonNull TextView tradeHash, @NonNull TextView tradeNu, @NonNull TextView tradeRemark,
      @NonNull TextView tradeStatus, @NonNull TextView tvInitiatorDetail) {
    this.rootView = rootView;
    this.add2White = add2White;
    this.blockExplore = blockExplore;
    this.changeTradeRemark = changeTradeRemark;
    this.completeTime = completeTime;
    this.completeTimeLayout = completeTimeLayout;
    this.coorperateNu = coorperateNu;
    this.coorperateNuLayout = coorperateNuLayout;
    this.copyCoorperateNu = copyCoorperateNu;
    this.copyReceiveAddress = copyReceiveAddress;
    this.copySendAddress = copySendAddress;
    this.copyTrandHash = copyTrandHash;
    this.gasFee = gasFee;
    this.ivFinish = ivFinish;
    this.llSenderInfo = llSenderInfo;
    this.receiveAddress = receiveAddress;
    this.sendAddress = sendAddress;
    this.startTime = startTime;
    this.tradeAmount = tradeAmount;
    this.tradeHash = tradeHash;
    this.tradeNu = tradeNu;
    this.tradeRemark = tradeRemark;
    this.tradeStatus = tradeStatus;
    this.tvInitiatorDetail = tvInitiatorDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is not attached anywhere until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size the root's layout parameters, but attaching is left to the
    // check below, so a null parent is fine only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_trans_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same three steps: record the id, search under rootView, and break
    // to the error path on null. The first missing view in this order decides the message, e.g. if
    // add2White is present but blockExplore is not, the exception names blockExplore even when
    // later ids are missing as well.
    missingId: {
      id = R.id.add2White;
      ImageView add2White = ViewBindings.findChildViewById(rootView, id);
      if (add2White == null) {
        break missingId;
      }

      id = R.id.blockExplore;
      ImageView blockExplore = ViewBindings.findChildViewById(rootView, id);
      if (blockExplore == null) {
        break missingId;
      }

      id = R.id.changeTradeRemark;
      ImageView changeTradeRemark = ViewBindings.findChildViewById(rootView, id);
      if (changeTradeRemark == null) {
        break missingId;
      }

      id = R.id.completeTime;
      TextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      // Ids in this layout use both underscore and camel-case forms, and the field names are their
      // camel-case versions, e.g. complete_time_layout becomes completeTimeLayout; searching the
      // Java code for the id as written in the layout will not find uses of the field.
      id = R.id.complete_time_layout;
      LinearLayout completeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeTimeLayout == null) {
        break missingId;
      }

      id = R.id.coorperateNu;
      TextView coorperateNu = ViewBindings.findChildViewById(rootView, id);
      if (coorperateNu == null) {
        break missingId;
      }

      id = R.id.coorperate_nu_layout;
      LinearLayout coorperateNuLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorperateNuLayout == null) {
        break missingId;
      }

      id = R.id.copyCoorperateNu;
      ImageView copyCoorperateNu = ViewBindings.findChildViewById(rootView, id);
      if (copyCoorperateNu == null) {
        break missingId;
      }

      id = R.id.copyReceiveAddress;
      ImageView copyReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyReceiveAddress == null) {
        break missingId;
      }

      id = R.id.copySendAddress;
      ImageView copySendAddress = ViewBindings.findChildViewById(rootView, id);
      if (copySendAddress == null) {
        break missingId;
      }

      id = R.id.copyTrandHash;
      ImageView copyTrandHash = ViewBindings.findChildViewById(rootView, id);
      if (copyTrandHash == null) {
        break missingId;
      }

      id = R.id.gasFee;
      TextView gasFee = ViewBindings.findChildViewById(rootView, id);
      if (gasFee == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      // Container views such as ll_senderInfo, complete_time_layout and coorperate_nu_layout are
      // required just like the text and image views, so a layout that leaves out a whole row makes
      // bind throw instead of leaving that field null.
      id = R.id.ll_senderInfo;
      LinearLayout llSenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSenderInfo == null) {
        break missingId;
      }

      id = R.id.receive_address;
      TextView receiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.send_address;
      TextView sendAddress = ViewBindings.findChildViewById(rootView, id);
      if (sendAddress == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.trade_amount;
      TextView tradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmount == null) {
        break missingId;
      }

      id = R.id.tradeHash;
      TextView tradeHash = ViewBindings.findChildViewById(rootView, id);
      if (tradeHash == null) {
        break missingId;
      }

      id = R.id.tradeNu;
      TextView tradeNu = ViewBindings.findChildViewById(rootView, id);
      if (tradeNu == null) {
        break missingId;
      }

      id = R.id.tradeRemark;
      TextView tradeRemark = ViewBindings.findChildViewById(rootView, id);
      if (tradeRemark == null) {
        break missingId;
      }

      id = R.id.tradeStatus;
      TextView tradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatus == null) {
        break missingId;
      }

      id = R.id.tvInitiatorDetail;
      TextView tvInitiatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiatorDetail == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeed; the argument order must match the
      // constructor exactly, and the cast requires the layout's top view to be a LinearLayout.
      return new ActivityTransDetailBinding((LinearLayout) rootView, add2White, blockExplore,
          changeTradeRemark, completeTime, completeTimeLayout, coorperateNu, coorperateNuLayout,
          copyCoorperateNu, copyReceiveAddress, copySendAddress, copyTrandHash, gasFee, ivFinish,
          llSenderInfo, receiveAddress, sendAddress, startTime, tradeAmount, tradeHash, tradeNu,
          tradeRemark, tradeStatus, tvInitiatorDetail);
    }
    // The numeric id left from the failed step is turned into its resource name of the form
    // package:id/entry so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
