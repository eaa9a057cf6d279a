/*
 * Binds the trade detail screen's layout to a CardTradeDetailViewModel. It exposes each view it
 * binds as a final field and holds the bound view model. Static factories either inflate
 * activity_card_trade_detail or bind an existing view, then return it as this type. A concrete
 * subclass supplies setViewModel and the binding logic.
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
import com.brivovik.views.card.CardTradeDetailViewModel;
import com.brivovik.views.common.view.item.CommonItemHash;
import com.brivovik.views.common.view.item.CommonItemNormal;

public abstract class ActivityCardTradeDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemNormal commonBalance;

  @NonNull
  public final CommonItemNormal commonChannel;

  @NonNull
  public final CommonItemNormal commonFee;

  @NonNull
  public final CommonItemHash commonHash;

  @NonNull
  public final CommonItemNormal commonRechange;

  @NonNull
  public final CommonItemNormal commonShapName;

  @NonNull
  public final CommonItemNormal commonTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the value given to the subclass's setViewModel; getViewModel returns it, or null before
   * one is set.
   */
  @Bindable
  protected CardTradeDetailViewModel mViewModel;

  /**
   * Stores each view reference once; _localFieldCount is handed to the base class unchanged.
   */
  protected ActivityCardTradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonItemNormal commonBalance, CommonItemNormal commonChannel, CommonItemNormal commonFee,
      CommonItemHash commonHash, CommonItemNormal commonRechange, CommonItemNormal commonShapName,
      CommonItemNormal commonTime, ImageView ivClose, ImageView ivIcon, NestedScrollView scrollView,
      TextView tvAmount, TextView tvHeadStatus, TextView tvStatus, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBalance = commonBalance;
    this.commonChannel = commonChannel;
    this.commonFee = commonFee;
    this.commonHash = commonHash;
    this.commonRechange = commonRechange;
    this.commonShapName = commonShapName;
    this.commonTime = commonTime;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvHeadStatus = tvHeadStatus;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  public abstract void setViewModel(@Nullable CardTradeDetailViewModel viewModel);

  @Nullable
  public CardTradeDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, then inflates through the overload below.
   */
  @NonNull
  public static ActivityCardTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardTradeDetailBinding>inflateInternal(inflater, R.layout.activity_card_trade_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root is returned unattached.
    return ViewDataBinding.<ActivityCardTradeDetailBinding>inflateInternal(inflater, R.layout.activity_card_trade_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_card_trade_detail, using the default component.
   */
  public static ActivityCardTradeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardTradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding, which is cast to this type.
    return (ActivityCardTradeDetailBinding)bind(component, view, R.layout.activity_card_trade_detail);
  }
}
