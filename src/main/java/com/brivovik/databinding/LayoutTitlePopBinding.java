/*
 * Gives typed access to an ImageView and a TextView inside layout_title_pop, under a LinearLayout
 * root. inflate builds the tree and hands it to bind. bind finds both children once, icon first,
 * and stops with an exception naming the first id it cannot find.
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

public final class LayoutTitlePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popIcon;

  @NonNull
  public final TextView popText;

  private LayoutTitlePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView popIcon,
      @NonNull TextView popText) {
    this.rootView = rootView;
    this.popIcon = popIcon;
    this.popText = popText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching is done below on request, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_title_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlePopBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Ids use the names pop_icon and pop_text, while the fields are popIcon and popText. The
      // error message reports the id names.
      id = R.id.pop_icon;
      ImageView popIcon = ViewBindings.findChildViewById(rootView, id);
      if (popIcon == null) {
        break missingId;
      }

      id = R.id.pop_text;
      // Reached only when pop_icon was found. If pop_text is missing, id now holds R.id.pop_text,
      // and that is the name reported.
      TextView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      // The root cast runs only after both children resolve, so a root that is not a LinearLayout
      // throws ClassCastException only in that case.
      return new LayoutTitlePopBinding((LinearLayout) rootView, popIcon, popText);
    }
    // The id left by the failed lookup is resolved to its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
