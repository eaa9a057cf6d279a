/*
 * Declares the data-binding type for the fragment_card layout: typed final fields for its views, a
 * bindable CardFragmentViewModel, and static factories. Instances come only from the inflate and
 * bind methods, which ask the data-binding library for the concrete binding registered for
 * fragment_card and cast it to this type. Overloads without a component argument pass
 * DataBindingUtil's default component; the deprecated ones take one explicitly. Setting the view
 * model is left abstract, so the concrete subclass decides how the model is stored and used, while
 * getViewModel reads back the shared mViewModel field.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.brivovik.views.card.CardFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRePay;

  @NonNull
  public final ImageView ivCardRechagne;

  @NonNull
  public final ImageView ivCardSecureCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivRechagne;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUsed;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llSelectCard;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RecyclerView rvVersionContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAvaliableTime;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRechagne;

  @NonNull
  public final TextView tvRepayTimer;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final View viewLine;

  @Bindable
  protected CardFragmentViewModel mViewModel;

  /**
   * Protected so only the concrete subclass constructs it, passing in views it has already
   * located; the first three arguments go straight to ViewDataBinding.
   */
  protected FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRePay, ImageView ivCardRechagne, ImageView ivCardSecureCode, ImageView ivEye,
      ImageView ivFilter, ImageView ivOpen, ImageView ivRechagne, ImageView ivSetting,
      ImageView ivUsed, LinearLayout llAmount, LinearLayout llSelectCard, LinearLayout llTab,
      RecyclerView rcList, RelativeLayout rlList, RecyclerView rvVersionContent,
      SmartRefreshLayout srlRefresh, LinearLayout toolbar, TextView tvAmount,
      TextView tvAvaliableTime, TextView tvCardHolder, TextView tvCardName, TextView tvCardNo,
      TextView tvOpen, TextView tvRechagne, TextView tvRepayTimer, TextView tvUsed, View viewLine) {
    // The super call has to come first, before any of the view fields below can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRePay = btnRePay;
    this.ivCardRechagne = ivCardRechagne;
    this.ivCardSecureCode = ivCardSecureCode;
    this.ivEye = ivEye;
    this.ivFilter = ivFilter;
    this.ivOpen = ivOpen;
    this.ivRechagne = ivRechagne;
    this.ivSetting = ivSetting;
    this.ivUsed = ivUsed;
    this.llAmount = llAmount;
    this.llSelectCard = llSelectCard;
    this.llTab = llTab;
    this.rcList = rcList;
    this.rlList = rlList;
    this.rvVersionContent = rvVersionContent;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvAvaliableTime = tvAvaliableTime;
    this.tvCardHolder = tvCardHolder;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvOpen = tvOpen;
    this.tvRechagne = tvRechagne;
    this.tvRepayTimer = tvRepayTimer;
    this.tvUsed = tvUsed;
    this.viewLine = viewLine;
  }

  /**
   * Declared abstract here, so storing the model and acting on it is the concrete subclass's job;
   * null is permitted.
   */
  public abstract void setViewModel(@Nullable CardFragmentViewModel viewModel);

  @Nullable
  public CardFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns whatever component was set as DataBindingUtil's default, which
    // may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_card and returns the binding registered for that layout,
    // attaching to parent when attachToParent is true.
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached from any container.
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, null, false, component);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so binding an existing view and
    // inflating a new one behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to create for the view; the cast assumes that
    // binding is a FragmentCardBinding.
    return (FragmentCardBinding)bind(component, view, R.layout.fragment_card);
  }
}
