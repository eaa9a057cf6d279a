/*
 * Binds the dialog_transfer_input layout, exposing two buttons, an input field and an image view
 * under a LinearLayout root. Either inflate overload inflates the layout and delegates to bind,
 * which looks the four children up in declaration order and throws on the first one missing, so a
 * constructed instance never holds a null view.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTransferInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addressWhiteList;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView scanAddress;

  private DialogTransferInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button addressWhiteList, @NonNull Button confirm, @NonNull EditText input,
      @NonNull ImageView scanAddress) {
    this.rootView = rootView;
    this.addressWhiteList = addressWhiteList;
    this.confirm = confirm;
    this.input = input;
    this.scanAddress = scanAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind expects; parent is still used to build its layout params and must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_transfer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferInputBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so a break leaves the missing view's id for the
    // message after the block.
    int id;
    missingId: {
      id = R.id.address_white_list;
      Button addressWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (addressWhiteList == null) {
        break missingId;
      }

      // The same R.id.confirm constant is used by DialogTrxGasFeeBinding; the search covers only
      // this root's descendants, so only the button inside this inflated layout matches.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.scan_address;
      ImageView scanAddress = ViewBindings.findChildViewById(rootView, id);
      if (scanAddress == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout; any other type
      // throws ClassCastException rather than the missing-view exception.
      return new DialogTransferInputBinding((LinearLayout) rootView, addressWhiteList, confirm,
          input, scanAddress);
    }
    // Example: if scan_address is absent after the other three were found, id equals
    // R.id.scan_address and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
