/*
 * Declares the abstract data-binding type for the dialog_card_list layout, exposing the card list,
 * create-card and top containers, a NestedScrollView and a title text view. Each inflate and bind
 * overload passes R.layout.dialog_card_list and a binding component to ViewDataBinding, which
 * creates the instance. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). No per-id check is made here, because the views arrive
 * ready in the protected constructor.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;

public abstract class DialogCardListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCardList;

  @NonNull
  public final LinearLayout llCreateCard;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding together with the root, and the five view arguments
   * are stored as given.
   */
  protected DialogCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCardList, LinearLayout llCreateCard, LinearLayout llTop,
      NestedScrollView scrollView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCardList = llCardList;
    this.llCreateCard = llCreateCard;
    this.llTop = llTop;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that data binding creates for the layout, and attaches it to root when
    // attachToRoot is true.
    return ViewDataBinding.<DialogCardListBinding>inflateInternal(inflater, R.layout.dialog_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCardListBinding>inflateInternal(inflater, R.layout.dialog_card_list, null, false, component);
  }

  public static DialogCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for view, and the result is
    // then cast to this abstract type.
    return (DialogCardListBinding)bind(component, view, R.layout.dialog_card_list);
  }
}
