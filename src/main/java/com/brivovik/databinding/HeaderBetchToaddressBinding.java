/*
 * Binds the header layout for the batch to-address list: its LinearLayout root plus three
 * TextViews for amount, status and address. inflate inflates R.layout.header_betch_toaddress and
 * calls bind. bind finds each TextView by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class HeaderBetchToaddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root view itself in bind, so llRoot and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToAddress;

  /**
   * Called only by bind once all three text views are found, so no field is null.
   */
  private HeaderBetchToaddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAmount, @NonNull TextView tvStatus, @NonNull TextView tvToAddress) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvToAddress = tvToAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBetchToaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBetchToaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the header's own root; attaching is handled
    // by the check below.
    View root = inflater.inflate(R.layout.header_betch_toaddress, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBetchToaddressBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    LinearLayout llRoot = (LinearLayout) rootView;

    // A missing view breaks out with its id kept for the error message.
    int id;
    // id always holds the most recent lookup target, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      // Reached only when tvAmount, tvStatus and tvToAddress were all found.
      return new HeaderBetchToaddressBinding((LinearLayout) rootView, llRoot, tvAmount, tvStatus,
          tvToAddress);
    }
    // Converts the failed id to its "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
