/*
 * Gives typed access to the twelve required children of the view_trx_gas_fee layout: containers
 * and texts whose IDs refer to gas fee, energy, resources and an inactive state, plus an
 * AVLoadingIndicatorView. inflate creates the LinearLayout root and passes it to bind. bind looks
 * up every child under that root in a fixed sequence and builds the binding only when all twelve
 * are found; otherwise it throws with the first missing ID. The binding exposes these views as
 * public final fields, and getRoot returns the root for adding to a container.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewTrxGasFeeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNeedResources;

  @NonNull
  public final LinearLayout llContentGasFee;

  @NonNull
  public final LinearLayout llEnergyNotEnough;

  @NonNull
  public final LinearLayout llHasResources;

  @NonNull
  public final LinearLayout llNeedGasFeeTitle;

  @NonNull
  public final LinearLayout llNeedResources;

  @NonNull
  public final LinearLayout llUnActive;

  @NonNull
  public final TextView tvNeedGasFee;

  @NonNull
  public final TextView tvResourceNotEnough;

  @NonNull
  public final TextView tvUnActive;

  @NonNull
  public final TextView tvUsedEnergy;

  /**
   * Loading indicator from the com.wang.avi library; its ID in the layout is verify_loading, not
   * the field name, so a missing view is reported under verify_loading.
   */
  @NonNull
  public final AVLoadingIndicatorView verifyLoading;

  private ViewTrxGasFeeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNeedResources,
      @NonNull LinearLayout llContentGasFee, @NonNull LinearLayout llEnergyNotEnough,
      @NonNull LinearLayout llHasResources, @NonNull LinearLayout llNeedGasFeeTitle,
      @NonNull LinearLayout llNeedResources, @NonNull LinearLayout llUnActive,
      @NonNull TextView tvNeedGasFee, @NonNull TextView tvResourceNotEnough,
      @NonNull TextView tvUnActive, @NonNull TextView tvUsedEnergy,
      @NonNull AVLoadingIndicatorView verifyLoading) {
    this.rootView = rootView;
    this.ivNeedResources = ivNeedResources;
    this.llContentGasFee = llContentGasFee;
    this.llEnergyNotEnough = llEnergyNotEnough;
    this.llHasResources = llHasResources;
    this.llNeedGasFeeTitle = llNeedGasFeeTitle;
    this.llNeedResources = llNeedResources;
    this.llUnActive = llUnActive;
    this.tvNeedGasFee = tvNeedGasFee;
    this.tvResourceNotEnough = tvResourceNotEnough;
    this.tvUnActive = tvUnActive;
    this.tvUsedEnergy = tvUsedEnergy;
    this.verifyLoading = verifyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrxGasFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrxGasFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached so parent only lends layout parameters; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_trx_gas_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrxGasFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id, looks the child up under rootView and breaks out on null. Because id
    // holds the last ID tried, the code after the block reports the view that failed; for example,
    // a layout lacking tvUnActive yields a message ending in id/tvUnActive.
    missingId: {
      id = R.id.ivNeedResources;
      ImageView ivNeedResources = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedResources == null) {
        break missingId;
      }

      id = R.id.llContentGasFee;
      LinearLayout llContentGasFee = ViewBindings.findChildViewById(rootView, id);
      if (llContentGasFee == null) {
        break missingId;
      }

      id = R.id.llEnergyNotEnough;
      LinearLayout llEnergyNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyNotEnough == null) {
        break missingId;
      }

      id = R.id.llHasResources;
      LinearLayout llHasResources = ViewBindings.findChildViewById(rootView, id);
      if (llHasResources == null) {
        break missingId;
      }

      id = R.id.llNeedGasFeeTitle;
      LinearLayout llNeedGasFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNeedGasFeeTitle == null) {
        break missingId;
      }

      id = R.id.llNeedResources;
      LinearLayout llNeedResources = ViewBindings.findChildViewById(rootView, id);
      if (llNeedResources == null) {
        break missingId;
      }

      id = R.id.llUnActive;
      LinearLayout llUnActive = ViewBindings.findChildViewById(rootView, id);
      if (llUnActive == null) {
        break missingId;
      }

      id = R.id.tvNeedGasFee;
      TextView tvNeedGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedGasFee == null) {
        break missingId;
      }

      id = R.id.tvResourceNotEnough;
      TextView tvResourceNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceNotEnough == null) {
        break missingId;
      }

      id = R.id.tvUnActive;
      TextView tvUnActive = ViewBindings.findChildViewById(rootView, id);
      if (tvUnActive == null) {
        break missingId;
      }

      id = R.id.tvUsedEnergy;
      TextView tvUsedEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedEnergy == null) {
        break missingId;
      }

      id = R.id.verify_loading;
      AVLoadingIndicatorView verifyLoading = ViewBindings.findChildViewById(rootView, id);
      if (verifyLoading == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The argument order must match the
      // constructor's parameter list, which has several LinearLayout and TextView parameters the
      // compiler cannot tell apart.
      return new ViewTrxGasFeeBinding((LinearLayout) rootView, ivNeedResources, llContentGasFee,
          llEnergyNotEnough, llHasResources, llNeedGasFeeTitle, llNeedResources, llUnActive,
          tvNeedGasFee, tvResourceNotEnough, tvUnActive, tvUsedEnergy, verifyLoading);
    }
    // getResourceName turns the numeric ID into its package, type and entry name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
