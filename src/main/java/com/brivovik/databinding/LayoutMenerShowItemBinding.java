/*
 * Binds layout_mener_show_item, a LinearLayout root holding a TeamAvaterView with ID userAvatr and
 * a TextView with ID userName. Both inflate overloads end in bind. bind finds the two children in
 * that order and builds a binding only when both are present.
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

public final class LayoutMenerShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamAvaterView userAvatr;

  @NonNull
  public final TextView userName;

  private LayoutMenerShowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TeamAvaterView userAvatr, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userAvatr = userAvatr;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenerShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attach, so the root has no container LayoutParams until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenerShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mener_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenerShowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.userAvatr;
      // The found view is cast to TeamAvaterView on assignment, so a view of another class under
      // userAvatr throws ClassCastException rather than NullPointerException.
      TeamAvaterView userAvatr = ViewBindings.findChildViewById(rootView, id);
      if (userAvatr == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new LayoutMenerShowItemBinding((LinearLayout) rootView, userAvatr, userName);
    }
    // Reached only by break: id holds userAvatr if that lookup failed, otherwise userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
