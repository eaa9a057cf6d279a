/*
 * Gives typed access to the dialog_staff_invite layout: a LinearLayout root with two TextViews,
 * addInvite and send, and a LinearLayout named staffList. inflate builds the tree and calls bind.
 * bind looks the children up in that order and stops at the first one absent, throwing
 * NullPointerException with its resource name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogStaffInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addInvite;

  @NonNull
  public final TextView send;

  @NonNull
  public final LinearLayout staffList;

  private DialogStaffInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView addInvite,
      @NonNull TextView send, @NonNull LinearLayout staffList) {
    this.rootView = rootView;
    this.addInvite = addInvite;
    this.send = send;
    this.staffList = staffList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStaffInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStaffInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params still apply, then adds the view only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_staff_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStaffInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just searched, so
    // the single throw below names the right view. For example, if only send is missing, addInvite
    // was found and the message names send.
    missingId: {
      id = R.id.addInvite;
      TextView addInvite = ViewBindings.findChildViewById(rootView, id);
      if (addInvite == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Here staffList must be a LinearLayout, while DialogStaffManageBinding binds the same
      // R.id.staffList as a RecyclerView. Each binding's cast depends on its own layout.
      id = R.id.staffList;
      LinearLayout staffList = ViewBindings.findChildViewById(rootView, id);
      if (staffList == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so none of the three public fields is null.
      return new DialogStaffInviteBinding((LinearLayout) rootView, addInvite, send, staffList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
