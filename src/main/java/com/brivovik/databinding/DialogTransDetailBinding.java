/*
 * Holds typed references to the views of the dialog_trans_detail layout, so callers reach each
 * view through a field instead of repeated findViewById calls. An instance comes from one of the
 * inflate overloads, which inflate the layout and pass its top view to bind, or from calling bind
 * directly on a view that already holds this layout. bind looks up every child by id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. An
 * instance therefore exists only when all views were found. The fields are final and set once in
 * the private constructor; the class itself never configures, fills or listens to any of the
 * views.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.views.common.view.item.CommonItemSender;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogTransDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to LinearLayout, so the layout's
   * root must be a LinearLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final TextView blockExplore;

  @NonNull
  public final TextView changeTradeRemark;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final ImageView coinLogoSmall;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView coinNameSmall;

  /**
   * Type from the SmartRefresh library; the found view is assigned to this type, so the layout
   * must declare this class (or a subclass) at its id, or bind fails with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final SmartRefreshLayout collectionRefresh;

  @NonNull
  public final TextView completeTime;

  @NonNull
  public final LinearLayout completeTimeLayout;

  @NonNull
  public final LinearLayout coorperateNuLayout;

  @NonNull
  public final TextView copySendAddress;

  @NonNull
  public final TextView copyTrandHash;

  @NonNull
  public final TextView gasFee;

  @NonNull
  public final LinearLayout llFromAddressList;

  @NonNull
  public final LinearLayout llGasFee;

  @NonNull
  public final LinearLayout llGuiji;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llProcessNumList;

  @NonNull
  public final LinearLayout llRecive;

  @NonNull
  public final LinearLayout llSenderAddess;

  @NonNull
  public final LinearLayout llThirdNums;

  @NonNull
  public final LinearLayout llThirdNumsList;

  /**
   * Only the reference is held here; no adapter or layout manager is set by this class, and
   * RecyclerView shows no items until both are supplied.
   */
  @NonNull
  public final RecyclerView rvCollectionList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Handed over as found; this class adds no text watcher, filter or listener.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView sendAddress;

  @NonNull
  public final LinearLayout smallCoinInfo;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tradeAmount;

  @NonNull
  public final TextView tradeAmountSmall;

  @NonNull
  public final LinearLayout tradeCoinInfo;

  @NonNull
  public final TextView tradeHash;

  @NonNull
  public final TextView tradeNu;

  @NonNull
  public final TextView tradeRemark;

  @NonNull
  public final TextView tvGuiji;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProcessNumMore;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvThirdNumsMore;

  /**
   * App-defined view type; like the others it is typed by the field it is assigned to, so any
   * other class at its id throws ClassCastException during bind.
   */
  @NonNull
  public final CommonItemSender viewItemSender;

  /**
   * Private so that instances come only from bind, which has already rejected every missing view
   * before calling it.
   */
  private DialogTransDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull TextView blockExplore,
      @NonNull TextView changeTradeRemark, @NonNull ImageView closeBtn,
      @NonNull ImageView coinLogo, @NonNull ImageView coinLogoSmall, @NonNull TextView coinName,
      @NonNull TextView coinNameSmall, @NonNull SmartRefreshLayout collectionRefresh,
      @NonNull TextView completeTime, @NonNull LinearLayout completeTimeLayout,
      @NonNull LinearLayout coorperateNuLayout, @NonNull TextView copySendAddress,
      @NonNull TextView copyTrandHash, @NonNull TextView gasFee,
      @NonNull LinearLayout llFromAddressList, @NonNull LinearLayout llGasFee,
      @NonNull LinearLayout llGuiji, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llProcessNumList, @NonNull LinearLayout llRecive,
      @NonNull LinearLayout llSenderAddess, @NonNull LinearLayout llThirdNums,
      @NonNull LinearLayout llThirdNumsList, @NonNull RecyclerView rvCollectionList,
      @NonNull NestedScrollView scrollView, @NonNull EditText search,
      @NonNull LinearLayout searchLayout, @NonNull TextView sendAddress,
      @NonNull LinearLayout smallCoinInfo, @NonNull TextView startTime,
      @NonNull TextView tradeAmount, @NonNull TextView tradeAmountSmall,
      @NonNull LinearLayout tradeCoinInfo, @NonNull TextView tradeHash,
      @NonNull TextView tradeNu, @NonNull TextView tradeRemark, @NonNull TextView tvGuiji,
      @NonNull TextView tvMore, @NonNull TextView tvProcessNumMore, @NonNull TextView tvRecord,
      @NonNull TextView tvStartTimeTitle, @NonNull TextView tvStatus,
      @NonNull TextView tvThirdNumsMore, @NonNull CommonItemSender viewItemSender) {
    // Plain assignments with no null checks of their own; the non-null guarantee rests entirely on
    // the checks in bind.
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.blockExplore = blockExplore;
    this.changeTradeRemark = changeTradeRemark;
    this.closeBtn = closeBtn;
    this.coinLogo = coinLogo;
    this.coinLogoSmall = coinLogoSmall;
    this.coinName = coinName;
    this.coinNameSmall = coinNameSmall;
    this.collectionRefresh = collectionRefresh;
    this.completeTime = completeTime;
    this.completeTimeLayout = completeTimeLayout;
    this.coorperateNuLayout = coorperateNuLayout;
    this.copySendAddress = copySendAddress;
    this.copyTrandHash = copyTrandHash;
    this.gasFee = gasFee;
    this.llFromAddressList = llFromAddressList;
    this.llGasFee = llGasFee;
    this.llGuiji = llGuiji;
    this.llNormal = llNormal;
    this.llProcessNumList = llProcessNumList;
    this.llRecive = llRecive;
    this.llSenderAddess = llSenderAddess;
    this.llThirdNums = llThirdNums;
    this.llThirdNumsList = llThirdNumsList;
    this.rvCollectionList = rvCollectionList;
    this.scrollView = scrollView;
    this.search = search;
    this.searchLayout = searchLayout;
    this.sendAddress = sendAddress;
    this.smallCoinInfo = smallCoinInfo;
    this.startTime = startTime;
    this.tradeAmount = tradeAmount;
    this.tradeAmountSmall = tradeAmountSmall;
    this.tradeCoinInfo = tradeCoinInfo;
    this.tradeHash = tradeHash;
    this.tradeNu = tradeNu;
    this.tradeRemark = tradeRemark;
    this.tvGuiji = tvGuiji;
    this.tvMore = tvMore;
    this.tvProcessNumMore = tvProcessNumMore;
    this.tvRecord = tvRecord;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvStatus = tvStatus;
    this.tvThirdNumsMore = tvThirdNumsMore;
    this.viewItemSender = viewItemSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind received; this is the view to add to a container or show, and all the
    // other fields are its descendants.
    return rootView;
  }

  @NonNull
  public static DialogTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root are not resolved against any
    // container; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching, so inflate returns the layout's own
    // root rather than parent, which bind needs for its cast; parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.dialog_trans_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one inflated elsewhere; lookups
   * search only below rootView, so rootView itself can never satisfy a child lookup.
   */
  @NonNull
  public static DialogTransDetailBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress; every step assigns it before searching, so after a
    // break it still names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Literal integer id; the view is found only if the inflated layout has a descendant with
      // exactly this id value, otherwise the lookup returns null and bind throws.
      id = 2131296346;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = 2131296429;
      TextView blockExplore = ViewBindings.findChildViewById(rootView, id);
      if (blockExplore == null) {
        break missingId;
      }

      id = 2131296506;
      TextView changeTradeRemark = ViewBindings.findChildViewById(rootView, id);
      if (changeTradeRemark == null) {
        break missingId;
      }

      // Uses the named R.id constant instead of a literal; lookup and failure handling are the
      // same as for the literal ids.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = 2131296544;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = 2131296545;
      ImageView coinLogoSmall = ViewBindings.findChildViewById(rootView, id);
      if (coinLogoSmall == null) {
        break missingId;
      }

      id = 2131296546;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = 2131296547;
      TextView coinNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (coinNameSmall == null) {
        break missingId;
      }

      // The result is typed by the variable; a view of another class at this id throws
      // ClassCastException here instead of reaching the null check.
      id = 2131296553;
      SmartRefreshLayout collectionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (collectionRefresh == null) {
        break missingId;
      }

      id = 2131296564;
      TextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      id = 2131296565;
      LinearLayout completeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeTimeLayout == null) {
        break missingId;
      }

      id = 2131296591;
      LinearLayout coorperateNuLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorperateNuLayout == null) {
        break missingId;
      }

      id = 2131296627;
      TextView copySendAddress = ViewBindings.findChildViewById(rootView, id);
      if (copySendAddress == null) {
        break missingId;
      }

      id = 2131296629;
      TextView copyTrandHash = ViewBindings.findChildViewById(rootView, id);
      if (copyTrandHash == null) {
        break missingId;
      }

      id = 2131296822;
      TextView gasFee = ViewBindings.findChildViewById(rootView, id);
      if (gasFee == null) {
        break missingId;
      }

      id = 2131297051;
      LinearLayout llFromAddressList = ViewBindings.findChildViewById(rootView, id);
      if (llFromAddressList == null) {
        break missingId;
      }

      id = 2131297052;
      LinearLayout llGasFee = ViewBindings.findChildViewById(rootView, id);
      if (llGasFee == null) {
        break missingId;
      }

      id = 2131297053;
      LinearLayout llGuiji = ViewBindings.findChildViewById(rootView, id);
      if (llGuiji == null) {
        break missingId;
      }

      id = 2131297079;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = 2131297084;
      LinearLayout llProcessNumList = ViewBindings.findChildViewById(rootView, id);
      if (llProcessNumList == null) {
        break missingId;
      }

      id = 2131297088;
      LinearLayout llRecive = ViewBindings.findChildViewById(rootView, id);
      if (llRecive == null) {
        break missingId;
      }

      id = 2131297105;
      LinearLayout llSenderAddess = ViewBindings.findChildViewById(rootView, id);
      if (llSenderAddess == null) {
        break missingId;
      }

      id = 2131297115;
      LinearLayout llThirdNums = ViewBindings.findChildViewById(rootView, id);
      if (llThirdNums == null) {
        break missingId;
      }

      id = 2131297116;
      LinearLayout llThirdNumsList = ViewBindings.findChildViewById(rootView, id);
      if (llThirdNumsList == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = 2131297455;
      RecyclerView rvCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionList == null) {
        break missingId;
      }

      // Id taken from the com.lxj.xpopup library's R class rather than this app's, so the layout
      // must use that same id name for this view to be found.
      id = com.lxj.xpopup.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Same pattern as every step: assign id, search below the root, break out on null.
      id = 2131297478;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = 2131297480;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131297513;
      TextView sendAddress = ViewBindings.findChildViewById(rootView, id);
      if (sendAddress == null) {
        break missingId;
      }

      id = 2131297541;
      LinearLayout smallCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (smallCoinInfo == null) {
        break missingId;
      }

      id = 2131297580;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = 2131297695;
      TextView tradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmount == null) {
        break missingId;
      }

      id = 2131297696;
      TextView tradeAmountSmall = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmountSmall == null) {
        break missingId;
      }

      id = 2131297697;
      LinearLayout tradeCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tradeCoinInfo == null) {
        break missingId;
      }

      id = 2131297700;
      TextView tradeHash = ViewBindings.findChildViewById(rootView, id);
      if (tradeHash == null) {
        break missingId;
      }

      id = 2131297702;
      TextView tradeNu = ViewBindings.findChildViewById(rootView, id);
      if (tradeNu == null) {
        break missingId;
      }

      id = 2131297705;
      TextView tradeRemark = ViewBindings.findChildViewById(rootView, id);
      if (tradeRemark == null) {
        break missingId;
      }

      id = 2131297820;
      TextView tvGuiji = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiji == null) {
        break missingId;
      }

      id = 2131297842;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = 2131297870;
      TextView tvProcessNumMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessNumMore == null) {
        break missingId;
      }

      id = 2131297884;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = 2131297902;
      TextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = 2131297903;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = 2131297917;
      TextView tvThirdNumsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNumsMore == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check passed, so the
      // constructor never receives a null view.
      id = 2131298019;
      CommonItemSender viewItemSender = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSender == null) {
        break missingId;
      }

      // The root cast here is separate from the missing-id path: a non-LinearLayout root throws
      // ClassCastException, not the NullPointerException below.
      return new DialogTransDetailBinding((LinearLayout) rootView, activityFinish, blockExplore,
          changeTradeRemark, closeBtn, coinLogo, coinLogoSmall, coinName, coinNameSmall,
          collectionRefresh, completeTime, completeTimeLayout, coorperateNuLayout,
          copySendAddress, copyTrandHash, gasFee, llFromAddressList, llGasFee, llGuiji, llNormal,
          llProcessNumList, llRecive, llSenderAddess, llThirdNums, llThirdNumsList,
          rvCollectionList, scrollView, search, searchLayout, sendAddress, smallCoinInfo,
          startTime, tradeAmount, tradeAmountSmall, tradeCoinInfo, tradeHash, tradeNu,
          tradeRemark, tvGuiji, tvMore, tvProcessNumMore, tvRecord, tvStartTimeTitle, tvStatus,
          tvThirdNumsMore, viewItemSender);
    }
    // getResourceName turns the failing id into its package:type/name form for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the closeBtn lookup fails, id still holds R.id.closeBtn, so the message ends
    // with that id's resource name and the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
