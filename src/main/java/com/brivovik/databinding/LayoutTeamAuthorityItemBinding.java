/*
 * Gives typed access to the CheckBox, ImageView and TextView inside layout_team_authority_item,
 * under a RelativeLayout root. inflate builds the view tree and passes it to bind, and bind can
 * also wrap a tree that was inflated elsewhere. Children are resolved once, in declaration order,
 * and the first absent one aborts the whole binding with an exception that names its id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutTeamAuthorityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox authorityChange;

  @NonNull
  public final ImageView authorityObtained;

  @NonNull
  public final TextView priName;

  private LayoutTeamAuthorityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox authorityChange, @NonNull ImageView authorityObtained,
      @NonNull TextView priName) {
    this.rootView = rootView;
    this.authorityChange = authorityChange;
    this.authorityObtained = authorityObtained;
    this.priName = priName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamAuthorityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamAuthorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done here when requested, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_team_authority_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamAuthorityItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found. Views after that one are never searched.
      id = R.id.authorityChange;
      CheckBox authorityChange = ViewBindings.findChildViewById(rootView, id);
      if (authorityChange == null) {
        break missingId;
      }

      id = R.id.authorityObtained;
      ImageView authorityObtained = ViewBindings.findChildViewById(rootView, id);
      if (authorityObtained == null) {
        break missingId;
      }

      id = R.id.priName;
      TextView priName = ViewBindings.findChildViewById(rootView, id);
      if (priName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // shows up as ClassCastException only when no child is missing.
      return new LayoutTeamAuthorityItemBinding((RelativeLayout) rootView, authorityChange,
          authorityObtained, priName);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
