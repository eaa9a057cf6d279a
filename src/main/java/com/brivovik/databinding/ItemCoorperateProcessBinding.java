/*
 * Wraps the item_coorperate_process layout: a LinearLayout root holding five TextViews and a
 * TeamAvaterView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves each required child by id in declaration order and throws NullPointerException naming
 * the first one it cannot find. A successful bind gives an object whose public fields all point
 * into that one inflated tree.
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
import com.brivovik.customer.TeamAvaterView;

public final class ItemCoorperateProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView coorperateName;

  @NonNull
  public final TextView coorperateResult;

  @NonNull
  public final TextView coorperateTime;

  /**
   * Not looked up by id: bind stores the root itself here, so mainLayout and getRoot() return the
   * same view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TeamAvaterView userAvater;

  @NonNull
  public final TextView userName;

  private ItemCoorperateProcessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentText, @NonNull TextView coorperateName,
      @NonNull TextView coorperateResult, @NonNull TextView coorperateTime,
      @NonNull LinearLayout mainLayout, @NonNull TeamAvaterView userAvater,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.coorperateName = coorperateName;
    this.coorperateResult = coorperateResult;
    this.coorperateTime = coorperateTime;
    this.mainLayout = mainLayout;
    this.userAvater = userAvater;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoorperateProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoorperateProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when requested. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_coorperate_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoorperateProcessBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a null triggers the break, id is the missing view's id
    // and the message below names it.
    int id;
    missingId: {
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.coorperateName;
      TextView coorperateName = ViewBindings.findChildViewById(rootView, id);
      if (coorperateName == null) {
        break missingId;
      }

      id = R.id.coorperateResult;
      TextView coorperateResult = ViewBindings.findChildViewById(rootView, id);
      if (coorperateResult == null) {
        break missingId;
      }

      id = R.id.coorperateTime;
      TextView coorperateTime = ViewBindings.findChildViewById(rootView, id);
      if (coorperateTime == null) {
        break missingId;
      }

      // Comes after the first four lookups. If one of them is absent, the missing-view exception
      // comes first; otherwise a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.userAvater;
      // findChildViewById is generic, so the assignment decides the type. A view with this id that
      // is not a TeamAvaterView throws ClassCastException rather than yielding null.
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemCoorperateProcessBinding((LinearLayout) rootView, commentText, coorperateName,
          coorperateResult, coorperateTime, mainLayout, userAvater, userName);
    }
    // Only reachable via break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
