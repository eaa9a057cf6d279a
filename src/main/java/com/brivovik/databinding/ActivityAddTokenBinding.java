/*
 * Binds the add-token layout to typed fields: a close image, a configure button, a RecyclerView
 * and a search EditText under a LinearLayout root. inflate creates the tree and passes its root to
 * bind. bind looks up each child by id and constructs the instance only when all of them are
 * present; otherwise it throws with the missing id's resource name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityAddTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeAdd;

  @NonNull
  public final Button configure;

  @NonNull
  public final RecyclerView rightRV;

  @NonNull
  public final EditText searchToken;

  private ActivityAddTokenBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeAdd,
      @NonNull Button configure, @NonNull RecyclerView rightRV, @NonNull EditText searchToken) {
    this.rootView = rootView;
    this.closeAdd = closeAdd;
    this.configure = configure;
    this.rightRV = rightRV;
    this.searchToken = searchToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to it happens afterwards and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTokenBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order close_add, configure, right_RV, search_token. The first one absent
    // stops the search, and id still holds it for the message below.
    missingId: {
      id = R.id.close_add;
      ImageView closeAdd = ViewBindings.findChildViewById(rootView, id);
      if (closeAdd == null) {
        break missingId;
      }

      id = R.id.configure;
      Button configure = ViewBindings.findChildViewById(rootView, id);
      if (configure == null) {
        break missingId;
      }

      id = R.id.right_RV;
      RecyclerView rightRV = ViewBindings.findChildViewById(rootView, id);
      if (rightRV == null) {
        break missingId;
      }

      id = R.id.search_token;
      EditText searchToken = ViewBindings.findChildViewById(rootView, id);
      if (searchToken == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddTokenBinding((LinearLayout) rootView, closeAdd, configure, rightRV,
          searchToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
