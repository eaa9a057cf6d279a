/*
 * Declares the abstract data-binding base for a team-account recharge screen. It holds public,
 * non-null references to the layout's eight views and the bindable view model that subclasses
 * store through setViewModel. It also has static factories that inflate the layout or bind an
 * existing view. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeamAccountRechargeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCopyAddress;

    @NonNull
    public final android.widget.ImageView ivAddressImage;

    @NonNull
    public final android.widget.ImageView ivCoinLogo;

    @NonNull
    public final android.widget.LinearLayout llChangeCoinType;

    @NonNull
    public final android.widget.ImageView qrcodeBorder;

    @NonNull
    public final android.widget.TextView tvAddressText;

    @NonNull
    public final android.widget.TextView tvCoinName;

    @NonNull
    public final android.widget.TextView tvWarn;

    @Bindable
    protected com.brivovik.views.team.account.TeamAccountRechargeViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots ViewDataBinding keeps for this binding. The
     * view references come from the subclass, already cast from the mapped bindings array.
     */
    protected ActivityTeamAccountRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCopyAddress
        , android.widget.ImageView ivAddressImage
        , android.widget.ImageView ivCoinLogo
        , android.widget.LinearLayout llChangeCoinType
        , android.widget.ImageView qrcodeBorder
        , android.widget.TextView tvAddressText
        , android.widget.TextView tvCoinName
        , android.widget.TextView tvWarn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopyAddress = btnCopyAddress;
        this.ivAddressImage = ivAddressImage;
        this.ivCoinLogo = ivCoinLogo;
        this.llChangeCoinType = llChangeCoinType;
        this.qrcodeBorder = qrcodeBorder;
        this.tvAddressText = tvAddressText;
        this.tvCoinName = tvCoinName;
        this.tvWarn = tvWarn;
    }

    /**
     * Implementations store the model and schedule a rebind; they do not update views immediately.
     */
    public abstract void setViewModel(@Nullable com.brivovik.views.team.account.TeamAccountRechargeViewModel viewModel);

    @Nullable
    public com.brivovik.views.team.account.TeamAccountRechargeViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static ActivityTeamAccountRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the usual LayoutInflater meaning; the work goes through the
        // component-taking overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeamAccountRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the recharge layout and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<ActivityTeamAccountRechargeBinding>inflateInternal(inflater, com.brivovik.R.layout.activity_team_account_recharge, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTeamAccountRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeamAccountRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityTeamAccountRechargeBinding>inflateInternal(inflater, com.brivovik.R.layout.activity_team_account_recharge, null, false, component);
    }
    @NonNull
    public static ActivityTeamAccountRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeamAccountRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of the recharge layout; the result of the lookup is
        // cast to this type.
        return (ActivityTeamAccountRechargeBinding)bind(component, view, com.brivovik.R.layout.activity_team_account_recharge);
    }
}
