/*
 * Binds the layout_mpc_user_list_item tree: a LinearLayout delete, the TextViews deviceDetail and
 * deviceName, an ImageView deviceIcon, and llDeviceItem. llDeviceItem is not a child but the root
 * LinearLayout itself. bind looks up the four children in order and throws, naming the first one
 * that is absent. The inflate methods build the tree before calling bind.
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

public final class LayoutMpcUserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView deviceDetail;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  /**
   * This holds the same object as rootView and getRoot(), so anything set on one, such as a
   * listener, applies to the other.
   */
  @NonNull
  public final LinearLayout llDeviceItem;

  private LayoutMpcUserListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout delete, @NonNull TextView deviceDetail, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceName, @NonNull LinearLayout llDeviceItem) {
    this.rootView = rootView;
    this.delete = delete;
    this.deviceDetail = deviceDetail;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.llDeviceItem = llDeviceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMpcUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMpcUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does that when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_mpc_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMpcUserListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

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

      // This view is the root itself, so it is taken by casting rootView rather than searched for.
      // The lookup searches only below the root.
      LinearLayout llDeviceItem = (LinearLayout) rootView;

      return new LayoutMpcUserListItemBinding((LinearLayout) rootView, delete, deviceDetail,
          deviceIcon, deviceName, llDeviceItem);
    }
    // id names the first failed lookup. For example, if delete and deviceDetail are found but
    // deviceIcon is not, the message names deviceIcon and deviceName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
