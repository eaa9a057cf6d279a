/*
 * Builds typed references to the views of the activity_cooperation layout. Either inflate overload
 * creates the view tree from the layout resource and hands its root to bind. bind looks up 22
 * required descendants by resource id, one after another, and stops at the first one that is
 * missing. If every lookup succeeds, it passes the views and the root to the private constructor,
 * and the fields are frozen from then on. If a lookup fails, it throws instead of returning a
 * partial binding.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads that call
 * it; getRoot satisfies ViewBinding with the layout's top-level RelativeLayout.
 */
public final class ActivityCooperationBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to RelativeLayout only after all lookups
   * succeed. A root of another class therefore fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once from bind's lookups, so none is null on a built
   * instance. Each name matches the id bind looks up, for example coorperateTypeLL comes from
   * R.id.coorperate_type_LL and coorperateFilter from R.id.coorperateFilter.
   */
  @NonNull
  public final LinearLayout coorperateAll;

  @NonNull
  public final TextView coorperateCount;

  @NonNull
  public final LinearLayout coorperateCountLayout;

  @NonNull
  public final TextView coorperateCountRight;

  @NonNull
  public final LinearLayout coorperateFilter;

  @NonNull
  public final LinearLayout coorperateSearch;

  @NonNull
  public final LinearLayout coorperateType;

  @NonNull
  public final LinearLayout coorperateTypeLL;

  @NonNull
  public final LinearLayout coorperateTypeLayout;

  @NonNull
  public final LinearLayout coorperateUnAudit;

  @NonNull
  public final TextView coorperateUnAudit2;

  @NonNull
  public final LinearLayout coorperateUnAudit3;

  @NonNull
  public final LinearLayout coorperateUnSign;

  @NonNull
  public final TextView coorperateUnSign2;

  @NonNull
  public final LinearLayout coorperateUnSign3;

  @NonNull
  public final ImageView leftIcon;

  /**
   * bind only finds this RecyclerView under R.id.list; nothing here sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * The layout must declare a SmartRefreshLayout, or a subclass of it, under R.id.refreshLayout,
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectedCoorperateDesc;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Stores each argument as given. Many parameters share a type, such as LinearLayout or TextView,
   * so swapping two in the call at the end of bind would still compile but wire the wrong views to
   * the fields.
   */
  private ActivityCooperationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coorperateAll, @NonNull TextView coorperateCount,
      @NonNull LinearLayout coorperateCountLayout, @NonNull TextView coorperateCountRight,
      @NonNull LinearLayout coorperateFilter, @NonNull LinearLayout coorperateSearch,
      @NonNull LinearLayout coorperateType, @NonNull LinearLayout coorperateTypeLL,
      @NonNull LinearLayout coorperateTypeLayout, @NonNull LinearLayout coorperateUnAudit,
      @NonNull TextView coorperateUnAudit2, @NonNull LinearLayout coorperateUnAudit3,
      @NonNull LinearLayout coorperateUnSign, @NonNull TextView coorperateUnSign2,
      @NonNull LinearLayout coorperateUnSign3, @NonNull ImageView leftIcon,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView selectedCoorperateDesc, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleBar, @NonNull LinearLayout typeLayout) {
    this.rootView = rootView;
    this.coorperateAll = coorperateAll;
    this.coorperateCount = coorperateCount;
    this.coorperateCountLayout = coorperateCountLayout;
    this.coorperateCountRight = coorperateCountRight;
    this.coorperateFilter = coorperateFilter;
    this.coorperateSearch = coorperateSearch;
    this.coorperateType = coorperateType;
    this.coorperateTypeLL = coorperateTypeLL;
    this.coorperateTypeLayout = coorperateTypeLayout;
    this.coorperateUnAudit = coorperateUnAudit;
    this.coorperateUnAudit2 = coorperateUnAudit2;
    this.coorperateUnAudit3 = coorperateUnAudit3;
    this.coorperateUnSign = coorperateUnSign;
    this.coorperateUnSign2 = coorperateUnSign2;
    this.coorperateUnSign3 = coorperateUnSign3;
    this.leftIcon = leftIcon;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.selectedCoorperateDesc = selectedCoorperateDesc;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view given to bind, so it is the top of the inflated tree and the
    // container of every field's view.
    return rootView;
  }

  @NonNull
  public static ActivityCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and its layout attributes are not
    // resolved against any parent's LayoutParams type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build LayoutParams of the
    // parent's type from the root's layout attributes, and leaves the attaching to the next step.
    View root = inflater.inflate(R.layout.activity_cooperation, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the parent still holds the new
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCooperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding the id that failed.
    missingId: {
      id = R.id.coorperate_all;
      // findChildViewById is generic, so the found view is cast to the declared type here. It
      // yields null when no descendant of the root carries the id, which is what the null checks
      // below catch.
      LinearLayout coorperateAll = ViewBindings.findChildViewById(rootView, id);
      if (coorperateAll == null) {
        break missingId;
      }

      id = R.id.coorperate_count;
      TextView coorperateCount = ViewBindings.findChildViewById(rootView, id);
      if (coorperateCount == null) {
        break missingId;
      }

      id = R.id.coorperate_count_layout;
      LinearLayout coorperateCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorperateCountLayout == null) {
        break missingId;
      }

      id = R.id.coorperate_count_right;
      TextView coorperateCountRight = ViewBindings.findChildViewById(rootView, id);
      if (coorperateCountRight == null) {
        break missingId;
      }

      id = R.id.coorperateFilter;
      LinearLayout coorperateFilter = ViewBindings.findChildViewById(rootView, id);
      if (coorperateFilter == null) {
        break missingId;
      }

      id = R.id.coorperate_search;
      LinearLayout coorperateSearch = ViewBindings.findChildViewById(rootView, id);
      if (coorperateSearch == null) {
        break missingId;
      }

      id = R.id.coorperateType;
      LinearLayout coorperateType = ViewBindings.findChildViewById(rootView, id);
      if (coorperateType == null) {
        break missingId;
      }

      id = R.id.coorperate_type_LL;
      LinearLayout coorperateTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (coorperateTypeLL == null) {
        break missingId;
      }

      id = R.id.coorperate_type_layout;
      LinearLayout coorperateTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorperateTypeLayout == null) {
        break missingId;
      }

      id = R.id.coorperate_unAudit;
      LinearLayout coorperateUnAudit = ViewBindings.findChildViewById(rootView, id);
      if (coorperateUnAudit == null) {
        break missingId;
      }

      id = R.id.coorperate_unAudit2;
      TextView coorperateUnAudit2 = ViewBindings.findChildViewById(rootView, id);
      if (coorperateUnAudit2 == null) {
        break missingId;
      }

      id = R.id.coorperate_unAudit3;
      LinearLayout coorperateUnAudit3 = ViewBindings.findChildViewById(rootView, id);
      if (coorperateUnAudit3 == null) {
        break missingId;
      }

      id = R.id.coorperate_unSign;
      LinearLayout coorperateUnSign = ViewBindings.findChildViewById(rootView, id);
      if (coorperateUnSign == null) {
        break missingId;
      }

      id = R.id.coorperate_unSign2;
      TextView coorperateUnSign2 = ViewBindings.findChildViewById(rootView, id);
      if (coorperateUnSign2 == null) {
        break missingId;
      }

      id = R.id.coorperate_unSign3;
      LinearLayout coorperateUnSign3 = ViewBindings.findChildViewById(rootView, id);
      if (coorperateUnSign3 == null) {
        break missingId;
      }

      // R.id.left_icon is also looked up by the pay-detail binding; resource ids are shared across
      // layouts, so both use the same constant.
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selected_coorperate_desc;
      TextView selectedCoorperateDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectedCoorperateDesc == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views; the cast to RelativeLayout is
      // the last check before construction.
      return new ActivityCooperationBinding((RelativeLayout) rootView, coorperateAll,
          coorperateCount, coorperateCountLayout, coorperateCountRight, coorperateFilter,
          coorperateSearch, coorperateType, coorperateTypeLL, coorperateTypeLayout,
          coorperateUnAudit, coorperateUnAudit2, coorperateUnAudit3, coorperateUnSign,
          coorperateUnSign2, coorperateUnSign3, leftIcon, list, refreshLayout, selectedCoorperateDesc,
          tabLayout, titleBar, typeLayout);
    }
    // getResourceName returns the package:type/entry form. If coorperate_count were absent, for
    // example, the message would end in the package name followed by ":id/coorperate_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
