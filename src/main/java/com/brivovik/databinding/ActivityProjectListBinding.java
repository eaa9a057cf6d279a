/*
 * Holds typed references to the views of the activity_project_list layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up 27 descendants by id, one
 * after another, and builds an instance only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing id. Because the constructor is private and
 * only bind calls it, every field of an instance is non-null and never reassigned.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.views.common.view.CommonTitleBar;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProjectListBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot. bind casts it to RelativeLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are named after the layout ids in camel case. For example, the id
   * increate_icon becomes increateIcon.
   */
  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final ImageView changeCallBack;

  @NonNull
  public final LinearLayout changeProject;

  /**
   * A LineChart from the charting library. This binding only holds the view and sets no data on
   * it.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final Button createProject;

  @NonNull
  public final TextView currentProjectName;

  @NonNull
  public final LinearLayout dataOverview;

  @NonNull
  public final TextView dayNew;

  @NonNull
  public final TextView dayProcess;

  /**
   * Typed as CommonTitleBar, so the view with this id must be that class or a subclass. Otherwise
   * bind throws ClassCastException when it assigns the result of the lookup.
   */
  @NonNull
  public final CommonTitleBar emptyFinish;

  @NonNull
  public final TextView increase;

  @NonNull
  public final LinearLayout increaseStatus;

  @NonNull
  public final ImageView increateIcon;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout noProject;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final LinearLayout overData;

  @NonNull
  public final TabLayout overViewTab;

  @NonNull
  public final CoordinatorLayout projectDetail;

  @NonNull
  public final TextView projectStatus;

  @NonNull
  public final TabLayout projectType;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toUsdt;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView watchAPI;

  /**
   * Private, so instances come only from bind. bind passes a non-null view for each parameter, in
   * field order.
   */
  private ActivityProjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView billList, @NonNull ImageView changeCallBack,
      @NonNull LinearLayout changeProject, @NonNull LineChart chart, @NonNull Button createProject,
      @NonNull TextView currentProjectName, @NonNull LinearLayout dataOverview,
      @NonNull TextView dayNew, @NonNull TextView dayProcess, @NonNull CommonTitleBar emptyFinish,
      @NonNull TextView increase, @NonNull LinearLayout increaseStatus,
      @NonNull ImageView increateIcon, @NonNull AppBarLayout mAppBarLayout, @NonNull ImageView more,
      @NonNull LinearLayout noProject, @NonNull TextView orderCount,
      @NonNull LinearLayout overData, @NonNull TabLayout overViewTab,
      @NonNull CoordinatorLayout projectDetail, @NonNull TextView projectStatus,
      @NonNull TabLayout projectType, @NonNull SmartRefreshLayout refresh,
      @NonNull TabLayout tabLayout, @NonNull TextView toUsdt, @NonNull TextView total,
      @NonNull TextView watchAPI) {
    this.rootView = rootView;
    this.billList = billList;
    this.changeCallBack = changeCallBack;
    this.changeProject = changeProject;
    this.chart = chart;
    this.createProject = createProject;
    this.currentProjectName = currentProjectName;
    this.dataOverview = dataOverview;
    this.dayNew = dayNew;
    this.dayProcess = dayProcess;
    this.emptyFinish = emptyFinish;
    this.increase = increase;
    this.increaseStatus = increaseStatus;
    this.increateIcon = increateIcon;
    this.mAppBarLayout = mAppBarLayout;
    this.more = more;
    this.noProject = noProject;
    this.orderCount = orderCount;
    this.overData = overData;
    this.overViewTab = overViewTab;
    this.projectDetail = projectDetail;
    this.projectStatus = projectStatus;
    this.projectType = projectType;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
    this.toUsdt = toUsdt;
    this.total = total;
    this.watchAPI = watchAPI;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id holds the id currently being checked. When a lookup breaks out of the labeled block, id
    // still names the missing view for the message below.
    missingId: {
      // The lookups run in order of id name, the same order as the constructor parameters, so the
      // order here decides which missing view gets reported.
      id = R.id.billList;
      // findChildViewById searches every descendant of rootView, not only its direct children.
      RecyclerView billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.changeCallBack;
      ImageView changeCallBack = ViewBindings.findChildViewById(rootView, id);
      if (changeCallBack == null) {
        break missingId;
      }

      id = R.id.changeProject;
      LinearLayout changeProject = ViewBindings.findChildViewById(rootView, id);
      if (changeProject == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.createProject;
      Button createProject = ViewBindings.findChildViewById(rootView, id);
      if (createProject == null) {
        break missingId;
      }

      id = R.id.currentProjectName;
      TextView currentProjectName = ViewBindings.findChildViewById(rootView, id);
      if (currentProjectName == null) {
        break missingId;
      }

      id = R.id.dataOverview;
      LinearLayout dataOverview = ViewBindings.findChildViewById(rootView, id);
      if (dataOverview == null) {
        break missingId;
      }

      id = R.id.dayNew;
      TextView dayNew = ViewBindings.findChildViewById(rootView, id);
      if (dayNew == null) {
        break missingId;
      }

      id = R.id.dayProcess;
      TextView dayProcess = ViewBindings.findChildViewById(rootView, id);
      if (dayProcess == null) {
        break missingId;
      }

      id = R.id.emptyFinish;
      CommonTitleBar emptyFinish = ViewBindings.findChildViewById(rootView, id);
      if (emptyFinish == null) {
        break missingId;
      }

      id = R.id.increase;
      TextView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.increaseStatus;
      LinearLayout increaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (increaseStatus == null) {
        break missingId;
      }

      // This id is written with an underscore in the layout, while the field uses camel case.
      id = R.id.increate_icon;
      ImageView increateIcon = ViewBindings.findChildViewById(rootView, id);
      if (increateIcon == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.noProject;
      LinearLayout noProject = ViewBindings.findChildViewById(rootView, id);
      if (noProject == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.overData;
      LinearLayout overData = ViewBindings.findChildViewById(rootView, id);
      if (overData == null) {
        break missingId;
      }

      id = R.id.overViewTab;
      TabLayout overViewTab = ViewBindings.findChildViewById(rootView, id);
      if (overViewTab == null) {
        break missingId;
      }

      id = R.id.projectDetail;
      // This CoordinatorLayout and the AppBarLayout above are both found directly from rootView.
      // Their nesting in the layout is not checked.
      CoordinatorLayout projectDetail = ViewBindings.findChildViewById(rootView, id);
      if (projectDetail == null) {
        break missingId;
      }

      id = R.id.projectStatus;
      TextView projectStatus = ViewBindings.findChildViewById(rootView, id);
      if (projectStatus == null) {
        break missingId;
      }

      id = R.id.projectType;
      TabLayout projectType = ViewBindings.findChildViewById(rootView, id);
      if (projectType == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toUsdt;
      TextView toUsdt = ViewBindings.findChildViewById(rootView, id);
      if (toUsdt == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Last check: reaching the return below means all 27 lookups succeeded.
      id = R.id.watchAPI;
      TextView watchAPI = ViewBindings.findChildViewById(rootView, id);
      if (watchAPI == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found, so a missing child is reported
      // before a wrong root type.
      return new ActivityProjectListBinding((RelativeLayout) rootView, billList, changeCallBack,
          changeProject, chart, createProject, currentProjectName, dataOverview, dayNew, dayProcess,
          emptyFinish, increase, increaseStatus, increateIcon, mAppBarLayout, more, noProject,
          orderCount, overData, overViewTab, projectDetail, projectStatus, projectType, refresh,
          tabLayout, toUsdt, total, watchAPI);
    }
    // Reached only through a break. Example: if the layout lacks chart, the first three lookups
    // pass and id holds R.id.chart. getResourceName then gives a name of the form package:id/chart
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though no null was dereferenced. Callers of inflate
    // or bind see it at once, before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
