/*
 * Abstract binding for a team account order list screen: it holds the screen's title, the two
 * header icons, the refresh layout and the list, plus a TeamAccountOrderListViewModel variable.
 * The static inflate and bind methods all go through ViewDataBinding with the
 * activity_team_account_order_list layout. A concrete subclass implements setViewModel.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.brivovik.views.team.account.order.TeamAccountOrderListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTeamAccountOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView rlOrder;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView title;

  /**
   * Read by getViewModel. Only the subclass's setViewModel assigns it.
   */
  @Bindable
  protected TeamAccountOrderListViewModel mViewModel;

  protected ActivityTeamAccountOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, ImageView rightIcon, RecyclerView rlOrder,
      SmartRefreshLayout srlRefresh, TextView title) {
    // _localFieldCount is the number of observables the subclass can listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rlOrder = rlOrder;
    this.srlRefresh = srlRefresh;
    this.title = title;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TeamAccountOrderListViewModel viewModel);

  @Nullable
  public TeamAccountOrderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeamAccountOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamAccountOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The result is cast to this
    // type.
    return ViewDataBinding.<ActivityTeamAccountOrderListBinding>inflateInternal(inflater, R.layout.activity_team_account_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamAccountOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters from the XML root are not applied against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamAccountOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamAccountOrderListBinding>inflateInternal(inflater, R.layout.activity_team_account_order_list, null, false, component);
  }

  public static ActivityTeamAccountOrderListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_team_account_order_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamAccountOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (ActivityTeamAccountOrderListBinding)bind(component, view, R.layout.activity_team_account_order_list);
  }
}
