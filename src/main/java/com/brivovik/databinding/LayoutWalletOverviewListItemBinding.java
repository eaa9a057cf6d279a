/*
 * Binds the layout_wallet_overview_list_item layout: eight views under a LinearLayout root. These
 * are three LinearLayouts and four TextViews found by id, plus walletDetail, which is the root
 * itself. inflate builds the tree, optionally under a parent, and hands it to bind. bind resolves
 * the children one at a time in field order, stops at the first one absent and throws with its
 * resource name. Otherwise it returns an immutable holder whose fields callers read directly.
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

public final class LayoutWalletOverviewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout transReceive;

  @NonNull
  public final LinearLayout transSend;

  @NonNull
  public final TextView unActive;

  @NonNull
  public final TextView walletAmount;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout walletDetail;

  @NonNull
  public final TextView walletID;

  @NonNull
  public final TextView walletName;

  private LayoutWalletOverviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout more, @NonNull LinearLayout transReceive,
      @NonNull LinearLayout transSend, @NonNull TextView unActive,
      @NonNull TextView walletAmount, @NonNull LinearLayout walletDetail,
      @NonNull TextView walletID, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.more = more;
    this.transReceive = transReceive;
    this.transSend = transSend;
    this.unActive = unActive;
    this.walletAmount = walletAmount;
    this.walletDetail = walletDetail;
    this.walletID = walletID;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletOverviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletOverviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_overview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletOverviewListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so that the exception can report which view was missing.
    int id;
    missingId: {
      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.trans_receive;
      LinearLayout transReceive = ViewBindings.findChildViewById(rootView, id);
      if (transReceive == null) {
        break missingId;
      }

      id = R.id.trans_send;
      LinearLayout transSend = ViewBindings.findChildViewById(rootView, id);
      if (transSend == null) {
        break missingId;
      }

      id = R.id.unActive;
      TextView unActive = ViewBindings.findChildViewById(rootView, id);
      if (unActive == null) {
        break missingId;
      }

      id = R.id.walletAmount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      // walletDetail is not looked up, because findChildViewById searches only descendants, so the
      // root is taken by cast. The cast leaves id untouched, so a miss on walletID still reports
      // walletID.
      LinearLayout walletDetail = (LinearLayout) rootView;

      id = R.id.walletID;
      TextView walletID = ViewBindings.findChildViewById(rootView, id);
      if (walletID == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      return new LayoutWalletOverviewListItemBinding((LinearLayout) rootView, more, transReceive,
          transSend, unActive, walletAmount, walletDetail, walletID, walletName);
    }
    // For example, if unActive is absent, more, trans_receive and trans_send have already been
    // found, id holds R.id.unActive, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
