/*
 * Binds a date selector popup: a CardView root with three PickerView children under the IDs day,
 * month and year. inflate creates the layout and calls bind, which looks them up in that order.
 * The binding is built only when all three exist; otherwise bind throws a NullPointerException
 * with the name of the first missing ID.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.PickerView;

public final class PopTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PickerView day;

  @NonNull
  public final PickerView month;

  @NonNull
  public final PickerView year;

  private PopTimeSelectorBinding(@NonNull CardView rootView, @NonNull PickerView day,
      @NonNull PickerView month, @NonNull PickerView year) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below and needs a non-null parent
    // when it is requested.
    View root = inflater.inflate(R.layout.pop_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so with month and year both absent the error names month.
    missingId: {
      id = R.id.day;
      PickerView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      PickerView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      PickerView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a CardView.
      return new PopTimeSelectorBinding((CardView) rootView, day, month, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
