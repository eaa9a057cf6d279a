/*
 * Holds typed references to the root RelativeLayout of the team fragment layout and its sixteen
 * required child views. inflate builds the view tree from R.layout.fragment_team and passes it to
 * bind. bind looks each child up by ID and either builds the binding or throws, naming the first
 * ID it could not find. All fields are final and set once in the private constructor, so instances
 * come only from inflate or bind.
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
import com.brivovik.customer.TeamAvaterView;

public final class FragmentTeamBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressManage;

  @NonNull
  public final LinearLayout changeTeam;

  @NonNull
  public final Button createTeam;

  @NonNull
  public final TextView inviteDesc;

  @NonNull
  public final Button joinTeam;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout roleManage;

  @NonNull
  public final LinearLayout staffManage;

  @NonNull
  public final TeamAvaterView teamLogo;

  @NonNull
  public final TextView teamNameView;

  @NonNull
  public final RecyclerView teamRoleList;

  @NonNull
  public final RecyclerView teamStaffList;

  @NonNull
  public final RecyclerView teamWhiteAddress;

  @NonNull
  public final LinearLayout walletTeamLayout;

  @NonNull
  public final LinearLayout whiteAddressList;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentTeamBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addressManage,
      @NonNull LinearLayout changeTeam, @NonNull Button createTeam,
      @NonNull TextView inviteDesc, @NonNull Button joinTeam, @NonNull LinearLayout more,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout roleManage,
      @NonNull LinearLayout staffManage, @NonNull TeamAvaterView teamLogo,
      @NonNull TextView teamNameView, @NonNull RecyclerView teamRoleList,
      @NonNull RecyclerView teamStaffList, @NonNull RecyclerView teamWhiteAddress,
      @NonNull LinearLayout walletTeamLayout, @NonNull LinearLayout whiteAddressList) {
    this.rootView = rootView;
    this.addressManage = addressManage;
    this.changeTeam = changeTeam;
    this.createTeam = createTeam;
    this.inviteDesc = inviteDesc;
    this.joinTeam = joinTeam;
    this.more = more;
    this.refresh = refresh;
    this.roleManage = roleManage;
    this.staffManage = staffManage;
    this.teamLogo = teamLogo;
    this.teamNameView = teamNameView;
    this.teamRoleList = teamRoleList;
    this.teamStaffList = teamStaffList;
    this.teamWhiteAddress = teamWhiteAddress;
    this.walletTeamLayout = walletTeamLayout;
    this.whiteAddressList = whiteAddressList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A given parent only supplies layout params, and attaching
    // is done afterwards with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID being searched, which
    // the code after the block reports; reaching the end returns the binding.
    missingId: {
      id = R.id.addressManage;
      LinearLayout addressManage = ViewBindings.findChildViewById(rootView, id);
      if (addressManage == null) {
        break missingId;
      }

      id = R.id.changeTeam;
      LinearLayout changeTeam = ViewBindings.findChildViewById(rootView, id);
      if (changeTeam == null) {
        break missingId;
      }

      id = R.id.createTeam;
      Button createTeam = ViewBindings.findChildViewById(rootView, id);
      if (createTeam == null) {
        break missingId;
      }

      id = R.id.inviteDesc;
      TextView inviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (inviteDesc == null) {
        break missingId;
      }

      id = R.id.joinTeam;
      Button joinTeam = ViewBindings.findChildViewById(rootView, id);
      if (joinTeam == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.roleManage;
      LinearLayout roleManage = ViewBindings.findChildViewById(rootView, id);
      if (roleManage == null) {
        break missingId;
      }

      id = R.id.staffManage;
      LinearLayout staffManage = ViewBindings.findChildViewById(rootView, id);
      if (staffManage == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      // The lookup is generic, so if the view under this ID is of another class, the assignment
      // throws ClassCastException instead of the missing-view error.
      TeamAvaterView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamNameView;
      TextView teamNameView = ViewBindings.findChildViewById(rootView, id);
      if (teamNameView == null) {
        break missingId;
      }

      id = R.id.teamRoleList;
      RecyclerView teamRoleList = ViewBindings.findChildViewById(rootView, id);
      if (teamRoleList == null) {
        break missingId;
      }

      id = R.id.teamStaffList;
      RecyclerView teamStaffList = ViewBindings.findChildViewById(rootView, id);
      if (teamStaffList == null) {
        break missingId;
      }

      id = R.id.teamWhiteAddress;
      RecyclerView teamWhiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (teamWhiteAddress == null) {
        break missingId;
      }

      id = R.id.walletTeamLayout;
      LinearLayout walletTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletTeamLayout == null) {
        break missingId;
      }

      id = R.id.whiteAddressList;
      LinearLayout whiteAddressList = ViewBindings.findChildViewById(rootView, id);
      if (whiteAddressList == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a layout whose root is another type fails
      // here with ClassCastException.
      return new FragmentTeamBinding((RelativeLayout) rootView, addressManage, changeTeam,
          createTeam, inviteDesc, joinTeam, more, refresh, roleManage, staffManage, teamLogo,
          teamNameView, teamRoleList, teamStaffList, teamWhiteAddress, walletTeamLayout,
          whiteAddressList);
    }
    // getResourceName turns the ID into package:type/name form; for example, if teamLogo is
    // absent, the message ends in id/teamLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
