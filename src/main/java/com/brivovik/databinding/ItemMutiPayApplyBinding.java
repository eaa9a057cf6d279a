/*
 * Binds the item_muti_pay_apply layout, whose LinearLayout root holds three EditTexts, an
 * ImageView, two nested LinearLayouts and four TextViews. Both inflate overloads inflate the
 * layout and call bind, which resolves ten children by id in field order and also stores the root
 * cast as a LinearLayout. If any lookup returns null, bind stops and throws NullPointerException
 * naming that id. A returned instance has all eleven public fields set, with root aliasing
 * rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ItemMutiPayApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById types each result by its assignment, so these fields fail with
   * ClassCastException if the layout carries a different widget under the same id.
   */
  @NonNull
  public final EditText etApplyAmount;

  @NonNull
  public final EditText etApplyRemark;

  @NonNull
  public final EditText etReceiveAddress;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llAddressBook;

  @NonNull
  public final LinearLayout llScan;

  /**
   * Same object as rootView and getRoot(): bind casts the root into this field rather than finding
   * a child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvApplyAmount;

  @NonNull
  public final TextView tvApplyRemark;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemMutiPayApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etApplyAmount,
      @NonNull EditText etApplyRemark, @NonNull EditText etReceiveAddress, @NonNull ImageView ivDel,
      @NonNull LinearLayout llAddressBook, @NonNull LinearLayout llScan,
      @NonNull LinearLayout root, @NonNull TextView tvApplyAmount, @NonNull TextView tvApplyRemark,
      @NonNull TextView tvApplyType, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etApplyAmount = etApplyAmount;
    this.etApplyRemark = etApplyRemark;
    this.etReceiveAddress = etReceiveAddress;
    this.ivDel = ivDel;
    this.llAddressBook = llAddressBook;
    this.llScan = llScan;
    this.root = root;
    this.tvApplyAmount = tvApplyAmount;
    this.tvApplyRemark = tvApplyRemark;
    this.tvApplyType = tvApplyType;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMutiPayApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMutiPayApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the branch below does it by hand. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_muti_pay_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMutiPayApplyBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. For example, if llScan and tvNum are both absent, the
    // block exits at llScan and the message names llScan.
    int id;
    missingId: {
      id = R.id.etApplyAmount;
      EditText etApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (etApplyAmount == null) {
        break missingId;
      }

      id = R.id.etApplyRemark;
      EditText etApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (etApplyRemark == null) {
        break missingId;
      }

      id = R.id.etReceiveAddress;
      EditText etReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (etReceiveAddress == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llAddressBook;
      LinearLayout llAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (llAddressBook == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      // Comes after six lookups: if one of those fails, the missing-view exception wins. Otherwise
      // a root that is not a LinearLayout throws ClassCastException here, before the four
      // TextViews are searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvApplyAmount;
      TextView tvApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAmount == null) {
        break missingId;
      }

      id = R.id.tvApplyRemark;
      TextView tvApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRemark == null) {
        break missingId;
      }

      id = R.id.tvApplyType;
      TextView tvApplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyType == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The second argument list repeats the root, once as rootView and once as root, so both
      // fields hold the same LinearLayout.
      return new ItemMutiPayApplyBinding((LinearLayout) rootView, etApplyAmount, etApplyRemark,
          etReceiveAddress, ivDel, llAddressBook, llScan, root, tvApplyAmount, tvApplyRemark,
          tvApplyType, tvNum);
    }
    // Only reached by a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
