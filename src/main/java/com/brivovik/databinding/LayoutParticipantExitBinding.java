/*
 * Wraps layout_participant_exit, a layout made of one TextView, exposing it only through getRoot.
 * inflate creates it unattached and adds it to parent if attachToParent is set, which needs a
 * non-null parent. bind then casts the root.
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

public final class LayoutParticipantExitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutParticipantExitBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParticipantExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParticipantExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_participant_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParticipantExitBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; no child lookups follow, since the layout has none.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new LayoutParticipantExitBinding((TextView) rootView);
  }
}
