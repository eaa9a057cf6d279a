/*
 * Declares the data-binding holder for activity_team_account_bill_detail: one final field per view
 * that has an id, plus the bound TeamAccountBillDetailViewModel. The class is abstract;
 * setViewModel and the view updates come from the subclass that ViewDataBinding.inflateInternal or
 * bind creates for this layout. Every inflate and bind overload funnels into those two library
 * calls, and the overloads without a component argument fill in DataBindingUtil's default binding
 * component.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.brivovik.views.team.account.bill.TeamAccountBillDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTeamAccountBillDetailBinding extends ViewDataBinding {

    /**
     * Returned by getViewModel; it is written only by a subclass, through setViewModel.
     */
    @Bindable
    protected TeamAccountBillDetailViewModel mViewModel;

    public final LinearLayout llCopyOrderNumber;

    public final LinearLayout llCopyTxIdNumber;

    public final LinearLayout llOrder;

    public final RecyclerView rlBill;

    public final RelativeLayout rlList;

    public final SmartRefreshLayout srlRefresh;

    public final TextView tvBalance;

    public final TextView tvDes;

    public final TextView tvOrderNumber;

    public final TextView tvOrderTime;

    public final TextView tvTitle;

    public final TextView tvTxId;

    public final TextView tvType;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
     * binding's listener registrations; the view arguments are stored as given.
     */
    protected ActivityTeamAccountBillDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llCopyOrderNumber, LinearLayout llCopyTxIdNumber,
            LinearLayout llOrder, RecyclerView rlBill, RelativeLayout rlList,
            SmartRefreshLayout srlRefresh, TextView tvBalance, TextView tvDes,
            TextView tvOrderNumber, TextView tvOrderTime, TextView tvTitle, TextView tvTxId,
            TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCopyOrderNumber = llCopyOrderNumber;
        this.llCopyTxIdNumber = llCopyTxIdNumber;
        this.llOrder = llOrder;
        this.rlBill = rlBill;
        this.rlList = rlList;
        this.srlRefresh = srlRefresh;
        this.tvBalance = tvBalance;
        this.tvDes = tvDes;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderTime = tvOrderTime;
        this.tvTitle = tvTitle;
        this.tvTxId = tvTxId;
        this.tvType = tvType;
    }

    /**
     * An implementation is expected to store the model in mViewModel and schedule a rebind so the
     * views reflect it.
     */
    public abstract void setViewModel(TeamAccountBillDetailViewModel viewModel);

    public TeamAccountBillDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTeamAccountBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload with the default component, so a
        // DataBindingComponent set app-wide on DataBindingUtil is applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamAccountBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeamAccountBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding class registered for this
        // layout id; with attachToRoot false the new root is not added to root.
        return ViewDataBinding.<ActivityTeamAccountBillDetailBinding>inflateInternal(inflater, R.layout.activity_team_account_bill_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTeamAccountBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTeamAccountBillDetailBinding>inflateInternal(inflater, R.layout.activity_team_account_bill_detail, null, false, component);
    }

    public static ActivityTeamAccountBillDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamAccountBillDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_team_account_bill_detail;
        // the layout id is passed so the library can choose the matching binding class.
        return (ActivityTeamAccountBillDetailBinding)bind(component, view, R.layout.activity_team_account_bill_detail);
    }
}
