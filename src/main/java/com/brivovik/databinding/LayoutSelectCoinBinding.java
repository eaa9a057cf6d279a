/*
 * Binds the coin selection layout: a LinearLayout root with two images and a coin-name label.
 * inflate produces the tree from the layout resource, and bind collects the children by id,
 * reusing the root itself as llSelectCoinName. A required child that is not found ends bind with
 * NullPointerException carrying the resource name of the first missing id.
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

public final class LayoutSelectCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArraw;

  @NonNull
  public final ImageView ivSelectedCoinLogo;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llSelectCoinName;

  @NonNull
  public final TextView tvCoinName;

  private LayoutSelectCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRightArraw,
      @NonNull ImageView ivSelectedCoinLogo, @NonNull LinearLayout llSelectCoinName,
      @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.ivRightArraw = ivRightArraw;
    this.ivSelectedCoinLogo = ivSelectedCoinLogo;
    this.llSelectCoinName = llSelectCoinName;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ivRightArraw, ivSelectedCoinLogo, then tvCoinName; when the second is absent,
    // the thrown message names ivSelectedCoinLogo even if tvCoinName is missing too.
    missingId: {
      id = R.id.ivRightArraw;
      ImageView ivRightArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArraw == null) {
        break missingId;
      }

      id = R.id.ivSelectedCoinLogo;
      ImageView ivSelectedCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCoinLogo == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it needs no null check and leaves id unchanged; the root
      // must be a LinearLayout or this throws ClassCastException.
      LinearLayout llSelectCoinName = (LinearLayout) rootView;

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      return new LayoutSelectCoinBinding((LinearLayout) rootView, ivRightArraw, ivSelectedCoinLogo,
          llSelectCoinName, tvCoinName);
    }
    // Only reached by a break, at which point id still holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
