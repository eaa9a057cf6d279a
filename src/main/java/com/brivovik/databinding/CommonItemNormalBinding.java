/*
 * Binds the common_item_normal layout: inflate builds the view tree, then bind looks up five
 * required children by id and wraps them with the root in one holder of final fields. Callers read
 * the public fields instead of calling findViewById again, and the holder keeps no other state.
 * When any required child is absent, bind throws and no holder is returned.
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

public final class CommonItemNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlockExplore;

  @NonNull
  public final LinearLayout llItemCopy;

  @NonNull
  public final LinearLayout llItemEdit;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTitle;

  private CommonItemNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlockExplore, @NonNull LinearLayout llItemCopy,
      @NonNull LinearLayout llItemEdit, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.llBlockExplore = llBlockExplore;
    this.llItemCopy = llItemCopy;
    this.llItemEdit = llItemEdit;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with parent only supplying layout parameters;
    // attaching is done afterwards by addView, so attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.common_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before testing the result, so on a break id names the
    // first missing view in lookup order; a later missing view is not reported while an earlier
    // one is also missing.
    missingId: {
      id = R.id.llBlockExplore;
      LinearLayout llBlockExplore = ViewBindings.findChildViewById(rootView, id);
      if (llBlockExplore == null) {
        break missingId;
      }

      id = R.id.llItemCopy;
      LinearLayout llItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (llItemCopy == null) {
        break missingId;
      }

      id = R.id.llItemEdit;
      LinearLayout llItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (llItemEdit == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonItemNormalBinding((LinearLayout) rootView, llBlockExplore, llItemCopy,
          llItemEdit, tvItemContent, tvItemTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // ending in id/llItemCopy when llBlockExplore was found but llItemCopy was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
