/*
 * Declares the data-binding type for the notice-classify layout. Unlike a plain view binding, it
 * is abstract and extends ViewDataBinding. Because the class is abstract, any instance comes from
 * a subclass, which passes the child views to the protected constructor and implements
 * setViewModel. All inflate and bind overloads lead to ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_notice_classify, using DataBindingUtil's default component when none is
 * given.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.brivovik.views.notice.NoticeClassifyViewModel;

public abstract class ActivityNoticeClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final TextView title;

  @Bindable
  protected NoticeClassifyViewModel mViewModel;

  /**
   * The base class receives _bindingComponent, the root and _localFieldCount unchanged; this class
   * itself only stores the three child views.
   */
  protected ActivityNoticeClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList, RelativeLayout rlList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.rlList = rlList;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable NoticeClassifyViewModel viewModel);

  @Nullable
  public NoticeClassifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNoticeClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated overload with the default component, so both entry points
    // inflate the same layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_classify, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNoticeClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the root is neither attached nor given parent
    // LayoutParams.
    return ViewDataBinding.<ActivityNoticeClassifyBinding>inflateInternal(inflater, R.layout.activity_notice_classify, null, false, component);
  }

  public static ActivityNoticeClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, and the cast narrows it
    // to this class.
    return (ActivityNoticeClassifyBinding)bind(component, view, R.layout.activity_notice_classify);
  }
}
