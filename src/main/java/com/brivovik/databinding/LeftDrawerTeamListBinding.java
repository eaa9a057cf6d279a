/*
 * Binds the left drawer team list layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload creates the layout through LayoutInflater and hands
 * the new root to bind. bind looks up eleven child views by resource ID in a fixed order and
 * builds the immutable binding only when every one is found. The first absent ID stops the search
 * and is turned into a NullPointerException naming that resource. Instances hold no other state,
 * and getRoot returns the same LinearLayout that bind received.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class LeftDrawerTeamListBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot; it is the same
   * object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressManage;

  @NonNull
  public final LinearLayout editTeam;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout memberManage;

  @NonNull
  public final LinearLayout personalSpace;

  @NonNull
  public final LinearLayout roleManage;

  @NonNull
  public final HorizontalScrollView scrollTeamList;

  @NonNull
  public final LinearLayout teamList;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionType;

  @NonNull
  public final TeamAvaterView ucAvater;

  /**
   * Only bind calls this private constructor, and only after each lookup has returned a non-null
   * view, so every public field is non-null for the life of the binding.
   */
  private LeftDrawerTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressManage, @NonNull LinearLayout editTeam,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout memberManage,
      @NonNull LinearLayout personalSpace, @NonNull LinearLayout roleManage,
      @NonNull HorizontalScrollView scrollTeamList, @NonNull LinearLayout teamList,
      @NonNull TextView tvVersionName, @NonNull TextView tvVersionType,
      @NonNull TeamAvaterView ucAvater) {
    this.rootView = rootView;
    this.addressManage = addressManage;
    this.editTeam = editTeam;
    this.llVersion = llVersion;
    this.memberManage = memberManage;
    this.personalSpace = personalSpace;
    this.roleManage = roleManage;
    this.scrollTeamList = scrollTeamList;
    this.teamList = teamList;
    this.tvVersionName = tvVersionName;
    this.tvVersionType = tvVersionType;
    this.ucAvater = ucAvater;
  }

  /**
   * Returns the stored root without inflating or searching again, so repeated calls return the
   * same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so no parent supplies its layout params and it stays
   * detached.
   */
  @NonNull
  public static LeftDrawerTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftDrawerTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so it can supply layout params for the root;
    // attachToRoot stays false and attachment is done by hand afterwards, so attachToParent true
    // needs a non-null parent or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.left_drawer_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static LeftDrawerTeamListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress; breaking out of the labeled block leaves
    // it on the first view that was not found, which the code after the block reports.
    missingId: {
      // Lookups run in field order, so if several views are absent only the first is reported:
      // with both edit_team and team_list gone, the message names edit_team.
      id = R.id.address_manage;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID.
      LinearLayout addressManage = ViewBindings.findChildViewById(rootView, id);
      if (addressManage == null) {
        break missingId;
      }

      id = R.id.edit_team;
      LinearLayout editTeam = ViewBindings.findChildViewById(rootView, id);
      if (editTeam == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.member_manage;
      LinearLayout memberManage = ViewBindings.findChildViewById(rootView, id);
      if (memberManage == null) {
        break missingId;
      }

      id = R.id.personal_space;
      LinearLayout personalSpace = ViewBindings.findChildViewById(rootView, id);
      if (personalSpace == null) {
        break missingId;
      }

      id = R.id.role_manage;
      LinearLayout roleManage = ViewBindings.findChildViewById(rootView, id);
      if (roleManage == null) {
        break missingId;
      }

      id = R.id.scrollTeamList;
      HorizontalScrollView scrollTeamList = ViewBindings.findChildViewById(rootView, id);
      if (scrollTeamList == null) {
        break missingId;
      }

      id = R.id.team_list;
      LinearLayout teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_version_type;
      TextView tvVersionType = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionType == null) {
        break missingId;
      }

      id = R.id.uc_avater;
      TeamAvaterView ucAvater = ViewBindings.findChildViewById(rootView, id);
      if (ucAvater == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child lookup has succeeded.
      return new LeftDrawerTeamListBinding((LinearLayout) rootView, addressManage, editTeam,
          llVersion, memberManage, personalSpace, roleManage, scrollTeamList, teamList,
          tvVersionName, tvVersionType, ucAvater);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message reads like
    // "Missing required view with ID: <package>:id/edit_team".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
