/*
 * Maps the dialog_wallet_active layout onto a Button, a close view and a name TextView. Inflation
 * goes through bind, which returns a populated instance only when all three ids resolve under a
 * LinearLayout root. Otherwise it throws a NullPointerException naming the first id it missed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWalletActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button active;

  /**
   * Declared as View, so the layout may use any widget for this id.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView walletName;

  private DialogWalletActiveBinding(@NonNull LinearLayout rootView, @NonNull Button active,
      @NonNull View close, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.active = active;
    this.close = close;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached in every case. Attaching, when asked for, happens through
    // addView, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_wallet_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletActiveBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.active;
      Button active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      // With active found and close absent, the break leaves id at R.id.close, and walletName is
      // never looked up.
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.walletName;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      return new DialogWalletActiveBinding((LinearLayout) rootView, active, close, walletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
