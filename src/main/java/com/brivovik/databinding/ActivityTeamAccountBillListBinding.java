/*
 * Typed view holder for the bill list screen built from R.layout.activity_team_account_bill_list.
 * It exposes the layout's id'd views as final fields and keeps the bound
 * TeamAccountBillListViewModel. Callers get an instance from an inflate overload or by calling
 * bind on an existing view. Every static method ends in ViewDataBinding with this one layout id.
 * setViewModel is left to a subclass, which pushes view-model state into the views.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.brivovik.views.team.account.bill.TeamAccountBillListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTeamAccountBillListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RecyclerView rlOrder;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRenew;

  @Bindable
  protected TeamAccountBillListViewModel mViewModel;

  /**
   * Each view argument is assigned once here, so the public fields stay fixed for the binding's
   * lifetime; _localFieldCount is how many observable listener slots the subclass uses.
   */
  protected ActivityTeamAccountBillListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRenew, Button confirm, ImageView leftIcon,
      RelativeLayout rlList, RecyclerView rlOrder, SmartRefreshLayout srlRefresh, TextView title,
      TextView tvRenew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRenew = btnRenew;
    this.confirm = confirm;
    this.leftIcon = leftIcon;
    this.rlList = rlList;
    this.rlOrder = rlOrder;
    this.srlRefresh = srlRefresh;
    this.title = title;
    this.tvRenew = tvRenew;
  }

  /**
   * Abstract: the subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TeamAccountBillListViewModel viewModel);

  @Nullable
  public TeamAccountBillListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeamAccountBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamAccountBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityTeamAccountBillListBinding>inflateInternal(inflater, R.layout.activity_team_account_bill_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamAccountBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamAccountBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters come only
    // from the layout.
    return ViewDataBinding.<ActivityTeamAccountBillListBinding>inflateInternal(inflater, R.layout.activity_team_account_bill_list, null, false, component);
  }

  public static ActivityTeamAccountBillListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamAccountBillListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout; bind resolves the binding for that
    // layout id.
    return (ActivityTeamAccountBillListBinding)bind(component, view, R.layout.activity_team_account_bill_list);
  }
}
