/*
 * Binds the dialog_betch_to_addresses layout, whose only required child is the
 * llBetchToAddressList LinearLayout. inflate creates the tree, and bind checks for that child,
 * throws if it is absent, and otherwise pairs it with the root.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogBetchToAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBetchToAddressList;

  private DialogBetchToAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBetchToAddressList) {
    this.rootView = rootView;
    this.llBetchToAddressList = llBetchToAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetchToAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetchToAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. If attaching is requested, addView below does it, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_betch_to_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetchToAddressesBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block: the check throws directly and names
    // the id through getResourceName.
    int id = R.id.llBetchToAddressList;
    LinearLayout llBetchToAddressList = ViewBindings.findChildViewById(rootView, id);
    if (llBetchToAddressList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the child check, so a missing child is reported before a wrong root
    // type.
    return new DialogBetchToAddressesBinding((LinearLayout) rootView, llBetchToAddressList);
  }
}
