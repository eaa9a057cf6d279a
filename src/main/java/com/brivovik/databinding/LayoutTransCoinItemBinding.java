/*
 * Wraps one inflated coin row, a LinearLayout holding a logo image and a name label, so callers
 * reach those child views through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which finds each child by ID once. bind either returns a fully populated binding or
 * throws, naming the first ID it could not find.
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

public final class LayoutTransCoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an ID lookup, so it
   * can never cause the missing-ID error.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutTransCoinItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinLogo,
      @NonNull TextView coinName, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching,
    // if asked for, happens in the next step, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_trans_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransCoinItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break straight to the error path. id is reassigned
    // before every lookup, so after a break it holds the ID that came back null.
    missingId: {
      id = R.id.coin_logo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new LayoutTransCoinItemBinding((LinearLayout) rootView, coinLogo, coinName, root);
    }
    // Example: if coin_logo is found but coin_name is not, id still holds R.id.coin_name here, so
    // the message names that entry in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
