/*
 * Binds the dialog_recharge layout, exposing a copy Button, a coin-type LinearLayout, a coin-name
 * TextView, two ImageViews and an address TextView under a LinearLayout root. inflate builds the
 * tree and bind resolves the six children in order. The first one missing triggers a
 * NullPointerException naming its id; otherwise all six are wrapped with the root.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCopyAddress;

  @NonNull
  public final LinearLayout changeCoinType;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final ImageView ivQrcodeBorder;

  @NonNull
  public final ImageView ivReceiveAddress;

  @NonNull
  public final TextView tvReceiveAddressText;

  private DialogRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopyAddress,
      @NonNull LinearLayout changeCoinType, @NonNull TextView coinName,
      @NonNull ImageView ivQrcodeBorder, @NonNull ImageView ivReceiveAddress,
      @NonNull TextView tvReceiveAddressText) {
    this.rootView = rootView;
    this.btnCopyAddress = btnCopyAddress;
    this.changeCoinType = changeCoinType;
    this.coinName = coinName;
    this.ivQrcodeBorder = ivQrcodeBorder;
    this.ivReceiveAddress = ivReceiveAddress;
    this.tvReceiveAddressText = tvReceiveAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself for bind. A true
    // attachToParent then needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from btnCopyAddress to tvReceiveAddressText. For example, with ivQrcodeBorder
    // absent, id equals R.id.ivQrcodeBorder when the block is left, and the two image and text
    // lookups after it are skipped.
    missingId: {
      id = R.id.btnCopyAddress;
      Button btnCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAddress == null) {
        break missingId;
      }

      id = R.id.changeCoinType;
      LinearLayout changeCoinType = ViewBindings.findChildViewById(rootView, id);
      if (changeCoinType == null) {
        break missingId;
      }

      id = R.id.coinName;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.ivQrcodeBorder;
      ImageView ivQrcodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeBorder == null) {
        break missingId;
      }

      id = R.id.ivReceiveAddress;
      ImageView ivReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddressText;
      TextView tvReceiveAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddressText == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a missing child is reported ahead of a
      // root-type mismatch.
      return new DialogRechargeBinding((LinearLayout) rootView, btnCopyAddress, changeCoinType,
          coinName, ivQrcodeBorder, ivReceiveAddress, tvReceiveAddressText);
    }
    // The numeric id is converted to its "package:type/entry" resource name so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
