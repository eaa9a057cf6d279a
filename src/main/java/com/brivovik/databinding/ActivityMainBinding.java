/*
 * Binds the main screen's layout. inflate builds activity_main and passes its root to bind. bind
 * finds seven required children, including a bottom navigation bar, a pager, a Material TabLayout
 * and a notification view, and wraps them with the root. The fields are final and filled once by
 * the private constructor.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.NoScrollViewPager;
import com.brivovik.customer.UdunBottomNavigation;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view's class comes from com.brivovik.customer; the layout's view with this id must be
   * that class, or the typed assignment in bind fails.
   */
  @NonNull
  public final UdunBottomNavigation bottomNavigationBar;

  @NonNull
  public final NoScrollViewPager fragmentContent;

  @NonNull
  public final RelativeLayout mainTabLayout;

  @NonNull
  public final ImageView newMessage;

  /**
   * This is typed as plain View, so any widget carrying the notify_new id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View notifyNew;

  /**
   * The lookup casts to the Material TabLayout class, so the layout must declare that exact widget
   * type, or a subclass of it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout typeLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull UdunBottomNavigation bottomNavigationBar,
      @NonNull NoScrollViewPager fragmentContent, @NonNull RelativeLayout mainTabLayout,
      @NonNull ImageView newMessage, @NonNull View notifyNew, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout typeLayout) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.fragmentContent = fragmentContent;
    this.mainTabLayout = mainTabLayout;
    this.newMessage = newMessage;
    this.notifyNew = notifyNew;
    this.tabLayout = tabLayout;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so LayoutParams come from parent; it is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The checks run in field order. For example, with both main_tab_layout and type_layout
    // missing, the message names main_tab_layout.
    missingId: {
      id = R.id.bottom_navigation_bar;
      // The generic return type is cast at this assignment, so a view of the wrong class with this
      // id throws ClassCastException, not the NullPointerException below.
      UdunBottomNavigation bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      NoScrollViewPager fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      RelativeLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.newMessage;
      ImageView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.notify_new;
      View notifyNew = ViewBindings.findChildViewById(rootView, id);
      if (notifyNew == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws after every lookup
      // has succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigationBar, fragmentContent,
          mainTabLayout, newMessage, notifyNew, tabLayout, typeLayout);
    }
    // Reached only after a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
