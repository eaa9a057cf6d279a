/*
 * Binds layout_team_white_address_count: a LinearLayout root, exposed again as addressTotal,
 * holding a TextView. Callers inflate it or bind an existing tree. Both routes cast the root,
 * resolve the text view once, and return a holder with final fields, or throw if that view is
 * absent.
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

public final class LayoutTeamWhiteAddressCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind hands the single cast root to both constructor parameters.
   */
  @NonNull
  public final LinearLayout addressTotal;

  @NonNull
  public final TextView whiteAddressCount;

  private LayoutTeamWhiteAddressCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressTotal, @NonNull TextView whiteAddressCount) {
    this.rootView = rootView;
    this.addressTotal = addressTotal;
    this.whiteAddressCount = whiteAddressCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamWhiteAddressCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamWhiteAddressCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, parent must be non-null
    // for addView to succeed.
    View root = inflater.inflate(R.layout.layout_team_white_address_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamWhiteAddressCountBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Because the root is cast before the lookup, a root of another type throws
      // ClassCastException even when the child exists.
      LinearLayout addressTotal = (LinearLayout) rootView;

      id = R.id.whiteAddressCount;
      // If no descendant carries this id, the result is null and the labelled block is left with
      // id still set to whiteAddressCount.
      TextView whiteAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (whiteAddressCount == null) {
        break missingId;
      }

      return new LayoutTeamWhiteAddressCountBinding((LinearLayout) rootView, addressTotal,
          whiteAddressCount);
    }
    // The resource name of whiteAddressCount goes into the exception text, since that is the only
    // id that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
