/*
 * Binds the item_mpc_user layout: a LinearLayout root with a nested LinearLayout, two TextViews
 * and a TeamAvaterView. Both inflate paths end in bind, which finds each child by id and throws
 * NullPointerException naming the first absent one. A returned instance holds non-null references
 * into that single inflated tree.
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

public final class ItemMpcUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root-aliasing fields of similar bindings, this is a child found by id in bind, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView staffEmail;

  @NonNull
  public final TextView staffName;

  @NonNull
  public final TeamAvaterView userAvater;

  private ItemMpcUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfo,
      @NonNull TextView staffEmail, @NonNull TextView staffName,
      @NonNull TeamAvaterView userAvater) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.staffEmail = staffEmail;
    this.staffName = staffName;
    this.userAvater = userAvater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpcUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; layout parameters from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpcUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; the addView below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mpc_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpcUserBinding bind(@NonNull View rootView) {
    int id;
    // id records each id before its lookup, so the break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.staffEmail;
      TextView staffEmail = ViewBindings.findChildViewById(rootView, id);
      if (staffEmail == null) {
        break missingId;
      }

      id = R.id.staffName;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.userAvater;
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      // The root is cast only when every lookup has succeeded; a non-LinearLayout root then throws
      // ClassCastException here.
      return new ItemMpcUserBinding((LinearLayout) rootView, llInfo, staffEmail, staffName,
          userAvater);
    }
    // Translates the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
