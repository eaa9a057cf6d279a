/*
 * Binds the staff management item layout to a holder of typed view references. inflate builds the
 * tree from the layout resource unattached, adds it to the parent only when asked, and hands its
 * root to bind. bind finds each required child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Otherwise it returns an immutable
 * holder in which the root field and getRoot share one LinearLayout.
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
import com.brivovik.customer.TeamAvaterView;

public final class LayoutStaffManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed only as View, so callers get no widget-specific methods without their own cast.
   */
  @NonNull
  public final View more;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView staffEmail;

  @NonNull
  public final TextView staffIdentity;

  @NonNull
  public final TextView staffName;

  @NonNull
  public final TextView tvStaffStatus;

  @NonNull
  public final TeamAvaterView userAvater;

  private LayoutStaffManageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull View more, @NonNull LinearLayout root, @NonNull TextView staffEmail,
      @NonNull TextView staffIdentity, @NonNull TextView staffName,
      @NonNull TextView tvStaffStatus, @NonNull TeamAvaterView userAvater) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.more = more;
    this.root = root;
    this.staffEmail = staffEmail;
    this.staffIdentity = staffIdentity;
    this.staffName = staffName;
    this.tvStaffStatus = tvStaffStatus;
    this.userAvater = userAvater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_staff_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffManageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run ivSelect, more, staff_email, staff_identity, staff_name,
    // tvStaffStatus, userAvater; the root cast sits between more and staff_email and does not
    // change id.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.more;
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Assigned by casting the root rather than by lookup, so it cannot be missing; a root that
      // is not a LinearLayout throws ClassCastException here instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.staff_email;
      TextView staffEmail = ViewBindings.findChildViewById(rootView, id);
      if (staffEmail == null) {
        break missingId;
      }

      id = R.id.staff_identity;
      TextView staffIdentity = ViewBindings.findChildViewById(rootView, id);
      if (staffIdentity == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.tvStaffStatus;
      TextView tvStaffStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffStatus == null) {
        break missingId;
      }

      id = R.id.userAvater;
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      return new LayoutStaffManageItemBinding((LinearLayout) rootView, ivSelect, more, root,
          staffEmail, staffIdentity, staffName, tvStaffStatus, userAvater);
    }
    // Reached only through a break, when id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
