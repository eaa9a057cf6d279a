/*
 * Binds the item_more_third_nums layout: a LinearLayout root with two TextViews and a plain View.
 * Both inflate overloads end in bind. bind casts the root first, then looks up each child by id,
 * and throws NullPointerException naming the first one that is absent. A returned instance has all
 * fields non-null, and llRoot is the root itself.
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

public final class ItemMoreThirdNumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCopyThirdNums;

  @NonNull
  public final TextView tvThirdNums;

  /**
   * Declared as View, so the child with this id may be of any View subclass.
   */
  @NonNull
  public final View view;

  private ItemMoreThirdNumsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCopyThirdNums, @NonNull TextView tvThirdNums, @NonNull View view) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCopyThirdNums = tvCopyThirdNums;
    this.tvThirdNums = tvThirdNums;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreThirdNumsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreThirdNumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters; attaching is done below, and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_more_third_nums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreThirdNumsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvCopyThirdNums;
      TextView tvCopyThirdNums = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyThirdNums == null) {
        break missingId;
      }

      id = R.id.tvThirdNums;
      TextView tvThirdNums = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNums == null) {
        break missingId;
      }

      // Each earlier lookup must have succeeded to reach here; the first null exits the block with
      // id set to that view's id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMoreThirdNumsBinding((LinearLayout) rootView, llRoot, tvCopyThirdNums,
          tvThirdNums, view);
    }
    // The exception message carries the resource name of the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
