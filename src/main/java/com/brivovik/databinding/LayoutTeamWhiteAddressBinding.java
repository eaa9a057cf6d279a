/*
 * Binds layout_team_white_address: a LinearLayout root, exposed again as addressDetail, and an
 * ImageView inside it. Both inflate overloads end in bind, which casts the root, looks the image
 * up once, and throws when the image is missing.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutTeamWhiteAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView. bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout addressDetail;

  @NonNull
  public final ImageView coinLogo;

  private LayoutTeamWhiteAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressDetail, @NonNull ImageView coinLogo) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.coinLogo = coinLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamWhiteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamWhiteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately and only when asked. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_team_white_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamWhiteAddressBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast happens before the lookup, so a wrong root type throws ClassCastException ahead
      // of the missing-view check.
      LinearLayout addressDetail = (LinearLayout) rootView;

      // The layout uses the id coin_logo, and its field name is coinLogo. The exception message
      // reports the resource id name, coin_logo.
      id = R.id.coin_logo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      return new LayoutTeamWhiteAddressBinding((LinearLayout) rootView, addressDetail, coinLogo);
    }
    // Only coin_logo can be unset when control reaches this line, so it is the name always
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
