/*
 * Wraps the item_api_id layout, whose root is a single TextView, so callers can reach it through a
 * typed field. Either inflate overload leads into bind, which casts the root and hands it to the
 * private constructor.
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

public final class ItemApiIdBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvIp;

  private ItemApiIdBinding(@NonNull TextView rootView, @NonNull TextView tvIp) {
    this.rootView = rootView;
    this.tvIp = tvIp;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApiIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApiIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_api_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApiIdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tvIp are the same object, and a root of any other type throws
    // ClassCastException.
    TextView tvIp = (TextView) rootView;

    return new ItemApiIdBinding((TextView) rootView, tvIp);
  }
}
