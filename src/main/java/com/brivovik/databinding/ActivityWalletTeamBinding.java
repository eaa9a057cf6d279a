/*
 * Binds the activity_wallet_team layout, whose root is a LinearLayout holding four required
 * children found by id: two buttons, a text view and a LinearLayout. inflate builds the tree and
 * calls bind, which returns a binding only when every lookup succeeds.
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

public final class ActivityWalletTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createTeam;

  @NonNull
  public final TextView inviteDesc;

  @NonNull
  public final Button joinTeam;

  @NonNull
  public final LinearLayout llMyWallet;

  /**
   * Only bind calls this constructor, after checking every view for null, so the public fields
   * always hold real views.
   */
  private ActivityWalletTeamBinding(@NonNull LinearLayout rootView, @NonNull Button createTeam,
      @NonNull TextView inviteDesc, @NonNull Button joinTeam, @NonNull LinearLayout llMyWallet) {
    this.rootView = rootView;
    this.createTeam = createTeam;
    this.inviteDesc = inviteDesc;
    this.joinTeam = joinTeam;
    this.llMyWallet = llMyWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and attaching
    // happens below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.create_team;
      Button createTeam = ViewBindings.findChildViewById(rootView, id);
      if (createTeam == null) {
        break missingId;
      }

      id = R.id.inviteDesc;
      TextView inviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (inviteDesc == null) {
        break missingId;
      }

      id = R.id.join_team;
      Button joinTeam = ViewBindings.findChildViewById(rootView, id);
      if (joinTeam == null) {
        break missingId;
      }

      id = R.id.llMyWallet;
      LinearLayout llMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (llMyWallet == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The cast is reached only once all four
      // lookups have succeeded.
      return new ActivityWalletTeamBinding((LinearLayout) rootView, createTeam, inviteDesc,
          joinTeam, llMyWallet);
    }
    // id holds the lookup that failed. For example, if create_team was found but inviteDesc was
    // not, id is R.id.inviteDesc and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
