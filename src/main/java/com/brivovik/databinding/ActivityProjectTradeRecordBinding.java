/*
 * Declares the data-binding class for the project trade record layout: eight typed view fields
 * plus a bindable ProjectTradeRecordViewModel. setViewModel is abstract, so the work of storing
 * the model and pushing its values into views belongs to a subclass. Every static factory resolves
 * through ViewDataBinding with the activity_project_trade_record layout ID and uses the default
 * binding component unless a caller passes one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.brivovik.views.project.ProjectTradeRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityProjectTradeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelectedCoinLogo;

  @NonNull
  public final LinearLayout llSelectCoinName;

  @NonNull
  public final RecyclerView sfBillList;

  @NonNull
  public final SmartRefreshLayout sfBillRefresh;

  @NonNull
  public final TextView tvCoinName;

  /**
   * Marked bindable so the model can be observed as a property; getViewModel returns null until a
   * subclass's setViewModel stores a value here.
   */
  @Bindable
  protected ProjectTradeRecordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored exactly as received.
   */
  protected ActivityProjectTradeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivFilter, ImageView ivSearch,
      ImageView ivSelectedCoinLogo, LinearLayout llSelectCoinName, RecyclerView sfBillList,
      SmartRefreshLayout sfBillRefresh, TextView tvCoinName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.ivSelectedCoinLogo = ivSelectedCoinLogo;
    this.llSelectCoinName = llSelectCoinName;
    this.sfBillList = sfBillList;
    this.sfBillRefresh = sfBillRefresh;
    this.tvCoinName = tvCoinName;
  }

  public abstract void setViewModel(@Nullable ProjectTradeRecordViewModel viewModel);

  @Nullable
  public ProjectTradeRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProjectTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate, and the overload
    // below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectTradeRecordBinding>inflateInternal(inflater, R.layout.activity_project_trade_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned binding's root is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityProjectTradeRecordBinding>inflateInternal(inflater, R.layout.activity_project_trade_record, null, false, component);
  }

  public static ActivityProjectTradeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectTradeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so that the returned binding is of
    // this class.
    return (ActivityProjectTradeRecordBinding)bind(component, view, R.layout.activity_project_trade_record);
  }
}
