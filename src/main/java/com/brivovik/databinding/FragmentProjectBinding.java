/*
 * Data-binding class for the fragment_project layout: besides typed references to its twenty-three
 * child views, it carries a bindable ProjectFragmentViewModel. Unlike the other bindings here, it
 * does no lookups itself. Inflation goes through ViewDataBinding.inflateInternal and binding
 * through ViewDataBinding.bind, both keyed by R.layout.fragment_project. The non-deprecated
 * overloads supply DataBindingUtil's default component, and the deprecated ones accept an explicit
 * one. The class is abstract and declares setViewModel without a body, so the object that the
 * inflate and bind calls return is an instance of a concrete subclass.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivovik.R;
import com.brivovik.views.common.view.CommonTabLayout;
import com.brivovik.views.project.ProjectFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so it cannot be created directly; instances come only from the static inflate and bind
 * methods.
 */
public abstract class FragmentProjectBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivProjectSetting;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivRightArraw;

  @NonNull
  public final ImageView ivSelectedCoinLogo;

  @NonNull
  public final LinearLayout llAddressContent;

  @NonNull
  public final LinearLayout llDataInfo;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSelectCoinName;

  @NonNull
  public final LinearLayout llSelectProject;

  @NonNull
  public final RecyclerView rcAddressList;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlAddressInfo;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final SwipeRefreshLayout slRefresh;

  @NonNull
  public final SmartRefreshLayout srlAddressRefresh;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAvaliableAmount;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final View viewResetNew;

  @Bindable
  protected ProjectFragmentViewModel mViewModel;

  protected FragmentProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivFilter,
      @NonNull ImageView ivProjectSetting, @NonNull ImageView ivReset,
      @NonNull ImageView ivRightArraw, @NonNull ImageView ivSelectedCoinLogo,
      @NonNull LinearLayout llAddressContent, @NonNull LinearLayout llDataInfo,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSelectCoinName,
      @NonNull LinearLayout llSelectProject, @NonNull RecyclerView rcAddressList,
      @NonNull RecyclerView rcList, @NonNull RelativeLayout rlAddressInfo,
      @NonNull RelativeLayout rlList, @NonNull SwipeRefreshLayout slRefresh,
      @NonNull SmartRefreshLayout srlAddressRefresh, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull LinearLayout toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAvaliableAmount, @NonNull TextView tvCoinName,
      @NonNull TextView tvProjectName, @NonNull View viewResetNew) {
    // The binding component, root view and local field count go straight to ViewDataBinding, which
    // must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTabLayout = commonTabLayout;
    this.ivFilter = ivFilter;
    this.ivProjectSetting = ivProjectSetting;
    this.ivReset = ivReset;
    this.ivRightArraw = ivRightArraw;
    this.ivSelectedCoinLogo = ivSelectedCoinLogo;
    this.llAddressContent = llAddressContent;
    this.llDataInfo = llDataInfo;
    this.llEmpty = llEmpty;
    this.llSelectCoinName = llSelectCoinName;
    this.llSelectProject = llSelectProject;
    this.rcAddressList = rcAddressList;
    this.rcList = rcList;
    this.rlAddressInfo = rlAddressInfo;
    this.rlList = rlList;
    this.slRefresh = slRefresh;
    this.srlAddressRefresh = srlAddressRefresh;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAvaliableAmount = tvAvaliableAmount;
    this.tvCoinName = tvCoinName;
    this.tvProjectName = tvProjectName;
    this.viewResetNew = viewResetNew;
  }

  /**
   * Declared without a body, so it must be implemented by a concrete subclass; it accepts null.
   */
  public abstract void setViewModel(@Nullable ProjectFragmentViewModel viewModel);

  @Nullable
  public ProjectFragmentViewModel getViewModel() {
    // Can be null, either before a view model is set or after null is passed to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; as with a plain inflate, attachToRoot true
    // requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_project and binds it in one step; the explicit type argument
    // fixes the return type.
    return ViewDataBinding.<FragmentProjectBinding>inflateInternal(inflater, R.layout.fragment_project, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the layout is inflated
    // with a null parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no container LayoutParams.
    return ViewDataBinding.<FragmentProjectBinding>inflateInternal(inflater, R.layout.fragment_project, null, false, component);
  }

  @NonNull
  public static FragmentProjectBinding bind(@NonNull View view) {
    // Binds an already inflated view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result, so the view
    // must come from fragment_project, or the cast throws ClassCastException.
    return (FragmentProjectBinding)bind(component, view, R.layout.fragment_project);
  }
}
