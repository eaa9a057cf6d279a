/*
 * Gives typed access to the activity_enter view tree, a RelativeLayout root with six required
 * children: a LinearLayout, two TextViews, an ImageView and two Buttons. inflate creates the tree
 * and hands it to bind. bind checks the children in order and throws on the first missing one, so
 * the private constructor only ever sees non-null views.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityEnterBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, and getRoot returns that type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout changeLanguage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView language;

  @NonNull
  public final Button loginIn;

  @NonNull
  public final Button registe;

  @NonNull
  public final TextView welcome;

  private ActivityEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout changeLanguage, @NonNull TextView desc, @NonNull ImageView language,
      @NonNull Button loginIn, @NonNull Button registe, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.changeLanguage = changeLanguage;
    this.desc = desc;
    this.language = language;
    this.loginIn = loginIn;
    this.registe = registe;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching on inflate means the returned View is the layout root for bind to cast.
    // addView then attaches it, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks sets which id is reported: with loginIn and registe both absent,
      // id holds R.id.loginIn at the break.
      id = R.id.changeLanguage;
      LinearLayout changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.language;
      ImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.loginIn;
      Button loginIn = ViewBindings.findChildViewById(rootView, id);
      if (loginIn == null) {
        break missingId;
      }

      id = R.id.registe;
      Button registe = ViewBindings.findChildViewById(rootView, id);
      if (registe == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ActivityEnterBinding((RelativeLayout) rootView, changeLanguage, desc, language,
          loginIn, registe, welcome);
    }
    // The message carries the resource name of the failing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
