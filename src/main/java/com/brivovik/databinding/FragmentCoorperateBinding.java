/*
 * Holds direct references to the views of the fragment_coorperate layout, built either by
 * inflating that layout or by binding an already inflated root. bind looks up each required child
 * by id and throws if any is missing, so a returned binding has every field set, and the root
 * LinearLayout also serves as refreshLayout.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCoorperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coorperateTypeChange;

  @NonNull
  public final TextView coorperateTypeName;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView undoCount;

  @NonNull
  public final ImageView walletManage;

  private FragmentCoorperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coorperateTypeChange, @NonNull TextView coorperateTypeName,
      @NonNull RecyclerView recycleList, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayout refreshLayout, @NonNull EditText search,
      @NonNull LinearLayout searchLayout, @NonNull TextView undoCount,
      @NonNull ImageView walletManage) {
    this.rootView = rootView;
    this.coorperateTypeChange = coorperateTypeChange;
    this.coorperateTypeName = coorperateTypeName;
    this.recycleList = recycleList;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchLayout = searchLayout;
    this.undoCount = undoCount;
    this.walletManage = walletManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentCoorperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and adds the root afterwards when attachToParent
   * is true, so a caller asking to attach must pass a non-null parent; the root then goes after
   * the parent's existing children.
   */
  @NonNull
  public static FragmentCoorperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coorperate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so when one fails and breaks out of the labelled
   * block, id still names the missing view for the error message.
   */
  @NonNull
  public static FragmentCoorperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coorperateTypeChange;
      LinearLayout coorperateTypeChange = ViewBindings.findChildViewById(rootView, id);
      if (coorperateTypeChange == null) {
        break missingId;
      }

      id = R.id.coorperateTypeName;
      TextView coorperateTypeName = ViewBindings.findChildViewById(rootView, id);
      if (coorperateTypeName == null) {
        break missingId;
      }

      id = R.id.recycleList;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // the root view itself is the refresh layout
      LinearLayout refreshLayout = (LinearLayout) rootView;

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.undoCount;
      TextView undoCount = ViewBindings.findChildViewById(rootView, id);
      if (undoCount == null) {
        break missingId;
      }

      id = R.id.walletManage;
      ImageView walletManage = ViewBindings.findChildViewById(rootView, id);
      if (walletManage == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, because it is cast for both rootView and refreshLayout;
      // another view type fails with ClassCastException, not the missing-view error.
      return new FragmentCoorperateBinding((LinearLayout) rootView, coorperateTypeChange,
          coorperateTypeName, recycleList, refresh, refreshLayout, search, searchLayout, undoCount,
          walletManage);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
