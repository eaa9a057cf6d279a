/*
 * Binds layout_ip_address_item, a LinearLayout root with a deleteIP ImageView and an ip TextView.
 * bind checks deleteIP and then ip. It returns a binding holding both plus the root, or throws
 * NullPointerException naming the first ID it could not find.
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

public final class LayoutIpAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIP;

  @NonNull
  public final TextView ip;

  private LayoutIpAddressItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIP,
      @NonNull TextView ip) {
    this.rootView = rootView;
    this.deleteIP = deleteIP;
    this.ip = ip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIpAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIpAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build LayoutParams for that
    // container. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_ip_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIpAddressItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.deleteIP;
      ImageView deleteIP = ViewBindings.findChildViewById(rootView, id);
      if (deleteIP == null) {
        break missingId;
      }

      id = R.id.ip;
      // A found view that is not a TextView throws ClassCastException on this assignment.
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; otherwise
      // ClassCastException is thrown after both lookups succeed.
      return new LayoutIpAddressItemBinding((LinearLayout) rootView, deleteIP, ip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
