/*
 * Holds the views of the common_item_tab layout: a LinearLayout root, a TextView and a plain View,
 * both children located by id under the root in bind. inflate produces the tree and delegates to
 * bind, which either returns a complete holder or throws naming the missing id.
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

public final class CommonItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewSelected;

  private CommonItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemName,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens through addView, so a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.common_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvItemName is looked up first, so if both views are absent the exception names tvItemName,
      // not viewSelected.
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new CommonItemTabBinding((LinearLayout) rootView, tvItemName, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
