/*
 * Binds activity_personal_wallet_manage_detail: fourteen children (nine LinearLayout rows, one
 * ImageView and four TextViews) are held in final public fields beside a LinearLayout root.
 * inflate creates the tree and passes it to bind, which checks each id in a fixed order. bind then
 * either builds the binding through the private constructor or throws on the first absent id.
 * Nothing is mutable after construction, so a changed layout needs a new inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityPersonalWalletManageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressManage;

  @NonNull
  public final LinearLayout authorizeDevice;

  @NonNull
  public final ImageView closeManager;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final LinearLayout infoManage;

  @NonNull
  public final LinearLayout mpcDelete;

  @NonNull
  public final LinearLayout mpcExport;

  @NonNull
  public final LinearLayout mpcImport;

  @NonNull
  public final LinearLayout mpcManage;

  @NonNull
  public final LinearLayout mpcReset;

  @NonNull
  public final LinearLayout tokenManage;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final TextView walletName;

  @NonNull
  public final TextView walletTokenCount;

  /**
   * Private, so instances exist only after bind has found every one of the fourteen children.
   */
  private ActivityPersonalWalletManageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressManage, @NonNull LinearLayout authorizeDevice,
      @NonNull ImageView closeManager, @NonNull TextView deviceCount,
      @NonNull LinearLayout infoManage, @NonNull LinearLayout mpcDelete,
      @NonNull LinearLayout mpcExport, @NonNull LinearLayout mpcImport,
      @NonNull LinearLayout mpcManage, @NonNull LinearLayout mpcReset,
      @NonNull LinearLayout tokenManage, @NonNull TextView walletBalance,
      @NonNull TextView walletName, @NonNull TextView walletTokenCount) {
    this.rootView = rootView;
    this.addressManage = addressManage;
    this.authorizeDevice = authorizeDevice;
    this.closeManager = closeManager;
    this.deviceCount = deviceCount;
    this.infoManage = infoManage;
    this.mpcDelete = mpcDelete;
    this.mpcExport = mpcExport;
    this.mpcImport = mpcImport;
    this.mpcManage = mpcManage;
    this.mpcReset = mpcReset;
    this.tokenManage = tokenManage;
    this.walletBalance = walletBalance;
    this.walletName = walletName;
    this.walletTokenCount = walletTokenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view passed to bind is returned on every call.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalWalletManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalWalletManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. With attach false, the inflater returns the
    // layout root itself, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_personal_wallet_manage_detail, parent, false);
    if (attachToParent) {
      // This runs before bind, so with attachToParent true a missing child throws after the root
      // has already been added; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalWalletManageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks to the shared error path after this block; only the final return
    // exits normally.
    missingId: {
      id = R.id.address_manage;
      // The generic result is cast to LinearLayout on assignment; a view with this id of another
      // class throws ClassCastException rather than taking the null path.
      LinearLayout addressManage = ViewBindings.findChildViewById(rootView, id);
      if (addressManage == null) {
        break missingId;
      }

      id = R.id.authorize_device;
      LinearLayout authorizeDevice = ViewBindings.findChildViewById(rootView, id);
      if (authorizeDevice == null) {
        break missingId;
      }

      id = R.id.close_manager;
      ImageView closeManager = ViewBindings.findChildViewById(rootView, id);
      if (closeManager == null) {
        break missingId;
      }

      id = R.id.device_count;
      TextView deviceCount = ViewBindings.findChildViewById(rootView, id);
      if (deviceCount == null) {
        break missingId;
      }

      id = R.id.info_manage;
      LinearLayout infoManage = ViewBindings.findChildViewById(rootView, id);
      if (infoManage == null) {
        break missingId;
      }

      // The five mpc rows are checked in the order delete, export, import, manage, reset, so if
      // several are missing the error names mpc_delete first.
      id = R.id.mpc_delete;
      LinearLayout mpcDelete = ViewBindings.findChildViewById(rootView, id);
      if (mpcDelete == null) {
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

      id = R.id.token_manage;
      LinearLayout tokenManage = ViewBindings.findChildViewById(rootView, id);
      if (tokenManage == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.wallet_token_count;
      TextView walletTokenCount = ViewBindings.findChildViewById(rootView, id);
      if (walletTokenCount == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed; a root of another class throws
      // ClassCastException here.
      return new ActivityPersonalWalletManageDetailBinding((LinearLayout) rootView, addressManage,
          authorizeDevice, closeManager, deviceCount, infoManage, mpcDelete, mpcExport, mpcImport,
          mpcManage, mpcReset, tokenManage, walletBalance, walletName, walletTokenCount);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if wallet_name is the only absent view, thirteen lookups pass and this resolves
    // that id to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method ends by throwing, so callers never receive a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
