/*
 * Binds a CardView popup with two TextViews, tv_copy_team_id and tv_dismiss_team. inflate creates
 * the layout and passes its root to bind. bind finds both children in that order and fails with a
 * NullPointerException naming the first one absent.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class PopTeamOperationNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCopyTeamId;

  @NonNull
  public final TextView tvDismissTeam;

  private PopTeamOperationNewBinding(@NonNull CardView rootView,
      @NonNull TextView tvCopyTeamId, @NonNull TextView tvDismissTeam) {
    this.rootView = rootView;
    this.tvCopyTeamId = tvCopyTeamId;
    this.tvDismissTeam = tvDismissTeam;
  }

  /**
   * Returns the root held since construction; no search is repeated.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTeamOperationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTeamOperationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attachment happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_team_operation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTeamOperationNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_copy_team_id;
      TextView tvCopyTeamId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTeamId == null) {
        break missingId;
      }

      // Reached only when tv_copy_team_id exists, so a layout lacking both views reports
      // tv_copy_team_id.
      id = R.id.tv_dismiss_team;
      TextView tvDismissTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissTeam == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a CardView.
      return new PopTeamOperationNewBinding((CardView) rootView, tvCopyTeamId, tvDismissTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
