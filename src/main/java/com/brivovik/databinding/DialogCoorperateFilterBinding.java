/*
 * Provides typed references to the dialog_coorperate_filter layout: a LinearLayout named dataList
 * and a TextView named filterName under a LinearLayout root. inflate creates the tree from the
 * layout resource and passes it to bind. bind looks up both children and returns an instance only
 * when both are present.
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

public final class DialogCoorperateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataList;

  @NonNull
  public final TextView filterName;

  private DialogCoorperateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataList, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoorperateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoorperateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if given, only supplies layout parameters, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_coorperate_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoorperateFilterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // dataList is searched first, so a layout missing both children reports dataList.
      id = R.id.dataList;
      LinearLayout dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // Both the root and dataList are LinearLayouts, but the cast applies only to the root and
      // throws ClassCastException if the root is some other type.
      return new DialogCoorperateFilterBinding((LinearLayout) rootView, dataList, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
