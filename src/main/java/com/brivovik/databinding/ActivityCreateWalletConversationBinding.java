/*
 * Gives typed access to the activity_create_wallet_conversation view tree, a LinearLayout root
 * with ten required children, among them a NestedScrollView, an EditText and a TeamAvaterView. The
 * two inflate overloads create the view and hand it to bind. bind resolves the children in a fixed
 * order and either builds the binding or throws naming the first missing id. Because the
 * constructor is private, bind is the only path to an instance, so callers may use every public
 * field without null checks.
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

public final class ActivityCreateWalletConversationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; getRoot returns it
   * with that narrower type.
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

  private ActivityCreateWalletConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn,
      @NonNull LinearLayout content, @NonNull ImageView ivShowPassword,
      @NonNull NestedScrollView scrollView, @NonNull TeamAvaterView teamAvatr,
      @NonNull TextView teamName, @NonNull EditText walletNameInput,
      @NonNull LinearLayout walletNameInputComplete, @NonNull LinearLayout walletNameInputLayout) {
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
  public static ActivityCreateWalletConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no LayoutParams and nothing is
    // attached; the caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWalletConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View the layout root, as bind expects.
    // Attachment, if asked for, follows via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_wallet_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWalletConversationBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // Children are checked in the order listed here, so the reported id depends on it: a layout
      // lacking both closeBtn and scrollView reports closeBtn.
      id = R.id.activityFinish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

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

      // The resource id keeps its underscores while the field uses camel case, so renaming the id
      // in the layout means changing this reference too.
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

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.walletNameInput;
      EditText walletNameInput = ViewBindings.findChildViewById(rootView, id);
      if (walletNameInput == null) {
        break missingId;
      }

      id = R.id.walletNameInputComplete;
      LinearLayout walletNameInputComplete = ViewBindings.findChildViewById(rootView, id);
      if (walletNameInputComplete == null) {
        break missingId;
      }

      id = R.id.walletNameInputLayout;
      LinearLayout walletNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletNameInputLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateWalletConversationBinding((LinearLayout) rootView, activityFinish,
          closeBtn, content, ivShowPassword, scrollView, teamAvatr, teamName, walletNameInput,
          walletNameInputComplete, walletNameInputLayout);
    }
    // The message holds the full resource name in package:type/entry form. getResourceName itself
    // throws Resources.NotFoundException if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
