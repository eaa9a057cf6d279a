/*
 * Binds the dialog_project_staff_operation layout, whose root is a CardView holding three
 * TextViews and a LinearLayout. inflate produces the tree and bind resolves the four children in
 * declaration order. A missing child ends the labeled block, and its resource name goes into a
 * NullPointerException; otherwise the root is cast to CardView and wrapped.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogProjectStaffOperationBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type, and bind requires the view passed in to
   * be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView authorityView;

  @NonNull
  public final TextView changeAuthority;

  @NonNull
  public final LinearLayout otherAuthority;

  @NonNull
  public final TextView remove;

  private DialogProjectStaffOperationBinding(@NonNull CardView rootView,
      @NonNull TextView authorityView, @NonNull TextView changeAuthority,
      @NonNull LinearLayout otherAuthority, @NonNull TextView remove) {
    this.rootView = rootView;
    this.authorityView = authorityView;
    this.changeAuthority = changeAuthority;
    this.otherAuthority = otherAuthority;
    this.remove = remove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectStaffOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectStaffOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the CardView root; the parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_project_staff_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectStaffOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in this order. The first null one leaves id pointing at it; for
    // example, a missing otherAuthority stops the checks before remove is looked up.
    missingId: {
      id = R.id.authorityView;
      TextView authorityView = ViewBindings.findChildViewById(rootView, id);
      if (authorityView == null) {
        break missingId;
      }

      id = R.id.changeAuthority;
      TextView changeAuthority = ViewBindings.findChildViewById(rootView, id);
      if (changeAuthority == null) {
        break missingId;
      }

      id = R.id.otherAuthority;
      LinearLayout otherAuthority = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthority == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new DialogProjectStaffOperationBinding((CardView) rootView, authorityView,
          changeAuthority, otherAuthority, remove);
    }
    // id still holds the failed lookup's value here, and it is turned into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
