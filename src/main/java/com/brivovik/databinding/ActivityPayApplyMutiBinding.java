/*
 * Gives typed access to the eight required views of the activity_pay_apply_muti layout: three
 * ImageViews, two LinearLayouts, a NestedScrollView and two TextViews. inflate inflates without
 * attaching, optionally adds the root to the parent, and delegates to bind. bind finds each view
 * by id in order and throws on the first one that is absent.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityPayApplyMutiBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRightArraw;

  @NonNull
  public final ImageView ivSelectedCoinLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSelectCoinName;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvSubmit;

  private ActivityPayApplyMutiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRightArraw, @NonNull ImageView ivSelectedCoinLogo,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSelectCoinName,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCoinName,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRightArraw = ivRightArraw;
    this.ivSelectedCoinLogo = ivSelectedCoinLogo;
    this.llContent = llContent;
    this.llSelectCoinName = llSelectCoinName;
    this.scrollView = scrollView;
    this.tvCoinName = tvCoinName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayApplyMutiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayApplyMutiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. When attachToParent is true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_pay_apply_muti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayApplyMutiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right_arraw;
      ImageView ivRightArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArraw == null) {
        break missingId;
      }

      id = R.id.iv_selected_coin_logo;
      ImageView ivSelectedCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCoinLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_select_coin_name;
      LinearLayout llSelectCoinName = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCoinName == null) {
        break missingId;
      }

      // This id comes from the library's R class rather than the app's, so the NestedScrollView
      // must carry that id in the layout.
      id = com.lxj.xpopup.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Order matters only for the error: if tv_coin_name is absent, tv_submit is never searched
      // and the message names tv_coin_name.
      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached once all eight lookups returned a view, so no field is ever null.
      return new ActivityPayApplyMutiBinding((LinearLayout) rootView, ivClose, ivRightArraw,
          ivSelectedCoinLogo, llContent, llSelectCoinName, scrollView, tvCoinName, tvSubmit);
    }
    // getResourceName turns the int id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
