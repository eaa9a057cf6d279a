/*
 * Gives typed access to a LinearLayout, an ImageView and a TextView inside
 * layout_team_avater_view, under a RelativeLayout root. inflate creates the tree, optionally adds
 * it to a parent, and then calls bind. bind resolves the three children in a fixed order and stops
 * at the first one it cannot find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutTeamAvaterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout invite;

  @NonNull
  public final ImageView teamAvater;

  @NonNull
  public final TextView teamNameTextView;

  private LayoutTeamAvaterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout invite, @NonNull ImageView teamAvater,
      @NonNull TextView teamNameTextView) {
    this.rootView = rootView;
    this.invite = invite;
    this.teamAvater = teamAvater;
    this.teamNameTextView = teamNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamAvaterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamAvaterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately means the tree is attached only when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_team_avater_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamAvaterViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Example: if invite exists but teamAvater does not, the block breaks with id equal to
      // R.id.teamAvater, and teamNameTextView is never looked up.
      id = R.id.invite;
      LinearLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.teamAvater;
      ImageView teamAvater = ViewBindings.findChildViewById(rootView, id);
      if (teamAvater == null) {
        break missingId;
      }

      id = R.id.teamNameTextView;
      TextView teamNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTextView == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a RelativeLayout only throws
      // ClassCastException once every child is present.
      return new LayoutTeamAvaterViewBinding((RelativeLayout) rootView, invite, teamAvater,
          teamNameTextView);
    }
    // The exception message is built from the resource name of whichever id was set last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
