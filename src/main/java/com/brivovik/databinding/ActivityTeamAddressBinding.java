/*
 * Provides typed, non-null references to the eight child views of the team address layout through
 * AndroidX view binding, with no observable data. The inflate overloads funnel into bind, which
 * looks up each required child by id in a fixed order. It builds the binding only when all eight
 * are found; otherwise it reports the first missing one. The root must be a LinearLayout, because
 * bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTeamAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final Button addAddress;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout moreOperation;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TeamAvaterView teamAvatr;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final RecyclerView whiteAddressList;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityTeamAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull Button addAddress,
      @NonNull ImageView closeBtn, @NonNull LinearLayout moreOperation,
      @NonNull SmartRefreshLayout refresh, @NonNull TeamAvaterView teamAvatr,
      @NonNull TextView teamName, @NonNull RecyclerView whiteAddressList) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.addAddress = addAddress;
    this.closeBtn = closeBtn;
    this.moreOperation = moreOperation;
    this.refresh = refresh;
    this.teamAvatr = teamAvatr;
    this.teamName = teamName;
    this.whiteAddressList = whiteAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root by hand when asked, so bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_team_address, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAddressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception after the labelled block names the
    // view that failed.
    int id;
    // Any break out of this block skips the constructor call and falls through to the missing-view
    // error below.
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, R.id.activity_finish);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.add_address;
      Button addAddress = ViewBindings.findChildViewById(rootView, R.id.add_address);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.more_operation;
      LinearLayout moreOperation = ViewBindings.findChildViewById(rootView, R.id.more_operation);
      if (moreOperation == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.team_avatr;
      TeamAvaterView teamAvatr = ViewBindings.findChildViewById(rootView, R.id.team_avatr);
      if (teamAvatr == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.white_address_list;
      RecyclerView whiteAddressList = ViewBindings.findChildViewById(rootView, R.id.white_address_list);
      if (whiteAddressList == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootView must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityTeamAddressBinding((LinearLayout) rootView, activityFinish, addAddress,
          closeBtn, moreOperation, refresh, teamAvatr, teamName, whiteAddressList);
    }
    // For example, if add_address is absent, id still holds R.id.add_address, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
