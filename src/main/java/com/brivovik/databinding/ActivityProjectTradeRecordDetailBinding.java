/*
 * Declares the data-binding class for the project trade record detail layout: eleven typed view
 * fields, four of them custom item views, plus a bindable ProjectTradeRecordDetailViewModel.
 * setViewModel is abstract, so storing the model and filling views from it is left to a subclass.
 * This class provides the fields and the static factories. Every factory resolves through
 * ViewDataBinding with the activity_project_trade_record_detail layout ID and uses the default
 * binding component unless one is supplied.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;
import com.brivovik.views.common.view.item.CommonItemNormal;
import com.brivovik.views.common.view.item.CommonItemRemark;
import com.brivovik.views.common.view.item.CommonItemSender;
import com.brivovik.views.project.ProjectTradeRecordDetailViewModel;

public abstract class ActivityProjectTradeRecordDetailBinding extends ViewDataBinding {
  /**
   * customCompleteTime and customSendTime share the CommonItemNormal type, so only the field tells
   * them apart.
   */
  @NonNull
  public final CommonItemNormal customCompleteTime;

  @NonNull
  public final CommonItemRemark customRemark;

  @NonNull
  public final CommonItemNormal customSendTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final CommonItemSender viewItemSender;

  /**
   * Marked bindable so the model can be observed as a property; getViewModel returns null until a
   * subclass's setViewModel stores a value.
   */
  @Bindable
  protected ProjectTradeRecordDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * exactly in the order received.
   */
  protected ActivityProjectTradeRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonItemNormal customCompleteTime, CommonItemRemark customRemark,
      CommonItemNormal customSendTime, ImageView ivClose, ImageView ivCoinIcon,
      NestedScrollView scrollView, TextView tvAmount, TextView tvHeadStatus, TextView tvStatus,
      TextView tvSymbol, CommonItemSender viewItemSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCompleteTime = customCompleteTime;
    this.customRemark = customRemark;
    this.customSendTime = customSendTime;
    this.ivClose = ivClose;
    this.ivCoinIcon = ivCoinIcon;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvHeadStatus = tvHeadStatus;
    this.tvStatus = tvStatus;
    this.tvSymbol = tvSymbol;
    this.viewItemSender = viewItemSender;
  }

  public abstract void setViewModel(@Nullable ProjectTradeRecordDetailViewModel viewModel);

  @Nullable
  public ProjectTradeRecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProjectTradeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate; the deprecated
    // overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectTradeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectTradeRecordDetailBinding>inflateInternal(inflater, R.layout.activity_project_trade_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectTradeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectTradeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root of the returned binding is detached.
    return ViewDataBinding.<ActivityProjectTradeRecordDetailBinding>inflateInternal(inflater, R.layout.activity_project_trade_record_detail, null, false, component);
  }

  public static ActivityProjectTradeRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectTradeRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this detail layout, so that the returned binding
    // is of this class.
    return (ActivityProjectTradeRecordDetailBinding)bind(component, view, R.layout.activity_project_trade_record_detail);
  }
}
