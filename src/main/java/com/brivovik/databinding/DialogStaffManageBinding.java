/*
 * Binds the dialog_staff_manage layout: a LinearLayout root holding an invite ImageView, a search
 * EditText, a LinearLayout searchLayout, a RecyclerView staff list and a team-name TextView.
 * inflate creates the tree and hands it to bind. bind resolves the five children in field order
 * and throws NullPointerException with the resource name of the first one not found. The class
 * only exposes the views and sets no adapter, listener or text on them.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogStaffManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once by the private constructor, which only bind
   * calls.
   */
  @NonNull
  public final ImageView inviteStaff;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView staffList;

  @NonNull
  public final TextView teamName;

  private DialogStaffManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inviteStaff, @NonNull EditText search,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView staffList,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.inviteStaff = inviteStaff;
    this.search = search;
    this.searchLayout = searchLayout;
    this.staffList = staffList;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStaffManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStaffManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params, then attaches only
    // if asked.
    View root = inflater.inflate(R.layout.dialog_staff_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStaffManageBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it naming the child that failed, which
    // the shared throw below reports.
    missingId: {
      id = R.id.inviteStaff;
      ImageView inviteStaff = ViewBindings.findChildViewById(rootView, id);
      if (inviteStaff == null) {
        break missingId;
      }

      id = R.id.search;
      // search must be an EditText; a view of another type under this id is found but fails the
      // inferred cast with ClassCastException.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.staffList;
      // The same id name is bound as a LinearLayout in DialogStaffInviteBinding; here the view
      // must be a RecyclerView.
      RecyclerView staffList = ViewBindings.findChildViewById(rootView, id);
      if (staffList == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Constructed only after all five checks pass, so no field of the result is null.
      return new DialogStaffManageBinding((LinearLayout) rootView, inviteStaff, search,
          searchLayout, staffList, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
