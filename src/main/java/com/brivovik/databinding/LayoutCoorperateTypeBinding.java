/*
 * Binds the views of the layout_coorperate_type layout to typed fields. inflate turns the layout
 * resource into a view tree, and bind looks up six child views by id and passes them, with the
 * root, to the private constructor. The resulting object holds only final references, so it
 * reflects the tree as it was at bind time, and callers reach the whole tree through getRoot. If a
 * required child is missing from the tree, construction stops with a NullPointerException that
 * names its resource id.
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
import com.brivovik.customer.TeamAvaterView;

public final class LayoutCoorperateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child, so both fields reach one LinearLayout.
   */
  @NonNull
  public final LinearLayout coorpreateType;

  @NonNull
  public final LinearLayout didedList;

  @NonNull
  public final LinearLayout myList;

  @NonNull
  public final TextView needUndoCount;

  @NonNull
  public final TextView selfUndoCount;

  @NonNull
  public final LinearLayout undoList;

  @NonNull
  public final TeamAvaterView userAvatar;

  private LayoutCoorperateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coorpreateType, @NonNull LinearLayout didedList,
      @NonNull LinearLayout myList, @NonNull TextView needUndoCount,
      @NonNull TextView selfUndoCount, @NonNull LinearLayout undoList,
      @NonNull TeamAvaterView userAvatar) {
    this.rootView = rootView;
    this.coorpreateType = coorpreateType;
    this.didedList = didedList;
    this.myList = myList;
    this.needUndoCount = needUndoCount;
    this.selfUndoCount = selfUndoCount;
    this.undoList = undoList;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoorperateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so parent only supplies layout parameters for
   * the root. Attaching is done afterwards by addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutCoorperateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coorperate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoorperateTypeBinding bind(@NonNull View rootView) {
    LinearLayout coorpreateType = (LinearLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so breaking out leaves id at the first missing
    // view. For example, if myList is absent, didedList is found, id holds R.id.myList, and the
    // later views are never searched.
    missingId: {
      id = R.id.didedList;
      LinearLayout didedList = ViewBindings.findChildViewById(rootView, id);
      if (didedList == null) {
        break missingId;
      }

      id = R.id.myList;
      LinearLayout myList = ViewBindings.findChildViewById(rootView, id);
      if (myList == null) {
        break missingId;
      }

      id = R.id.needUndoCount;
      TextView needUndoCount = ViewBindings.findChildViewById(rootView, id);
      if (needUndoCount == null) {
        break missingId;
      }

      id = R.id.selfUndoCount;
      TextView selfUndoCount = ViewBindings.findChildViewById(rootView, id);
      if (selfUndoCount == null) {
        break missingId;
      }

      id = R.id.undoList;
      LinearLayout undoList = ViewBindings.findChildViewById(rootView, id);
      if (undoList == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      TeamAvaterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new LayoutCoorperateTypeBinding((LinearLayout) rootView, coorpreateType, didedList,
          myList, needUndoCount, selfUndoCount, undoList, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
