/*
 * Declares the base binding for the card update layout: five views found by id and the bindable
 * CardUpdateViewModel, with setViewModel left to a subclass. The static inflate overloads build
 * R.layout.activity_card_update through ViewDataBinding.inflateInternal, and bind wraps a view
 * that is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovik.R;
import com.brivovik.views.card.CardUpdateViewModel;

public abstract class ActivityCardUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final RecyclerView rvVersionContent;

  @NonNull
  public final ScrollView svContent;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; null until a model is set.
   */
  @Bindable
  protected CardUpdateViewModel mViewModel;

  protected ActivityCardUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreate, EditText etCardName, LinearLayout llCardInfo, RecyclerView rvVersionContent,
      ScrollView svContent) {
    // _localFieldCount is the number of observable slots the subclass registers listeners in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.etCardName = etCardName;
    this.llCardInfo = llCardInfo;
    this.rvVersionContent = rvVersionContent;
    this.svContent = svContent;
  }

  public abstract void setViewModel(@Nullable CardUpdateViewModel viewModel);

  @Nullable
  public CardUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardUpdateBinding>inflateInternal(inflater, R.layout.activity_card_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityCardUpdateBinding>inflateInternal(inflater, R.layout.activity_card_update, null, false, component);
  }

  public static ActivityCardUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_card_update.
    return (ActivityCardUpdateBinding)bind(component, view, R.layout.activity_card_update);
  }
}
