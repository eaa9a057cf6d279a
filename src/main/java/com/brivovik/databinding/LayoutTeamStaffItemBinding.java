/*
 * Binds layout_team_staff_item, whose LinearLayout root contains a TeamAvaterView. The root is
 * exposed both as staffDetail and through getRoot(). inflate creates the tree and passes it to
 * bind. bind needs only the one child lookup, and it throws with the child's id when that child is
 * absent.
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
import com.brivovik.customer.TeamAvaterView;

public final class LayoutTeamStaffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns staffDetail from the cast root
   * itself.
   */
  @NonNull
  public final LinearLayout staffDetail;

  @NonNull
  public final TeamAvaterView staffName;

  private LayoutTeamStaffItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout staffDetail, @NonNull TeamAvaterView staffName) {
    this.rootView = rootView;
    this.staffDetail = staffDetail;
    this.staffName = staffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamStaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_team_staff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamStaffItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before the
      // child is even searched.
      LinearLayout staffDetail = (LinearLayout) rootView;

      id = R.id.staffName;
      // findChildViewById is generic, so its result is cast to TeamAvaterView on assignment. A
      // view of another type under this id throws ClassCastException rather than a missing-view
      // error.
      TeamAvaterView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      return new LayoutTeamStaffItemBinding((LinearLayout) rootView, staffDetail, staffName);
    }
    // Only one id can reach this line, so a failure here always reports staffName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
