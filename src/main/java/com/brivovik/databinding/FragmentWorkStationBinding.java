/*
 * Holds references to the work-station screen's views, whose root is a RelativeLayout. The static
 * inflate overloads inflate R.layout.fragment_work_station and hand the root to bind. bind
 * resolves every field by id in declaration order and builds the instance only when all of them
 * are present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class FragmentWorkStationBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the inflated tree; unlike the child fields, it is not looked
   * up but taken from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout application;

  @NonNull
  public final LinearLayout billListOverview;

  @NonNull
  public final TextView checkAndJoin;

  @NonNull
  public final TextView cooperate;

  @NonNull
  public final Button createTeam;

  @NonNull
  public final TextView inviteDesc;

  @NonNull
  public final Button joinTeam;

  @NonNull
  public final LinearLayout payApply;

  @NonNull
  public final TextView project;

  /**
   * Here refreshLayout is a SwipeRefreshLayout found by id under the root, not the root itself, so
   * getRoot() and this field are different views.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView totalWalletCount;

  @NonNull
  public final LinearLayout walletOverview;

  /**
   * Only the view reference is kept here; nothing in this binding sets a layout manager or adapter
   * on the list.
   */
  @NonNull
  public final RecyclerView walletRV;

  @NonNull
  public final LinearLayout walletTeamLayout;

  @NonNull
  public final TextView welcomeTxt;

  /**
   * Reached only from bind after all fifteen child lookups succeed, so every public field of an
   * instance is non-null.
   */
  private FragmentWorkStationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout application, @NonNull LinearLayout billListOverview,
      @NonNull TextView checkAndJoin, @NonNull TextView cooperate, @NonNull Button createTeam,
      @NonNull TextView inviteDesc, @NonNull Button joinTeam, @NonNull LinearLayout payApply,
      @NonNull TextView project, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView totalWalletCount, @NonNull LinearLayout walletOverview,
      @NonNull RecyclerView walletRV, @NonNull LinearLayout walletTeamLayout,
      @NonNull TextView welcomeTxt) {
    this.rootView = rootView;
    this.application = application;
    this.billListOverview = billListOverview;
    this.checkAndJoin = checkAndJoin;
    this.cooperate = cooperate;
    this.createTeam = createTeam;
    this.inviteDesc = inviteDesc;
    this.joinTeam = joinTeam;
    this.payApply = payApply;
    this.project = project;
    this.refreshLayout = refreshLayout;
    this.totalWalletCount = totalWalletCount;
    this.walletOverview = walletOverview;
    this.walletRV = walletRV;
    this.walletTeamLayout = walletTeamLayout;
    this.welcomeTxt = welcomeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with parent null and attachToParent false, so the root has
   * no container layout params.
   */
  @NonNull
  public static FragmentWorkStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and makes it return the layout
    // root, which bind needs; parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_work_station, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a RelativeLayout built from fragment_work_station, or the cast in the final
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentWorkStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path, with id left at the failed lookup.
    missingId: {
      id = R.id.application;
      LinearLayout application = ViewBindings.findChildViewById(rootView, id);
      if (application == null) {
        break missingId;
      }

      id = R.id.billListOverview;
      LinearLayout billListOverview = ViewBindings.findChildViewById(rootView, id);
      if (billListOverview == null) {
        break missingId;
      }

      id = R.id.check_and_join;
      TextView checkAndJoin = ViewBindings.findChildViewById(rootView, id);
      if (checkAndJoin == null) {
        break missingId;
      }

      id = R.id.cooperate;
      TextView cooperate = ViewBindings.findChildViewById(rootView, id);
      if (cooperate == null) {
        break missingId;
      }

      id = R.id.create_team;
      Button createTeam = ViewBindings.findChildViewById(rootView, id);
      if (createTeam == null) {
        break missingId;
      }

      id = R.id.invite_desc;
      TextView inviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (inviteDesc == null) {
        break missingId;
      }

      id = R.id.join_team;
      Button joinTeam = ViewBindings.findChildViewById(rootView, id);
      if (joinTeam == null) {
        break missingId;
      }

      id = R.id.payApply;
      LinearLayout payApply = ViewBindings.findChildViewById(rootView, id);
      if (payApply == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = ViewBindings.findChildViewById(rootView, id);
      if (project == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById returns null for an absent id. A view of the wrong type makes the
      // implicit cast throw ClassCastException rather than break out.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.total_wallet_count;
      TextView totalWalletCount = ViewBindings.findChildViewById(rootView, id);
      if (totalWalletCount == null) {
        break missingId;
      }

      id = R.id.walletOverview;
      LinearLayout walletOverview = ViewBindings.findChildViewById(rootView, id);
      if (walletOverview == null) {
        break missingId;
      }

      id = R.id.wallet_RV;
      RecyclerView walletRV = ViewBindings.findChildViewById(rootView, id);
      if (walletRV == null) {
        break missingId;
      }

      id = R.id.wallet_team_layout;
      LinearLayout walletTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletTeamLayout == null) {
        break missingId;
      }

      id = R.id.welcome_txt;
      TextView welcomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTxt == null) {
        break missingId;
      }

      // Reached only once all lookups are non-null. The root cast happens only here, so a
      // non-RelativeLayout root is detected after all children have been found.
      return new FragmentWorkStationBinding((RelativeLayout) rootView, application, billListOverview,
          checkAndJoin, cooperate, createTeam, inviteDesc, joinTeam, payApply, project, refreshLayout,
          totalWalletCount, walletOverview, walletRV, walletTeamLayout, welcomeTxt);
    }
    // getResourceName yields the full "package:id/name" form of the failed id, for example ending
    // in ":id/wallet_RV" when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
