/*
 * Binds the item_card_create_selected_holder layout, a LinearLayout root holding a TeamAvaterView,
 * a selection ImageView and a nickname TextView. inflate builds the tree and passes it to bind.
 * bind finds the three children by id and takes the root itself as llItem. It builds the binding
 * only when every lookup succeeded.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class ItemCardCreateSelectedHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamAvaterView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvNickName;

  private ItemCardCreateSelectedHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TeamAvaterView ivIcon, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llItem, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.llItem = llItem;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardCreateSelectedHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardCreateSelectedHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_create_selected_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCreateSelectedHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // The generic lookup result is assigned to the TeamAvaterView type. A view with this id of
      // another class therefore fails with ClassCastException instead of the missing-view message.
      TeamAvaterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // llItem is the root itself and is not looked up, so id keeps R.id.ivSelected until
      // tvNickName is tried. llItem and rootView end up as the same object.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemCardCreateSelectedHolderBinding((LinearLayout) rootView, ivIcon, ivSelected,
          llItem, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
