/*
 * Binds the item_card_version_tab_content layout, a RelativeLayout root with the same ivFee, tvFee
 * and tvFeeDes ids the content2 binding uses. inflate builds the tree and hands it to bind. bind
 * finds the three children in order and only then builds the binding. The first absent child ends
 * the search with an exception naming it.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ItemCardVersionTabContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFee;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeDes;

  private ItemCardVersionTabContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFee, @NonNull TextView tvFee, @NonNull TextView tvFeeDes) {
    this.rootView = rootView;
    this.ivFee = ivFee;
    this.tvFee = tvFee;
    this.tvFeeDes = tvFeeDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardVersionTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardVersionTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below with addView and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_card_version_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardVersionTabContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding the failed view. For example, a missing tvFee
    // leaves R.id.tvFee, and tvFeeDes is never tried.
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

      // The root is cast only here. A layout whose root is not a RelativeLayout passes every
      // lookup and then throws ClassCastException.
      return new ItemCardVersionTabContentBinding((RelativeLayout) rootView, ivFee, tvFee,
          tvFeeDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
