/*
 * Binds the dialog_team_role_list layout: an add-role container, a close view, a RecyclerView of
 * roles and a team name label, beneath the root LinearLayout. The inflate overloads build the tree
 * and pass it to bind. bind resolves the four children in order and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamRoleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addRole;

  @NonNull
  public final View close;

  /**
   * This is a RecyclerView, whereas DialogTeamRolesBinding binds an ID of the same name as a
   * LinearLayout, so the two bindings' roleList fields are not interchangeable.
   */
  @NonNull
  public final RecyclerView roleList;

  @NonNull
  public final TextView teamName;

  private DialogTeamRoleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addRole,
      @NonNull View close, @NonNull RecyclerView roleList, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.addRole = addRole;
    this.close = close;
    this.roleList = roleList;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form produces a detached root with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_team_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamRoleListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump straight to the error path with id set to the
    // ID just tried, for example R.id.roleList when the list is absent.
    missingId: {
      id = R.id.addRole;
      LinearLayout addRole = ViewBindings.findChildViewById(rootView, id);
      if (addRole == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.roleList;
      RecyclerView roleList = ViewBindings.findChildViewById(rootView, id);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new DialogTeamRoleListBinding((LinearLayout) rootView, addRole, close, roleList,
          teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
