/*
 * Binds the item_dialog_selected_holder layout: a LinearLayout root with a TeamAvaterView, a
 * selection ImageView and two TextViews. The inflate overloads inflate the layout and route it
 * through bind. bind finds each child by id, stops at the first absent one and throws an exception
 * naming it, so a returned instance has every field set.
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
import com.brivovik.customer.TeamAvaterView;

public final class ItemDialogSelectedHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamAvaterView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Refers to the root itself, cast in bind, not to a nested layout; llItem and getRoot() are the
   * same object.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNickName;

  private ItemDialogSelectedHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TeamAvaterView ivIcon, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llItem, @NonNull TextView tvEmail, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.llItem = llItem;
    this.tvEmail = tvEmail;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectedHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectedHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so parent is consulted only for layout parameters.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_selected_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectedHolderBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so the error after the block reports exactly which
    // required view was absent.
    int id;
    missingId: {
      id = R.id.ivIcon;
      TeamAvaterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Sits between the lookups. A missing ivIcon or ivSelected is reported before the root's
      // type is checked, while a missing tvEmail is reported only after the cast succeeds.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemDialogSelectedHolderBinding((LinearLayout) rootView, ivIcon, ivSelected,
          llItem, tvEmail, tvNickName);
    }
    // getResourceName maps the int id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
