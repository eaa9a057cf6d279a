/*
 * Binds the create_project_select_wallet_item layout: a RelativeLayout root with an ImageView, a
 * LinearLayout and two TextViews, all required and found by id. inflate produces the tree and
 * hands it to bind, which checks selectIcon, walletIcon, walletId and walletName in that order and
 * throws for the first absent one. The resulting holder exposes those views as public final
 * fields.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class CreateProjectSelectWalletItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout walletIcon;

  @NonNull
  public final TextView walletId;

  @NonNull
  public final TextView walletName;

  private CreateProjectSelectWalletItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectIcon, @NonNull LinearLayout walletIcon,
      @NonNull TextView walletId, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.walletIcon = walletIcon;
    this.walletId = walletId;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProjectSelectWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProjectSelectWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; addView does when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.create_project_select_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProjectSelectWalletItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if walletId and walletName are both missing, the block breaks at walletId with
    // id set to R.id.walletId, and the message names only walletId.
    missingId: {
      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      LinearLayout walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.walletId;
      TextView walletId = ViewBindings.findChildViewById(rootView, id);
      if (walletId == null) {
        break missingId;
      }

      id = R.id.walletName;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
      return new CreateProjectSelectWalletItemBinding((RelativeLayout) rootView, selectIcon,
          walletIcon, walletId, walletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
