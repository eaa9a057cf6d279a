/*
 * Binds the project detail dialog, a LinearLayout holding a copy icon, two LinearLayout rows,
 * seven text views named for name, number, status, creator, creation time, address info and
 * transaction info, and a plain View named viewProject. inflate and bind are the public entry
 * points; the constructor is private and receives only views that bind has already found. Because
 * bind throws on the first missing child, a returned binding never holds null fields. Callers fill
 * the text views and attach listeners themselves once they have the binding.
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

public final class DialogProjectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNumberCopy;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llTrans;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreater;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransInfo;

  /**
   * Typed as a plain View, so any widget type under this id is accepted, and callers get only View
   * methods such as visibility and click handling.
   */
  @NonNull
  public final View viewProject;

  private DialogProjectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNumberCopy, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llTrans, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreater, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvStatus, @NonNull TextView tvTransInfo,
      @NonNull View viewProject) {
    this.rootView = rootView;
    this.ivNumberCopy = ivNumberCopy;
    this.llAddress = llAddress;
    this.llTrans = llTrans;
    this.tvAddressInfo = tvAddressInfo;
    this.tvCreateTime = tvCreateTime;
    this.tvCreater = tvCreater;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTransInfo = tvTransInfo;
    this.viewProject = viewProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the returned view as the layout root, which bind
    // searches and casts.
    View root = inflater.inflate(R.layout.dialog_project_detail, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNumberCopy;
      ImageView ivNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberCopy == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llTrans;
      LinearLayout llTrans = ViewBindings.findChildViewById(rootView, id);
      if (llTrans == null) {
        break missingId;
      }

      id = R.id.tvAddressInfo;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreater;
      TextView tvCreater = ViewBindings.findChildViewById(rootView, id);
      if (tvCreater == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransInfo;
      TextView tvTransInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransInfo == null) {
        break missingId;
      }

      id = R.id.viewProject;
      // Checked last, so it is reported only when all ten earlier views were found.
      View viewProject = ViewBindings.findChildViewById(rootView, id);
      if (viewProject == null) {
        break missingId;
      }

      // Runs only after all eleven lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogProjectDetailBinding((LinearLayout) rootView, ivNumberCopy, llAddress,
          llTrans, tvAddressInfo, tvCreateTime, tvCreater, tvName, tvNumber, tvStatus, tvTransInfo,
          viewProject);
    }
    // Example: with tvName present and tvNumber absent, id holds R.id.tvNumber and the message
    // names it; tvStatus, tvTransInfo and viewProject are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
