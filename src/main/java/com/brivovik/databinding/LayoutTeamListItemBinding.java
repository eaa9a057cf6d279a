/*
 * Wraps layout_team_list_item, whose whole tree is a single TextView, so the binding holds nothing
 * but that root. Both inflate overloads end in bind, which only checks the root for null and casts
 * it.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class LayoutTeamListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTeamListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. addView runs only for
    // attachToParent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_team_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamListItemBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this explicit check turns it into a
    // NullPointerException labelled "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView. Any other view type throws
    // ClassCastException.
    return new LayoutTeamListItemBinding((TextView) rootView);
  }
}
