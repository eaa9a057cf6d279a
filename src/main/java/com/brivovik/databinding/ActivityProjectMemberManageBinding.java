/*
 * Binds the project member management layout's views to typed fields so an activity can reach them
 * without doing its own lookups. The inflate methods create the layout and pass its root to bind;
 * bind can also be called directly on a view already inflated from that layout. bind finds five
 * views by ID in a fixed order and builds the binding only when all five exist.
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

public final class ActivityProjectMemberManageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the view callers hand to setContentView or
   * to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addMember;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView staffList;

  private ActivityProjectMemberManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addMember, @NonNull ImageView finish, @NonNull TextView projectName,
      @NonNull EditText search, @NonNull RecyclerView staffList) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.finish = finish;
    this.projectName = projectName;
    this.search = search;
    this.staffList = staffList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only derives layout
    // parameters from it; the view is added below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectMemberManageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The block returns once every view is found; a null lookup breaks out with id still holding
    // that view's ID, so a missing search field leaves id at R.id.search and the message names it.
    missingId: {
      id = R.id.addMember;
      ImageView addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.staff_list;
      // The resource ID is staff_list while the field is staffList, so search the layout for the
      // underscore form.
      RecyclerView staffList = ViewBindings.findChildViewById(rootView, id);
      if (staffList == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all lookups succeed.
      return new ActivityProjectMemberManageBinding((LinearLayout) rootView, addMember, finish,
          projectName, search, staffList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
