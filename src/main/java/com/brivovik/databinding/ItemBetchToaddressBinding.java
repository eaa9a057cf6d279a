/*
 * Holds typed references to the views of the item_betch_toaddress layout, a LinearLayout root with
 * image views, nested layouts and text fields. inflate builds the view tree, optionally adds it to
 * a parent, then passes the root to bind. bind looks up each child by id and stops at the first
 * one not found. When all are found, it hands them to the private constructor. Fields are final
 * and set once, so a binding stays tied to the one tree it was built from.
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

public final class ItemBetchToaddressBinding implements ViewBinding {
  /**
   * getRoot returns this as the LinearLayout subtype, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopyAddress;

  @NonNull
  public final ImageView ivCopyHash;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llMore;

  /**
   * bind fills this by casting the root rather than by an id lookup, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountInfo;

  @NonNull
  public final TextView tvHashInfo;

  @NonNull
  public final TextView tvRemarkInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToAddressInfo;

  @NonNull
  public final TextView tvTradeStatusInfo;

  private ItemBetchToaddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCopyAddress, @NonNull ImageView ivCopyHash, @NonNull ImageView ivMore,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llItem, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAmount, @NonNull TextView tvAmountInfo,
      @NonNull TextView tvHashInfo, @NonNull TextView tvRemarkInfo, @NonNull TextView tvStatus,
      @NonNull TextView tvToAddress, @NonNull TextView tvToAddressInfo,
      @NonNull TextView tvTradeStatusInfo) {
    this.rootView = rootView;
    this.ivCopyAddress = ivCopyAddress;
    this.ivCopyHash = ivCopyHash;
    this.ivMore = ivMore;
    this.llInfo = llInfo;
    this.llItem = llItem;
    this.llMore = llMore;
    this.llRoot = llRoot;
    this.tvAmount = tvAmount;
    this.tvAmountInfo = tvAmountInfo;
    this.tvHashInfo = tvHashInfo;
    this.tvRemarkInfo = tvRemarkInfo;
    this.tvStatus = tvStatus;
    this.tvToAddress = tvToAddress;
    this.tvToAddressInfo = tvToAddressInfo;
    this.tvTradeStatusInfo = tvTradeStatusInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetchToaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetchToaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater and attaching is handled by addView below. parent only
    // contributes layout params, and attaching with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_betch_toaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first missing view wins. If ivCopyAddress and ivCopyHash
   * exist but ivMore does not, id is left at R.id.ivMore and the exception names ivMore even when
   * later views are missing too.
   */
  @NonNull
  public static ItemBetchToaddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCopyAddress;
      ImageView ivCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyAddress == null) {
        break missingId;
      }

      id = R.id.ivCopyHash;
      ImageView ivCopyHash = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyHash == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // The root is taken by cast and does not touch id, so a failure right after this still
      // reports tvAmount. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountInfo;
      TextView tvAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountInfo == null) {
        break missingId;
      }

      id = R.id.tvHashInfo;
      TextView tvHashInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHashInfo == null) {
        break missingId;
      }

      id = R.id.tvRemarkInfo;
      TextView tvRemarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tvToAddressInfo;
      TextView tvToAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvTradeStatusInfo;
      TextView tvTradeStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatusInfo == null) {
        break missingId;
      }

      return new ItemBetchToaddressBinding((LinearLayout) rootView, ivCopyAddress, ivCopyHash,
          ivMore, llInfo, llItem, llMore, llRoot, tvAmount, tvAmountInfo, tvHashInfo, tvRemarkInfo,
          tvStatus, tvToAddress, tvToAddressInfo, tvTradeStatusInfo);
    }
    // This is reached only through a break, since the success path returns inside the block.
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
