/*
 * Builds typed references to the views of the activity_coorperate_pay_detail layout. Either
 * inflate overload inflates that resource and passes the new root to bind. bind fetches 40
 * required descendants by id in a fixed order and stops at the first one that is absent. If every
 * lookup succeeds, it hands the views and the root to the private constructor, so a binding is
 * always complete. If a lookup fails, it throws a NullPointerException naming the resource that
 * was not found.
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

/**
 * Implements ViewBinding with a LinearLayout root. The only way in is bind, directly or through
 * inflate, because the constructor is private.
 */
public final class ActivityCoorperatePayDetailBinding implements ViewBinding {
  /**
   * Assigned from the view handed to bind, which casts it to LinearLayout after all lookups have
   * succeeded. A root of another type gives ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once in the constructor, and non-null on any built instance.
   * Names follow the ids looked up in bind, for example applyerAvater from R.id.applyer_avater and
   * llBetchInfo from R.id.ll_betch_info.
   */
  @NonNull
  public final ImageView applyerAvater;

  @NonNull
  public final TextView auditProgress;

  @NonNull
  public final LinearLayout blockExplore;

  @NonNull
  public final TextView cancelApply;

  @NonNull
  public final TextView coorperateAmount;

  @NonNull
  public final TextView coorperateCoin;

  @NonNull
  public final TextView coorperateHash;

  @NonNull
  public final LinearLayout coorperateHashLayout;

  @NonNull
  public final LinearLayout coorperateList;

  @NonNull
  public final LinearLayout coorperateOperation;

  @NonNull
  public final LinearLayout coorperatePass;

  @NonNull
  public final LinearLayout coorperateReject;

  @NonNull
  public final TextView coorperateTime;

  @NonNull
  public final LinearLayout copyAddress;

  @NonNull
  public final LinearLayout copyCoorperateHash;

  @NonNull
  public final LinearLayout copySendAddress;

  @NonNull
  public final LinearLayout copyTrandHash;

  /**
   * Bound from R.id.left_icon, the same id constant the cooperation binding uses, since resource
   * ids are shared across all layouts.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout llApplyTime;

  @NonNull
  public final LinearLayout llBetchInfo;

  @NonNull
  public final LinearLayout llCopyThirdNums;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSendInfo;

  @NonNull
  public final LinearLayout llSingleInfo;

  @NonNull
  public final LinearLayout llThirdNums;

  @NonNull
  public final TextView payWallet;

  @NonNull
  public final TextView receiveAddress;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView tradeHash;

  @NonNull
  public final LinearLayout tradeHashLayout;

  @NonNull
  public final TextView tradeStatus;

  @NonNull
  public final LinearLayout tradeStatusLayout;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvBetchCount;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvThirdNums;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * The last field; its lookup is also the last step in bind, so it is only reached after all 39
   * earlier lookups succeed.
   */
  @NonNull
  public final TextView tvWalletMember;

  /**
   * Copies every argument into the field of the same name. Many adjacent parameters share a type,
   * LinearLayout or TextView, so the argument order in bind's final call is the only guard against
   * wiring the wrong view to a field.
   */
  private ActivityCoorperatePayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applyerAvater, @NonNull TextView auditProgress,
      @NonNull LinearLayout blockExplore, @NonNull TextView cancelApply,
      @NonNull TextView coorperateAmount, @NonNull TextView coorperateCoin,
      @NonNull TextView coorperateHash, @NonNull LinearLayout coorperateHashLayout,
      @NonNull LinearLayout coorperateList, @NonNull LinearLayout coorperateOperation,
      @NonNull LinearLayout coorperatePass, @NonNull LinearLayout coorperateReject,
      @NonNull TextView coorperateTime, @NonNull LinearLayout copyAddress,
      @NonNull LinearLayout copyCoorperateHash, @NonNull LinearLayout copySendAddress,
      @NonNull LinearLayout copyTrandHash, @NonNull ImageView leftIcon,
      @NonNull LinearLayout llApplyTime, @NonNull LinearLayout llBetchInfo,
      @NonNull LinearLayout llCopyThirdNums, @NonNull LinearLayout llMember,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llSendInfo,
      @NonNull LinearLayout llSingleInfo, @NonNull LinearLayout llThirdNums,
      @NonNull TextView payWallet, @NonNull TextView receiveAddress, @NonNull TextView remark,
      @NonNull TextView tradeHash, @NonNull LinearLayout tradeHashLayout,
      @NonNull TextView tradeStatus, @NonNull LinearLayout tradeStatusLayout,
      @NonNull TextView tvApplyTime, @NonNull TextView tvBetchCount,
      @NonNull TextView tvSendAddress, @NonNull TextView tvStatus,
      @NonNull TextView tvThirdNums, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvWalletMember) {
    // The root is stored first only by convention; no field depends on another, so the assignment
    // order has no effect.
    this.rootView = rootView;
    this.applyerAvater = applyerAvater;
    this.auditProgress = auditProgress;
    this.blockExplore = blockExplore;
    this.cancelApply = cancelApply;
    this.coorperateAmount = coorperateAmount;
    this.coorperateCoin = coorperateCoin;
    this.coorperateHash = coorperateHash;
    this.coorperateHashLayout = coorperateHashLayout;
    this.coorperateList = coorperateList;
    this.coorperateOperation = coorperateOperation;
    this.coorperatePass = coorperatePass;
    this.coorperateReject = coorperateReject;
    this.coorperateTime = coorperateTime;
    this.copyAddress = copyAddress;
    this.copyCoorperateHash = copyCoorperateHash;
    this.copySendAddress = copySendAddress;
    this.copyTrandHash = copyTrandHash;
    this.leftIcon = leftIcon;
    this.llApplyTime = llApplyTime;
    this.llBetchInfo = llBetchInfo;
    this.llCopyThirdNums = llCopyThirdNums;
    this.llMember = llMember;
    this.llRemark = llRemark;
    this.llSendInfo = llSendInfo;
    this.llSingleInfo = llSingleInfo;
    this.llThirdNums = llThirdNums;
    this.payWallet = payWallet;
    this.receiveAddress = receiveAddress;
    this.remark = remark;
    this.tradeHash = tradeHash;
    this.tradeHashLayout = tradeHashLayout;
    this.tradeStatus = tradeStatus;
    this.tradeStatusLayout = tradeStatusLayout;
    this.tvApplyTime = tvApplyTime;
    this.tvBetchCount = tvBetchCount;
    this.tvSendAddress = tvSendAddress;
    this.tvStatus = tvStatus;
    this.tvThirdNums = tvThirdNums;
    this.tvUpdateTime = tvUpdateTime;
    this.tvWalletMember = tvWalletMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view originally passed to bind, the top of the tree that contains every bound
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityCoorperatePayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given LayoutParams derived
    // from a parent type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoorperatePayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attach set to false, the inflater uses the parent only to build matching
    // LayoutParams from the root's layout attributes; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_coorperate_pay_detail, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so a failed lookup leaves the inflated view in
      // the parent even though an exception propagates.
      parent.addView(root);
    }
    // Returns whatever bind produces, so both inflate overloads either return a complete binding
    // or throw.
    return bind(root);
  }

  @NonNull
  public static ActivityCoorperatePayDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A break from any null check skips the constructor call and lands on the throw below, with id
    // holding the id of the view that could not be found.
    missingId: {
      id = R.id.applyer_avater;
      // findChildViewById is generic, so the view is cast to ImageView at this assignment; a view
      // of another class under this id throws ClassCastException rather than the missing-view
      // error.
      ImageView applyerAvater = ViewBindings.findChildViewById(rootView, id);
      if (applyerAvater == null) {
        break missingId;
      }

      id = R.id.audit_progress;
      TextView auditProgress = ViewBindings.findChildViewById(rootView, id);
      if (auditProgress == null) {
        break missingId;
      }

      id = R.id.block_explore;
      LinearLayout blockExplore = ViewBindings.findChildViewById(rootView, id);
      if (blockExplore == null) {
        break missingId;
      }

      id = R.id.cancel_apply;
      TextView cancelApply = ViewBindings.findChildViewById(rootView, id);
      if (cancelApply == null) {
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

      id = R.id.coorperate_hash;
      TextView coorperateHash = ViewBindings.findChildViewById(rootView, id);
      if (coorperateHash == null) {
        break missingId;
      }

      id = R.id.coorperate_hash_layout;
      LinearLayout coorperateHashLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorperateHashLayout == null) {
        break missingId;
      }

      id = R.id.coorperate_list;
      LinearLayout coorperateList = ViewBindings.findChildViewById(rootView, id);
      if (coorperateList == null) {
        break missingId;
      }

      id = R.id.coorperate_operation;
      LinearLayout coorperateOperation = ViewBindings.findChildViewById(rootView, id);
      if (coorperateOperation == null) {
        break missingId;
      }

      // R.id.coorperate_pass and R.id.coorperate_reject are looked up and checked independently,
      // one after the other; if both are absent, only the first is reported.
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

      // The four copy_* lookups here all bind LinearLayout containers; a layout that declared one
      // of these ids on a different view class would fail at the typed assignment.
      id = R.id.copy_address;
      LinearLayout copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.copy_coorperate_hash;
      LinearLayout copyCoorperateHash = ViewBindings.findChildViewById(rootView, id);
      if (copyCoorperateHash == null) {
        break missingId;
      }

      id = R.id.copy_send_address;
      LinearLayout copySendAddress = ViewBindings.findChildViewById(rootView, id);
      if (copySendAddress == null) {
        break missingId;
      }

      id = R.id.copy_trand_hash;
      LinearLayout copyTrandHash = ViewBindings.findChildViewById(rootView, id);
      if (copyTrandHash == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // The ll_* ids are all required LinearLayouts, like every other lookup here; bind has no
      // optional views.
      id = R.id.ll_apply_time;
      LinearLayout llApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (llApplyTime == null) {
        break missingId;
      }

      id = R.id.ll_betch_info;
      LinearLayout llBetchInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBetchInfo == null) {
        break missingId;
      }

      id = R.id.ll_copy_third_nums;
      LinearLayout llCopyThirdNums = ViewBindings.findChildViewById(rootView, id);
      if (llCopyThirdNums == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_send_info;
      LinearLayout llSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSendInfo == null) {
        break missingId;
      }

      id = R.id.ll_single_info;
      LinearLayout llSingleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSingleInfo == null) {
        break missingId;
      }

      id = R.id.ll_third_nums;
      LinearLayout llThirdNums = ViewBindings.findChildViewById(rootView, id);
      if (llThirdNums == null) {
        break missingId;
      }

      id = R.id.pay_wallet;
      TextView payWallet = ViewBindings.findChildViewById(rootView, id);
      if (payWallet == null) {
        break missingId;
      }

      id = R.id.receive_address;
      TextView receiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddress == null) {
        break missingId;
      }

      // Field and id share the bare name remark, with no prefix, so a new layout id named remark
      // elsewhere does not clash, because ids are merged into one R.id class and resolve to the
      // same constant.
      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.trade_hash;
      TextView tradeHash = ViewBindings.findChildViewById(rootView, id);
      if (tradeHash == null) {
        break missingId;
      }

      id = R.id.trade_hash_layout;
      LinearLayout tradeHashLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeHashLayout == null) {
        break missingId;
      }

      id = R.id.trade_status;
      TextView tradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatus == null) {
        break missingId;
      }

      id = R.id.trade_status_layout;
      LinearLayout tradeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatusLayout == null) {
        break missingId;
      }

      // The tv_* lookups all expect TextView, so their declared class in the layout must be
      // TextView or a subclass of it.
      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_betch_count;
      TextView tvBetchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBetchCount == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_third_nums;
      TextView tvThirdNums = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNums == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Final lookup: passing this check means all 40 views were found, and control falls through
      // to construction.
      id = R.id.tv_wallet_member;
      TextView tvWalletMember = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMember == null) {
        break missingId;
      }

      // The root cast happens here, after the lookups, so a missing view is reported before a
      // wrong root type would be.
      return new ActivityCoorperatePayDetailBinding((LinearLayout) rootView, applyerAvater,
          auditProgress, blockExplore, cancelApply, coorperateAmount, coorperateCoin,
          coorperateHash, coorperateHashLayout, coorperateList, coorperateOperation, coorperatePass,
          coorperateReject, coorperateTime, copyAddress, copyCoorperateHash, copySendAddress,
          copyTrandHash, leftIcon, llApplyTime, llBetchInfo, llCopyThirdNums, llMember, llRemark,
          llSendInfo, llSingleInfo, llThirdNums, payWallet, receiveAddress, remark, tradeHash,
          tradeHashLayout, tradeStatus, tradeStatusLayout, tvApplyTime, tvBetchCount, tvSendAddress,
          tvStatus, tvThirdNums, tvUpdateTime, tvWalletMember);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // ":id/tv_status" if that view is absent; the lookup order decides which single missing id
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null and never builds a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
