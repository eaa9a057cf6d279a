/*
 * Declares the data-binding view holder for the card-creation screen, with the title bar, a
 * content LinearLayout and its ScrollView as fields, plus a @Bindable view model slot. Instances
 * come from the static inflate and bind methods, which pass R.layout.activity_card_create to
 * ViewDataBinding's helpers. Those helpers resolve the layout id to a concrete subclass, such as
 * ActivityCardCreateBindingImpl, which fills the fields and implements setViewModel.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;
import com.brivovik.views.card.CardCreateViewModel;
import com.brivovik.views.common.view.CommonTitleBar2;

public abstract class ActivityCardCreateBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar2 commonTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView svContent;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected CardCreateViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass shown
   * passes 0.
   */
  protected ActivityCardCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar2 commonTitle, LinearLayout llContent, ScrollView svContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.llContent = llContent;
    this.svContent = svContent;
  }

  public abstract void setViewModel(@Nullable CardCreateViewModel viewModel);

  @Nullable
  public CardCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardCreateBinding>inflateInternal(inflater, R.layout.activity_card_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardCreateBinding>inflateInternal(inflater, R.layout.activity_card_create, null, false, component);
  }

  public static ActivityCardCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the matching binding class for the given view; the
    // cast narrows the general result to this type.
    return (ActivityCardCreateBinding)bind(component, view, R.layout.activity_card_create);
  }
}
