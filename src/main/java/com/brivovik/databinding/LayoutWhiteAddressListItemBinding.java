/*
 * Binds the layout_white_address_list_item layout: a LinearLayout root with two text views and two
 * images found by id, plus the root itself exposed as the root field. inflate creates the tree and
 * passes it to bind. bind resolves the four children in order and returns an immutable holder, or
 * throws, naming the first absent child.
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

public final class LayoutWhiteAddressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final ImageView more;

  /**
   * The same object that rootView holds and getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutWhiteAddressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinDesc, @NonNull ImageView coinLogo, @NonNull TextView coinName,
      @NonNull ImageView more, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.coinDesc = coinDesc;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.more = more;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhiteAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhiteAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added to it with addView
    // below.
    View root = inflater.inflate(R.layout.layout_white_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhiteAddressListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coinDesc;
      TextView coinDesc = ViewBindings.findChildViewById(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.coinLogo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.coinName;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      // more is expected to be an ImageView found among the descendants; a view with this id of
      // another type fails the assignment with ClassCastException.
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The root field comes from a cast rather than a lookup, because findChildViewById only
      // searches the descendants of rootView; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutWhiteAddressListItemBinding((LinearLayout) rootView, coinDesc, coinLogo,
          coinName, more, root);
    }
    // For example, with coinDesc and coinLogo present but coinName absent, id is R.id.coinName and
    // more is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
