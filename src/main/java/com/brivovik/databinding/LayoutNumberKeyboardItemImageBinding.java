/*
 * Binds layout_number_keyboard_item_image, a LinearLayout root with the ImageView whose ID is
 * delete inside it. inflate creates the tree unattached, optionally adds it to parent, and calls
 * bind. bind requires the delete view and throws NullPointerException naming its resource ID when
 * it is absent.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutNumberKeyboardItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.delete and always non-null once bind has returned.
   */
  @NonNull
  public final ImageView delete;

  private LayoutNumberKeyboardItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delete) {
    this.rootView = rootView;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberKeyboardItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberKeyboardItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params here. It must be non-null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_number_keyboard_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberKeyboardItemImageBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, but the labelled block keeps the same shape as the multi-view bindings:
    // a miss stores the ID and breaks to the shared throw after the block.
    missingId: {
      ImageView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        id = R.id.delete;
        break missingId;
      }

      // Reached only when delete was found; the root must be a LinearLayout or the cast throws.
      return new LayoutNumberKeyboardItemImageBinding((LinearLayout) rootView, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
