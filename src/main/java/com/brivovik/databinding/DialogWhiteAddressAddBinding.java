/*
 * Wraps the dialog_white_address_add layout so callers reach each child view through a typed final
 * field instead of repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up each required child by ID, then either returns an
 * instance with every field filled or throws naming the first child it could not find. The private
 * constructor only stores what bind found, so an instance exists only when all eight children are
 * present.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWhiteAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressAlias;

  @NonNull
  public final EditText addressDetail;

  @NonNull
  public final AppCompatSpinner coinList;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final LinearLayout confirm;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView scanAddress;

  @NonNull
  public final TextView tvTitle;

  private DialogWhiteAddressAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressAlias, @NonNull EditText addressDetail,
      @NonNull AppCompatSpinner coinList, @NonNull ImageView coinLogo,
      @NonNull LinearLayout confirm, @NonNull ImageView dismiss, @NonNull ImageView scanAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressAlias = addressAlias;
    this.addressDetail = addressDetail;
    this.coinList = coinList;
    this.coinLogo = coinLogo;
    this.confirm = confirm;
    this.dismiss = dismiss;
    this.scanAddress = scanAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent; attaching is done by hand next, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_white_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteAddressAddBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing child for the
    // error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.address_alias;
      // findChildViewById returns null rather than throwing when no matching child exists, which
      // is what the break checks rely on.
      EditText addressAlias = ViewBindings.findChildViewById(rootView, id);
      if (addressAlias == null) {
        break missingId;
      }

      id = R.id.address_detail;
      EditText addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.coin_list;
      AppCompatSpinner coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      id = R.id.coin_logo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.confirm;
      LinearLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.scan_address;
      ImageView scanAddress = ViewBindings.findChildViewById(rootView, id);
      if (scanAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWhiteAddressAddBinding((LinearLayout) rootView, addressAlias, addressDetail,
          coinList, coinLogo, confirm, dismiss, scanAddress, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; lookups
    // run in field order, so a layout lacking both coin_logo and dismiss reports coin_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
