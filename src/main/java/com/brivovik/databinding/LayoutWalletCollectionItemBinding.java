/*
 * Binds a record row with a LinearLayout root, two inner LinearLayout groups and ten TextViews.
 * bind looks up the twelve children by ID in a fixed order and takes the root field from the root
 * itself, between the second and third lookups. Either all fields are filled or none are: any
 * missing ID aborts with an exception naming it, so code using the binding can read every field
 * without null checks.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutWalletCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llSender;

  /**
   * Same object as rootView, filled by a cast in bind rather than a lookup, so it cannot trigger
   * the missing-ID error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvAdressInfo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountInfo;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  private LayoutWalletCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llSender, @NonNull LinearLayout root,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountInfo, @NonNull TextView tvAdress,
      @NonNull TextView tvAdressInfo, @NonNull TextView tvAmount, @NonNull TextView tvAmountInfo,
      @NonNull TextView tvGasFee, @NonNull TextView tvNum, @NonNull TextView tvSender,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llNum = llNum;
    this.llSender = llSender;
    this.root = root;
    this.tvAccount = tvAccount;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAdress = tvAdress;
    this.tvAdressInfo = tvAdressInfo;
    this.tvAmount = tvAmount;
    this.tvAmountInfo = tvAmountInfo;
    this.tvGasFee = tvGasFee;
    this.tvNum = tvNum;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: parent only supplies layout parameters. Attaching happens in the next
    // step, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared exit: a null result breaks out past the
    // constructor call, leaving id set to the ID that failed.
    missingId: {
      id = R.id.llNum;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.llSender;
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      // This cast sits mid-sequence. A root that is not a LinearLayout throws ClassCastException
      // after llNum and llSender were found but before any TextView is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      // Fields come in pairs such as tvAdress and tvAdressInfo. Each one is looked up separately,
      // so either one missing fails the whole bind.
      id = R.id.tvAdress;
      TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tvAdressInfo;
      TextView tvAdressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdressInfo == null) {
        break missingId;
      }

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

      id = R.id.tvGasFee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, so both getRoot and the root field return
      // this row's LinearLayout.
      return new LayoutWalletCollectionItemBinding((LinearLayout) rootView, llNum, llSender, root,
          tvAccount, tvAccountInfo, tvAdress, tvAdressInfo, tvAmount, tvAmountInfo, tvGasFee, tvNum,
          tvSender, tvTime);
    }
    // Example: if every view is present except tvGasFee, the ninth lookup breaks with id set to
    // R.id.tvGasFee. tvNum, tvSender and tvTime are then never searched, and the message names
    // tvGasFee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
