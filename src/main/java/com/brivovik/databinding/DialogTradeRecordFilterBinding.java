/*
 * Binds the dialog_trade_record_filter layout under a root LinearLayout: type, status, sort and
 * applyer spinners, the applyer layout, confirm and reset buttons, and a close view. A binding
 * comes either from inflating the layout or from calling bind on an existing tree. bind looks up
 * the eight children in order and constructs the binding only if all of them exist, so callers can
 * use every field without null checks.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTradeRecordFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyerLayout;

  @NonNull
  public final Spinner applyerSpinner;

  @NonNull
  public final View close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button reset;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final Spinner typeSpinner;

  private DialogTradeRecordFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyerLayout, @NonNull Spinner applyerSpinner, @NonNull View close,
      @NonNull Button confirm, @NonNull Button reset, @NonNull Spinner sortSpinner,
      @NonNull Spinner statusSpinner, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.applyerLayout = applyerLayout;
    this.applyerSpinner = applyerSpinner;
    this.close = close;
    this.confirm = confirm;
    this.reset = reset;
    this.sortSpinner = sortSpinner;
    this.statusSpinner = statusSpinner;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root rather than parent.
    // Attaching then happens through addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trade_record_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeRecordFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id at the first failing view in
    // the order applyerLayout, applyerSpinner, close, confirm, reset, sortSpinner, statusSpinner,
    // typeSpinner. The views after it are not checked.
    missingId: {
      id = R.id.applyerLayout;
      LinearLayout applyerLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyerLayout == null) {
        break missingId;
      }

      id = R.id.applyerSpinner;
      Spinner applyerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (applyerSpinner == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      // The result is typed as Button. If the layout places another view class at this ID, the
      // assignment throws a ClassCastException instead of reaching the missing-view path.
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new DialogTradeRecordFilterBinding((LinearLayout) rootView, applyerLayout,
          applyerSpinner, close, confirm, reset, sortSpinner, statusSpinner, typeSpinner);
    }
    // getResourceName yields package:type/entry, so a missing typeSpinner is reported as
    // com.brivovik:id/typeSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
