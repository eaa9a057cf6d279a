/*
 * Binds the layout_card_selected_holder layout to typed fields for its icon view and its name
 * text. Both inflate overloads end in bind, and callers that already hold an inflated root can
 * call bind directly. The result holds the LinearLayout root and both children, or bind throws an
 * exception naming the first id it could not find.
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

public final class LayoutCardSelectedHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamAvaterView ivHolderIcon;

  @NonNull
  public final TextView tvHolderName;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling here.
   */
  private LayoutCardSelectedHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TeamAvaterView ivHolderIcon, @NonNull TextView tvHolderName) {
    this.rootView = rootView;
    this.ivHolderIcon = ivHolderIcon;
    this.tvHolderName = tvHolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardSelectedHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardSelectedHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attaching is done by
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_selected_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardSelectedHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out on the first miss leaves id
    // holding the missing view's id for the message below.
    missingId: {
      id = R.id.ivHolderIcon;
      TeamAvaterView ivHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderIcon == null) {
        break missingId;
      }

      id = R.id.tvHolderName;
      TextView tvHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderName == null) {
        break missingId;
      }

      return new LayoutCardSelectedHolderBinding((LinearLayout) rootView, ivHolderIcon,
          tvHolderName);
    }
    // Reached only after a lookup returned null. The resource name turns the numeric id into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
