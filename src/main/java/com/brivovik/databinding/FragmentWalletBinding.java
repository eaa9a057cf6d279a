/*
 * Wraps the wallet screen's inflated LinearLayout tree and keeps direct references to its named
 * child views as final fields, so callers never repeat view lookups. Either inflate overload
 * inflates R.layout.fragment_wallet, attaches the result to a parent if asked, and passes the root
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. If one fails, it throws a NullPointerException
 * naming the first missing id, so a layout edit that drops or renames one of these ids fails as
 * soon as the screen is bound.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * This is the value getRoot returns; bind also stores the same object in refreshLayout, so two
   * fields point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addWallet;

  @NonNull
  public final LinearLayout changeWallet;

  @NonNull
  public final CoordinatorLayout clWalletContent;

  @NonNull
  public final LinearLayout coinList;

  @NonNull
  public final TextView currentWalletBalance;

  @NonNull
  public final TextView currentWalletName;

  @NonNull
  public final LinearLayout gotoReceive;

  @NonNull
  public final LinearLayout gotoSend;

  @NonNull
  public final LinearLayout llWalletEmpty;

  @NonNull
  public final LinearLayout llWalletHead;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Not found by id: bind fills it with the root view itself, so it and getRoot() always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final RelativeLayout tokenManage;

  @NonNull
  public final ImageView walletActive;

  @NonNull
  public final ImageView walletManage;

  @NonNull
  public final TextView walletType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * instance is null. The argument order must match the field order in bind's call, because
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull Button addWallet,
      @NonNull LinearLayout changeWallet, @NonNull CoordinatorLayout clWalletContent,
      @NonNull LinearLayout coinList, @NonNull TextView currentWalletBalance,
      @NonNull TextView currentWalletName, @NonNull LinearLayout gotoReceive,
      @NonNull LinearLayout gotoSend, @NonNull LinearLayout llWalletEmpty,
      @NonNull LinearLayout llWalletHead, @NonNull AppBarLayout mAppBarLayout,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout refreshLayout,
      @NonNull RelativeLayout tokenManage, @NonNull ImageView walletActive,
      @NonNull ImageView walletManage, @NonNull TextView walletType) {
    this.rootView = rootView;
    this.addWallet = addWallet;
    this.changeWallet = changeWallet;
    this.clWalletContent = clWalletContent;
    this.coinList = coinList;
    this.currentWalletBalance = currentWalletBalance;
    this.currentWalletName = currentWalletName;
    this.gotoReceive = gotoReceive;
    this.gotoSend = gotoSend;
    this.llWalletEmpty = llWalletEmpty;
    this.llWalletHead = llWalletHead;
    this.mAppBarLayout = mAppBarLayout;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.tokenManage = tokenManage;
    this.walletActive = walletActive;
    this.walletManage = walletManage;
    this.walletType = walletType;
  }

  /**
   * The ViewBinding interface requires this method so shared code can reach the top-level view
   * without knowing the concrete binding type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; parent only supplies layout params here. Attaching separately below means bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree inflated from fragment_wallet whose root is a LinearLayout; any other root type
   * makes the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break the variable still holds the id
    // that was not found. Because the lookups run in this order, only the first missing view is
    // reported.
    missingId: {
      id = R.id.add_wallet;
      // findChildViewById returns null when no child has this id. If a view with the id exists but
      // is not a Button, the assignment throws ClassCastException instead.
      Button addWallet = ViewBindings.findChildViewById(rootView, id);
      if (addWallet == null) {
        break missingId;
      }

      id = R.id.changeWallet;
      LinearLayout changeWallet = ViewBindings.findChildViewById(rootView, id);
      if (changeWallet == null) {
        break missingId;
      }

      id = R.id.cl_wallet_content;
      CoordinatorLayout clWalletContent = ViewBindings.findChildViewById(rootView, id);
      if (clWalletContent == null) {
        break missingId;
      }

      id = R.id.coin_list;
      LinearLayout coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      id = R.id.current_wallet_balance;
      TextView currentWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentWalletBalance == null) {
        break missingId;
      }

      id = R.id.current_wallet_name;
      TextView currentWalletName = ViewBindings.findChildViewById(rootView, id);
      if (currentWalletName == null) {
        break missingId;
      }

      id = R.id.gotoReceive;
      LinearLayout gotoReceive = ViewBindings.findChildViewById(rootView, id);
      if (gotoReceive == null) {
        break missingId;
      }

      id = R.id.gotoSend;
      LinearLayout gotoSend = ViewBindings.findChildViewById(rootView, id);
      if (gotoSend == null) {
        break missingId;
      }

      id = R.id.llWalletEmpty;
      LinearLayout llWalletEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llWalletEmpty == null) {
        break missingId;
      }

      id = R.id.llWalletHead;
      LinearLayout llWalletHead = ViewBindings.findChildViewById(rootView, id);
      if (llWalletHead == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is reused, so this step can never break out of the
      // block.
      LinearLayout refreshLayout = (LinearLayout) rootView;

      id = R.id.token_manage;
      RelativeLayout tokenManage = ViewBindings.findChildViewById(rootView, id);
      if (tokenManage == null) {
        break missingId;
      }

      id = R.id.wallet_active;
      ImageView walletActive = ViewBindings.findChildViewById(rootView, id);
      if (walletActive == null) {
        break missingId;
      }

      id = R.id.wallet_manage;
      ImageView walletManage = ViewBindings.findChildViewById(rootView, id);
      if (walletManage == null) {
        break missingId;
      }

      id = R.id.wallet_type;
      TextView walletType = ViewBindings.findChildViewById(rootView, id);
      if (walletType == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentWalletBinding((LinearLayout) rootView, addWallet, changeWallet,
          clWalletContent, coinList, currentWalletBalance, currentWalletName, gotoReceive, gotoSend,
          llWalletEmpty, llWalletHead, mAppBarLayout, refresh, refreshLayout, tokenManage,
          walletActive, walletManage, walletType);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so a missing coin_list
    // gives a message ending in ":id/coin_list".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required view as this NullPointerException, and its
    // message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
