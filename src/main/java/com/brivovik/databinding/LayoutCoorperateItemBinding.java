/*
 * Binds the layout_coorperate_item layout to an avatar view, four text fields, a user name and the
 * root layout. inflate creates the view tree and hands it to bind. bind resolves the children in
 * order and returns a binding, or throws naming the first missing id. rootLayout is not a separate
 * child: it is the root itself, so it is the same object that getRoot returns.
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
import com.brivovik.customer.TeamAvaterView;

public final class LayoutCoorperateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamAvaterView applyAvater;

  @NonNull
  public final TextView coorperateAmount;

  @NonNull
  public final TextView coorperateCategory;

  @NonNull
  public final TextView coorperateResult;

  @NonNull
  public final TextView coorperateTime;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView userName;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private LayoutCoorperateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TeamAvaterView applyAvater, @NonNull TextView coorperateAmount,
      @NonNull TextView coorperateCategory, @NonNull TextView coorperateResult,
      @NonNull TextView coorperateTime, @NonNull LinearLayout rootLayout,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.applyAvater = applyAvater;
    this.coorperateAmount = coorperateAmount;
    this.coorperateCategory = coorperateCategory;
    this.coorperateResult = coorperateResult;
    this.coorperateTime = coorperateTime;
    this.rootLayout = rootLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoorperateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoorperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_coorperate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoorperateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The avatar must be a TeamAvaterView. Any other type with this id fails the assignment cast
      // rather than being treated as missing.
      id = R.id.applyAvater;
      TeamAvaterView applyAvater = ViewBindings.findChildViewById(rootView, id);
      if (applyAvater == null) {
        break missingId;
      }

      id = R.id.coorperateAmount;
      TextView coorperateAmount = ViewBindings.findChildViewById(rootView, id);
      if (coorperateAmount == null) {
        break missingId;
      }

      id = R.id.coorperateCategory;
      TextView coorperateCategory = ViewBindings.findChildViewById(rootView, id);
      if (coorperateCategory == null) {
        break missingId;
      }

      id = R.id.coorperateResult;
      TextView coorperateResult = ViewBindings.findChildViewById(rootView, id);
      if (coorperateResult == null) {
        break missingId;
      }

      id = R.id.coorperateTime;
      TextView coorperateTime = ViewBindings.findChildViewById(rootView, id);
      if (coorperateTime == null) {
        break missingId;
      }

      // This cast comes after five lookups. A layout with a non-LinearLayout root and no
      // applyAvater child therefore throws the missing-view exception, not ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // userName is checked last. It is reported only when all five earlier children exist.
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same cast root.
      return new LayoutCoorperateItemBinding((LinearLayout) rootView, applyAvater, coorperateAmount,
          coorperateCategory, coorperateResult, coorperateTime, rootLayout, userName);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
