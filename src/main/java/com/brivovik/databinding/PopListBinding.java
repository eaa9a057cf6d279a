/*
 * Binds the pop list layout, whose root is a CardView, to typed fields. inflate creates the view
 * and passes it to bind. bind finds the one required child, item_list, and throws a
 * NullPointerException naming it when it is absent.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class PopListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind assigns both from the root it
   * receives.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final LinearLayout itemList;

  private PopListBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull LinearLayout itemList) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as cardRoot without a lookup, so this cast is the only check on
      // it and throws ClassCastException for a non-CardView root.
      CardView cardRoot = (CardView) rootView;

      id = R.id.item_list;
      LinearLayout itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new PopListBinding((CardView) rootView, cardRoot, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
