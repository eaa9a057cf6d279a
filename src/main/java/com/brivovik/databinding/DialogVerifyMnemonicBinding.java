/*
 * Wraps the dialog_verify_mnemonic layout, exposing a title text, a RecyclerView, a result icon,
 * layout and text, and a CommonTitleBar as typed fields. The two inflate overloads produce the
 * view tree and pass it to bind. bind resolves all six ids one after another, and success requires
 * every one of them plus a LinearLayout root. An absent id ends the search and is reported through
 * a NullPointerException carrying its resource name, so a layout edit that drops a view fails at
 * bind time rather than on first use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.views.common.view.CommonTitleBar;

public final class DialogVerifyMnemonicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Exposes only the list widget; this class sets no adapter or layout manager on it, so the
   * caller must attach them.
   */
  @NonNull
  public final RecyclerView mnemonicList;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultTxt;

  @NonNull
  public final CommonTitleBar titleBar;

  private DialogVerifyMnemonicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull RecyclerView mnemonicList,
      @NonNull ImageView resultIcon, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultTxt, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.mnemonicList = mnemonicList;
    this.resultIcon = resultIcon;
    this.resultLayout = resultLayout;
    this.resultTxt = resultTxt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyMnemonicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.mnemonicList;
      RecyclerView mnemonicList = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicList == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultTxt;
      TextView resultTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultTxt == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Assigning the generic lookup result to CommonTitleBar casts it. The view with this id must
      // therefore be that class or a subclass, or ClassCastException is thrown.
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two same-typed views, such as
      // dialogTitle and resultTxt, would still compile but would bind the wrong widgets.
      return new DialogVerifyMnemonicBinding((LinearLayout) rootView, dialogTitle, mnemonicList,
          resultIcon, resultLayout, resultTxt, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
