/*
 * Gives typed access to the views of the activity_team_role layout: inflate builds the view tree
 * from that layout and hands its root to bind, which looks up six required views by id and keeps
 * them, with the root LinearLayout, in final fields. A binding can also be made from a view that
 * is already inflated by calling bind directly. An instance exists only after all six lookups
 * succeed, so no field is ever left null.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class ActivityTeamRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final Button addRole;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView roleList;

  @NonNull
  public final TeamAvaterView teamAvatr;

  @NonNull
  public final TextView teamName;

  private ActivityTeamRoleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull Button addRole, @NonNull ImageView closeBtn,
      @NonNull RecyclerView roleList, @NonNull TeamAvaterView teamAvatr,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.addRole = addRole;
    this.closeBtn = closeBtn;
    this.roleList = roleList;
    this.teamAvatr = teamAvatr;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root comes back detached and the caller decides
    // where to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root;
    // attaching is done by hand below, so attachToParent set to true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamRoleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a miss breaks out of this labeled block with id
    // still holding the id that failed; the checks run in field order, so if add_role and
    // team_name are both absent the message names add_role.
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.add_role;
      Button addRole = ViewBindings.findChildViewById(rootView, id);
      if (addRole == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.role_list;
      RecyclerView roleList = ViewBindings.findChildViewById(rootView, id);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.team_avatr;
      TeamAvaterView teamAvatr = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatr == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the layout's top view to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityTeamRoleBinding((LinearLayout) rootView, activityFinish, addRole, closeBtn,
          roleList, teamAvatr, teamName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which makes the exception text usable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
