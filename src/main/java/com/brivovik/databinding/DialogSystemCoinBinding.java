/*
 * Binds the dialog_system_coin layout, a CardView root with one required LinearLayout,
 * systemCoinList. inflate creates the tree and calls bind, which finds that child or throws
 * NullPointerException with its resource name.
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

public final class DialogSystemCoinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout systemCoinList;

  private DialogSystemCoinBinding(@NonNull CardView rootView,
      @NonNull LinearLayout systemCoinList) {
    this.rootView = rootView;
    this.systemCoinList = systemCoinList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_system_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemCoinBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the error is raised inline when the lookup
    // returns null.
    int id = R.id.systemCoinList;
    LinearLayout systemCoinList = ViewBindings.findChildViewById(rootView, id);
    if (systemCoinList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView, matching getRoot's return type; any other root type fails with
    // ClassCastException here.
    return new DialogSystemCoinBinding((CardView) rootView, systemCoinList);
  }
}
