/*
 * Binds the team account collection item layout to a holder of typed view references: a copy
 * image, a number container, several transaction text labels and the root itself. inflate builds
 * the tree from the layout resource unattached, adds it to parent only on request, and passes the
 * root to bind. bind finds the eight children by id in a fixed order, casts the root once for the
 * root field, and throws NullPointerException naming the first id that returns null.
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

public final class LayoutTeamAccountCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llNum;

  /**
   * Same LinearLayout as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAdressInfo;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeType;

  private LayoutTeamAccountCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCopy, @NonNull LinearLayout llNum, @NonNull LinearLayout root,
      @NonNull TextView tvAdressInfo, @NonNull TextView tvHash, @NonNull TextView tvPayAmount,
      @NonNull TextView tvProjectName, @NonNull TextView tvTime, @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llNum = llNum;
    this.root = root;
    this.tvAdressInfo = tvAdressInfo;
    this.tvHash = tvHash;
    this.tvPayAmount = tvPayAmount;
    this.tvProjectName = tvProjectName;
    this.tvTime = tvTime;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamAccountCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamAccountCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_team_account_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamAccountCollectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ivCopy, llNum, tvAdressInfo, tvHash, tvPayAmount, tvProjectName, tvTime,
    // tvTradeType; if tvHash is the first null, the four after it are never searched and the
    // message names tvHash.
    missingId: {
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.llNum;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      // Comes from the cast root, not a lookup, so it never triggers the missing-view path; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvAdressInfo;
      TextView tvAdressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdressInfo == null) {
        break missingId;
      }

      id = R.id.tvHash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTradeType;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is cast again here, giving the
      // same object as root.
      return new LayoutTeamAccountCollectionItemBinding((LinearLayout) rootView, ivCopy, llNum, root,
          tvAdressInfo, tvHash, tvPayAmount, tvProjectName, tvTime, tvTradeType);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
