/*
 * Binds a list item with an EditText for a custom month value, a description TextView and its
 * RelativeLayout root. inflate inflates R.layout.item_address_month and calls bind. bind looks up
 * etCustomerMonth first and tvDes second, and throws a NullPointerException for the first one
 * missing.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ItemAddressMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held; reading or validating the typed month is left to the code that
   * uses this binding.
   */
  @NonNull
  public final EditText etCustomerMonth;

  /**
   * Set to the root view itself in bind, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDes;

  private ItemAddressMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCustomerMonth, @NonNull RelativeLayout root, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.etCustomerMonth = etCustomerMonth;
    this.root = root;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressMonthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookup order is etCustomerMonth then tvDes, so if both are missing only etCustomerMonth is
    // reported.
    missingId: {
      id = R.id.etCustomerMonth;
      EditText etCustomerMonth = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerMonth == null) {
        break missingId;
      }

      // This cast sits after the first lookup, so a missing etCustomerMonth is reported before a
      // wrong root type would be.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ItemAddressMonthBinding((RelativeLayout) rootView, etCustomerMonth, root, tvDes);
    }
    // id still holds the failed lookup, and getResourceName turns it into "package:id/name" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
