/*
 * Binds layout_team_authority_title: a LinearLayout root that holds a nested LinearLayout and a
 * TextView. Callers either inflate through one of the overloads or bind an existing tree. Both
 * paths resolve the two children once and return a holder whose fields are final.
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

public final class LayoutTeamAuthorityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout privListLayout;

  @NonNull
  public final TextView roleName;

  private LayoutTeamAuthorityTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout privListLayout, @NonNull TextView roleName) {
    this.rootView = rootView;
    this.privListLayout = privListLayout;
    this.roleName = roleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamAuthorityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamAuthorityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_team_authority_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamAuthorityTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookup order decides which missing id is reported. privListLayout is checked first, so if
      // both views are absent only privListLayout appears in the message.
      id = R.id.privListLayout;
      LinearLayout privListLayout = ViewBindings.findChildViewById(rootView, id);
      if (privListLayout == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only when both children exist.
      return new LayoutTeamAuthorityTitleBinding((LinearLayout) rootView, privListLayout, roleName);
    }
    // The id left by the failed lookup is resolved to its resource name, which is then put into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
