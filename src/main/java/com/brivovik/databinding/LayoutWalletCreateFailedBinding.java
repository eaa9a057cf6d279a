/*
 * Binds a layout with a LinearLayout root containing a Button, an inner LinearLayout and a name
 * label. inflate creates the tree, and bind resolves the three children by ID in the order
 * btnConfirm, mnemonicVerifyLayout, tvUserName, returning a binding only when all three exist. No
 * click handlers or text are set here; callers attach them through the public fields after bind
 * returns.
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

public final class LayoutWalletCreateFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout mnemonicVerifyLayout;

  @NonNull
  public final TextView tvUserName;

  private LayoutWalletCreateFailedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout mnemonicVerifyLayout,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.mnemonicVerifyLayout = mnemonicVerifyLayout;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletCreateFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletCreateFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. A true attachToParent adds the view afterwards and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_wallet_create_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletCreateFailedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, so the constructor call is reached only when every
    // child was found.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.mnemonicVerifyLayout;
      LinearLayout mnemonicVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicVerifyLayout == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast checks the root type. A root that is not a LinearLayout throws
      // ClassCastException even though all children resolved.
      return new LayoutWalletCreateFailedBinding((LinearLayout) rootView, btnConfirm,
          mnemonicVerifyLayout, tvUserName);
    }
    // Example: if btnConfirm exists but mnemonicVerifyLayout does not, id holds
    // R.id.mnemonicVerifyLayout and tvUserName is never searched. The message carries that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
