/*
 * Typed view holder for R.layout.activity_team_account_order_detail. It exposes the order detail
 * screen's id'd views, from the header and NestedScrollView content to the order number, time,
 * status, type and balance TextView fields, plus the bound TeamAccountOrderDetailViewModel. The
 * static inflate and bind methods all resolve to ViewDataBinding with this layout id, and
 * setViewModel is left to a subclass.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;
import com.brivovik.views.team.account.order.TeamAccountOrderDetailViewModel;

public abstract class ActivityTeamAccountOrderDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so references stay valid while the
   * binding lives.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCancelPay;

  @NonNull
  public final LinearLayout llCopyOrderNumber;

  @NonNull
  public final LinearLayout llPay;

  /**
   * The field name llTiltle must be referenced with this exact spelling.
   */
  @NonNull
  public final LinearLayout llTiltle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvElectronicCert;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected TeamAccountOrderDetailViewModel mViewModel;

  protected ActivityTeamAccountOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llCancelPay,
      LinearLayout llCopyOrderNumber, LinearLayout llPay, LinearLayout llTiltle,
      NestedScrollView nsvContent, RelativeLayout rlHeader, TextView tvBalance, TextView tvDes,
      TextView tvElectronicCert, TextView tvOrderNumber, TextView tvOrderTime, TextView tvStatus,
      TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llCancelPay = llCancelPay;
    this.llCopyOrderNumber = llCopyOrderNumber;
    this.llPay = llPay;
    this.llTiltle = llTiltle;
    this.nsvContent = nsvContent;
    this.rlHeader = rlHeader;
    this.tvBalance = tvBalance;
    this.tvDes = tvDes;
    this.tvElectronicCert = tvElectronicCert;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Abstract: a subclass decides how the model is stored and applied; null is accepted.
   */
  public abstract void setViewModel(@Nullable TeamAccountOrderDetailViewModel viewModel);

  @Nullable
  public TeamAccountOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeamAccountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamAccountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ActivityTeamAccountOrderDetailBinding>inflateInternal(inflater, R.layout.activity_team_account_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamAccountOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamAccountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean no parent is used during inflation.
    return ViewDataBinding.<ActivityTeamAccountOrderDetailBinding>inflateInternal(inflater, R.layout.activity_team_account_order_detail, null, false, component);
  }

  public static ActivityTeamAccountOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamAccountOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout; bind resolves the binding by this
    // layout id.
    return (ActivityTeamAccountOrderDetailBinding)bind(component, view, R.layout.activity_team_account_order_detail);
  }
}
