/*
 * Wraps the item_card_version_tab layout, whose root is itself a TextView, and exposes it as
 * tvVersion. inflate creates the view and passes it to bind, which checks for null and casts. No
 * child lookups are done, so no missing-view error can occur.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;

public final class ItemCardVersionTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVersion;

  private ItemCardVersionTabBinding(@NonNull TextView rootView, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardVersionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardVersionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching happens below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_card_version_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardVersionTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvVersion and the root are one object, and a root that is not a TextView throws
    // ClassCastException.
    TextView tvVersion = (TextView) rootView;

    return new ItemCardVersionTabBinding((TextView) rootView, tvVersion);
  }
}
