/*
 * Binds the activity_wallet_manage_detail layout, a screen of twenty required views, to typed
 * final fields. inflate builds the tree from the layout resource and hands it to bind. bind looks
 * up each id under the root in a fixed order and stops at the first one absent. Only a complete
 * set reaches the private constructor, which stores the views with the root LinearLayout. The
 * binding keeps no other state, so a newly inflated tree needs a new bind.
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

public final class ActivityWalletManageDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so a layout whose
   * top element has another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorizeDevice;

  @NonNull
  public final LinearLayout canImport;

  /**
   * Typed as the platform Switch. The lookup casts at assignment, so a view with R.id.hiddenState
   * of another class throws ClassCastException inside bind.
   */
  @NonNull
  public final Switch hiddenState;

  @NonNull
  public final LinearLayout hideWallet;

  @NonNull
  public final LinearLayout infoManage;

  @NonNull
  public final LinearLayout memberManage;

  @NonNull
  public final LinearLayout mpcApply;

  @NonNull
  public final LinearLayout mpcDelete;

  @NonNull
  public final ImageView mpcDesc;

  @NonNull
  public final LinearLayout mpcExport;

  @NonNull
  public final LinearLayout mpcImport;

  @NonNull
  public final LinearLayout mpcManage;

  @NonNull
  public final LinearLayout mpcReset;

  @NonNull
  public final RelativeLayout switchClick;

  @NonNull
  public final LinearLayout tokenManage;

  @NonNull
  public final ImageView walletActive;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final TextView walletMemberCount;

  @NonNull
  public final TextView walletName;

  @NonNull
  public final TextView walletTokenCount;

  private ActivityWalletManageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorizeDevice, @NonNull LinearLayout canImport,
      @NonNull Switch hiddenState, @NonNull LinearLayout hideWallet,
      @NonNull LinearLayout infoManage, @NonNull LinearLayout memberManage,
      @NonNull LinearLayout mpcApply, @NonNull LinearLayout mpcDelete, @NonNull ImageView mpcDesc,
      @NonNull LinearLayout mpcExport, @NonNull LinearLayout mpcImport,
      @NonNull LinearLayout mpcManage, @NonNull LinearLayout mpcReset,
      @NonNull RelativeLayout switchClick, @NonNull LinearLayout tokenManage,
      @NonNull ImageView walletActive, @NonNull TextView walletBalance,
      @NonNull TextView walletMemberCount, @NonNull TextView walletName,
      @NonNull TextView walletTokenCount) {
    this.rootView = rootView;
    this.authorizeDevice = authorizeDevice;
    this.canImport = canImport;
    this.hiddenState = hiddenState;
    this.hideWallet = hideWallet;
    this.infoManage = infoManage;
    this.memberManage = memberManage;
    this.mpcApply = mpcApply;
    this.mpcDelete = mpcDelete;
    this.mpcDesc = mpcDesc;
    this.mpcExport = mpcExport;
    this.mpcImport = mpcImport;
    this.mpcManage = mpcManage;
    this.mpcReset = mpcReset;
    this.switchClick = switchClick;
    this.tokenManage = tokenManage;
    this.walletActive = walletActive;
    this.walletBalance = walletBalance;
    this.walletMemberCount = walletMemberCount;
    this.walletName = walletName;
    this.walletTokenCount = walletTokenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    // The caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens on the next line. The inflater
    // still uses parent to build the root's layout parameters, and bind always runs on the new
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_manage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletManageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and each one assigns id before searching, so a break leaves id
      // naming the view that failed. Moving a check changes which id is reported for a layout with
      // several missing views.
      id = R.id.authorize_device;
      LinearLayout authorizeDevice = ViewBindings.findChildViewById(rootView, id);
      if (authorizeDevice == null) {
        break missingId;
      }

      // In this layout can_import is a LinearLayout, and the typed assignment requires that class
      // for the view with this id.
      id = R.id.can_import;
      LinearLayout canImport = ViewBindings.findChildViewById(rootView, id);
      if (canImport == null) {
        break missingId;
      }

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

      id = R.id.info_manage;
      LinearLayout infoManage = ViewBindings.findChildViewById(rootView, id);
      if (infoManage == null) {
        break missingId;
      }

      id = R.id.member_manage;
      LinearLayout memberManage = ViewBindings.findChildViewById(rootView, id);
      if (memberManage == null) {
        break missingId;
      }

      id = R.id.mpc_apply;
      LinearLayout mpcApply = ViewBindings.findChildViewById(rootView, id);
      if (mpcApply == null) {
        break missingId;
      }

      id = R.id.mpc_delete;
      LinearLayout mpcDelete = ViewBindings.findChildViewById(rootView, id);
      if (mpcDelete == null) {
        break missingId;
      }

      id = R.id.mpc_desc;
      ImageView mpcDesc = ViewBindings.findChildViewById(rootView, id);
      if (mpcDesc == null) {
        break missingId;
      }

      id = R.id.mpc_export;
      LinearLayout mpcExport = ViewBindings.findChildViewById(rootView, id);
      if (mpcExport == null) {
        break missingId;
      }

      id = R.id.mpc_import;
      LinearLayout mpcImport = ViewBindings.findChildViewById(rootView, id);
      if (mpcImport == null) {
        break missingId;
      }

      id = R.id.mpc_manage;
      LinearLayout mpcManage = ViewBindings.findChildViewById(rootView, id);
      if (mpcManage == null) {
        break missingId;
      }

      id = R.id.mpc_reset;
      LinearLayout mpcReset = ViewBindings.findChildViewById(rootView, id);
      if (mpcReset == null) {
        break missingId;
      }

      // Typed as RelativeLayout. A view of another class under this id fails the cast rather than
      // returning null.
      id = R.id.switchClick;
      RelativeLayout switchClick = ViewBindings.findChildViewById(rootView, id);
      if (switchClick == null) {
        break missingId;
      }

      id = R.id.token_manage;
      LinearLayout tokenManage = ViewBindings.findChildViewById(rootView, id);
      if (tokenManage == null) {
        break missingId;
      }

      id = R.id.wallet_active;
      ImageView walletActive = ViewBindings.findChildViewById(rootView, id);
      if (walletActive == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_memberCount;
      TextView walletMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (walletMemberCount == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.wallet_tokenCount;
      TextView walletTokenCount = ViewBindings.findChildViewById(rootView, id);
      if (walletTokenCount == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views, so no argument is null. The rootView
      // cast comes after the searches, so a wrong root type shows up only for a layout that has
      // every id.
      return new ActivityWalletManageDetailBinding((LinearLayout) rootView, authorizeDevice,
          canImport, hiddenState, hideWallet, infoManage, memberManage, mpcApply, mpcDelete, mpcDesc,
          mpcExport, mpcImport, mpcManage, mpcReset, switchClick, tokenManage, walletActive,
          walletBalance, walletMemberCount, walletName, walletTokenCount);
    }
    // Only the first absent id is named. For example, if mpc_export and wallet_name are both
    // absent, the break happens at mpc_export. id then holds R.id.mpc_export, and getResourceName
    // turns it into a package:id/mpc_export string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
