/*
 * Binds a list item whose RelativeLayout root holds one description TextView. inflate inflates
 * R.layout.item_address_down_grade and calls bind. bind keeps the root and looks up tvDes, and a
 * missing tvDes ends in a NullPointerException carrying its resource name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ItemAddressDownGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view passed to bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDes;

  private ItemAddressDownGradeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.root = root;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressDownGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressDownGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the item's root; the following
    // check adds it to parent only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_address_down_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressDownGradeBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here, before tvDes is looked
    // up.
    RelativeLayout root = (RelativeLayout) rootView;

    // A missing view breaks out with its id kept for the error message.
    int id;
    // The single lookup sets id first, so the error path below can name it.
    missingId: {
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only when tvDes was found.
      return new ItemAddressDownGradeBinding((RelativeLayout) rootView, root, tvDes);
    }
    // Produces the "package:id/name" form, ending in ":id/tvDes" for this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
