/*
 * Binds the layout_multi_sign_welcome tree and exposes seven children under a LinearLayout root.
 * They are the TextViews coinDetail, coinName, hint and starterName, an RLinearLayout
 * coinDetailBackground from the com.ruffian library, an ImageView coinLogo and a TeamAvaterView
 * starterAvatr. The inflate methods build the tree and hand it to bind. bind looks up the children
 * in a fixed order and stops at the first one that is missing, so later ones are never searched.
 * The root cast at the end requires a LinearLayout.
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
import com.brivovik.customer.TeamAvaterView;
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutMultiSignWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinDetail;

  /**
   * This field is typed as the library class RLinearLayout, not LinearLayout, so a plain
   * LinearLayout under this id throws ClassCastException during bind.
   */
  @NonNull
  public final RLinearLayout coinDetailBackground;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TeamAvaterView starterAvatr;

  @NonNull
  public final TextView starterName;

  private LayoutMultiSignWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinDetail, @NonNull RLinearLayout coinDetailBackground,
      @NonNull ImageView coinLogo, @NonNull TextView coinName, @NonNull TextView hint,
      @NonNull TeamAvaterView starterAvatr, @NonNull TextView starterName) {
    this.rootView = rootView;
    this.coinDetail = coinDetail;
    this.coinDetailBackground = coinDetailBackground;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.hint = hint;
    this.starterAvatr = starterAvatr;
    this.starterName = starterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSignWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSignWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the addView below is the only attach. attachToParent true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_multi_sign_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSignWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run in the order of the fields. Each one that succeeds overwrites id
    // before the next search, so id always names the lookup in progress.
    missingId: {
      id = R.id.coinDetail;
      TextView coinDetail = ViewBindings.findChildViewById(rootView, id);
      if (coinDetail == null) {
        break missingId;
      }

      id = R.id.coinDetailBackground;
      RLinearLayout coinDetailBackground = ViewBindings.findChildViewById(rootView, id);
      if (coinDetailBackground == null) {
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

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.starterAvatr;
      TeamAvaterView starterAvatr = ViewBindings.findChildViewById(rootView, id);
      if (starterAvatr == null) {
        break missingId;
      }

      id = R.id.starterName;
      TextView starterName = ViewBindings.findChildViewById(rootView, id);
      if (starterName == null) {
        break missingId;
      }

      // All seven children were found. The root cast is the only step that can still throw.
      return new LayoutMultiSignWelcomeBinding((LinearLayout) rootView, coinDetail,
          coinDetailBackground, coinLogo, coinName, hint, starterAvatr, starterName);
    }
    // For example, if the first four lookups succeed and hint is missing, id is R.id.hint, and
    // starterAvatr and starterName are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
