/*
 * Binds the layout_custom_tab layout, whose ConstraintLayout root holds a badge TextView, a title
 * TextView and four ImageViews. inflate creates the tree and delegates to bind. bind looks up the
 * six children by id and reuses the root itself as the root field, then returns the binding or
 * throws with the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView imageForeground;

  /**
   * Holds the same object as rootView, because the layout's root view carries the id root. Both
   * getRoot and this field give the ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final ImageView textForeground;

  private LayoutCustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull ImageView dot, @NonNull ImageView imageForeground,
      @NonNull ConstraintLayout root, @NonNull ImageView tabImage, @NonNull TextView tabTitle,
      @NonNull ImageView textForeground) {
    this.rootView = rootView;
    this.badge = badge;
    this.dot = dot;
    this.imageForeground = imageForeground;
    this.root = root;
    this.tabImage = tabImage;
    this.tabTitle = tabTitle;
    this.textForeground = textForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the tab's own root, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.layout_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.image_foreground;
      ImageView imageForeground = ViewBindings.findChildViewById(rootView, id);
      if (imageForeground == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since it is the view with the root id.
      // The cast runs after the first three checks, so a wrong root type throws ClassCastException
      // only when badge, dot and image_foreground all exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Checks resume after the cast. A missing tab_image is therefore reported only when the
      // three earlier children exist and the root is a ConstraintLayout.
      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.text_foreground;
      ImageView textForeground = ViewBindings.findChildViewById(rootView, id);
      if (textForeground == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside root, so the binding's rootView and root
      // fields refer to one ConstraintLayout.
      return new LayoutCustomTabBinding((ConstraintLayout) rootView, badge, dot, imageForeground,
          root, tabImage, tabTitle, textForeground);
    }
    // The message names the first absent id in the order badge, dot, image_foreground, tab_image,
    // tab_title, text_foreground. For example, with dot and tab_title both missing, it names dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
