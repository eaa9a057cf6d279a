/*
 * Binds the dialog_team_rename layout: a team avatar view and an edit field for the team name,
 * with the root LinearLayout also exposed as background. inflate creates the tree and hands it to
 * bind. bind needs both children to be present before it returns a binding.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class DialogTeamRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and background refer to one view.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TeamAvaterView teamAvater;

  @NonNull
  public final EditText teamNameView;

  private DialogTeamRenameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull TeamAvaterView teamAvater,
      @NonNull EditText teamNameView) {
    this.rootView = rootView;
    this.background = background;
    this.teamAvater = teamAvater;
    this.teamNameView = teamNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_team_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than by lookup, because ViewBindings.findChildViewById only searches
      // below the view it is given, so an ID carried by the root itself would never be found. This
      // step cannot end in the missing-view exception.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.teamAvater;
      TeamAvaterView teamAvater = ViewBindings.findChildViewById(rootView, id);
      if (teamAvater == null) {
        break missingId;
      }

      id = R.id.teamNameView;
      EditText teamNameView = ViewBindings.findChildViewById(rootView, id);
      if (teamNameView == null) {
        break missingId;
      }

      return new DialogTeamRenameBinding((LinearLayout) rootView, background, teamAvater,
          teamNameView);
    }
    // id still holds the ID of teamAvater or teamNameView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
