/*
 * Declares the abstract data-binding surface for the callback detail screen layout: public final
 * references to its copy-enabled items, icons, operation rows and amount and status texts, plus a
 * bindable view model slot. Every inflate and bind overload resolves to the
 * activity_project_callback_detail layout. They either inflate it or attach to a view already
 * inflated from it, and return the concrete binding the data-binding library builds for that
 * layout id. Turning the view model into view updates is left to setViewModel in a subclass.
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

import com.brivovik.R;
import com.brivovik.views.common.view.item.CommonItemNormal;
import com.brivovik.views.project.ProjectCallBackDetailViewModel;

public abstract class ActivityProjectCallbackDetailBinding extends ViewDataBinding
{
    public final CommonItemNormal customCallUrl;
    public final CommonItemNormal customPushStatus;
    public final CommonItemNormal customPushType;
    public final CommonItemNormal customType;
    public final ImageView ivClose;
    public final ImageView ivCoinIcon;
    public final LinearLayout llIgnore;
    public final LinearLayout llProjectOperation;
    public final LinearLayout llPush;
    @Bindable
    protected ProjectCallBackDetailViewModel mViewModel;
    public final TextView tvCallbackAmount;
    public final TextView tvCallbackStatus;
    public final TextView tvCoinSymbol;
    
    /**
     * The Object is the binding component and the int is how many observable fields the subclass
     * tracks. Each view argument is stored as given, so the subclass must pass them in exactly
     * this parameter order.
     */
    protected ActivityProjectCallbackDetailBinding(final Object o, final View view, final int n, final CommonItemNormal customCallUrl, final CommonItemNormal customPushStatus, final CommonItemNormal customPushType, final CommonItemNormal customType, final ImageView ivClose, final ImageView ivCoinIcon, final LinearLayout llIgnore, final LinearLayout llProjectOperation, final LinearLayout llPush, final TextView tvCallbackAmount, final TextView tvCallbackStatus, final TextView tvCoinSymbol) {
        super(o, view, n);
        this.customCallUrl = customCallUrl;
        this.customPushStatus = customPushStatus;
        this.customPushType = customPushType;
        this.customType = customType;
        this.ivClose = ivClose;
        this.ivCoinIcon = ivCoinIcon;
        this.llIgnore = llIgnore;
        this.llProjectOperation = llProjectOperation;
        this.llPush = llPush;
        this.tvCallbackAmount = tvCallbackAmount;
        this.tvCallbackStatus = tvCallbackStatus;
        this.tvCoinSymbol = tvCoinSymbol;
    }
    
    /**
     * Uses the process-wide default binding component, so any adapters that component supplies
     * apply when the layout is inflated.
     */
    @NonNull
    public static ActivityProjectCallbackDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The boolean decides whether the inflated root is attached to viewGroup. The call delegates
     * to the four-argument overload with the default component.
     */
    @NonNull
    public static ActivityProjectCallbackDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityProjectCallbackDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // inflateInternal inflates the layout and builds the binding registered for its layout id.
        // The result is then typed as this abstract class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_project_callback_detail, viewGroup, b, o);
    }
    
    @NonNull
    @Deprecated
    public static ActivityProjectCallbackDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_project_callback_detail, null, false, o);
    }
    
    /**
     * Wraps a view that was already inflated from activity_project_callback_detail instead of
     * inflating a new one.
     */
    public static ActivityProjectCallbackDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityProjectCallbackDetailBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The cast holds only when the view came from this layout. The component object is passed
        // first, as the static ViewDataBinding.bind expects.
        return (ActivityProjectCallbackDetailBinding)bind(o, view, R.layout.activity_project_callback_detail);
    }
    
    /**
     * Returns whatever setViewModel last stored, which is null before the first call.
     */
    public ProjectCallBackDetailViewModel getViewModel() {
        return this.mViewModel;
    }
    
    public abstract void setViewModel(@Nullable final ProjectCallBackDetailViewModel p0);
}
