/*
 * Holds typed references to the views of the activity_coin_address layout, so callers can reach
 * them without looking each one up. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each of the twelve child views by id under the LinearLayout root and hands
 * them, with the root, to the private constructor. Callers may also call bind on a tree they
 * inflated themselves, as long as its root is a LinearLayout and every listed id is present. A
 * missing id ends binding with a NullPointerException that names that id's resource, so an
 * instance never holds a null view.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCoinAddressBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddCoin;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearchCoin;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final RecyclerView rlAddress;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoinName;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each public field is
   * set once to a view that exists in the tree.
   */
  private ActivityCoinAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivAddCoin, @NonNull ImageView ivCoinLogo, @NonNull ImageView ivFinish,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSearchCoin,
      @NonNull RelativeLayout llSearch, @NonNull RecyclerView rlAddress,
      @NonNull RelativeLayout rlList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvCancel, @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAddCoin = ivAddCoin;
    this.ivCoinLogo = ivCoinLogo;
    this.ivFinish = ivFinish;
    this.ivLogo = ivLogo;
    this.ivSearchCoin = ivSearchCoin;
    this.llSearch = llSearch;
    this.rlAddress = rlAddress;
    this.rlList = rlList;
    this.srlRefresh = srlRefresh;
    this.tvCancel = tvCancel;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from, so the root's
    // layout_* attributes from the layout file are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_coin_address, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this block on its first null and leaves id holding the id that
    // failed. A full match returns from inside the block, so the code after it runs only on
    // failure. For example, if etSearch is found but ivAddCoin is not, id is R.id.ivAddCoin and
    // the later ten lookups are skipped.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivAddCoin;
      ImageView ivAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoin == null) {
        break missingId;
      }

      id = R.id.ivCoinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSearchCoin;
      ImageView ivSearchCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCoin == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RecyclerView rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlList;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout,
      // even when every child was found.
      return new ActivityCoinAddressBinding((LinearLayout) rootView, etSearch, ivAddCoin,
          ivCoinLogo, ivFinish, ivLogo, ivSearchCoin, llSearch, rlAddress, rlList, srlRefresh,
          tvCancel, tvCoinName);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
