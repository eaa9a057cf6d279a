/*
 * Binds the dialog_team_account_renew layout to typed fields, including a RecyclerView and two
 * LinearLayout containers among nine required children. inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and delegates to bind; bind can also wrap a tree the
 * caller inflated. Children are resolved one by one in declaration order, and the first one not
 * found aborts the bind with an exception naming its id, so a binding is either complete or never
 * created.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamAccountRenewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRealPrice;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpransion;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpansionPrice;

  @NonNull
  public final TextView tvExpansionPriceInfo;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, so every argument has already been checked against null.
   */
  private DialogTeamAccountRenewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRealPrice, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llExpransion, @NonNull RecyclerView rvPrice, @NonNull TextView tvDes,
      @NonNull TextView tvDiscount, @NonNull TextView tvExpansionPrice,
      @NonNull TextView tvExpansionPriceInfo, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnRealPrice = btnRealPrice;
    this.llDiscount = llDiscount;
    this.llExpransion = llExpransion;
    this.rvPrice = rvPrice;
    this.tvDes = tvDes;
    this.tvDiscount = tvDiscount;
    this.tvExpansionPrice = tvExpansionPrice;
    this.tvExpansionPriceInfo = tvExpansionPriceInfo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamAccountRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamAccountRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root from the
    // parent's layout params without attaching it yet.
    View root = inflater.inflate(R.layout.dialog_team_account_renew, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamAccountRenewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnRealPrice;
      // findChildViewById returns null rather than throwing when no child has the id, which is
      // what lets each step break out instead.
      Button btnRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnRealPrice == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llExpransion;
      LinearLayout llExpransion = ViewBindings.findChildViewById(rootView, id);
      if (llExpransion == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      // rvPrice is only located here; no adapter or layout manager is set, so those are the
      // caller's job before it can show items.
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvExpansionPrice;
      TextView tvExpansionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExpansionPrice == null) {
        break missingId;
      }

      id = R.id.tvExpansionPriceInfo;
      TextView tvExpansionPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpansionPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Nine lookups succeeded; the root must also be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogTeamAccountRenewBinding((LinearLayout) rootView, btnRealPrice, llDiscount,
          llExpransion, rvPrice, tvDes, tvDiscount, tvExpansionPrice, tvExpansionPriceInfo,
          tvPrice);
    }
    // id holds the last value assigned before the break, e.g. R.id.tvDiscount if that was the
    // first lookup to come back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
