/*
 * Binds the layout_coorperate_process_item layout, whose root is a RelativeLayout, to eleven child
 * views. These are text fields, two inner LinearLayouts, an avatar and two plain views. The
 * inflate overloads create the view tree and pass it to bind. bind looks up every child by id in a
 * fixed order and returns a binding holding them all, or throws an exception naming the first id
 * not found. None of the public fields refers to the root itself, so the root is reachable only
 * through getRoot.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

/**
 * The root is a RelativeLayout, so getRoot returns that type rather than a LinearLayout.
 */
public final class LayoutCoorperateProcessItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView coorperateName;

  @NonNull
  public final TextView coorperateResult;

  @NonNull
  public final TextView coorperateTime;

  @NonNull
  public final LinearLayout llProcess;

  /**
   * Found by id below the root, so it is a child layout and not the root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TeamAvaterView userAvater;

  @NonNull
  public final TextView userName;

  /**
   * vLine1 and vLine2 are plain View fields, so any widget type carrying these ids is accepted.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so every instance comes from bind with all eleven children resolved.
   */
  private LayoutCoorperateProcessItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentText, @NonNull TextView coorperateName,
      @NonNull TextView coorperateResult, @NonNull TextView coorperateTime,
      @NonNull LinearLayout llProcess, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvStatus, @NonNull TeamAvaterView userAvater, @NonNull TextView userName,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.coorperateName = coorperateName;
    this.coorperateResult = coorperateResult;
    this.coorperateTime = coorperateTime;
    this.llProcess = llProcess;
    this.mainLayout = mainLayout;
    this.tvStatus = tvStatus;
    this.userAvater = userAvater;
    this.userName = userName;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoorperateProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the caller to place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoorperateProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attaching is done by addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_coorperate_process_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoorperateProcessItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps out of this block with id still set to the id just searched, which
    // the code after the block reports.
    missingId: {
      // findChildViewById searches the views below the root. Its result is cast to the variable's
      // type, so a view of the wrong type with this id throws ClassCastException rather than being
      // reported as missing.
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.coorperateName;
      TextView coorperateName = ViewBindings.findChildViewById(rootView, id);
      if (coorperateName == null) {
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

      id = R.id.llProcess;
      LinearLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The avatar must be a TeamAvaterView. A plain ImageView with this id fails the cast.
      id = R.id.userAvater;
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The two line views are checked last. They are reported missing only when all nine earlier
      // children were found.
      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups succeed. A root of
      // another type throws ClassCastException here, after every child check has passed.
      return new LayoutCoorperateProcessItemBinding((RelativeLayout) rootView, commentText,
          coorperateName, coorperateResult, coorperateTime, llProcess, mainLayout, tvStatus,
          userAvater, userName, vLine1, vLine2);
    }
    // Turns the saved id into its resource name for the message. For example, if commentText and
    // vLine2 are both absent, only commentText is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
