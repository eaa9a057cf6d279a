/*
 * Holds the change Google layout's root, its modify button and its title bar. inflate creates
 * R.layout.activity_change_google and passes the result to bind. bind finds both children by id
 * and throws NullPointerException naming the first one missing.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.views.common.view.CommonTitleBar;

public final class ActivityChangeGoogleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button modify;

  @NonNull
  public final CommonTitleBar title;

  private ActivityChangeGoogleBinding(@NonNull RelativeLayout rootView, @NonNull Button modify,
      @NonNull CommonTitleBar title) {
    this.rootView = rootView;
    this.modify = modify;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation here; the view is attached by hand below when asked,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_change_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeGoogleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block, leaving its id in id. modify is checked before
    // title, so when both are missing the message names modify.
    missingId: {
      id = R.id.modify;
      Button modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.title;
      CommonTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException.
      return new ActivityChangeGoogleBinding((RelativeLayout) rootView, modify, title);
    }
    // Puts the missing view's resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
