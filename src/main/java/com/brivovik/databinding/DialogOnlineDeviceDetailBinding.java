/*
 * Inflates or wraps the online-device detail dialog layout and holds typed references to its nine
 * required child views, so callers do not repeat lookups. Both inflate overloads end in bind, and
 * callers may also call bind directly on a root view they already have; bind is the only path to
 * the private constructor. bind checks every required child before building anything, so a
 * returned instance never has a null view field. A layout whose root is not a LinearLayout fails
 * with a ClassCastException when the binding is built.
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

public final class DialogOnlineDeviceDetailBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clientType;

  @NonNull
  public final TextView clientVersion;

  /**
   * Typed as a plain View, so any widget under this id is accepted, and callers get only View
   * methods such as click listeners and visibility.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView deviceDesc;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceNum;

  @NonNull
  public final TextView loginAddress;

  @NonNull
  public final TextView loginTime;

  @NonNull
  public final TextView osVersion;

  private DialogOnlineDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clientType, @NonNull TextView clientVersion, @NonNull View close,
      @NonNull TextView deviceDesc, @NonNull TextView deviceName, @NonNull TextView deviceNum,
      @NonNull TextView loginAddress, @NonNull TextView loginTime, @NonNull TextView osVersion) {
    this.rootView = rootView;
    this.clientType = clientType;
    this.clientVersion = clientVersion;
    this.close = close;
    this.deviceDesc = deviceDesc;
    this.deviceName = deviceName;
    this.deviceNum = deviceNum;
    this.loginAddress = loginAddress;
    this.loginTime = loginTime;
    this.osVersion = osVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent but still return the layout root, not the parent, which bind needs; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_online_device_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; the block is
    // left normally only through its final return.
    missingId: {
      id = R.id.clientType;
      ImageView clientType = ViewBindings.findChildViewById(rootView, id);
      if (clientType == null) {
        break missingId;
      }

      id = R.id.clientVersion;
      TextView clientVersion = ViewBindings.findChildViewById(rootView, id);
      if (clientVersion == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.deviceDesc;
      TextView deviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceDesc == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceNum;
      TextView deviceNum = ViewBindings.findChildViewById(rootView, id);
      if (deviceNum == null) {
        break missingId;
      }

      id = R.id.loginAddress;
      TextView loginAddress = ViewBindings.findChildViewById(rootView, id);
      if (loginAddress == null) {
        break missingId;
      }

      id = R.id.loginTime;
      TextView loginTime = ViewBindings.findChildViewById(rootView, id);
      if (loginTime == null) {
        break missingId;
      }

      id = R.id.osVersion;
      TextView osVersion = ViewBindings.findChildViewById(rootView, id);
      if (osVersion == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout; otherwise a
      // ClassCastException is thrown even though all children were found.
      return new DialogOnlineDeviceDetailBinding((LinearLayout) rootView, clientType, clientVersion,
          close, deviceDesc, deviceName, deviceNum, loginAddress, loginTime, osVersion);
    }
    // Example: if clientType and clientVersion are found but close is missing, id still equals
    // R.id.close here, so the message ends with the resource name of close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
