/*
 * Binds the team authority layout with AndroidX view binding, giving non-null fields for its six
 * named children plus the LinearLayout root. Inflation always ends in bind, which looks up the
 * children in a fixed order. It stops at the first one that is missing and throws a
 * NullPointerException naming that id. No state is shared beyond the final fields set once in the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityTeamAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final LinearLayout authorityList;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button join;

  @NonNull
  public final LinearLayout teamListScroll;

  @NonNull
  public final TextView teamName;

  /**
   * Only bind calls this, and only after all six lookups have returned non-null views.
   */
  private ActivityTeamAuthorityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull LinearLayout authorityList,
      @NonNull ImageView closeBtn, @NonNull Button join, @NonNull LinearLayout teamListScroll,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.authorityList = authorityList;
    this.closeBtn = closeBtn;
    this.join = join;
    this.teamListScroll = teamListScroll;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled below rather than by the inflater, so root stays the layout's own
    // root view.
    View root = inflater.inflate(R.layout.activity_team_authority, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAuthorityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error can name the exact view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, and control then goes to the error
    // path after it.
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, R.id.activity_finish);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.authority_list;
      LinearLayout authorityList = ViewBindings.findChildViewById(rootView, R.id.authority_list);
      if (authorityList == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, R.id.join);
      if (join == null) {
        break missingId;
      }

      id = R.id.team_list_scroll;
      LinearLayout teamListScroll = ViewBindings.findChildViewById(rootView, R.id.team_list_scroll);
      if (teamListScroll == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type causes a ClassCastException here.
      return new ActivityTeamAuthorityBinding((LinearLayout) rootView, activityFinish, authorityList,
          closeBtn, join, teamListScroll, teamName);
    }
    // getResourceName turns the stored id into its full resource name. For example, a missing join
    // button puts the name of R.id.join in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
