/*
 * Binds the activity_selectd_avater layout, keeping its LinearLayout root and six required
 * children: a RecyclerView, an ImageView, two Buttons, a LinearLayout and the app's
 * TeamAvaterView. The inflate overloads only create the tree and pass it on; bind does all the
 * checking, resolving each id in turn and constructing the binding once every view exists. A
 * missing id leaves the shared id variable on that entry, and the code after the labeled block
 * turns it into a NullPointerException with the resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class ActivitySelectdAvaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final RecyclerView allAvatars;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Declared as TeamAvaterView, so the view with id current_avater must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TeamAvaterView currentAvater;

  @NonNull
  public final Button customize;

  @NonNull
  public final Button save;

  private ActivitySelectdAvaterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull RecyclerView allAvatars,
      @NonNull ImageView closeBtn, @NonNull TeamAvaterView currentAvater,
      @NonNull Button customize, @NonNull Button save) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.allAvatars = allAvatars;
    this.closeBtn = closeBtn;
    this.currentAvater = currentAvater;
    this.customize = customize;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectdAvaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectdAvaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up that parent's layout
    // params, while the caller still decides through attachToParent whether it is added.
    View root = inflater.inflate(R.layout.activity_selectd_avater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectdAvaterBinding bind(@NonNull View rootView) {
    // For example, if customize is missing, activity_finish, all_avatars, closeBtn and
    // current_avater are found first. id is then set to R.id.customize, and the break jumps
    // straight to the throw.
    int id;
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }
      id = R.id.all_avatars;
      RecyclerView allAvatars = ViewBindings.findChildViewById(rootView, id);
      if (allAvatars == null) {
        break missingId;
      }
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.current_avater;
      TeamAvaterView currentAvater = ViewBindings.findChildViewById(rootView, id);
      if (currentAvater == null) {
        break missingId;
      }
      id = R.id.customize;
      Button customize = ViewBindings.findChildViewById(rootView, id);
      if (customize == null) {
        break missingId;
      }
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // The root cast needs a LinearLayout root; bind on a view of another class fails here after
      // all six lookups succeeded.
      return new ActivitySelectdAvaterBinding((LinearLayout) rootView, activityFinish, allAvatars,
          closeBtn, currentAvater, customize, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
