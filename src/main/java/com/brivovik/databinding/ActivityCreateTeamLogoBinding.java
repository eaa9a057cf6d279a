/*
 * Gives typed, non-null access to the six child views of the activity_create_team_logo layout and
 * to its root. Both inflate overloads inflate the layout and end in bind. bind finds each required
 * id in order and builds the object only when all are present; otherwise it throws with the first
 * absent id's resource name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityCreateTeamLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, set once by the private constructor and never null on an
   * instance that bind returned.
   */
  @NonNull
  public final Button createTeam;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView pickImg;

  @NonNull
  public final RelativeLayout pickLogo;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  private ActivityCreateTeamLogoBinding(@NonNull LinearLayout rootView,
      @NonNull Button createTeam, @NonNull ImageView leftIcon, @NonNull ImageView pickImg,
      @NonNull RelativeLayout pickLogo, @NonNull ImageView teamLogo, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.createTeam = createTeam;
    this.leftIcon = leftIcon;
    this.pickImg = pickImg;
    this.pickLogo = pickLogo;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the addView below attaches the root, so bind
    // receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_create_team_logo, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamLogoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A null here skips all five remaining lookups and goes to the exception, so a missing
      // create_team hides which of the other views also exist.
      id = R.id.create_team;
      Button createTeam = ViewBindings.findChildViewById(rootView, id);
      if (createTeam == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.pick_img;
      ImageView pickImg = ViewBindings.findChildViewById(rootView, id);
      if (pickImg == null) {
        break missingId;
      }

      id = R.id.pick_logo;
      RelativeLayout pickLogo = ViewBindings.findChildViewById(rootView, id);
      if (pickLogo == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      // team_name is declared as a TextView here, while ActivityCreateTeamBinding declares the
      // same id as an EditText. The view in this layout must be a TextView or a subclass of it, or
      // the assignment throws ClassCastException.
      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new ActivityCreateTeamLogoBinding((LinearLayout) rootView, createTeam, leftIcon,
          pickImg, pickLogo, teamLogo, teamName);
    }
    // e.g. "com.brivovik:id/pick_logo" if that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
