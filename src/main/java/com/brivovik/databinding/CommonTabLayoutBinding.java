/*
 * Binds the common_tab_layout layout: a NestedScrollView root containing a LinearLayout found by
 * id. bind is the only path that builds the holder, whether called directly on an existing view or
 * through inflate, and it throws when the LinearLayout is missing.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class CommonTabLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llTabLayout;

  private CommonTabLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llTabLayout) {
    this.rootView = rootView;
    this.llTabLayout = llTabLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used for layout parameters; addView attaches afterwards, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTabLayout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new CommonTabLayoutBinding((NestedScrollView) rootView, llTabLayout);
    }
    // Reached only when llTabLayout was not found; getResourceName maps the id to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
