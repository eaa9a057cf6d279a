/*
 * Binds the activity_token_manage layout to typed fields, giving a search box, a tab strip, a list
 * and two controls alongside the root LinearLayout. inflate creates the view tree without
 * attaching it, adds it to the parent only when asked, and then passes the root to bind. bind
 * resolves each view by id in a fixed order and either returns a fully populated binding or throws
 * for the first id it cannot find. The fields are final and set once, so callers can rely on them
 * for as long as they keep the binding.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTokenManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout seriesTab;

  @NonNull
  public final RecyclerView tokenList;

  private ActivityTokenManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn, @NonNull EditText search,
      @NonNull LinearLayout searchLayout, @NonNull TabLayout seriesTab,
      @NonNull RecyclerView tokenList) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.search = search;
    this.searchLayout = searchLayout;
    this.seriesTab = seriesTab;
    this.tokenList = tokenList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which leaves the root without layout parameters from a
    // parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false whatever the caller asked, and addView is
    // done separately, so the flow is the same for both choices and differs only in whether the
    // root ends up in the parent.
    View root = inflater.inflate(R.layout.activity_token_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenManageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw six times; id is declared outside it so its last value is still in scope
    // after the break.
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.series_tab;
      TabLayout seriesTab = ViewBindings.findChildViewById(rootView, id);
      if (seriesTab == null) {
        break missingId;
      }

      id = R.id.token_list;
      RecyclerView tokenList = ViewBindings.findChildViewById(rootView, id);
      if (tokenList == null) {
        break missingId;
      }

      // The six views passed here are the locals found above, in constructor order; the root must
      // itself be a LinearLayout for the cast to succeed.
      return new ActivityTokenManageBinding((LinearLayout) rootView, activityFinish, closeBtn,
          search, searchLayout, seriesTab, tokenList);
    }
    // Only a failed lookup reaches this point, e.g. a layout without series_tab gets past
    // activity_finish, closeBtn, search and search_layout, then fails and is reported as
    // series_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
