/*
 * Declares the abstract binding for the project transfer detail layout. It holds the five
 * ID-referenced views and the bindable view model, while the concrete subclass supplies
 * setViewModel and the actual rebinding. Every inflate overload reaches inflateInternal with
 * R.layout.activity_project_trans_detail. bind attaches to an already inflated view instead.
 * Overloads that take no component use DataBindingUtil's default component.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;
import com.brivovik.views.project.ProjectTransDetailViewModel;

public abstract class ActivityProjectTransDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it and is null until a view model is
   * set.
   */
  @Bindable
  protected ProjectTransDetailViewModel mViewModel;

  protected ActivityProjectTransDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCoinIcon, NestedScrollView scrollView, TextView tvHeadStatus,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCoinIcon = ivCoinIcon;
    this.scrollView = scrollView;
    this.tvHeadStatus = tvHeadStatus;
    this.tvStatus = tvStatus;
  }

  public abstract void setViewModel(@Nullable ProjectTransDetailViewModel viewModel);

  @Nullable
  public ProjectTransDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProjectTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectTransDetailBinding>inflateInternal(inflater, R.layout.activity_project_trans_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view hierarchy is detached and has no parent
    // layout params.
    return ViewDataBinding.<ActivityProjectTransDetailBinding>inflateInternal(inflater, R.layout.activity_project_trans_detail, null, false, component);
  }

  public static ActivityProjectTransDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectTransDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind looks up the binding class by
    // the layout resource passed here.
    return (ActivityProjectTransDetailBinding)bind(component, view, R.layout.activity_project_trans_detail);
  }
}
