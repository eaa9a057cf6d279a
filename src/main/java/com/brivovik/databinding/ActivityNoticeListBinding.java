/*
 * Declares the typed view fields and the NoticeListViewModel variable for the activity_notice_list
 * layout, and offers static ways to create the binding. The inflate overloads inflate the layout
 * through the data binding library, and bind wraps a view that was already inflated. Overloads
 * without a component use DataBindingUtil's default component, and ActivityNoticeListBindingImpl
 * supplies setViewModel and the update logic.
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

import com.brivovik.R;

public abstract class ActivityNoticeListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcList;
    @NonNull
    public final android.widget.RelativeLayout rlList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefresh;
    /**
     * Marked Bindable: the subclass raises property id 2 when it is set, and getViewModel reads it
     * back.
     */
    @Bindable
    protected com.brivovik.views.notice.NoticeListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track. The view fields
     * come from the array that the subclass builds with mapBindings.
     */
    protected ActivityNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcList
        , android.widget.RelativeLayout rlList
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcList = rcList;
        this.rlList = rlList;
        this.srlRefresh = srlRefresh;
    }
    public abstract void setViewModel(@Nullable com.brivovik.views.notice.NoticeListViewModel viewModel);
    @Nullable
    public com.brivovik.views.notice.NoticeListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_notice_list and returns the binding created for it.
        // The layout is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityNoticeListBinding>inflateInternal(inflater, R.layout.activity_notice_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return ViewDataBinding.<ActivityNoticeListBinding>inflateInternal(inflater, R.layout.activity_notice_list, null, false, component);
    }

    public static ActivityNoticeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNoticeListBinding) bind(component, view, R.layout.activity_notice_list);
    }
}
