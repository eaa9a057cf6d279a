/*
 * Binds the item_group_api_id layout: a LinearLayout root with a FlowLayout, a group-name TextView
 * and a divider View. inflate feeds the inflated root to bind, which checks the three ids in order
 * and throws on the first that is absent. Unlike some sibling layouts, no field aliases the root.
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
import com.nex3z.flowlayout.FlowLayout;

public final class ItemGroupApiIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout llIds;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemGroupApiIdBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout llIds,
      @NonNull TextView tvGroupName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llIds = llIds;
    this.tvGroupName = tvGroupName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupApiIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupApiIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_api_id, parent, false);
    // Only when asked, and only after inflating without attaching; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupApiIdBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing child.
    missingId: {
      id = R.id.llIds;
      FlowLayout llIds = ViewBindings.findChildViewById(rootView, id);
      if (llIds == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found, so a missing child is
      // reported before a wrong root type would be.
      return new ItemGroupApiIdBinding((LinearLayout) rootView, llIds, tvGroupName, viewLine);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
