/*
 * Gives typed, non-null access to the six child views of the activity_create_multi_wallet_joiner
 * layout and to its root. Both inflate overloads inflate the layout and end in bind, which can
 * also be called on a view tree that already exists. bind checks each required id in turn and
 * builds the object only if all are found; otherwise it throws with the resource name of the first
 * missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class ActivityCreateMultiWalletJoinerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout. The cast in bind requires
   * the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TeamAvaterView teamAvatr;

  @NonNull
  public final TextView teamName;

  /**
   * Reached only from bind, after all six views have been found, so none of the final fields can
   * be null.
   */
  private ActivityCreateMultiWalletJoinerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn,
      @NonNull LinearLayout content, @NonNull NestedScrollView scrollView,
      @NonNull TeamAvaterView teamAvatr, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.content = content;
    this.scrollView = scrollView;
    this.teamAvatr = teamAvatr;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMultiWalletJoinerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMultiWalletJoinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done separately
    // below, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_create_multi_wallet_joiner, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMultiWalletJoinerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_finish;
      // A null here means no descendant carries this id. The break skips the remaining five
      // lookups and goes straight to the exception.
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      // If several views are absent, only the first in this order is reported: missing closeBtn
      // and teamAvatr gives a message naming closeBtn.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teamAvatr;
      TeamAvaterView teamAvatr = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatr == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new ActivityCreateMultiWalletJoinerBinding((LinearLayout) rootView, activityFinish,
          closeBtn, content, scrollView, teamAvatr, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
