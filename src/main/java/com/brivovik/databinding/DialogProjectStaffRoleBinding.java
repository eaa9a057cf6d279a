/*
 * Binds the dialog_project_staff_role layout, giving typed access to eight children under a
 * LinearLayout root, including a TeamAvaterView. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves each child in a fixed order, aborting on the first absent one
 * with an exception naming its id. After that, every field is non-null.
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

public final class DialogProjectStaffRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorityList;

  @NonNull
  public final TextView change;

  /**
   * Typed as plain View, so the close id may sit on any widget.
   */
  @NonNull
  public final View close;

  @NonNull
  public final ImageView gotoEdit;

  /**
   * This is a child LinearLayout whose id is R.id.root. It is distinct from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The lookup result is cast to TeamAvaterView at assignment, so a view of another type under
   * staffAvater fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final TeamAvaterView staffAvater;

  @NonNull
  public final TextView staffEmail;

  @NonNull
  public final TextView staffName;

  private DialogProjectStaffRoleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorityList, @NonNull TextView change, @NonNull View close,
      @NonNull ImageView gotoEdit, @NonNull LinearLayout root, @NonNull TeamAvaterView staffAvater,
      @NonNull TextView staffEmail, @NonNull TextView staffName) {
    this.rootView = rootView;
    this.authorityList = authorityList;
    this.change = change;
    this.close = close;
    this.gotoEdit = gotoEdit;
    this.root = root;
    this.staffAvater = staffAvater;
    this.staffEmail = staffEmail;
    this.staffName = staffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectStaffRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectStaffRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens after inflation, so bind gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_project_staff_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectStaffRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are eight sequential checks, and id is updated before each. If change and staffName
    // are both missing, the exception names change, because the block exits at the first null.
    missingId: {
      id = R.id.authorityList;
      LinearLayout authorityList = ViewBindings.findChildViewById(rootView, id);
      if (authorityList == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gotoEdit;
      ImageView gotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (gotoEdit == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.staffAvater;
      TeamAvaterView staffAvater = ViewBindings.findChildViewById(rootView, id);
      if (staffAvater == null) {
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

      return new DialogProjectStaffRoleBinding((LinearLayout) rootView, authorityList, change,
          close, gotoEdit, root, staffAvater, staffEmail, staffName);
    }
    // Reached only through a break, so id is always the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
