/*
 * Declares the abstract data-binding surface for the error callback list screen: close and history
 * icons, a coin name selector row, a RecyclerView list, a SmartRefreshLayout and a bindable
 * ProjectErrorCallBackViewModel slot. Every inflate and bind overload targets the
 * activity_project_error_callback layout and returns the binding the library builds for it.
 * Applying a view model is left to setViewModel in a subclass.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.brivovik.views.project.ProjectErrorCallBackViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityProjectErrorCallbackBinding extends ViewDataBinding
{
    public final ImageView ivClose;
    public final ImageView ivHistory;
    public final LinearLayout llSelectCoinName;
    @Bindable
    protected ProjectErrorCallBackViewModel mViewModel;
    public final RecyclerView sfList;
    public final SmartRefreshLayout sfRefresh;
    
    /**
     * The int counts the observable fields the subclass watches. The views are stored unchanged,
     * in argument order.
     */
    protected ActivityProjectErrorCallbackBinding(final Object o, final View view, final int n, final ImageView ivClose, final ImageView ivHistory, final LinearLayout llSelectCoinName, final RecyclerView sfList, final SmartRefreshLayout sfRefresh) {
        super(o, view, n);
        this.ivClose = ivClose;
        this.ivHistory = ivHistory;
        this.llSelectCoinName = llSelectCoinName;
        this.sfList = sfList;
        this.sfRefresh = sfRefresh;
    }
    
    @NonNull
    public static ActivityProjectErrorCallbackBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Uses the default binding component, so any adapters it supplies apply when inflating.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityProjectErrorCallbackBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The boolean decides whether the root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityProjectErrorCallbackBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // inflateInternal inflates the layout, attaching it to viewGroup when b is true, and
        // builds the binding for this layout id.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_project_error_callback, viewGroup, b, o);
    }
    
    @NonNull
    @Deprecated
    public static ActivityProjectErrorCallbackBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // With no parent, the root is neither attached nor given parent layout params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_project_error_callback, null, false, o);
    }
    
    public static ActivityProjectErrorCallbackBinding bind(@NonNull final View view) {
        // Wraps an existing view with the default binding component instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityProjectErrorCallbackBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The cast holds only for views inflated from activity_project_error_callback.
        return (ActivityProjectErrorCallbackBinding)bind(o, view, R.layout.activity_project_error_callback);
    }
    
    public ProjectErrorCallBackViewModel getViewModel() {
        // Returns the last view model set, or null before any setViewModel call.
        return this.mViewModel;
    }
    
    public abstract void setViewModel(@Nullable final ProjectErrorCallBackViewModel p0);
}
