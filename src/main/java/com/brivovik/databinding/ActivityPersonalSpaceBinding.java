/*
 * Binds the activity_personal_space layout: inflate builds the view tree and hands it to bind,
 * which finds seven children by id, in declaration order, under a LinearLayout root. The children
 * are one FrameLayout, two ImageViews, two LinearLayouts and two TextViews, all held in final
 * public fields; the first absent id aborts with a NullPointerException that names it.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityPersonalSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvWallet;

  private ActivityPersonalSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivCard, @NonNull ImageView ivWallet,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llWallet, @NonNull TextView tvCard,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.container = container;
    this.ivCard = ivCard;
    this.ivWallet = ivWallet;
    this.llCard = llCard;
    this.llWallet = llWallet;
    this.tvCard = tvCard;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root and not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_personal_space, parent, false);
    if (attachToParent) {
      // A null parent combined with true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSpaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      // Typed FrameLayout: if the layout's container is another class, this assignment throws
      // ClassCastException instead of reaching the null check.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Cast last, after every child is found; a non-LinearLayout root throws ClassCastException.
      return new ActivityPersonalSpaceBinding((LinearLayout) rootView, container, ivCard, ivWallet,
          llCard, llWallet, tvCard, tvWallet);
    }
    // id names the failing lookup; for example, if only tv_wallet is absent, six lookups pass and
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
