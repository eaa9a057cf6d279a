/*
 * Gives typed access to the views of the dialog_team_account_pay layout. Either inflate overload
 * inflates that layout and passes the tree to bind, which may also be called on a tree inflated
 * elsewhere. bind resolves eight children in a fixed order and constructs the binding only when
 * all of them exist; otherwise it throws, naming the first absent id. All fields are final, so a
 * binding never changes once built.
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

public final class DialogTeamAccountPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRealPrice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvRemainInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private DialogTeamAccountPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnRealPrice,
      @NonNull ImageView ivIcon, @NonNull TextView tvDes, @NonNull TextView tvNeedPay,
      @NonNull TextView tvOrder, @NonNull TextView tvPayTitle, @NonNull TextView tvRemainInfo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnRealPrice = btnRealPrice;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvNeedPay = tvNeedPay;
    this.tvOrder = tvOrder;
    this.tvPayTitle = tvPayTitle;
    this.tvRemainInfo = tvRemainInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamAccountPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamAccountPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with attachToRoot false so the inflater can derive the root's layout
    // params from it; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_team_account_pay, parent, false);
    if (attachToParent) {
      // Asking for attachment with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamAccountPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If btnRealPrice is found but ivIcon is not, id still holds R.id.ivIcon when the block is
      // left, so that is the id reported.
      id = R.id.btnRealPrice;
      Button btnRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnRealPrice == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvRemainInfo;
      TextView tvRemainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainInfo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when all eight
      // children were found.
      return new DialogTeamAccountPayBinding((LinearLayout) rootView, btnRealPrice, ivIcon, tvDes,
          tvNeedPay, tvOrder, tvPayTitle, tvRemainInfo, tvTime);
    }
    // Only reached through a break; the resource name turns the integer id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
