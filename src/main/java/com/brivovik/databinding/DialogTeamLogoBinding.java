/*
 * Gives typed access to the dialog_team_logo layout: a close view, take-photo and pick-album
 * labels, and an inner LinearLayout named root, all beneath the outer LinearLayout that getRoot
 * returns. Views come either from inflating the layout or from calling bind on an existing tree.
 * bind requires all four children before it builds the binding.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final TextView pickAlbum;

  /**
   * This view is found by ID among the descendants of rootView, so despite its name it is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView takePhoto;

  private DialogTeamLogoBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull TextView pickAlbum, @NonNull LinearLayout root, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.close = close;
    this.pickAlbum = pickAlbum;
    this.root = root;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly in the next step.
    View root = inflater.inflate(R.layout.dialog_team_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pickAlbum;
      TextView pickAlbum = ViewBindings.findChildViewById(rootView, id);
      if (pickAlbum == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      return new DialogTeamLogoBinding((LinearLayout) rootView, close, pickAlbum, root, takePhoto);
    }
    // Reached only through a break, at which point id still holds the ID whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
