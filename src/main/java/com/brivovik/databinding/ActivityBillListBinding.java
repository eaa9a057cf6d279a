/*
 * Binds the bill list layout under a LinearLayout root: a RecyclerView for entries, filter and
 * close images, a SmartRefreshLayout for pull-to-refresh and a TabLayout. Callers get an instance
 * only through inflate or bind. bind resolves each view by id in a fixed order and throws naming
 * the first missing one, so the public fields are never null afterwards.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final ImageView billListFilter;

  @NonNull
  public final ImageView close;

  /**
   * Comes from the SmartRefresh library; the layout must contain it like the other views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Material Components tab bar, the last view looked up in bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  private ActivityBillListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView billList,
      @NonNull ImageView billListFilter, @NonNull ImageView close,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.billList = billList;
    this.billListFilter = billListFilter;
    this.close = close;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then optionally calls addView, so bind receives the
    // inflated root itself. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillListBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs: any failed lookup breaks to the error path after it,
    // with id set to the failing id. For example, a layout lacking refreshLayout fails there even
    // if tabLayout exists.
    missingId: {
      id = R.id.bill_list;
      RecyclerView billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.bill_list_filter;
      ImageView billListFilter = ViewBindings.findChildViewById(rootView, id);
      if (billListFilter == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityBillListBinding((LinearLayout) rootView, billList, billListFilter, close,
          refreshLayout, tabLayout);
    }
    // getResourceName yields the full resource name, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
