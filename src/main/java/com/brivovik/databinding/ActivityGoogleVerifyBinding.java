/*
 * Gives typed access to the activity_google_verify view tree, a LinearLayout root with one
 * required Button. inflate creates the tree and calls bind, which checks that Button and only then
 * builds the binding.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityGoogleVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getSecret;

  private ActivityGoogleVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button getSecret) {
    this.rootView = rootView;
    this.getSecret = getSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_google_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleVerifyBinding bind(@NonNull View rootView) {
    // With a single child a plain null check suffices, with no labeled block.
    int id = R.id.getSecret;
    Button getSecret = ViewBindings.findChildViewById(rootView, id);
    if (getSecret == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ActivityGoogleVerifyBinding((LinearLayout) rootView, getSecret);
  }
}
