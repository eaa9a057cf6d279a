/*
 * Holds typed references to eight views of the activity_convention_login layout under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind looks up each
 * child by id in a fixed order, stops at the first one missing and throws a NullPointerException
 * with that id's resource name. Otherwise it hands all of them to the private constructor.
 * userAvater is typed as TeamAvaterView from com.brivovik.customer, so the layout must place that
 * class at its id.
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

public final class ActivityConventionLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeAccount;

  @NonNull
  public final LinearLayout changeLanguage;

  @NonNull
  public final TextView createAcount;

  @NonNull
  public final ImageView gotoVerify;

  @NonNull
  public final ImageView language;

  @NonNull
  public final TeamAvaterView userAvater;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Called only from bind after every lookup succeeded, so each public field refers to a view
   * present in the tree.
   */
  private ActivityConventionLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeAccount, @NonNull LinearLayout changeLanguage,
      @NonNull TextView createAcount, @NonNull ImageView gotoVerify, @NonNull ImageView language,
      @NonNull TeamAvaterView userAvater, @NonNull TextView userEmail, @NonNull TextView userName) {
    this.rootView = rootView;
    this.changeAccount = changeAccount;
    this.changeLanguage = changeLanguage;
    this.createAcount = createAcount;
    this.gotoVerify = gotoVerify;
    this.language = language;
    this.userAvater = userAvater;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConventionLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConventionLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and the addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.activity_convention_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConventionLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id set to the id that failed, so the throw after the
    // block reports the first missing view in field order. For example, if changeAccount and
    // changeLanguage are found but createAcount is not, the message names createAcount and the
    // last five lookups are skipped.
    missingId: {
      id = R.id.changeAccount;
      TextView changeAccount = ViewBindings.findChildViewById(rootView, id);
      if (changeAccount == null) {
        break missingId;
      }

      id = R.id.changeLanguage;
      LinearLayout changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.createAcount;
      TextView createAcount = ViewBindings.findChildViewById(rootView, id);
      if (createAcount == null) {
        break missingId;
      }

      id = R.id.gotoVerify;
      ImageView gotoVerify = ViewBindings.findChildViewById(rootView, id);
      if (gotoVerify == null) {
        break missingId;
      }

      id = R.id.language;
      ImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.userAvater;
      // The generic lookup casts to TeamAvaterView on assignment, so a view of another class at
      // this id throws ClassCastException, not the missing-view error.
      TeamAvaterView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityConventionLoginBinding((LinearLayout) rootView, changeAccount,
          changeLanguage, createAcount, gotoVerify, language, userAvater, userEmail, userName);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
