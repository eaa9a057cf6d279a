/*
 * Binds the activity_wallet_manage_new layout. inflate produces the view tree, and bind finds
 * twenty-three required child views by id. bind passes them with the root LinearLayout to the
 * private constructor, and callers then reach each view through a public final field. Lookups stop
 * at the first absent id and report it, so a binding exists only for a tree that holds every one.
 * Several ids match names used by the detail binding but are typed differently here: can_import
 * and five of the mpc_ entries are TextView.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.MyGridView;

public final class ActivityWalletManageNewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. It is set from the inflated root only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final LinearLayout authorizeList;

  @NonNull
  public final TextView canImport;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final Switch hiddenState;

  @NonNull
  public final LinearLayout hideWallet;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final LinearLayout llSingWalletInfo;

  @NonNull
  public final TextView mpcApply;

  @NonNull
  public final TextView mpcDelete;

  @NonNull
  public final TextView mpcExport;

  @NonNull
  public final TextView mpcImport;

  @NonNull
  public final LinearLayout mpcManage;

  @NonNull
  public final TextView mpcReset;

  @NonNull
  public final LinearLayout multiWalletIcon;

  @NonNull
  public final LinearLayout rename;

  @NonNull
  public final RelativeLayout switchClick;

  @NonNull
  public final TextView tokenCount;

  @NonNull
  public final LinearLayout tokenManage;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Typed as MyGridView. Because the lookup casts, the view with R.id.wallet_members must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MyGridView walletMembers;

  @NonNull
  public final TextView walletName;

  private ActivityWalletManageNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull LinearLayout authorizeList,
      @NonNull TextView canImport, @NonNull ImageView closeBtn, @NonNull TextView deviceCount,
      @NonNull Switch hiddenState, @NonNull LinearLayout hideWallet,
      @NonNull ImageView ivWalletIcon, @NonNull LinearLayout llSingWalletInfo,
      @NonNull TextView mpcApply, @NonNull TextView mpcDelete, @NonNull TextView mpcExport,
      @NonNull TextView mpcImport, @NonNull LinearLayout mpcManage, @NonNull TextView mpcReset,
      @NonNull LinearLayout multiWalletIcon, @NonNull LinearLayout rename,
      @NonNull RelativeLayout switchClick, @NonNull TextView tokenCount,
      @NonNull LinearLayout tokenManage, @NonNull TextView tvTeamName,
      @NonNull MyGridView walletMembers, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.authorizeList = authorizeList;
    this.canImport = canImport;
    this.closeBtn = closeBtn;
    this.deviceCount = deviceCount;
    this.hiddenState = hiddenState;
    this.hideWallet = hideWallet;
    this.ivWalletIcon = ivWalletIcon;
    this.llSingWalletInfo = llSingWalletInfo;
    this.mpcApply = mpcApply;
    this.mpcDelete = mpcDelete;
    this.mpcExport = mpcExport;
    this.mpcImport = mpcImport;
    this.mpcManage = mpcManage;
    this.mpcReset = mpcReset;
    this.multiWalletIcon = multiWalletIcon;
    this.rename = rename;
    this.switchClick = switchClick;
    this.tokenCount = tokenCount;
    this.tokenManage = tokenManage;
    this.tvTeamName = tvTeamName;
    this.walletMembers = walletMembers;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletManageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays unattached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletManageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout
    // parameters and addView does the attaching below. When attachToParent is true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_wallet_manage_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletManageNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id on the failed lookup. The
      // order of these checks decides which id is reported when several views are missing.
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.authorize_list;
      LinearLayout authorizeList = ViewBindings.findChildViewById(rootView, id);
      if (authorizeList == null) {
        break missingId;
      }

      // Typed as TextView here, while the detail binding reads the same id as a LinearLayout. Each
      // class checks the view only against its own layout.
      id = R.id.can_import;
      TextView canImport = ViewBindings.findChildViewById(rootView, id);
      if (canImport == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deviceCount;
      TextView deviceCount = ViewBindings.findChildViewById(rootView, id);
      if (deviceCount == null) {
        break missingId;
      }

      // Typed as the platform Switch. A view with this id of any other class throws
      // ClassCastException at this assignment.
      id = R.id.hiddenState;
      Switch hiddenState = ViewBindings.findChildViewById(rootView, id);
      if (hiddenState == null) {
        break missingId;
      }

      id = R.id.hideWallet;
      LinearLayout hideWallet = ViewBindings.findChildViewById(rootView, id);
      if (hideWallet == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.llSingWalletInfo;
      LinearLayout llSingWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSingWalletInfo == null) {
        break missingId;
      }

      id = R.id.mpc_apply;
      TextView mpcApply = ViewBindings.findChildViewById(rootView, id);
      if (mpcApply == null) {
        break missingId;
      }

      id = R.id.mpc_delete;
      TextView mpcDelete = ViewBindings.findChildViewById(rootView, id);
      if (mpcDelete == null) {
        break missingId;
      }

      id = R.id.mpc_export;
      TextView mpcExport = ViewBindings.findChildViewById(rootView, id);
      if (mpcExport == null) {
        break missingId;
      }

      id = R.id.mpc_import;
      TextView mpcImport = ViewBindings.findChildViewById(rootView, id);
      if (mpcImport == null) {
        break missingId;
      }

      id = R.id.mpc_manage;
      LinearLayout mpcManage = ViewBindings.findChildViewById(rootView, id);
      if (mpcManage == null) {
        break missingId;
      }

      id = R.id.mpc_reset;
      TextView mpcReset = ViewBindings.findChildViewById(rootView, id);
      if (mpcReset == null) {
        break missingId;
      }

      id = R.id.multiWalletIcon;
      LinearLayout multiWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (multiWalletIcon == null) {
        break missingId;
      }

      id = R.id.rename;
      LinearLayout rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // Typed as RelativeLayout. The cast rejects any other class under this id rather than
      // returning null.
      id = R.id.switchClick;
      RelativeLayout switchClick = ViewBindings.findChildViewById(rootView, id);
      if (switchClick == null) {
        break missingId;
      }

      id = R.id.token_count;
      TextView tokenCount = ViewBindings.findChildViewById(rootView, id);
      if (tokenCount == null) {
        break missingId;
      }

      id = R.id.token_manage;
      LinearLayout tokenManage = ViewBindings.findChildViewById(rootView, id);
      if (tokenManage == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.wallet_members;
      MyGridView walletMembers = ViewBindings.findChildViewById(rootView, id);
      if (walletMembers == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned views, so no argument is null. The
      // rootView cast runs last, so a wrong root type surfaces only when every id is present.
      return new ActivityWalletManageNewBinding((LinearLayout) rootView, activityFinish,
          authorizeList, canImport, closeBtn, deviceCount, hiddenState, hideWallet, ivWalletIcon,
          llSingWalletInfo, mpcApply, mpcDelete, mpcExport, mpcImport, mpcManage, mpcReset,
          multiWalletIcon, rename, switchClick, tokenCount, tokenManage, tvTeamName, walletMembers,
          walletName);
    }
    // Only the first missing id in lookup order is named. For example, if ivWalletIcon and rename
    // are both absent, the block breaks at ivWalletIcon, and the message carries its
    // package:id/ivWalletIcon name while rename goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
