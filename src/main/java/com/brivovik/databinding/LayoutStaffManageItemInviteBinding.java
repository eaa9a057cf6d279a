/*
 * Binds the staff invite selection item layout, a LinearLayout root with a check image, a
 * TeamAvaterView and two text labels. The inflate overloads create the tree from the layout
 * resource and give its root to bind, which looks up the four children by id in order and stores
 * them in a final holder. When a child is absent, bind throws NullPointerException naming that
 * child's resource instead of returning.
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

public final class LayoutStaffManageItemInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TeamAvaterView staffAvater;

  @NonNull
  public final TextView staffEmail;

  @NonNull
  public final TextView staffName;

  private LayoutStaffManageItemInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView check, @NonNull TeamAvaterView staffAvater, @NonNull TextView staffEmail,
      @NonNull TextView staffName) {
    this.rootView = rootView;
    this.check = check;
    this.staffAvater = staffAvater;
    this.staffEmail = staffEmail;
    this.staffName = staffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaffManageItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaffManageItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_staff_manage_item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaffManageItemInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is check, staff_avater, staff_email, staff_name; if check is missing, none of the
    // other three are searched for.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.staff_avater;
      TeamAvaterView staffAvater = ViewBindings.findChildViewById(rootView, id);
      if (staffAvater == null) {
        break missingId;
      }

      id = R.id.staff_email;
      TextView staffEmail = ViewBindings.findChildViewById(rootView, id);
      if (staffEmail == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout.
      return new LayoutStaffManageItemInviteBinding((LinearLayout) rootView, check, staffAvater,
          staffEmail, staffName);
    }
    // getResourceName converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
