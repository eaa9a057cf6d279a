/*
 * Binds a layout with a RelativeLayout root that contains a LinearLayout container, a plain
 * selection background view, three tab containers, a TeamAvaterView and a name label. inflate
 * creates the view tree and hands it to bind, which looks up all seven children by ID in a fixed
 * order. The result is all-or-nothing: either every field is non-null or bind throws naming the
 * first ID it failed to find, so callers never null-check these fields.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class LayoutUdunBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigation;

  /**
   * Typed only as View, so callers that need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View selectedBG;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final TeamAvaterView teamAvater;

  @NonNull
  public final TextView teamName;

  private LayoutUdunBottomNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull View selectedBG,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
      @NonNull TeamAvaterView teamAvater, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.selectedBG = selectedBG;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.teamAvater = teamAvater;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUdunBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUdunBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only. When attachToParent is true, the addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_udun_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUdunBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. If tab2 is absent, tab3,
    // teamAvater and teamName are never searched and the message reports tab2.
    missingId: {
      id = R.id.bottom_navigation;
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.selectedBG;
      View selectedBG = ViewBindings.findChildViewById(rootView, id);
      if (selectedBG == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.teamAvater;
      TeamAvaterView teamAvater = ViewBindings.findChildViewById(rootView, id);
      if (teamAvater == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root other than RelativeLayout throws
      // ClassCastException even when every child was found.
      return new LayoutUdunBottomNavigationBinding((RelativeLayout) rootView, bottomNavigation,
          selectedBG, tab1, tab2, tab3, teamAvater, teamName);
    }
    // Reached only through a break. id then holds the resource ID of the lookup that returned
    // null, and getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
