/*
 * Binds layout_online_device_item, a LinearLayout row with three ImageViews, four TextViews and
 * two nested LinearLayouts, to public final fields. inflate produces the row unattached, adds it
 * to parent when asked, and delegates to bind. bind resolves the nine children one at a time in
 * declaration order, and the first absent one ends the lookup. Its resource name goes into a
 * NullPointerException, so a binding is returned only when all nine exist.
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

public final class LayoutOnlineDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clientType, clientType2 and clientType3 are three distinct ImageView IDs, each required
   * separately.
   */
  @NonNull
  public final ImageView clientType;

  @NonNull
  public final ImageView clientType2;

  @NonNull
  public final ImageView clientType3;

  @NonNull
  public final TextView currentDevice;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView loginAddress;

  @NonNull
  public final TextView loginIP;

  /**
   * manage and tokenStatus are LinearLayout children, not the root, and each must exist under the
   * root.
   */
  @NonNull
  public final LinearLayout manage;

  @NonNull
  public final LinearLayout tokenStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutOnlineDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clientType, @NonNull ImageView clientType2,
      @NonNull ImageView clientType3, @NonNull TextView currentDevice,
      @NonNull TextView deviceName, @NonNull TextView loginAddress, @NonNull TextView loginIP,
      @NonNull LinearLayout manage, @NonNull LinearLayout tokenStatus) {
    this.rootView = rootView;
    this.clientType = clientType;
    this.clientType2 = clientType2;
    this.clientType3 = clientType3;
    this.currentDevice = currentDevice;
    this.deviceName = deviceName;
    this.loginAddress = loginAddress;
    this.loginIP = loginIP;
    this.manage = manage;
    this.tokenStatus = tokenStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlineDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlineDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the branch below; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_online_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlineDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first miss. If both deviceName and loginIP are absent, id holds
    // R.id.deviceName because it is looked up first, and loginIP is never searched for.
    missingId: {
      ImageView clientType = ViewBindings.findChildViewById(rootView, R.id.clientType);
      if (clientType == null) {
        id = R.id.clientType;
        break missingId;
      }

      ImageView clientType2 = ViewBindings.findChildViewById(rootView, R.id.clientType2);
      if (clientType2 == null) {
        id = R.id.clientType2;
        break missingId;
      }

      ImageView clientType3 = ViewBindings.findChildViewById(rootView, R.id.clientType3);
      if (clientType3 == null) {
        id = R.id.clientType3;
        break missingId;
      }

      TextView currentDevice = ViewBindings.findChildViewById(rootView, R.id.currentDevice);
      if (currentDevice == null) {
        id = R.id.currentDevice;
        break missingId;
      }

      TextView deviceName = ViewBindings.findChildViewById(rootView, R.id.deviceName);
      if (deviceName == null) {
        id = R.id.deviceName;
        break missingId;
      }

      TextView loginAddress = ViewBindings.findChildViewById(rootView, R.id.loginAddress);
      if (loginAddress == null) {
        id = R.id.loginAddress;
        break missingId;
      }

      TextView loginIP = ViewBindings.findChildViewById(rootView, R.id.loginIP);
      if (loginIP == null) {
        id = R.id.loginIP;
        break missingId;
      }

      LinearLayout manage = ViewBindings.findChildViewById(rootView, R.id.manage);
      if (manage == null) {
        id = R.id.manage;
        break missingId;
      }

      LinearLayout tokenStatus = ViewBindings.findChildViewById(rootView, R.id.tokenStatus);
      if (tokenStatus == null) {
        id = R.id.tokenStatus;
        break missingId;
      }

      // The root is cast to LinearLayout; other root types throw ClassCastException.
      return new LayoutOnlineDeviceItemBinding((LinearLayout) rootView, clientType, clientType2,
          clientType3, currentDevice, deviceName, loginAddress, loginIP, manage, tokenStatus);
    }
    // Turns the stored integer ID into its resource name so the exception identifies the view, for
    // example with a name ending in id/loginIP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
