/*
 * Gives typed access to layout_team_role_item: two name TextViews, a member-count TextView and an
 * ImageView under a LinearLayout root. That root is exposed twice, as the root field and through
 * getRoot(). Callers inflate or bind, and bind resolves the four children in a fixed order before
 * building the holder. The first missing child ends binding with an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutTeamRoleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleNameShortCut;

  /**
   * Always the same object as rootView. bind passes one cast root for both fields, and the private
   * constructor is called nowhere else.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutTeamRoleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memberCount, @NonNull ImageView more, @NonNull TextView roleName,
      @NonNull TextView roleNameShortCut, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.memberCount = memberCount;
    this.more = more;
    this.roleName = roleName;
    this.roleNameShortCut = roleNameShortCut;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching happens afterwards when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_team_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamRoleItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The lookups run as memberCount, more, roleName, then roleNameShortCut. For example, if
      // only roleName is absent, id ends as R.id.roleName, and roleNameShortCut is never searched.
      id = R.id.memberCount;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      // Here the cast follows the lookups, unlike layouts that cast first. A wrong root type
      // therefore surfaces only after all four children are found.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutTeamRoleItemBinding((LinearLayout) rootView, memberCount, more, roleName,
          roleNameShortCut, root);
    }
    // The id from the failed lookup becomes a package-qualified resource name in the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
