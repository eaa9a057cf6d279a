/*
 * Gives typed access to the activity_brivovik_main view tree: a RelativeLayout root holding a
 * TextView, a MyLinearLayout, a TabLayout and a ViewPager. Both inflate overloads end in bind.
 * bind looks up each child by id and throws on the first one missing, so the private constructor
 * only ever receives non-null views.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivovik.R;
import com.brivovik.customer.MyLinearLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the root RelativeLayout and four required child views of activity_brivovik_main.
 */
public final class ActivityBrivovikMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createWalletInvite;

  @NonNull
  public final MyLinearLayout llMain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only from bind, so an instance exists only after all four lookups have succeeded.
   */
  private ActivityBrivovikMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createWalletInvite, @NonNull MyLinearLayout llMain,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.createWalletInvite = createWalletInvite;
    this.llMain = llMain;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrivovikMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrivovikMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, and the
    // cast in bind relies on that, while parent still supplies layout params. The view is then
    // attached by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brivovik_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrivovikMainBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup records which one failed: with llMain and tabLayout both
      // absent, the block breaks at llMain and only that id is reported.
      id = R.id.createWalletInvite;
      TextView createWalletInvite = ViewBindings.findChildViewById(rootView, id);
      if (createWalletInvite == null) {
        break missingId;
      }

      id = R.id.llMain;
      MyLinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityBrivovikMainBinding((RelativeLayout) rootView, createWalletInvite, llMain,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
