/*
 * Gives typed, non-null access to the seven child views of the activity_create_team layout and to
 * its root. The inflate overloads inflate the layout and pass the root to bind, which can also be
 * applied to an existing tree. bind looks up each id in a fixed order and builds the object only
 * if every view is present; otherwise it throws, naming the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field below are assigned once in the private constructor. They are
   * never null on a returned instance, because bind builds one only after all seven lookups
   * succeed.
   */
  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout createTeam;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final RelativeLayout teamLogoLayout;

  @NonNull
  public final EditText teamName;

  @NonNull
  public final TextView teamNameHint;

  private ActivityCreateTeamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn,
      @NonNull LinearLayout createTeam, @NonNull ImageView teamLogo,
      @NonNull RelativeLayout teamLogoLayout, @NonNull EditText teamName,
      @NonNull TextView teamNameHint) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.createTeam = createTeam;
    this.teamLogo = teamLogo;
    this.teamLogoLayout = teamLogoLayout;
    this.teamName = teamName;
    this.teamNameHint = teamNameHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater returns the layout root, not the
    // parent. attaching happens through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The lookup order decides the message. If create_team and team_logo are both missing, the
      // exception names create_team, because the chain stops here.
      id = R.id.create_team;
      LinearLayout createTeam = ViewBindings.findChildViewById(rootView, id);
      if (createTeam == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_logo_layout;
      RelativeLayout teamLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoLayout == null) {
        break missingId;
      }

      // team_name is read as an EditText here, while the multi-wallet bindings read that id as a
      // TextView. Each class needs only the view in its own layout to be of its declared type, or
      // this assignment throws ClassCastException.
      id = R.id.team_name;
      EditText teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_name_hint;
      TextView teamNameHint = ViewBindings.findChildViewById(rootView, id);
      if (teamNameHint == null) {
        break missingId;
      }

      // The cast requires the root of activity_create_team to be a LinearLayout, as getRoot
      // promises.
      return new ActivityCreateTeamBinding((LinearLayout) rootView, activityFinish, closeBtn,
          createTeam, teamLogo, teamLogoLayout, teamName, teamNameHint);
    }
    // getResourceName yields package, type and entry, e.g. "com.brivovik:id/team_logo_layout". The
    // exception is a NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
