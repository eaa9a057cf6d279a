/*
 * Wraps the net-coin dialog layout, whose only required child is the coin list container. inflate
 * creates the tree from the layout resource and passes it to bind, which looks up that container,
 * checks it exists and stores it with the root; getRoot returns that root for the caller to show.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogCardNetCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoinList;

  private DialogCardNetCoinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCoinList) {
    this.rootView = rootView;
    this.llCoinList = llCoinList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardNetCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardNetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_card_net_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardNetCoinBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.llCoinList;
      LinearLayout llCoinList = ViewBindings.findChildViewById(rootView, id);
      if (llCoinList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new DialogCardNetCoinBinding((LinearLayout) rootView, llCoinList);
    }
    // getResourceName gives the package:type/entry form of the failed id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
