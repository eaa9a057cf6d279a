/*
 * Binds the team member layout with AndroidX view binding. It exposes a search field, a staff
 * list, the team avatar and name, and close controls, all as non-null fields beside the
 * LinearLayout root. Both inflate overloads inflate without attaching and then call bind. bind
 * looks up the seven children in a fixed order and builds the binding only if every one is
 * present; otherwise it throws for the first absent id.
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
import com.brivovik.customer.TeamAvaterView;

public final class ActivityTeamMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView staffList;

  @NonNull
  public final TeamAvaterView teamAvatr;

  @NonNull
  public final TextView teamName;

  /**
   * Private; instances come only from bind, which guarantees that each argument is non-null.
   */
  private ActivityTeamMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn, @NonNull EditText search,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView staffList,
      @NonNull TeamAvaterView teamAvatr, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.search = search;
    this.searchLayout = searchLayout;
    this.staffList = staffList;
    this.teamAvatr = teamAvatr;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach false, the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment, when requested, is done with addView so that bind
    // still sees the layout root.
    View root = inflater.inflate(R.layout.activity_team_member, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMemberBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that failed.
    int id;
    // Breaking out of this block on any null lookup skips construction and goes to the error
    // below.
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, R.id.activity_finish);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, R.id.search);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.searchLayout);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.staff_list;
      RecyclerView staffList = ViewBindings.findChildViewById(rootView, R.id.staff_list);
      if (staffList == null) {
        break missingId;
      }

      id = R.id.team_avatr;
      TeamAvaterView teamAvatr = ViewBindings.findChildViewById(rootView, R.id.team_avatr);
      if (teamAvatr == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
      if (teamName == null) {
        break missingId;
      }

      // All seven children were found; rootView is cast to LinearLayout and must be one.
      return new ActivityTeamMemberBinding((LinearLayout) rootView, activityFinish, closeBtn,
          search, searchLayout, staffList, teamAvatr, teamName);
    }
    // For example, if searchLayout is the first view not found, id is R.id.searchLayout and the
    // exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
