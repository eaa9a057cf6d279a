/*
 * Binds the dialog_sender_detail layout, whose LinearLayout root holds six TextViews, five
 * LinearLayout containers and three ImageViews. bind resolves all fourteen required children one
 * at a time in field order. Each lookup has its own null check that jumps to the shared error
 * path. The constructor is called only when every lookup succeeds, so no public field of a
 * returned instance is null. inflate is the usual entry point and delegates to bind after creating
 * the view tree.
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

public final class DialogSenderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageViews are bound only for the device number, device type and IP rows; this binding has no
   * matching view for name or email.
   */
  @NonNull
  public final ImageView copyDeviceNum;

  @NonNull
  public final ImageView copyDeviceType;

  @NonNull
  public final ImageView copyIPInfo;

  /**
   * Each ll* container shares a suffix with a tv* TextView, for example llEmail with tvEmail, but
   * both are looked up on their own and neither is derived from the other.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llIpInfo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIpInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked all fourteen views.
   */
  private DialogSenderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyDeviceNum, @NonNull ImageView copyDeviceType,
      @NonNull ImageView copyIPInfo, @NonNull LinearLayout llEmail, @NonNull LinearLayout llIpInfo,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNum, @NonNull LinearLayout llType,
      @NonNull TextView tvDeviceNum, @NonNull TextView tvDeviceType, @NonNull TextView tvEmail,
      @NonNull TextView tvIpInfo, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.copyDeviceNum = copyDeviceNum;
    this.copyDeviceType = copyDeviceType;
    this.copyIPInfo = copyIPInfo;
    this.llEmail = llEmail;
    this.llIpInfo = llIpInfo;
    this.llName = llName;
    this.llNum = llNum;
    this.llType = llType;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceType = tvDeviceType;
    this.tvEmail = tvEmail;
    this.tvIpInfo = tvIpInfo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSenderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSenderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent only on request, so the binding step is the same in
    // both cases.
    View root = inflater.inflate(R.layout.dialog_sender_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSenderDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and never after, so at a break it names exactly the
    // child that failed. With copyDeviceNum and tvTitle both missing, the message names
    // copyDeviceNum because it is checked first.
    missingId: {
      id = R.id.copyDeviceNum;
      ImageView copyDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (copyDeviceNum == null) {
        break missingId;
      }

      id = R.id.copyDeviceType;
      ImageView copyDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (copyDeviceType == null) {
        break missingId;
      }

      id = R.id.copyIPInfo;
      ImageView copyIPInfo = ViewBindings.findChildViewById(rootView, id);
      if (copyIPInfo == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llIpInfo;
      LinearLayout llIpInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIpInfo == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNum;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvIpInfo;
      TextView tvIpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIpInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two same-typed arguments such as tvEmail and tvName would still compile but bind
      // the wrong views.
      return new DialogSenderDetailBinding((LinearLayout) rootView, copyDeviceNum, copyDeviceType,
          copyIPInfo, llEmail, llIpInfo, llName, llNum, llType, tvDeviceNum, tvDeviceType, tvEmail,
          tvIpInfo, tvName, tvTitle);
    }
    // getResourceName turns the numeric id back into its full resource name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
