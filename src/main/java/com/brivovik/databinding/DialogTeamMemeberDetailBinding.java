/*
 * Binds the eleven views of the dialog_team_memeber_detail layout: a member's name, email,
 * short-name avatar, role spinner and its container, an authority list container, change and
 * change-role images, a super admin label, a close view and an inner root layout. Callers inflate
 * the layout, optionally into a parent, or bind an existing tree. Either way, bind checks every
 * child before the binding exists, so a binding never holds a null field. If a child is missing,
 * binding stops at the first absent ID in lookup order and throws rather than returning a partial
 * object.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class DialogTeamMemeberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorityList;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView changeRole;

  @NonNull
  public final View close;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView staffEmail;

  @NonNull
  public final Spinner staffIdentity;

  @NonNull
  public final LinearLayout staffIdentityLayout;

  @NonNull
  public final TextView staffName;

  /**
   * This is a TeamAvaterView rather than a framework widget. If the layout puts a different view
   * class at this ID, the assignment in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final TeamAvaterView staffNameShort;

  @NonNull
  public final TextView superAdmin;

  private DialogTeamMemeberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorityList, @NonNull ImageView change, @NonNull ImageView changeRole,
      @NonNull View close, @NonNull LinearLayout root, @NonNull TextView staffEmail,
      @NonNull Spinner staffIdentity, @NonNull LinearLayout staffIdentityLayout,
      @NonNull TextView staffName, @NonNull TeamAvaterView staffNameShort,
      @NonNull TextView superAdmin) {
    this.rootView = rootView;
    this.authorityList = authorityList;
    this.change = change;
    this.changeRole = changeRole;
    this.close = close;
    this.root = root;
    this.staffEmail = staffEmail;
    this.staffIdentity = staffIdentity;
    this.staffIdentityLayout = staffIdentityLayout;
    this.staffName = staffName;
    this.staffNameShort = staffNameShort;
    this.superAdmin = superAdmin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamMemeberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamMemeberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. When attachToParent is true it
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_team_memeber_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamMemeberDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out of this labeled block, the
    // code after it knows which view was absent. Lookups run in field order, so if both staffName
    // and superAdmin are missing, staffName is the one reported.
    missingId: {
      id = R.id.authorityList;
      LinearLayout authorityList = ViewBindings.findChildViewById(rootView, id);
      if (authorityList == null) {
        break missingId;
      }

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.changeRole;
      ImageView changeRole = ViewBindings.findChildViewById(rootView, id);
      if (changeRole == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.staffEmail;
      TextView staffEmail = ViewBindings.findChildViewById(rootView, id);
      if (staffEmail == null) {
        break missingId;
      }

      id = R.id.staffIdentity;
      Spinner staffIdentity = ViewBindings.findChildViewById(rootView, id);
      if (staffIdentity == null) {
        break missingId;
      }

      id = R.id.staffIdentityLayout;
      LinearLayout staffIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffIdentityLayout == null) {
        break missingId;
      }

      id = R.id.staffName;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.staffNameShort;
      TeamAvaterView staffNameShort = ViewBindings.findChildViewById(rootView, id);
      if (staffNameShort == null) {
        break missingId;
      }

      id = R.id.superAdmin;
      TextView superAdmin = ViewBindings.findChildViewById(rootView, id);
      if (superAdmin == null) {
        break missingId;
      }

      // Casting rootView here fails with a ClassCastException if the tree passed to bind has a
      // root other than a LinearLayout, even when every child was found.
      return new DialogTeamMemeberDetailBinding((LinearLayout) rootView, authorityList, change,
          changeRole, close, root, staffEmail, staffIdentity, staffIdentityLayout, staffName,
          staffNameShort, superAdmin);
    }
    // getResourceName yields package:type/entry, so a missing staffEmail is reported as
    // com.brivovik:id/staffEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a tree that does not match this binding, for example a
    // different layout passed to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
