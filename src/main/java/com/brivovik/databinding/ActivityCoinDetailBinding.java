/*
 * Holds typed references to twenty-five views of the activity_coin_detail layout under a
 * CoordinatorLayout root. The inflate overloads build that tree and pass it to bind. bind looks up
 * every child by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. When all are found, it passes them to the private constructor.
 * Each typed lookup is an unchecked cast at the assignment, so a view of the wrong class at an id
 * fails with ClassCastException rather than the missing-view message. Callers may bind a tree they
 * inflated themselves if it meets the same rules.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCoinDetailBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot; it is the view bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final SmartRefreshLayout billRefresh;

  /**
   * Looked up by R.id.bottom_sheet, so the field name and the layout id differ, and a search of
   * the layout for bottomSheet will not find it.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final LinearLayout deafultHeaderLayout;

  /**
   * Typed as the framework android.widget.Switch, so the view at filterDriblet must be that class
   * or a subclass of it.
   */
  @NonNull
  public final Switch filterDriblet;

  @NonNull
  public final ImageView monthDetail;

  @NonNull
  public final TextView monthDiff;

  /**
   * Two refresh containers are bound: this one from androidx, and billRefresh from the
   * SmartRefresh library. Both ids must be present, or bind fails.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * tradeAddress, tradeReceive and tradeSend are RLinearLayout from an imported widget library.
   * The layout must declare that class at these ids, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RLinearLayout tradeAddress;

  @NonNull
  public final ImageView tradeAddressIcon;

  @NonNull
  public final LinearLayout tradeFilterLayout;

  @NonNull
  public final RLinearLayout tradeReceive;

  @NonNull
  public final ImageView tradeReceiveIcon;

  @NonNull
  public final ImageView tradeSearchCancel;

  @NonNull
  public final EditText tradeSearchContent;

  @NonNull
  public final LinearLayout tradeSearchLayout;

  @NonNull
  public final RLinearLayout tradeSend;

  @NonNull
  public final ImageView tradeSendIcon;

  @NonNull
  public final TextView walletAvailable;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final TextView walletFrozen;

  /**
   * Reached only from bind after all twenty-five lookups succeeded, so no public field is ever
   * null. Arguments are matched by position, so the order here must agree with the call in bind.
   */
  private ActivityCoinDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull RecyclerView billList,
      @NonNull SmartRefreshLayout billRefresh, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView closeBtn, @NonNull ImageView coinLogo,
      @NonNull LinearLayout deafultHeaderLayout, @NonNull Switch filterDriblet,
      @NonNull ImageView monthDetail, @NonNull TextView monthDiff,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout searchLayout,
      @NonNull RLinearLayout tradeAddress, @NonNull ImageView tradeAddressIcon,
      @NonNull LinearLayout tradeFilterLayout, @NonNull RLinearLayout tradeReceive,
      @NonNull ImageView tradeReceiveIcon, @NonNull ImageView tradeSearchCancel,
      @NonNull EditText tradeSearchContent, @NonNull LinearLayout tradeSearchLayout,
      @NonNull RLinearLayout tradeSend, @NonNull ImageView tradeSendIcon,
      @NonNull TextView walletAvailable, @NonNull TextView walletBalance,
      @NonNull TextView walletFrozen) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.billList = billList;
    this.billRefresh = billRefresh;
    this.bottomSheet = bottomSheet;
    this.closeBtn = closeBtn;
    this.coinLogo = coinLogo;
    this.deafultHeaderLayout = deafultHeaderLayout;
    this.filterDriblet = filterDriblet;
    this.monthDetail = monthDetail;
    this.monthDiff = monthDiff;
    this.refresh = refresh;
    this.searchLayout = searchLayout;
    this.tradeAddress = tradeAddress;
    this.tradeAddressIcon = tradeAddressIcon;
    this.tradeFilterLayout = tradeFilterLayout;
    this.tradeReceive = tradeReceive;
    this.tradeReceiveIcon = tradeReceiveIcon;
    this.tradeSearchCancel = tradeSearchCancel;
    this.tradeSearchContent = tradeSearchContent;
    this.tradeSearchLayout = tradeSearchLayout;
    this.tradeSend = tradeSend;
    this.tradeSendIcon = tradeSendIcon;
    this.walletAvailable = walletAvailable;
    this.walletBalance = walletBalance;
    this.walletFrozen = walletFrozen;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.activity_coin_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each breaks out of this block on its first null, so id ends
    // up holding the first missing id. For example, with everything up to coinLogo present and
    // deafultHeaderLayout absent, id is R.id.deafultHeaderLayout and the remaining lookups never
    // run. A full match returns inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.activityFinish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.billList;
      RecyclerView billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.billRefresh;
      SmartRefreshLayout billRefresh = ViewBindings.findChildViewById(rootView, id);
      if (billRefresh == null) {
        break missingId;
      }

      // If this view is absent, the error names bottom_sheet, not bottomSheet, since the message
      // comes from the resource name.
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coinLogo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.deafultHeaderLayout;
      LinearLayout deafultHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deafultHeaderLayout == null) {
        break missingId;
      }

      id = R.id.filterDriblet;
      Switch filterDriblet = ViewBindings.findChildViewById(rootView, id);
      if (filterDriblet == null) {
        break missingId;
      }

      id = R.id.monthDetail;
      ImageView monthDetail = ViewBindings.findChildViewById(rootView, id);
      if (monthDetail == null) {
        break missingId;
      }

      id = R.id.monthDiff;
      TextView monthDiff = ViewBindings.findChildViewById(rootView, id);
      if (monthDiff == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tradeAddress;
      RLinearLayout tradeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tradeAddress == null) {
        break missingId;
      }

      id = R.id.tradeAddressIcon;
      ImageView tradeAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradeAddressIcon == null) {
        break missingId;
      }

      id = R.id.tradeFilterLayout;
      LinearLayout tradeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeFilterLayout == null) {
        break missingId;
      }

      id = R.id.tradeReceive;
      RLinearLayout tradeReceive = ViewBindings.findChildViewById(rootView, id);
      if (tradeReceive == null) {
        break missingId;
      }

      id = R.id.tradeReceiveIcon;
      ImageView tradeReceiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradeReceiveIcon == null) {
        break missingId;
      }

      id = R.id.tradeSearchCancel;
      ImageView tradeSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tradeSearchCancel == null) {
        break missingId;
      }

      id = R.id.tradeSearchContent;
      EditText tradeSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tradeSearchContent == null) {
        break missingId;
      }

      id = R.id.tradeSearchLayout;
      LinearLayout tradeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeSearchLayout == null) {
        break missingId;
      }

      id = R.id.tradeSend;
      RLinearLayout tradeSend = ViewBindings.findChildViewById(rootView, id);
      if (tradeSend == null) {
        break missingId;
      }

      id = R.id.tradeSendIcon;
      ImageView tradeSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradeSendIcon == null) {
        break missingId;
      }

      id = R.id.walletAvailable;
      TextView walletAvailable = ViewBindings.findChildViewById(rootView, id);
      if (walletAvailable == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.walletFrozen;
      TextView walletFrozen = ViewBindings.findChildViewById(rootView, id);
      if (walletFrozen == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a CoordinatorLayout,
      // even when every child was found.
      return new ActivityCoinDetailBinding((CoordinatorLayout) rootView, activityFinish, billList,
          billRefresh, bottomSheet, closeBtn, coinLogo, deafultHeaderLayout, filterDriblet,
          monthDetail, monthDiff, refresh, searchLayout, tradeAddress, tradeAddressIcon,
          tradeFilterLayout, tradeReceive, tradeReceiveIcon, tradeSearchCancel, tradeSearchContent,
          tradeSearchLayout, tradeSend, tradeSendIcon, walletAvailable, walletBalance, walletFrozen);
    }
    // Converts the failed id into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
