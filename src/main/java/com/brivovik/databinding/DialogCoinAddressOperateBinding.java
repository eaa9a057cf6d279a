/*
 * Wraps the inflated dialog_coin_address_operate layout and exposes its LinearLayout root and
 * eight LinearLayout children as final fields, so callers reach these views without repeated
 * lookups. Callers use inflate, which builds the view tree from the layout resource and hands it
 * to bind. bind can also be called directly on a tree inflated elsewhere. bind resolves each child
 * id in a fixed order and either returns a fully populated instance or throws, so an instance
 * never holds a missing view.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogCoinAddressOperateBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it typed as LinearLayout, so bind requires the root of
   * the tree to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopyAddress;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llRecive;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llResource;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llUpdateAlias;

  @NonNull
  public final LinearLayout llWithDrawal;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private DialogCoinAddressOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCopyAddress, @NonNull LinearLayout llDeposit,
      @NonNull LinearLayout llRecive, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llResource, @NonNull LinearLayout llSend,
      @NonNull LinearLayout llUpdateAlias, @NonNull LinearLayout llWithDrawal) {
    this.rootView = rootView;
    this.llCopyAddress = llCopyAddress;
    this.llDeposit = llDeposit;
    this.llRecive = llRecive;
    this.llRefresh = llRefresh;
    this.llResource = llResource;
    this.llSend = llSend;
    this.llUpdateAlias = llUpdateAlias;
    this.llWithDrawal = llWithDrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, which leaves the root detached and without layout
   * parameters taken from a container.
   */
  @NonNull
  public static DialogCoinAddressOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinAddressOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot is always false here and any attaching is done by addView, so the returned
    // value is the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_coin_address_operate, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinAddressOperateBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order below; if both ll_deposit and ll_send were absent, the error
      // would name ll_deposit, the first one reached.
      id = R.id.ll_copyAddress;
      LinearLayout llCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCopyAddress == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.ll_recive;
      LinearLayout llRecive = ViewBindings.findChildViewById(rootView, id);
      if (llRecive == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_resource;
      LinearLayout llResource = ViewBindings.findChildViewById(rootView, id);
      if (llResource == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_updateAlias;
      LinearLayout llUpdateAlias = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAlias == null) {
        break missingId;
      }

      id = R.id.ll_withDrawal;
      LinearLayout llWithDrawal = ViewBindings.findChildViewById(rootView, id);
      if (llWithDrawal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout, even
      // when all eight children exist.
      return new DialogCoinAddressOperateBinding((LinearLayout) rootView, llCopyAddress, llDeposit,
          llRecive, llRefresh, llResource, llSend, llUpdateAlias, llWithDrawal);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
