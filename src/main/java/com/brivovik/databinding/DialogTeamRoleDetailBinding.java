/*
 * Binds the seven views of the dialog_team_role_detail layout under a root LinearLayout: a
 * RecyclerView for authorities, role name and shortcut labels, a save label, a change image, a
 * close view and a team avatar. Callers get a binding by inflating the layout or by calling bind
 * on a tree they already hold. bind returns only once every child has been found; on the first
 * missing ID it throws, naming that ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class DialogTeamRoleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a RecyclerView, unlike the LinearLayout with the same ID name in
   * DialogTeamMemeberDetailBinding, so it shows entries only once an adapter is set on it.
   */
  @NonNull
  public final RecyclerView authorityList;

  @NonNull
  public final ImageView change;

  @NonNull
  public final View close;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleNameShortCut;

  @NonNull
  public final TextView save;

  @NonNull
  public final TeamAvaterView teamAvatr;

  private DialogTeamRoleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView authorityList, @NonNull ImageView change, @NonNull View close,
      @NonNull TextView roleName, @NonNull TextView roleNameShortCut, @NonNull TextView save,
      @NonNull TeamAvaterView teamAvatr) {
    this.rootView = rootView;
    this.authorityList = authorityList;
    this.change = change;
    this.close = close;
    this.roleName = roleName;
    this.roleNameShortCut = roleNameShortCut;
    this.save = save;
    this.teamAvatr = teamAvatr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamRoleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamRoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // while the returned view stays the layout root, which bind requires.
    View root = inflater.inflate(R.layout.dialog_team_role_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamRoleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order authorityList, change, close, roleName, roleNameShortCut, save,
    // teamAvatr. id is updated before each one, so a break leaves it on the failing ID and the
    // later views are not checked.
    missingId: {
      id = R.id.authorityList;
      RecyclerView authorityList = ViewBindings.findChildViewById(rootView, id);
      if (authorityList == null) {
        break missingId;
      }

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.roleNameShortCut;
      TextView roleNameShortCut = ViewBindings.findChildViewById(rootView, id);
      if (roleNameShortCut == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.teamAvatr;
      TeamAvaterView teamAvatr = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatr == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, so a root that is not a LinearLayout still
      // fails here, with a ClassCastException, even when every child is present.
      return new DialogTeamRoleDetailBinding((LinearLayout) rootView, authorityList, change, close,
          roleName, roleNameShortCut, save, teamAvatr);
    }
    // A missing teamAvatr is reported as com.brivovik:id/teamAvatr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
