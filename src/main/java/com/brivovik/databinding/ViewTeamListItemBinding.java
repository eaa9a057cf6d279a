/*
 * Holds typed references to the four required children of the view_team_list_item layout: a red
 * dot view, a RelativeLayout, the team name text and a TeamAvaterView. inflate builds the row and
 * passes it to bind, which looks up each child in a fixed order and throws NullPointerException
 * naming the first ID it cannot find. Callers then reach the children through the public final
 * fields and the root through getRoot.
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

public final class ViewTeamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout rlSelectShape;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TeamAvaterView ucAvater;

  private ViewTeamListItemBinding(@NonNull LinearLayout rootView, @NonNull View redDot,
      @NonNull RelativeLayout rlSelectShape, @NonNull TextView teamName,
      @NonNull TeamAvaterView ucAvater) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.rlSelectShape = rlSelectShape;
    this.teamName = teamName;
    this.ucAvater = ucAvater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by addView below, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_team_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both rlSelectShape and ucAvater are absent, the
      // exception names rlSelectShape because the block exits at the first null.
      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rlSelectShape;
      RelativeLayout rlSelectShape = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectShape == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.ucAvater;
      TeamAvaterView ucAvater = ViewBindings.findChildViewById(rootView, id);
      if (ucAvater == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ViewTeamListItemBinding((LinearLayout) rootView, redDot, rlSelectShape, teamName,
          ucAvater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
