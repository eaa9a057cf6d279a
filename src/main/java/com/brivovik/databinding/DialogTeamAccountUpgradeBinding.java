/*
 * Maps the dialog_team_account_upgrade layout to nineteen typed fields, ranging from containers
 * and RecyclerViews to a HorizontalScrollView and three plain View references. The inflate
 * overloads produce the view tree and delegate to bind, which searches for each child by id in
 * declaration order. Only when all nineteen are found does it call the private constructor; the
 * first id that comes back empty stops the search and is reported in a NullPointerException. The
 * binding holds no other state and never changes after construction.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamAccountUpgradeBinding implements ViewBinding {
  /**
   * The object given to bind, returned as-is by getRoot and typed as LinearLayout because bind
   * casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRealPrice;

  @NonNull
  public final HorizontalScrollView hsPrice;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpransion;

  @NonNull
  public final LinearLayout llTiltle;

  @NonNull
  public final LinearLayout llVersion1;

  @NonNull
  public final LinearLayout llVersion2;

  @NonNull
  public final RecyclerView rlMemberBenefit;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpansionPrice;

  @NonNull
  public final TextView tvExpansionPriceInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvVersion1;

  @NonNull
  public final TextView tvVersion2;

  /**
   * Declared as plain View, so the lookup and field accept whatever widget class the layout uses
   * for this id.
   */
  @NonNull
  public final View vVersion1;

  @NonNull
  public final View vVersion2;

  @NonNull
  public final View view;

  /**
   * Nineteen child views plus the root, each already verified non-null by bind, which is the only
   * caller.
   */
  private DialogTeamAccountUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRealPrice, @NonNull HorizontalScrollView hsPrice,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llExpransion,
      @NonNull LinearLayout llTiltle, @NonNull LinearLayout llVersion1,
      @NonNull LinearLayout llVersion2, @NonNull RecyclerView rlMemberBenefit,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvDiscount,
      @NonNull TextView tvExpansionPrice, @NonNull TextView tvExpansionPriceInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceInfo, @NonNull TextView tvVersion1,
      @NonNull TextView tvVersion2, @NonNull View vVersion1, @NonNull View vVersion2,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnRealPrice = btnRealPrice;
    this.hsPrice = hsPrice;
    this.llDiscount = llDiscount;
    this.llExpransion = llExpransion;
    this.llTiltle = llTiltle;
    this.llVersion1 = llVersion1;
    this.llVersion2 = llVersion2;
    this.rlMemberBenefit = rlMemberBenefit;
    this.rvPrice = rvPrice;
    this.tvDiscount = tvDiscount;
    this.tvExpansionPrice = tvExpansionPrice;
    this.tvExpansionPriceInfo = tvExpansionPriceInfo;
    this.tvPrice = tvPrice;
    this.tvPriceInfo = tvPriceInfo;
    this.tvVersion1 = tvVersion1;
    this.tvVersion2 = tvVersion2;
    this.vVersion1 = vVersion1;
    this.vVersion2 = vVersion2;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamAccountUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamAccountUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root even though attachToRoot is
    // false; attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_team_account_upgrade, parent, false);
    if (attachToParent) {
      // Only reached for attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamAccountUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each of the nineteen steps sets id before its lookup, so at any break id names exactly the
      // view that was not found.
      id = R.id.btnRealPrice;
      Button btnRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnRealPrice == null) {
        break missingId;
      }

      id = R.id.hsPrice;
      // The lookup result is assigned to a HorizontalScrollView, so a different widget class under
      // this id throws ClassCastException instead of breaking out.
      HorizontalScrollView hsPrice = ViewBindings.findChildViewById(rootView, id);
      if (hsPrice == null) {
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

      id = R.id.llTiltle;
      LinearLayout llTiltle = ViewBindings.findChildViewById(rootView, id);
      if (llTiltle == null) {
        break missingId;
      }

      id = R.id.llVersion1;
      LinearLayout llVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (llVersion1 == null) {
        break missingId;
      }

      id = R.id.llVersion2;
      LinearLayout llVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (llVersion2 == null) {
        break missingId;
      }

      id = R.id.rlMemberBenefit;
      // rlMemberBenefit and rvPrice are both RecyclerViews; only their presence is checked, and
      // nothing is attached to them here.
      RecyclerView rlMemberBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberBenefit == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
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

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvVersion1;
      TextView tvVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion1 == null) {
        break missingId;
      }

      id = R.id.tvVersion2;
      TextView tvVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion2 == null) {
        break missingId;
      }

      id = R.id.vVersion1;
      // vVersion1, vVersion2 and view are checked like the others: a plain View must still be
      // present or bind throws.
      View vVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (vVersion1 == null) {
        break missingId;
      }

      id = R.id.vVersion2;
      View vVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (vVersion2 == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required child exists.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view means inserting it at
      // the same position in both.
      return new DialogTeamAccountUpgradeBinding((LinearLayout) rootView, btnRealPrice, hsPrice,
          llDiscount, llExpransion, llTiltle, llVersion1, llVersion2, rlMemberBenefit, rvPrice,
          tvDiscount, tvExpansionPrice, tvExpansionPriceInfo, tvPrice, tvPriceInfo, tvVersion1,
          tvVersion2, vVersion1, vVersion2, view);
    }
    // For example, if tvPriceInfo is the first absent child, the thirteen lookups before it
    // succeeded and the message names tvPriceInfo's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
