/*
 * Binds the item_mpc_device layout: a LinearLayout root with two TextViews and two ImageViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the four children
 * by id in field order, casting the root last, and either returns a fully populated instance or
 * throws naming the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ItemMpcDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceDetail;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Holds the root itself, cast in bind, so it is the same view returned by getRoot().
   */
  @NonNull
  public final LinearLayout llDeviceItem;

  private ItemMpcDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceDetail,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llDeviceItem) {
    this.rootView = rootView;
    this.deviceDetail = deviceDetail;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.ivSelected = ivSelected;
    this.llDeviceItem = llDeviceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpcDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpcDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so parent only provides layout parameters. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mpc_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpcDeviceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the missing view's id; e.g. with
    // deviceIcon absent, the message names deviceIcon even if deviceName is also absent.
    int id;
    missingId: {
      id = R.id.deviceDetail;
      TextView deviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetail == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead of triggering the break.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so missing children are reported before a root
      // type mismatch.
      LinearLayout llDeviceItem = (LinearLayout) rootView;

      return new ItemMpcDeviceBinding((LinearLayout) rootView, deviceDetail, deviceIcon, deviceName,
          ivSelected, llDeviceItem);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
