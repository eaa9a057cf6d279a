/*
 * Binds the dialog_project_setting layout: four TextViews and a divider View under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind resolves all five
 * children in a fixed order and stops at the first null, throwing a NullPointerException that
 * names that id. Every public field is therefore set once a binding is returned.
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

public final class DialogProjectSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProjectAble;

  @NonNull
  public final TextView tvProjectApi;

  @NonNull
  public final TextView tvProjectDelete;

  @NonNull
  public final TextView tvProjectInfo;

  /**
   * Declared as plain View, so whatever widget type carries view_line passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewLine;

  private DialogProjectSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProjectAble, @NonNull TextView tvProjectApi,
      @NonNull TextView tvProjectDelete, @NonNull TextView tvProjectInfo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvProjectAble = tvProjectAble;
    this.tvProjectApi = tvProjectApi;
    this.tvProjectDelete = tvProjectDelete;
    this.tvProjectInfo = tvProjectInfo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the root itself. When attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_project_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported. If both tv_project_api and view_line are absent,
    // the block exits at tv_project_api, so only that name appears in the message.
    missingId: {
      id = R.id.tv_project_able;
      TextView tvProjectAble = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectAble == null) {
        break missingId;
      }

      id = R.id.tv_project_api;
      TextView tvProjectApi = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectApi == null) {
        break missingId;
      }

      id = R.id.tv_project_delete;
      TextView tvProjectDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDelete == null) {
        break missingId;
      }

      id = R.id.tv_project_info;
      TextView tvProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectInfo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so missing children are
      // reported before a wrong root type would be.
      return new DialogProjectSettingBinding((LinearLayout) rootView, tvProjectAble, tvProjectApi,
          tvProjectDelete, tvProjectInfo, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
