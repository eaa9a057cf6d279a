/*
 * Wraps the dialog_team_address_detail layout in an object whose six public fields point at its
 * required children: text views, an image view, a button and a container. The root is inflated by
 * either inflate method or supplied by the caller to bind, and bind checks every child before
 * building the object. A missing child causes a NullPointerException carrying its resource name
 * instead of a partly filled binding.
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

public final class DialogTeamAddressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressAlias;

  @NonNull
  public final TextView addressCoin;

  @NonNull
  public final ImageView addressLogo;

  @NonNull
  public final Button copyAddress;

  @NonNull
  public final LinearLayout moreOperation;

  /**
   * Private; bind is the only path that reaches it, so no field is ever null.
   */
  private DialogTeamAddressDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView addressAlias, @NonNull TextView addressCoin, @NonNull ImageView addressLogo,
      @NonNull Button copyAddress, @NonNull LinearLayout moreOperation) {
    this.rootView = rootView;
    this.address = address;
    this.addressAlias = addressAlias;
    this.addressCoin = addressCoin;
    this.addressLogo = addressLogo;
    this.copyAddress = copyAddress;
    this.moreOperation = moreOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only; attachToRoot stays false.
    View root = inflater.inflate(R.layout.dialog_team_address_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamAddressDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run address, addressAlias, addressCoin, addressLogo, copyAddress, moreOperation;
      // the earliest absent one is the one reported.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressAlias;
      TextView addressAlias = ViewBindings.findChildViewById(rootView, id);
      if (addressAlias == null) {
        break missingId;
      }

      id = R.id.addressCoin;
      TextView addressCoin = ViewBindings.findChildViewById(rootView, id);
      if (addressCoin == null) {
        break missingId;
      }

      id = R.id.addressLogo;
      ImageView addressLogo = ViewBindings.findChildViewById(rootView, id);
      if (addressLogo == null) {
        break missingId;
      }

      id = R.id.copyAddress;
      Button copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.moreOperation;
      LinearLayout moreOperation = ViewBindings.findChildViewById(rootView, id);
      if (moreOperation == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogTeamAddressDetailBinding((LinearLayout) rootView, address, addressAlias,
          addressCoin, addressLogo, copyAddress, moreOperation);
    }
    // Converts the id of the view that broke out into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
