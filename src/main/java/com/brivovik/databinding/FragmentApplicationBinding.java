/*
 * Wraps the root of the fragment_application layout, which exposes no child views, so bind only
 * checks for null and casts the given view to LinearLayout; the inflate overloads build the
 * layout, optionally add it to a parent, and delegate to bind.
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

import java.util.Objects;

public final class FragmentApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentApplicationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the parent is added to by hand and
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast, which
    // fails with ClassCastException for a non-LinearLayout root.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentApplicationBinding((LinearLayout) rootView);
  }
}
