/*
 * Declares the data-binding contract for the empty-state layout, which has one bindable Integer,
 * showEmpty. The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.include_empty, and the overloads without a component use DataBindingUtil's default
 * component. The subclass reached through them sets showEmpty and applies it to the layout.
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

public abstract class IncludeEmptyBinding extends ViewDataBinding {
  /**
   * Read by executeBindings in the implementation and used as the root's visibility value; null is
   * allowed.
   */
  @Bindable
  protected Integer mShowEmpty;

  protected IncludeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the view changes on
   * the next binding pass rather than at once.
   */
  public abstract void setShowEmpty(@Nullable Integer showEmpty);

  @Nullable
  public Integer getShowEmpty() {
    return mShowEmpty;
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachment here is left to inflateInternal through the
    // attachToRoot flag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_empty, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no container layout params and stays
    // detached.
    return ViewDataBinding.<IncludeEmptyBinding>inflateInternal(inflater, R.layout.include_empty, null, false, component);
  }

  @NonNull
  public static IncludeEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the include_empty layout id and casts the returned
    // binding to this type.
    return (IncludeEmptyBinding)bind(component, view, R.layout.include_empty);
  }
}
