/*
 * Gives typed access to the activity_create_wallet_type view tree, a LinearLayout root with six
 * required children: an ImageView, a Button, a CommonTitleBar, two LinearLayouts and an EditText.
 * The inflate overloads create the tree and pass it to bind. bind checks each child by id before
 * the private constructor stores them, so a binding either has all six views or is never created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.views.common.view.CommonTitleBar;

public final class ActivityCreateWalletTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeWalletType;

  @NonNull
  public final Button next;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final LinearLayout walletManage;

  @NonNull
  public final EditText walletName;

  @NonNull
  public final LinearLayout walletShare;

  /**
   * Only bind calls this, after each argument has passed a null check.
   */
  private ActivityCreateWalletTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeWalletType, @NonNull Button next, @NonNull CommonTitleBar titleBar,
      @NonNull LinearLayout walletManage, @NonNull EditText walletName,
      @NonNull LinearLayout walletShare) {
    this.rootView = rootView;
    this.changeWalletType = changeWalletType;
    this.next = next;
    this.titleBar = titleBar;
    this.walletManage = walletManage;
    this.walletName = walletName;
    this.walletShare = walletShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWalletTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWalletTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root for bind to cast. When
    // attachToParent is true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_wallet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWalletTypeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If next and walletName are both
      // missing, id still holds R.id.next at the break, so only next is named.
      id = R.id.changeWalletType;
      ImageView changeWalletType = ViewBindings.findChildViewById(rootView, id);
      if (changeWalletType == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.walletManage;
      LinearLayout walletManage = ViewBindings.findChildViewById(rootView, id);
      if (walletManage == null) {
        break missingId;
      }

      id = R.id.walletName;
      EditText walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.walletShare;
      LinearLayout walletShare = ViewBindings.findChildViewById(rootView, id);
      if (walletShare == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityCreateWalletTypeBinding((LinearLayout) rootView, changeWalletType, next,
          titleBar, walletManage, walletName, walletShare);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
