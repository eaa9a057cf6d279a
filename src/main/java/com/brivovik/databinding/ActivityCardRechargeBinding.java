/*
 * Declares the typed view fields and view-model slot for the card recharge layout, together with
 * static factories that inflate or bind that layout. Each factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_card_recharge, and casts the
 * result. The concrete subclass passes every view to the constructor and implements setViewModel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.views.card.CardRechargeViewModel;

public abstract class ActivityCardRechargeBinding extends ViewDataBinding {
    @NonNull
    public final NumberKeyBoard applyAmount;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivQqrcode;
    @NonNull
    public final ImageView ivReceiveAddressImage;
    @NonNull
    public final ImageView ivRightArraw;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final LinearLayout llTeamRecharge;
    @NonNull
    public final RelativeLayout rlCoinType;
    @NonNull
    public final RelativeLayout rlNet;
    @NonNull
    public final NestedScrollView svNetRecharge;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressCopy;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCoinType;
    @NonNull
    public final TextView tvFeeRate;
    @NonNull
    public final TextView tvMinFee;
    @NonNull
    public final TextView tvMinFee2;
    @NonNull
    public final TextView tvNet;
    @NonNull
    public final TextView tvNetRecharge;
    @NonNull
    public final TextView tvRecharge;
    @NonNull
    public final TextView tvTeamRecharge;
    @NonNull
    public final TextView tvTitleCoinType;
    @NonNull
    public final TextView tvTitleNet;
    @NonNull
    public final TextView tvWarning;
    @Bindable
    protected CardRechargeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * arguments are stored in declaration order, so the subclass must supply them in exactly this
     * order.
     */
    protected ActivityCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NumberKeyBoard applyAmount, Button btnSubmit, ImageView ivClose, ImageView ivQqrcode
        , ImageView ivReceiveAddressImage, ImageView ivRightArraw, LinearLayout llTab
        , LinearLayout llTeamRecharge, RelativeLayout rlCoinType, RelativeLayout rlNet
        , NestedScrollView svNetRecharge, TextView tvAddress, TextView tvAddressCopy
        , TextView tvAmount, TextView tvCoinType, TextView tvFeeRate, TextView tvMinFee
        , TextView tvMinFee2, TextView tvNet, TextView tvNetRecharge, TextView tvRecharge
        , TextView tvTeamRecharge, TextView tvTitleCoinType, TextView tvTitleNet, TextView tvWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyAmount = applyAmount;
        this.btnSubmit = btnSubmit;
        this.ivClose = ivClose;
        this.ivQqrcode = ivQqrcode;
        this.ivReceiveAddressImage = ivReceiveAddressImage;
        this.ivRightArraw = ivRightArraw;
        this.llTab = llTab;
        this.llTeamRecharge = llTeamRecharge;
        this.rlCoinType = rlCoinType;
        this.rlNet = rlNet;
        this.svNetRecharge = svNetRecharge;
        this.tvAddress = tvAddress;
        this.tvAddressCopy = tvAddressCopy;
        this.tvAmount = tvAmount;
        this.tvCoinType = tvCoinType;
        this.tvFeeRate = tvFeeRate;
        this.tvMinFee = tvMinFee;
        this.tvMinFee2 = tvMinFee2;
        this.tvNet = tvNet;
        this.tvNetRecharge = tvNetRecharge;
        this.tvRecharge = tvRecharge;
        this.tvTeamRecharge = tvTeamRecharge;
        this.tvTitleCoinType = tvTitleCoinType;
        this.tvTitleNet = tvTitleNet;
        this.tvWarning = tvWarning;
    }

    /**
     * Implementations store the view model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable CardRechargeViewModel viewModel);
    @Nullable
    public CardRechargeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the new layout is added to
     * root.
     */
    @NonNull
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal creates the binding class registered for
        // activity_card_recharge.
        return (ActivityCardRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_recharge, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, leaving the caller to add the root view.
     */
    @NonNull
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCardRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_recharge, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that is already inflated, using the default component. The view must be
     * the root of activity_card_recharge for the cast to succeed.
     */
    public static ActivityCardRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCardRechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCardRechargeBinding)bind(bindingComponent, view, R.layout.activity_card_recharge);
    }
}
