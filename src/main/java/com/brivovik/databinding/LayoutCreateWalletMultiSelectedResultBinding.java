/*
 * Gives typed access to the views of the layout_create_wallet_multi_selected_result layout: a
 * LinearLayout root holding the TextView selctedCount and the LinearLayout selectedMember. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * either returns a binding whose three fields are all set or throws, so a caller never gets a
 * partly filled binding.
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

public final class LayoutCreateWalletMultiSelectedResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selctedCount;

  @NonNull
  public final LinearLayout selectedMember;

  private LayoutCreateWalletMultiSelectedResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selctedCount, @NonNull LinearLayout selectedMember) {
    this.rootView = rootView;
    this.selctedCount = selctedCount;
    this.selectedMember = selectedMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletMultiSelectedResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the new root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletMultiSelectedResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent. A given parent only supplies layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.layout_create_wallet_multi_selected_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMultiSelectedResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.selctedCount;
      TextView selctedCount = ViewBindings.findChildViewById(rootView, id);
      if (selctedCount == null) {
        break missingId;
      }

      id = R.id.selectedMember;
      LinearLayout selectedMember = ViewBindings.findChildViewById(rootView, id);
      if (selectedMember == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutCreateWalletMultiSelectedResultBinding((LinearLayout) rootView, selctedCount,
          selectedMember);
    }
    // id still holds the value set just before the failed lookup. With both children missing, the
    // message names only selctedCount, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
