/*
 * Gives typed access to the views of a CardView popup of team actions. Either inflate overload
 * builds the layout and passes its root to bind. bind resolves seven children in a fixed order and
 * constructs the binding only when each is found. A missing child stops the search, and its
 * resource name is put into the thrown NullPointerException. Calling bind directly wraps a root
 * that was created elsewhere.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class PopTeamsMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout addTeam;

  @NonNull
  public final LinearLayout changeTeam;

  @NonNull
  public final LinearLayout createTeam;

  @NonNull
  public final LinearLayout dismissTeam;

  @NonNull
  public final LinearLayout editTeam;

  @NonNull
  public final TextView join;

  /**
   * Typed only as View, so bind accepts any view class under this ID and callers must not assume a
   * subtype.
   */
  @NonNull
  public final View teamInvite;

  private PopTeamsMoreBinding(@NonNull CardView rootView, @NonNull RelativeLayout addTeam,
      @NonNull LinearLayout changeTeam, @NonNull LinearLayout createTeam,
      @NonNull LinearLayout dismissTeam, @NonNull LinearLayout editTeam, @NonNull TextView join,
      @NonNull View teamInvite) {
    this.rootView = rootView;
    this.addTeam = addTeam;
    this.changeTeam = changeTeam;
    this.createTeam = createTeam;
    this.dismissTeam = dismissTeam;
    this.editTeam = editTeam;
    this.join = join;
    this.teamInvite = teamInvite;
  }

  /**
   * Returns the root stored at construction without another search.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTeamsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTeamsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params with attachToRoot false; the addView below is the
    // only attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_teams_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTeamsMoreBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so if addTeam and join are both missing, the break
    // happens at addTeam and only that name is reported.
    missingId: {
      id = R.id.addTeam;
      RelativeLayout addTeam = ViewBindings.findChildViewById(rootView, id);
      if (addTeam == null) {
        break missingId;
      }

      id = R.id.change_team;
      LinearLayout changeTeam = ViewBindings.findChildViewById(rootView, id);
      if (changeTeam == null) {
        break missingId;
      }

      id = R.id.create_team;
      LinearLayout createTeam = ViewBindings.findChildViewById(rootView, id);
      if (createTeam == null) {
        break missingId;
      }

      id = R.id.dismissTeam;
      LinearLayout dismissTeam = ViewBindings.findChildViewById(rootView, id);
      if (dismissTeam == null) {
        break missingId;
      }

      id = R.id.edit_team;
      LinearLayout editTeam = ViewBindings.findChildViewById(rootView, id);
      if (editTeam == null) {
        break missingId;
      }

      id = R.id.join;
      TextView join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.teamInvite;
      View teamInvite = ViewBindings.findChildViewById(rootView, id);
      if (teamInvite == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when it is not a CardView.
      return new PopTeamsMoreBinding((CardView) rootView, addTeam, changeTeam, createTeam,
          dismissTeam, editTeam, join, teamInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
