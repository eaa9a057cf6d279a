/*
 * Binds the dialog_audit_detail layout to fields for the audit and reject buttons, the business
 * type, time and remark text, a total count, a TeamAvaterView avatar and a user name. inflate
 * creates the tree, and bind resolves the eight children by id in the order shown, so the first
 * absent id is the one reported in the NullPointerException. Because bind takes any inflated View,
 * it can also wrap a tree created elsewhere, as long as its root is a LinearLayout that holds all
 * eight ids.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class DialogAuditDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button audit;

  @NonNull
  public final TextView businessRemark;

  @NonNull
  public final TextView businessTime;

  @NonNull
  public final TextView businessType;

  @NonNull
  public final Button reject;

  @NonNull
  public final TextView totalCount;

  /**
   * The lookup is generic, so a view with this id but of another class fails with
   * ClassCastException at this assignment rather than returning null.
   */
  @NonNull
  public final TeamAvaterView userAvatar;

  @NonNull
  public final TextView userName;

  private DialogAuditDetailBinding(@NonNull LinearLayout rootView, @NonNull Button audit,
      @NonNull TextView businessRemark, @NonNull TextView businessTime,
      @NonNull TextView businessType, @NonNull Button reject, @NonNull TextView totalCount,
      @NonNull TeamAvaterView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.audit = audit;
    this.businessRemark = businessRemark;
    this.businessTime = businessTime;
    this.businessType = businessType;
    this.reject = reject;
    this.totalCount = totalCount;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching happens only through the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuditDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks with id still holding that view's id. For example, if reject is
    // missing, audit and the three business views are found first, and the break leaves id as
    // R.id.reject for the message below.
    missingId: {
      id = R.id.audit;
      Button audit = ViewBindings.findChildViewById(rootView, id);
      if (audit == null) {
        break missingId;
      }

      id = R.id.businessRemark;
      TextView businessRemark = ViewBindings.findChildViewById(rootView, id);
      if (businessRemark == null) {
        break missingId;
      }

      id = R.id.businessTime;
      TextView businessTime = ViewBindings.findChildViewById(rootView, id);
      if (businessTime == null) {
        break missingId;
      }

      id = R.id.businessType;
      TextView businessType = ViewBindings.findChildViewById(rootView, id);
      if (businessType == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      TeamAvaterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new DialogAuditDetailBinding((LinearLayout) rootView, audit, businessRemark,
          businessTime, businessType, reject, totalCount, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
