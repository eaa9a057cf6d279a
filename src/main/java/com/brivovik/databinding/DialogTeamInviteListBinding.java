/*
 * Gives typed access to the three views of the dialog_team_invite_list layout under a root
 * LinearLayout: a loading container, a team list container and a wallet type label. The inflate
 * overloads create the view tree from the layout and hand it to bind, and bind can also be called
 * on a tree built elsewhere. bind looks the children up in a fixed order and builds the binding
 * only when every one is found. The first missing ID ends the lookup with an exception that names
 * it.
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

public final class DialogTeamInviteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout teamList;

  @NonNull
  public final TextView tvWalletType;

  private DialogTeamInviteListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loading, @NonNull LinearLayout teamList,
      @NonNull TextView tvWalletType) {
    this.rootView = rootView;
    this.loading = loading;
    this.teamList = teamList;
    this.tvWalletType = tvWalletType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from any container, so a
    // caller that adds it to a parent later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params from it. Attachment is a
    // separate step so that the inflater returns the layout's own root rather than the parent, and
    // bind needs that root to cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_team_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamInviteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.teamList;
      LinearLayout teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type;
      TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      return new DialogTeamInviteListBinding((LinearLayout) rootView, loading, teamList,
          tvWalletType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
