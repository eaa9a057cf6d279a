/*
 * Wraps layout_pop_team_role, whose LinearLayout root has no children with bound IDs, so the
 * binding holds only the root. inflate creates it unattached and appends it to parent when
 * attachToParent is true (parent must then be non-null). bind checks for null and casts.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class LayoutPopTeamRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPopTeamRoleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopTeamRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopTeamRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here even though attachment waits for the flag below.
    View root = inflater.inflate(R.layout.layout_pop_team_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopTeamRoleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new LayoutPopTeamRoleBinding((LinearLayout) rootView);
  }
}
