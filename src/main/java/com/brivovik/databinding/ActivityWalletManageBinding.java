/*
 * Builds and holds the views of the activity_wallet_manage layout. inflate creates the tree and
 * calls bind, which looks up four required children by id in a fixed order. Only when all four are
 * found does the private constructor keep them with the root LinearLayout.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityWalletManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hiddenCount;

  @NonNull
  public final LinearLayout hiddenList;

  /**
   * Typed as ProgressBar. If the view with R.id.laoding has any other class, bind throws
   * ClassCastException at the lookup instead of the missing-view error.
   */
  @NonNull
  public final ProgressBar laoding;

  @NonNull
  public final LinearLayout walletList;

  private ActivityWalletManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hiddenCount, @NonNull LinearLayout hiddenList,
      @NonNull ProgressBar laoding, @NonNull LinearLayout walletList) {
    this.rootView = rootView;
    this.hiddenCount = hiddenCount;
    this.hiddenList = hiddenList;
    this.laoding = laoding;
    this.walletList = walletList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply the root's layout parameters. If
    // attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.activity_wallet_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.hiddenCount;
      TextView hiddenCount = ViewBindings.findChildViewById(rootView, id);
      if (hiddenCount == null) {
        break missingId;
      }

      id = R.id.hiddenList;
      LinearLayout hiddenList = ViewBindings.findChildViewById(rootView, id);
      if (hiddenList == null) {
        break missingId;
      }

      id = R.id.laoding;
      ProgressBar laoding = ViewBindings.findChildViewById(rootView, id);
      if (laoding == null) {
        break missingId;
      }

      id = R.id.wallet_list;
      LinearLayout walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The inflated root must itself be a
      // LinearLayout for this cast to pass.
      return new ActivityWalletManageBinding((LinearLayout) rootView, hiddenCount, hiddenList,
          laoding, walletList);
    }
    // id still names the lookup that broke out. For example, if hiddenCount was found but
    // hiddenList was not, id is R.id.hiddenList and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
