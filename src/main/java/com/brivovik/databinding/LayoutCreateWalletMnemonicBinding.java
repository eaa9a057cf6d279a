/*
 * Binds the layout_create_wallet_mnemonic layout to five typed child views: two LinearLayout
 * containers, a hint LinearLayout, an AVLoadingIndicatorView and a Button. inflate builds the tree
 * under an optional parent and always routes through bind, so both entry points share one lookup
 * path. bind resolves the children in a fixed order and builds the immutable holder only when all
 * five are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutCreateWalletMnemonicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout memonicList;

  @NonNull
  public final LinearLayout memonicListLayout;

  @NonNull
  public final LinearLayout mnemonicHintLayout;

  @NonNull
  public final AVLoadingIndicatorView mnemonicLoading;

  @NonNull
  public final Button mnenonicBackuped;

  private LayoutCreateWalletMnemonicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout memonicList, @NonNull LinearLayout memonicListLayout,
      @NonNull LinearLayout mnemonicHintLayout, @NonNull AVLoadingIndicatorView mnemonicLoading,
      @NonNull Button mnenonicBackuped) {
    this.rootView = rootView;
    this.memonicList = memonicList;
    this.memonicListLayout = memonicListLayout;
    this.mnemonicHintLayout = mnemonicHintLayout;
    this.mnemonicLoading = mnemonicLoading;
    this.mnenonicBackuped = mnenonicBackuped;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps inflation from attaching the root. parent still gives
   * the root its layout parameters, and the separate addView call attaches only on request, which
   * then requires a non-null parent.
   */
  @NonNull
  public static LayoutCreateWalletMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMnemonicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for missing views. id is assigned before each
    // search, so after a break it names the view that failed, for example R.id.mnemonicLoading
    // when only the loading indicator is absent, and the lookups after it are skipped.
    missingId: {
      id = R.id.memonicList;
      LinearLayout memonicList = ViewBindings.findChildViewById(rootView, id);
      if (memonicList == null) {
        break missingId;
      }

      id = R.id.memonicListLayout;
      LinearLayout memonicListLayout = ViewBindings.findChildViewById(rootView, id);
      if (memonicListLayout == null) {
        break missingId;
      }

      id = R.id.mnemonicHintLayout;
      LinearLayout mnemonicHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicHintLayout == null) {
        break missingId;
      }

      id = R.id.mnemonicLoading;
      AVLoadingIndicatorView mnemonicLoading = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicLoading == null) {
        break missingId;
      }

      id = R.id.mnenonicBackuped;
      Button mnenonicBackuped = ViewBindings.findChildViewById(rootView, id);
      if (mnenonicBackuped == null) {
        break missingId;
      }

      return new LayoutCreateWalletMnemonicBinding((LinearLayout) rootView, memonicList,
          memonicListLayout, mnemonicHintLayout, mnemonicLoading, mnenonicBackuped);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
