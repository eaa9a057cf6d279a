/*
 * Binds the team roles popup: a CardView root with one required LinearLayout, role_list. inflate
 * creates the layout and calls bind, which fails with a NullPointerException naming role_list if
 * that child is absent.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class PopTeamRolesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always non-null in a built binding, since bind throws rather than construct one without it.
   */
  @NonNull
  public final LinearLayout roleList;

  private PopTeamRolesBinding(@NonNull CardView rootView, @NonNull LinearLayout roleList) {
    this.rootView = rootView;
    this.roleList = roleList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTeamRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTeamRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; asking to attach with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.pop_team_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTeamRolesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.role_list;
      LinearLayout roleList = ViewBindings.findChildViewById(rootView, id);
      if (roleList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a CardView.
      return new PopTeamRolesBinding((CardView) rootView, roleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
