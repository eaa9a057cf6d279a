/*
 * Gives typed, non-null access to the ten child views of the activity_create_multi_wallet layout
 * and to its root. The inflate overloads inflate the layout and pass the resulting root to bind,
 * and callers can also call bind directly on an existing view tree. bind looks up each required id
 * in a fixed order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. All fields are final, so a binding stays tied to the view
 * tree it was built from.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCreateMultiWalletBinding implements ViewBinding {
  /**
   * The layout's own root, which callers reach only through getRoot. Because bind casts it to
   * LinearLayout, the root of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field, like every public field below, is set once by the private constructor. Each one is
   * non-null whenever an instance exists, because bind returns only after every lookup has
   * succeeded.
   */
  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TeamAvaterView teamAvatr;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final EditText walletNameInput;

  @NonNull
  public final LinearLayout walletNameInputComplete;

  @NonNull
  public final LinearLayout walletNameInputLayout;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it has already
   * checked every argument for null.
   */
  private ActivityCreateMultiWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn,
      @NonNull LinearLayout content, @NonNull ImageView ivShowPassword,
      @NonNull NestedScrollView scrollView, @NonNull TeamAvaterView teamAvatr,
      @NonNull TextView teamName, @NonNull EditText walletNameInput,
      @NonNull LinearLayout walletNameInputComplete,
      @NonNull LinearLayout walletNameInputLayout) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.content = content;
    this.ivShowPassword = ivShowPassword;
    this.scrollView = scrollView;
    this.teamAvatr = teamAvatr;
    this.teamName = teamName;
    this.walletNameInput = walletNameInput;
    this.walletNameInputComplete = walletNameInputComplete;
    this.walletNameInputLayout = walletNameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMultiWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMultiWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent the inflater still uses that
    // parent to build matching layout params. The explicit addView below does the attaching, so
    // bind always receives the layout's own root rather than the parent that inflate would return
    // when attaching.
    View root = inflater.inflate(R.layout.activity_create_multi_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMultiWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_finish;
      // findChildViewById searches rootView's descendants and returns null when none has this id,
      // which sends control to the throw. If a view has this id but is of another class, this
      // assignment throws ClassCastException instead.
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      // The order only affects the message. If closeBtn and content were both absent, the chain
      // stops here and the exception names closeBtn, never content.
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

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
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

      id = R.id.wallet_name_input;
      EditText walletNameInput = ViewBindings.findChildViewById(rootView, id);
      if (walletNameInput == null) {
        break missingId;
      }

      id = R.id.wallet_name_input_complete;
      LinearLayout walletNameInputComplete = ViewBindings.findChildViewById(rootView, id);
      if (walletNameInputComplete == null) {
        break missingId;
      }

      id = R.id.wallet_name_input_layout;
      LinearLayout walletNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletNameInputLayout == null) {
        break missingId;
      }

      return new ActivityCreateMultiWalletBinding((LinearLayout) rootView, activityFinish,
          closeBtn, content, ivShowPassword, scrollView, teamAvatr, teamName, walletNameInput,
          walletNameInputComplete, walletNameInputLayout);
    }
    // getResourceName gives the full name, e.g. "com.brivovik:id/closeBtn" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
