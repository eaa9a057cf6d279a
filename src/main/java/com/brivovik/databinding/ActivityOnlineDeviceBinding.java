/*
 * Holds the inflated activity_online_device layout and its one required child, a RecyclerView
 * looked up by id. inflate inflates without attaching, adds the root to the parent itself when
 * asked, and then calls bind, which throws if the child is missing.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityOnlineDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView onlineDevices;

  private ActivityOnlineDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView onlineDevices) {
    this.rootView = rootView;
    this.onlineDevices = onlineDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind always receives the layout's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.online_devices;
      RecyclerView onlineDevices = ViewBindings.findChildViewById(rootView, id);
      if (onlineDevices == null) {
        break missingId;
      }

      return new ActivityOnlineDeviceBinding((LinearLayout) rootView, onlineDevices);
    }
    // Reached only through the break. id still holds the id that was not found, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
