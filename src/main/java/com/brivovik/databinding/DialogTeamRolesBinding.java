/*
 * Binds the dialog_team_roles layout, whose only required child is a LinearLayout for roles under
 * the root LinearLayout. inflate builds the tree and passes it to bind, which looks up that one
 * child and throws if it is missing.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamRolesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout roleList;

  private DialogTeamRolesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout roleList) {
    this.rootView = rootView;
    this.roleList = roleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_team_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamRolesBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block. The failure branch is inline and reports the
    // resource name of roleList.
    int id = R.id.roleList;
    LinearLayout roleList = ViewBindings.findChildViewById(rootView, id);
    if (roleList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after the lookup succeeds, so a wrong root type shows up as a
    // ClassCastException rather than the missing-view error.
    return new DialogTeamRolesBinding((LinearLayout) rootView, roleList);
  }
}
