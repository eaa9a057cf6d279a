/*
 * Binds the left_drawer_personal_wallet layout: a LinearLayout root holding two LinearLayouts, a
 * TextView and a TeamAvaterView, each found by id. inflate builds the tree and delegates to bind.
 * bind resolves the four children in field order, stops at the first one absent and throws with
 * its resource name. Otherwise every field is set once and never changes.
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
import com.brivovik.customer.TeamAvaterView;

public final class LeftDrawerPersonalWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressManage;

  @NonNull
  public final TextView teamBalance;

  @NonNull
  public final LinearLayout teamList;

  @NonNull
  public final TeamAvaterView ucAvater;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private LeftDrawerPersonalWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressManage, @NonNull TextView teamBalance,
      @NonNull LinearLayout teamList, @NonNull TeamAvaterView ucAvater) {
    this.rootView = rootView;
    this.addressManage = addressManage;
    this.teamBalance = teamBalance;
    this.teamList = teamList;
    this.ucAvater = ucAvater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftDrawerPersonalWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftDrawerPersonalWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout parameters; attaching happens next and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.left_drawer_personal_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftDrawerPersonalWalletBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the code after the block can name a miss.
    int id;
    missingId: {
      id = R.id.address_manage;
      LinearLayout addressManage = ViewBindings.findChildViewById(rootView, id);
      if (addressManage == null) {
        break missingId;
      }

      id = R.id.team_balance;
      TextView teamBalance = ViewBindings.findChildViewById(rootView, id);
      if (teamBalance == null) {
        break missingId;
      }

      id = R.id.team_list;
      LinearLayout teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.uc_avater;
      // Resolved last, so any earlier miss is reported first; a matching view that is not a
      // TeamAvaterView throws ClassCastException on assignment.
      TeamAvaterView ucAvater = ViewBindings.findChildViewById(rootView, id);
      if (ucAvater == null) {
        break missingId;
      }

      return new LeftDrawerPersonalWalletBinding((LinearLayout) rootView, addressManage,
          teamBalance, teamList, ucAvater);
    }
    // For example, if team_list is absent, id stays R.id.team_list, uc_avater is never searched,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
