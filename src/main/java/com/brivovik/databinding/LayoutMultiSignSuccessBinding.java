/*
 * Binds the layout_multi_sign_success tree: a TeamAvaterView leadAvatr and the TextViews leadName
 * and leave under a LinearLayout root. The inflate methods build the tree and pass it to bind.
 * bind looks up the three children in that order and throws, naming the first one that is absent.
 * The root must be a LinearLayout for the final cast to succeed.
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
import com.brivovik.customer.TeamAvaterView;

public final class LayoutMultiSignSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamAvaterView leadAvatr;

  @NonNull
  public final TextView leadName;

  @NonNull
  public final TextView leave;

  private LayoutMultiSignSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TeamAvaterView leadAvatr, @NonNull TextView leadName, @NonNull TextView leave) {
    this.rootView = rootView;
    this.leadAvatr = leadAvatr;
    this.leadName = leadName;
    this.leave = leave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that addView is the single attach. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSignSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.leadAvatr;
      // A view under R.id.leadAvatr that is not a TeamAvaterView throws ClassCastException at this
      // assignment instead of reaching the missing-view message.
      TeamAvaterView leadAvatr = ViewBindings.findChildViewById(rootView, id);
      if (leadAvatr == null) {
        break missingId;
      }

      id = R.id.leadName;
      TextView leadName = ViewBindings.findChildViewById(rootView, id);
      if (leadName == null) {
        break missingId;
      }

      id = R.id.leave;
      TextView leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      // All three lookups succeeded. Only the root cast can still fail here.
      return new LayoutMultiSignSuccessBinding((LinearLayout) rootView, leadAvatr, leadName, leave);
    }
    // For example, if leadAvatr and leadName are found but leave is not, id is R.id.leave and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
