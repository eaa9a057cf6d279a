/*
 * Binds the dialog_create_wallet layout and exposes two RelativeLayouts, two LinearLayouts and two
 * TextViews under a LinearLayout root as public final fields. Either inflate overload builds the
 * view tree from the layout resource and hands it to bind, which is the only path to the private
 * constructor. bind resolves the six children by id in a fixed order and throws on the first one
 * that is absent, so a returned instance never holds a null view.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogCreateWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createManageWallet;

  @NonNull
  public final RelativeLayout createShareWallet;

  @NonNull
  public final LinearLayout multiWalletIcon;

  @NonNull
  public final TextView multiWalletTitle;

  @NonNull
  public final LinearLayout singleWalletIcon;

  @NonNull
  public final TextView singleWalletTitle;

  private DialogCreateWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createManageWallet, @NonNull RelativeLayout createShareWallet,
      @NonNull LinearLayout multiWalletIcon, @NonNull TextView multiWalletTitle,
      @NonNull LinearLayout singleWalletIcon, @NonNull TextView singleWalletTitle) {
    this.rootView = rootView;
    this.createManageWallet = createManageWallet;
    this.createShareWallet = createShareWallet;
    this.multiWalletIcon = multiWalletIcon;
    this.multiWalletTitle = multiWalletTitle;
    this.singleWalletIcon = singleWalletIcon;
    this.singleWalletTitle = singleWalletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, which leaves the root detached and without layout
   * parameters from a container.
   */
  @NonNull
  public static DialogCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind needs; addView
    // below performs any attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateWalletBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Both RelativeLayouts are looked up before the icon and title views, so a layout missing
      // create_share_wallet and singleWalletTitle reports create_share_wallet.
      id = R.id.create_manage_wallet;
      RelativeLayout createManageWallet = ViewBindings.findChildViewById(rootView, id);
      if (createManageWallet == null) {
        break missingId;
      }

      id = R.id.create_share_wallet;
      RelativeLayout createShareWallet = ViewBindings.findChildViewById(rootView, id);
      if (createShareWallet == null) {
        break missingId;
      }

      id = R.id.multiWalletIcon;
      LinearLayout multiWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (multiWalletIcon == null) {
        break missingId;
      }

      id = R.id.multiWalletTitle;
      TextView multiWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiWalletTitle == null) {
        break missingId;
      }

      id = R.id.singleWalletIcon;
      LinearLayout singleWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleWalletIcon == null) {
        break missingId;
      }

      id = R.id.singleWalletTitle;
      TextView singleWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleWalletTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // top element of the layout is not a LinearLayout.
      return new DialogCreateWalletBinding((LinearLayout) rootView, createManageWallet,
          createShareWallet, multiWalletIcon, multiWalletTitle, singleWalletIcon,
          singleWalletTitle);
    }
    // getResourceName gives the id of the failed lookup in full package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
