/*
 * Holds typed references to eight required views of the activity_select_to_address layout, among
 * them a TabLayout, an EditText and a RecyclerView, under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind searches the tree for each id in declaration order and only
 * calls the private constructor when all eight were found; otherwise it throws a
 * NullPointerException naming the first missing id. Here activityFinish is an ImageView, whereas
 * other bindings in this package declare the view with that id as a LinearLayout, since each
 * binding follows its own layout.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySelectToAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityFinish;

  @NonNull
  public final TabLayout addressTab;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final EditText etToAddress;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RecyclerView rvAddressList;

  private ActivitySelectToAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityFinish, @NonNull TabLayout addressTab, @NonNull Button btnSubmit,
      @NonNull ImageView coinLogo, @NonNull TextView coinName, @NonNull EditText etToAddress,
      @NonNull LinearLayout llScan, @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.addressTab = addressTab;
    this.btnSubmit = btnSubmit;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.etToAddress = etToAddress;
    this.llScan = llScan;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectToAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectToAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the method always returns the inflated root, not the
    // parent. addView then attaches the root if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_to_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectToAddressBinding bind(@NonNull View rootView) {
    // Only the id of the current lookup is kept; views found before a failure are discarded. The
    // throw reports just the first gap: with et_to_address and llScan both missing, only
    // et_to_address is named.
    int id;
    missingId: {
      id = R.id.activity_finish;
      ImageView activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }
      id = R.id.address_tab;
      TabLayout addressTab = ViewBindings.findChildViewById(rootView, id);
      if (addressTab == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.coin_logo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }
      id = R.id.coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }
      id = R.id.et_to_address;
      EditText etToAddress = ViewBindings.findChildViewById(rootView, id);
      if (etToAddress == null) {
        break missingId;
      }
      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }
      id = R.id.rv_addressList;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }
      // The constructor arguments follow the lookup order, so adding a view means adding a field,
      // a constructor parameter and a lookup step together.
      return new ActivitySelectToAddressBinding((LinearLayout) rootView, activityFinish,
          addressTab, btnSubmit, coinLogo, coinName, etToAddress, llScan, rvAddressList);
    }
    // The message is built from the resource name, not the number, so logs show which layout id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
