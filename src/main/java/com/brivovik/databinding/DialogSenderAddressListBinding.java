/*
 * Gives typed access to the dialog_sender_address_list layout: a LinearLayout root holding a
 * RelativeLayout, a RecyclerView and a SmartRefreshLayout from the scwang refresh library. inflate
 * creates the tree and passes it to bind, which resolves the three children by id in the order
 * rlAddress, rlList, srlRefresh. The first absent child aborts binding with a NullPointerException
 * naming its resource id, so a partly bound object is never returned.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogSenderAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlAddress;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private DialogSenderAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlAddress, @NonNull RelativeLayout rlList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rlAddress = rlAddress;
    this.rlList = rlList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSenderAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSenderAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // params while still letting the caller choose whether to attach.
    View root = inflater.inflate(R.layout.dialog_sender_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSenderAddressListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the one throw below. id always holds the id
    // being searched at the moment a break happens.
    missingId: {
      id = R.id.rlAddress;
      RecyclerView rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlList;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      // The view type is inferred from the assignment, so a view of another type under this id
      // fails with ClassCastException, not with the missing-view message.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Runs only after all three children are found; only then is the root cast to LinearLayout.
      return new DialogSenderAddressListBinding((LinearLayout) rootView, rlAddress, rlList,
          srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
