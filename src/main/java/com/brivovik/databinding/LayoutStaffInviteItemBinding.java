/*
 * Binds the staff invite item layout: a LinearLayout root containing a role container, a role
 * label and an email input. The inflate overloads build the tree from the layout resource and hand
 * the root to bind, which finds the three children by id in order and wraps them in a final
 * holder. A missing child makes bind throw NullPointerException with that child's resource name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutStaffInviteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout roleLayout;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final EditText staffEmail;

  private LayoutStaffInviteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roleLayout, @NonNull TextView roleName, @NonNull EditText staffEmail) {
    this.rootView = rootView;
    this.roleLayout = roleLayout;
    this.roleName = roleName;
    this.staffEmail = staffEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_staff_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffInviteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order roleLayout, roleName, staff_email; a layout lacking only staff_email
    // passes the first two checks and reports staff_email.
    missingId: {
      id = R.id.roleLayout;
      LinearLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.staff_email;
      EditText staffEmail = ViewBindings.findChildViewById(rootView, id);
      if (staffEmail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutStaffInviteItemBinding((LinearLayout) rootView, roleLayout, roleName,
          staffEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
