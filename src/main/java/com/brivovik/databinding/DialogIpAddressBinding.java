/*
 * Wraps the dialog_ip_address layout: two text inputs, address_detail and ip_address_name, a
 * confirm button and a dismiss image. The static inflate methods produce the view tree and call
 * bind. bind resolves the four ids in order and either constructs the binding or throws, naming
 * the first absent view.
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

public final class DialogIpAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressDetail;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final EditText ipAddressName;

  private DialogIpAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText addressDetail,
      @NonNull Button confirm, @NonNull ImageView dismiss, @NonNull EditText ipAddressName) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.confirm = confirm;
    this.dismiss = dismiss;
    this.ipAddressName = ipAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ip_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared throw site: each null check breaks to the single throw
    // after the block, and only the return inside the block leaves without throwing.
    missingId: {
      id = R.id.address_detail;
      EditText addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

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

      // Arguments follow the constructor's parameter order, which here is alphabetical by field
      // name. addressDetail and ipAddressName are both EditText, so swapping them would still
      // compile but would bind each field to the other's view.
      return new DialogIpAddressBinding((LinearLayout) rootView, addressDetail, confirm, dismiss,
          ipAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
