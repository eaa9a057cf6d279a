/*
 * Binds the dialog_offline_member_list layout, rooted at a LinearLayout, to four typed final
 * fields, two of which are LinearLayout containers. The inflate overloads produce the view and
 * pass it to bind. bind finds activityFinish, closeBtn, confirm and memberList by id in that order
 * and constructs the binding only once all are present.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogOfflineMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button confirm;

  /**
   * Typed as LinearLayout, so ViewGroup methods such as addView and removeAllViews are available
   * on it without casting.
   */
  @NonNull
  public final LinearLayout memberList;

  private DialogOfflineMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn, @NonNull Button confirm,
      @NonNull LinearLayout memberList) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.confirm = confirm;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes such as layout_width on the layout's root element
    // produce no LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offline_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineMemberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If activityFinish is missing, the first break fires before any other lookup and id stays
    // R.id.activityFinish. closeBtn, confirm and memberList are then never searched.
    missingId: {
      id = R.id.activityFinish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.memberList;
      LinearLayout memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      return new DialogOfflineMemberListBinding((LinearLayout) rootView, activityFinish, closeBtn,
          confirm, memberList);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
