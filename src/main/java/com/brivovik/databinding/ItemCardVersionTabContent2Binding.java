/*
 * Binds the item_card_version_tab_content2 layout, a LinearLayout root with one ImageView and two
 * TextViews. inflate builds the tree and passes its root to bind. bind finds the three children by
 * id in order. It either builds the binding or throws naming the first child it could not find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ItemCardVersionTabContent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFee;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeDes;

  private ItemCardVersionTabContent2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFee, @NonNull TextView tvFee, @NonNull TextView tvFeeDes) {
    this.rootView = rootView;
    this.ivFee = ivFee;
    this.tvFee = tvFee;
    this.tvFeeDes = tvFeeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardVersionTabContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardVersionTabContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_version_tab_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardVersionTabContent2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If ivFee and tvFee are found but tvFeeDes is not, the block is left with id set to
    // R.id.tvFeeDes, and the exception below names that view.
    missingId: {
      id = R.id.ivFee;
      ImageView ivFee = ViewBindings.findChildViewById(rootView, id);
      if (ivFee == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFeeDes;
      TextView tvFeeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDes == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemCardVersionTabContent2Binding((LinearLayout) rootView, ivFee, tvFee, tvFeeDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
