/*
 * Binds layout_ip_address: a LinearLayout root with addIp, delete and edit ImageViews, an ips
 * LinearLayout and a name TextView. inflate creates the tree from XML and hands it to bind. bind
 * searches for the five IDs in declaration order and builds the binding only if every one is
 * found, so callers can use each field without null checks.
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

public final class LayoutIpAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIp;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout ips;

  @NonNull
  public final TextView name;

  private LayoutIpAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIp,
      @NonNull ImageView delete, @NonNull ImageView edit, @NonNull LinearLayout ips,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.addIp = addIp;
    this.delete = delete;
    this.edit = edit;
    this.ips = ips;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that bind receives the layout root itself, not the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.layout_ip_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIpAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.addIp;
      ImageView addIp = ViewBindings.findChildViewById(rootView, id);
      if (addIp == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ips;
      // ips is typed as LinearLayout, so a view with this ID of any other class fails here with
      // ClassCastException.
      LinearLayout ips = ViewBindings.findChildViewById(rootView, id);
      if (ips == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LayoutIpAddressBinding((LinearLayout) rootView, addIp, delete, edit, ips, name);
    }
    // If delete is missing, addIp was already found but is discarded. The message names delete,
    // and edit, ips and name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
