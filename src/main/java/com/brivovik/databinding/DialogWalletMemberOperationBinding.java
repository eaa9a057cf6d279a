/*
 * Wraps the dialog_wallet_member_operation layout: a LinearLayout memberList, a selecText
 * TextView, a selectAll CheckBox and a TextView under wallet_member_operation. inflate creates the
 * tree and calls bind. bind looks up these four ids in field order and returns an instance only
 * when each is found and the root is a LinearLayout. Otherwise it throws, naming the first id it
 * missed.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogWalletMemberOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout memberList;

  @NonNull
  public final TextView selecText;

  /**
   * Gives callers direct access to the checked state; this class neither reads nor sets that
   * state.
   */
  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView walletMemberOperation;

  private DialogWalletMemberOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout memberList, @NonNull TextView selecText,
      @NonNull CheckBox selectAll, @NonNull TextView walletMemberOperation) {
    this.rootView = rootView;
    this.memberList = memberList;
    this.selecText = selecText;
    this.selectAll = selectAll;
    this.walletMemberOperation = walletMemberOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletMemberOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletMemberOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView ends with the same hierarchy as attaching in
    // the inflater. It also keeps the returned value as the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_wallet_member_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletMemberOperationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.memberList;
      LinearLayout memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.selecText;
      TextView selecText = ViewBindings.findChildViewById(rootView, id);
      if (selecText == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The resource id is wallet_member_operation, and a failure message shows it in that form
      // rather than as the field name.
      id = R.id.wallet_member_operation;
      TextView walletMemberOperation = ViewBindings.findChildViewById(rootView, id);
      if (walletMemberOperation == null) {
        break missingId;
      }

      // selecText and walletMemberOperation are both TextViews, so their order here must match the
      // constructor parameters. The compiler cannot catch a swap.
      return new DialogWalletMemberOperationBinding((LinearLayout) rootView, memberList, selecText,
          selectAll, walletMemberOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
