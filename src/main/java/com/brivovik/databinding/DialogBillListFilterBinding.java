/*
 * Binds the dialog_bill_list_filter layout: a close view, coin and wallet spinners, start and end
 * time rows each with its own text view, and a confirm button. Callers either use inflate, which
 * creates the tree and delegates to bind, or call bind on an existing tree. bind looks up the
 * eight children by id and constructs the binding only if it finds all of them. The time rows and
 * their text views are looked up separately, so bind does not check that each text view sits
 * inside its row.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogBillListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a widget of any class with this id passes bind.
   */
  @NonNull
  public final View close;

  @NonNull
  public final Spinner coinSpinner;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout endTime;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final LinearLayout startTime;

  @NonNull
  public final TextView startTimeTxt;

  @NonNull
  public final Spinner walletSpinner;

  private DialogBillListFilterBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull Spinner coinSpinner, @NonNull Button confirm, @NonNull LinearLayout endTime,
      @NonNull TextView endTimeTxt, @NonNull LinearLayout startTime, @NonNull TextView startTimeTxt,
      @NonNull Spinner walletSpinner) {
    this.rootView = rootView;
    this.close = close;
    this.coinSpinner = coinSpinner;
    this.confirm = confirm;
    this.endTime = endTime;
    this.endTimeTxt = endTimeTxt;
    this.startTime = startTime;
    this.startTimeTxt = startTimeTxt;
    this.walletSpinner = walletSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does it when attachToParent is true, and
    // that then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bill_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillListFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if both endTimeTxt and walletSpinner are missing, the lookups stop at
    // endTimeTxt. Only that id appears in the exception, and walletSpinner is never checked.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coinSpinner;
      Spinner coinSpinner = ViewBindings.findChildViewById(rootView, id);
      if (coinSpinner == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.endTime;
      LinearLayout endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeTxt;
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTxt == null) {
        break missingId;
      }

      id = R.id.startTime;
      LinearLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeTxt;
      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTxt == null) {
        break missingId;
      }

      id = R.id.walletSpinner;
      Spinner walletSpinner = ViewBindings.findChildViewById(rootView, id);
      if (walletSpinner == null) {
        break missingId;
      }

      // The root cast comes last, after all eight lookups have passed.
      return new DialogBillListFilterBinding((LinearLayout) rootView, close, coinSpinner, confirm,
          endTime, endTimeTxt, startTime, startTimeTxt, walletSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
