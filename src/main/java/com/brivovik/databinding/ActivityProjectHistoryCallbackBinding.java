/*
 * Declares the view fields and factory methods for the activity_project_history_callback layout,
 * which is bound to a ProjectHistoryCallBackViewModel. ActivityProjectHistoryCallbackBindingImpl
 * supplies the binding logic. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. The overloads that take no component fill in
 * DataBindingUtil's default component. The subclass constructor passes the views in once, and the
 * final fields never change after that.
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

public abstract class ActivityProjectHistoryCallbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivFilter;

    @NonNull
    public final android.widget.LinearLayout llSelectCoinName;


    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sfList;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout sfRefresh;

    @Bindable
    protected com.brivovik.views.project.ProjectHistoryCallBackViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observables this binding can listen to. The subclass
     * passes 1.
     */
    protected ActivityProjectHistoryCallbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivFilter
        , android.widget.LinearLayout llSelectCoinName
        , androidx.recyclerview.widget.RecyclerView sfList
        , com.scwang.smartrefresh.layout.SmartRefreshLayout sfRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The views come from slots that mapBindings filled in the subclass, in the order of the
        // parameters.
        this.ivClose = ivClose;
        this.ivFilter = ivFilter;
        this.llSelectCoinName = llSelectCoinName;
        this.sfList = sfList;
        this.sfRefresh = sfRefresh;
    }

    public abstract void setViewModel(@Nullable com.brivovik.views.project.ProjectHistoryCallBackViewModel viewModel);

    @Nullable
    public com.brivovik.views.project.ProjectHistoryCallBackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityProjectHistoryCallbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProjectHistoryCallbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast to this type, so the layout id must match the one
        // this binding was made for.
        return (ActivityProjectHistoryCallbackBinding)inflateInternal(inflater, com.brivovik.R.layout.activity_project_history_callback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProjectHistoryCallbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProjectHistoryCallbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the root view gets no layout params from a
        // container.
        return (ActivityProjectHistoryCallbackBinding)inflateInternal(inflater, com.brivovik.R.layout.activity_project_history_callback, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityProjectHistoryCallbackBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProjectHistoryCallbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind looks up the binding for this layout id on the view. The cast assumes the
        // view's root belongs to activity_project_history_callback.
        return (ActivityProjectHistoryCallbackBinding)bind(bindingComponent, view, com.brivovik.R.layout.activity_project_history_callback);
    }
}
