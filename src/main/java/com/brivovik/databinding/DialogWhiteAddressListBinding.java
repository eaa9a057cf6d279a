/*
 * Binds the views of the dialog_white_address_list layout to typed final fields so a caller can
 * reach each one directly after a single inflate or bind call. The inflate overloads create the
 * tree from that layout, optionally add it to a parent, and hand the root to bind. bind checks
 * each of the eight required children in a fixed order and stops at the first one that is absent,
 * throwing with that child's resource name. Successful binding always yields an object whose
 * fields are all non-null.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWhiteAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAddress;

  @NonNull
  public final LinearLayout addressFilter;

  @NonNull
  public final Switch addressStatus;

  /**
   * Typed as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View close;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final RecyclerView whiteAddressList;

  private DialogWhiteAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAddress, @NonNull LinearLayout addressFilter,
      @NonNull Switch addressStatus, @NonNull View close, @NonNull EditText search,
      @NonNull LinearLayout searchLayout, @NonNull TextView teamName,
      @NonNull RecyclerView whiteAddressList) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressFilter = addressFilter;
    this.addressStatus = addressStatus;
    this.close = close;
    this.search = search;
    this.searchLayout = searchLayout;
    this.teamName = teamName;
    this.whiteAddressList = whiteAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached and without a parent to resolve its root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the layout's own top view, which
    // bind needs; when attachToParent is true the parent is added to by hand and must not be null.
    View root = inflater.inflate(R.layout.dialog_white_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteAddressListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the ID that was not found.
    int id;
    // A break from any check below skips the constructor call and jumps straight to building the
    // exception.
    missingId: {
      id = R.id.add_address;
      LinearLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address_filter;
      LinearLayout addressFilter = ViewBindings.findChildViewById(rootView, id);
      if (addressFilter == null) {
        break missingId;
      }

      id = R.id.address_status;
      // A view with this ID that is not a Switch would surface as a ClassCastException here rather
      // than as a missing view.
      Switch addressStatus = ViewBindings.findChildViewById(rootView, id);
      if (addressStatus == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.white_address_list;
      RecyclerView whiteAddressList = ViewBindings.findChildViewById(rootView, id);
      if (whiteAddressList == null) {
        break missingId;
      }

      return new DialogWhiteAddressListBinding((LinearLayout) rootView, addAddress, addressFilter,
          addressStatus, close, search, searchLayout, teamName, whiteAddressList);
    }
    // Lookups follow field order, so if both search and team_name were absent the message would
    // name search; getResourceName throws its own exception if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
