/*
 * Binds the dialog_ip_address_change layout, which has a confirm button, a dismiss image and one
 * ip_address_name input. Creation runs through inflate into bind. bind returns only when all three
 * views are present below the root.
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

public final class DialogIpAddressChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final EditText ipAddressName;

  private DialogIpAddressChangeBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull ImageView dismiss, @NonNull EditText ipAddressName) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dismiss = dismiss;
    this.ipAddressName = ipAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the object created by the inflate
    // methods when they are used.
    return rootView;
  }

  @NonNull
  public static DialogIpAddressChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated detached and then
    // added by hand, so the binding's root is the layout's own root in both cases, never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_ip_address_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpAddressChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // confirm, dismiss and ip_address_name are checked in that order. If both dismiss and
      // ip_address_name are missing, only dismiss is named in the exception.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.ip_address_name;
      EditText ipAddressName = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressName == null) {
        break missingId;
      }

      return new DialogIpAddressChangeBinding((LinearLayout) rootView, confirm, dismiss,
          ipAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
