/*
 * Holds typed references to the views of the team address list search popup, whose root is a
 * CardView. Callers either inflate the layout, which then goes through bind, or call bind directly
 * on an existing root. bind resolves six children (a CheckBox, a LinearLayout, a RelativeLayout
 * and three TextViews) in a fixed order and creates the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first ID not found.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class PopTeamAddressListSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbAddressStatus;

  @NonNull
  public final LinearLayout llCb;

  @NonNull
  public final RelativeLayout rlAddressStatus;

  @NonNull
  public final TextView tvAddressFilter;

  @NonNull
  public final TextView tvAddressStatus;

  @NonNull
  public final TextView tvAddressStatusDes;

  /**
   * Reached only from bind with six non-null lookups, so no public field of a built binding is
   * ever null.
   */
  private PopTeamAddressListSearchBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbAddressStatus, @NonNull LinearLayout llCb,
      @NonNull RelativeLayout rlAddressStatus, @NonNull TextView tvAddressFilter,
      @NonNull TextView tvAddressStatus, @NonNull TextView tvAddressStatusDes) {
    this.rootView = rootView;
    this.cbAddressStatus = cbAddressStatus;
    this.llCb = llCb;
    this.rlAddressStatus = rlAddressStatus;
    this.tvAddressFilter = tvAddressFilter;
    this.tvAddressStatus = tvAddressStatus;
    this.tvAddressStatusDes = tvAddressStatusDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTeamAddressListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTeamAddressListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but never attached by the
    // inflater; a caller asking for attachment must give a non-null parent.
    View root = inflater.inflate(R.layout.pop_team_address_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTeamAddressListSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out here; the code
    // after the block then names that ID, for example ll_cb when the CheckBox was found but ll_cb
    // was not.
    missingId: {
      id = R.id.cb_address_status;
      CheckBox cbAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbAddressStatus == null) {
        break missingId;
      }

      id = R.id.ll_cb;
      LinearLayout llCb = ViewBindings.findChildViewById(rootView, id);
      if (llCb == null) {
        break missingId;
      }

      id = R.id.rl_address_status;
      RelativeLayout rlAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressStatus == null) {
        break missingId;
      }

      id = R.id.tv_address_filter;
      TextView tvAddressFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFilter == null) {
        break missingId;
      }

      id = R.id.tv_address_status;
      TextView tvAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStatus == null) {
        break missingId;
      }

      id = R.id.tvAddressStatusDes;
      TextView tvAddressStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStatusDes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view given to bind is not a CardView.
      return new PopTeamAddressListSearchBinding((CardView) rootView, cbAddressStatus, llCb,
          rlAddressStatus, tvAddressFilter, tvAddressStatus, tvAddressStatusDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
