/*
 * Gives typed access to the dialog_wallet_list layout: a hiddenCount text and three LinearLayout
 * children, hiddenList, walletCreate and walletList. inflate builds the tree, and bind resolves
 * the four ids in order. bind returns the wrapper only when all four exist under a LinearLayout
 * root; otherwise it throws with the missing resource name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWalletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hiddenCount;

  @NonNull
  public final LinearLayout hiddenList;

  /**
   * The field name is the camel-case form of the resource id wallet_create, so an error message
   * for this view shows wallet_create, not walletCreate.
   */
  @NonNull
  public final LinearLayout walletCreate;

  @NonNull
  public final LinearLayout walletList;

  private DialogWalletListBinding(@NonNull LinearLayout rootView, @NonNull TextView hiddenCount,
      @NonNull LinearLayout hiddenList, @NonNull LinearLayout walletCreate,
      @NonNull LinearLayout walletList) {
    this.rootView = rootView;
    this.hiddenCount = hiddenCount;
    this.hiddenList = hiddenList;
    this.walletCreate = walletCreate;
    this.walletList = walletList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the false third argument keeps the
    // inflater from attaching.
    View root = inflater.inflate(R.layout.dialog_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.hiddenCount;
      TextView hiddenCount = ViewBindings.findChildViewById(rootView, id);
      if (hiddenCount == null) {
        break missingId;
      }

      id = R.id.hiddenList;
      LinearLayout hiddenList = ViewBindings.findChildViewById(rootView, id);
      if (hiddenList == null) {
        break missingId;
      }

      // Renaming this id in the layout removes R.id.wallet_create and stops compilation here.
      // Removing the view while keeping the id elsewhere only fails when bind runs.
      id = R.id.wallet_create;
      LinearLayout walletCreate = ViewBindings.findChildViewById(rootView, id);
      if (walletCreate == null) {
        break missingId;
      }

      id = R.id.walletList;
      LinearLayout walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      return new DialogWalletListBinding((LinearLayout) rootView, hiddenCount, hiddenList,
          walletCreate, walletList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
