/*
 * Holds typed references to the views of the fragment_home layout, so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree from the layout and pass its
 * root to bind. bind finds each required child by id in a fixed order, and only when every lookup
 * succeeds does it call the private constructor. An instance therefore either has all twenty view
 * fields filled or is never created, because bind throws instead. getRoot hands back the top
 * LinearLayout that the caller places on screen.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Immutable after construction: every field is final and is set only by the private constructor,
 * which is called only from bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; bind fills
   * it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyPay;

  @NonNull
  public final LinearLayout billList;

  @NonNull
  public final ImageView bytetrack;

  @NonNull
  public final RecyclerView coorperateRV;

  @NonNull
  public final TeamAvaterView currentTeamAvatr;

  @NonNull
  public final TextView currentTeamName;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llHomeTop;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries the notify_new id.
   */
  @NonNull
  public final View notifyNew;

  @NonNull
  public final CoordinatorLayout projectDetail;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView teamBalance;

  @NonNull
  public final LinearLayout teamDrawer;

  @NonNull
  public final LinearLayout transReceive;

  @NonNull
  public final LinearLayout transSend;

  @NonNull
  public final TextView undoCount;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout applyPay,
      @NonNull LinearLayout billList, @NonNull ImageView bytetrack,
      @NonNull RecyclerView coorperateRV, @NonNull TeamAvaterView currentTeamAvatr,
      @NonNull TextView currentTeamName, @NonNull LinearLayout emptyLayout, @NonNull ImageView ivUser,
      @NonNull LinearLayout llHomeTop, @NonNull AppBarLayout mAppBarLayout,
      @NonNull NestedScrollView mNestedScrollView, @NonNull View notifyNew,
      @NonNull CoordinatorLayout projectDetail, @NonNull SmartRefreshLayout refresh,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView teamBalance,
      @NonNull LinearLayout teamDrawer, @NonNull LinearLayout transReceive,
      @NonNull LinearLayout transSend, @NonNull TextView undoCount) {
    this.rootView = rootView;
    this.applyPay = applyPay;
    this.billList = billList;
    this.bytetrack = bytetrack;
    this.coorperateRV = coorperateRV;
    this.currentTeamAvatr = currentTeamAvatr;
    this.currentTeamName = currentTeamName;
    this.emptyLayout = emptyLayout;
    this.ivUser = ivUser;
    this.llHomeTop = llHomeTop;
    this.mAppBarLayout = mAppBarLayout;
    this.mNestedScrollView = mNestedScrollView;
    this.notifyNew = notifyNew;
    this.projectDetail = projectDetail;
    this.refresh = refresh;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.teamBalance = teamBalance;
    this.teamDrawer = teamDrawer;
    this.transReceive = transReceive;
    this.transSend = transSend;
    this.undoCount = undoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no LayoutParams from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, so the inflater
    // returns the layout's own root rather than the parent; passing parent still gives the root
    // LayoutParams generated for that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation, so with attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return, and id still holds
    // the id that failed. For example, if apply_pay and bill_list are found but bytetrack is not,
    // id equals R.id.bytetrack at the break, and only that name appears in the message even if
    // later views are also missing.
    missingId: {
      id = R.id.apply_pay;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the local's type, so a view of a different class under this id throws
      // ClassCastException rather than being reported as missing.
      LinearLayout applyPay = ViewBindings.findChildViewById(rootView, id);
      if (applyPay == null) {
        break missingId;
      }

      id = R.id.bill_list;
      LinearLayout billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.bytetrack;
      ImageView bytetrack = ViewBindings.findChildViewById(rootView, id);
      if (bytetrack == null) {
        break missingId;
      }

      id = R.id.coorperate_r_v;
      RecyclerView coorperateRV = ViewBindings.findChildViewById(rootView, id);
      if (coorperateRV == null) {
        break missingId;
      }

      id = R.id.current_team_avatr;
      TeamAvaterView currentTeamAvatr = ViewBindings.findChildViewById(rootView, id);
      if (currentTeamAvatr == null) {
        break missingId;
      }

      id = R.id.current_team_name;
      TextView currentTeamName = ViewBindings.findChildViewById(rootView, id);
      if (currentTeamName == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llHomeTop;
      LinearLayout llHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTop == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.notify_new;
      View notifyNew = ViewBindings.findChildViewById(rootView, id);
      if (notifyNew == null) {
        break missingId;
      }

      id = R.id.projectDetail;
      CoordinatorLayout projectDetail = ViewBindings.findChildViewById(rootView, id);
      if (projectDetail == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.team_balance;
      TextView teamBalance = ViewBindings.findChildViewById(rootView, id);
      if (teamBalance == null) {
        break missingId;
      }

      id = R.id.team_drawer;
      LinearLayout teamDrawer = ViewBindings.findChildViewById(rootView, id);
      if (teamDrawer == null) {
        break missingId;
      }

      id = R.id.trans_receive;
      LinearLayout transReceive = ViewBindings.findChildViewById(rootView, id);
      if (transReceive == null) {
        break missingId;
      }

      id = R.id.trans_send;
      LinearLayout transSend = ViewBindings.findChildViewById(rootView, id);
      if (transSend == null) {
        break missingId;
      }

      id = R.id.undo_count;
      TextView undoCount = ViewBindings.findChildViewById(rootView, id);
      if (undoCount == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout, and any other root type throws ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, applyPay, billList, bytetrack,
          coorperateRV, currentTeamAvatr, currentTeamName, emptyLayout, ivUser, llHomeTop,
          mAppBarLayout, mNestedScrollView, notifyNew, projectDetail, refresh, swipeRefreshLayout,
          teamBalance, teamDrawer, transReceive, transSend, undoCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in
    // id/bytetrack in the example above, so the message can be read; if the id cannot be resolved
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException because an absent view would otherwise leave a @NonNull
    // field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
