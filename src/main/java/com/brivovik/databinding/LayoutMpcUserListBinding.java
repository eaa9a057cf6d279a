/*
 * Binds the layout_mpc_user_list tree and exposes its children to the code that fills them: an
 * ImageView expand, two LinearLayouts (info_layout and mpcList), two TextViews and a
 * TeamAvaterView. The inflate methods build the tree and hand it to bind. bind looks up the six
 * children in a fixed order and stops at the first one that is missing. The root itself must be a
 * LinearLayout, or the cast at construction throws ClassCastException.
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

public final class LayoutMpcUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout mpcList;

  @NonNull
  public final TextView staffEmail;

  @NonNull
  public final TextView staffName;

  @NonNull
  public final TeamAvaterView userAvater;

  private LayoutMpcUserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView expand,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout mpcList,
      @NonNull TextView staffEmail, @NonNull TextView staffName,
      @NonNull TeamAvaterView userAvater) {
    this.rootView = rootView;
    this.expand = expand;
    this.infoLayout = infoLayout;
    this.mpcList = mpcList;
    this.staffEmail = staffEmail;
    this.staffName = staffName;
    this.userAvater = userAvater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMpcUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps only the sizes declared in the layout and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMpcUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView rather than by the inflater, so the root is added
    // to parent only once. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mpc_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMpcUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block straight to the shared error path after it.
    // Control cannot fall out of the block's end, because its last statement returns.
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mpcList;
      LinearLayout mpcList = ViewBindings.findChildViewById(rootView, id);
      if (mpcList == null) {
        break missingId;
      }

      id = R.id.staffEmail;
      TextView staffEmail = ViewBindings.findChildViewById(rootView, id);
      if (staffEmail == null) {
        break missingId;
      }

      id = R.id.staffName;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.userAvater;
      // findChildViewById is typed by inference. If a view of another class carries this id, the
      // assignment throws ClassCastException rather than the missing-view exception.
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      return new LayoutMpcUserListBinding((LinearLayout) rootView, expand, infoLayout, mpcList,
          staffEmail, staffName, userAvater);
    }
    // id holds the last id assigned. For example, if staffEmail is missing, id is R.id.staffEmail,
    // and the staffName and userAvater lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
