/*
 * Binds layout_home_team_list_item, a LinearLayout root with four required descendants: redDot,
 * selectShape, teamAvatar and teamName. bind looks them up in that order and records each ID
 * before its lookup, so the first absent one is named in the exception. The binding is built only
 * when all four are found, which keeps every public field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class LayoutHomeTeamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout selectShape;

  @NonNull
  public final TeamAvaterView teamAvatar;

  @NonNull
  public final TextView teamName;

  private LayoutHomeTeamListItemBinding(@NonNull LinearLayout rootView, @NonNull View redDot,
      @NonNull RelativeLayout selectShape, @NonNull TeamAvaterView teamAvatar,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.selectShape = selectShape;
    this.teamAvatar = teamAvatar;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_team_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTeamListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.redDot;
      // redDot is kept as a plain View, so any view type carrying this ID is accepted.
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.selectShape;
      RelativeLayout selectShape = ViewBindings.findChildViewById(rootView, id);
      if (selectShape == null) {
        break missingId;
      }

      id = R.id.teamAvatar;
      // The found view must be a TeamAvaterView; the generic lookup is cast to it on assignment,
      // so a different class with this ID throws ClassCastException.
      TeamAvaterView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new LayoutHomeTeamListItemBinding((LinearLayout) rootView, redDot, selectShape,
          teamAvatar, teamName);
    }
    // Example: if selectShape is missing, id still holds R.id.selectShape when control breaks out,
    // so the message ends with "id/selectShape" and teamAvatar and teamName are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
