/*
 * Binds the dialog_coin_address_set_default layout and exposes a Button, three ImageViews, a
 * LinearLayout and three TextViews under a LinearLayout root as public final fields. Instances are
 * made only by bind, which is called directly or through either inflate overload. bind looks up
 * all eight children in a fixed order and throws as soon as one is missing, so every field of a
 * returned instance is non-null. The fields are fixed at construction; only the views they point
 * to can change.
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

public final class DialogCoinAddressSetDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSelecte;

  @NonNull
  public final TextView tvTitle;

  private DialogCoinAddressSetDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivCoinLogo,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llSelect, @NonNull TextView tvDes,
      @NonNull TextView tvSelecte, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivCoinLogo = ivCoinLogo;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
    this.tvDes = tvDes;
    this.tvSelecte = tvSelecte;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached and without layout parameters
   * derived from a container.
   */
  @NonNull
  public static DialogCoinAddressSetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinAddressSetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for the
    // root while keeping it detached, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_coin_address_set_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinAddressSetDefaultBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // If iv_close and tv_title were both absent, the exception would report iv_close, because
      // the search stops at the first failed lookup in the order below.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_selecte;
      TextView tvSelecte = ViewBindings.findChildViewById(rootView, id);
      if (tvSelecte == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast fails with ClassCastException
      // if the top element of the layout is not a LinearLayout.
      return new DialogCoinAddressSetDefaultBinding((LinearLayout) rootView, btnConfirm, ivClose,
          ivCoinLogo, ivSelect, llSelect, tvDes, tvSelecte, tvTitle);
    }
    // The message gives the failed view in package:type/name form, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
