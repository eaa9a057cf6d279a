/*
 * Binds the eleven required child views of the fragment_personal_space layout, whose root is a
 * RelativeLayout. inflate builds the tree and defers to bind. bind resolves the children one id at
 * a time, in declaration order, and the private constructor only stores what bind found. A missing
 * child stops the process with an exception that names the id, so no partly filled instance
 * exists.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class FragmentPersonalSpaceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the bound view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coinList;

  @NonNull
  public final Button createWallet;

  @NonNull
  public final TextView currentWalletBalance;

  @NonNull
  public final TextView currentWalletName;

  @NonNull
  public final LinearLayout emptyWallet;

  /**
   * Typed SwipeRefreshLayout, while the home layout uses the same R.id.refresh for a
   * SmartRefreshLayout; the id is shared, so each layout's own XML decides which class the lookup
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvAddCain;

  @NonNull
  public final TeamAvaterView ucAvater;

  @NonNull
  public final LinearLayout walletDetail;

  @NonNull
  public final LinearLayout walletList;

  @NonNull
  public final LinearLayout walletManage;

  private FragmentPersonalSpaceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coinList, @NonNull Button createWallet,
      @NonNull TextView currentWalletBalance, @NonNull TextView currentWalletName,
      @NonNull LinearLayout emptyWallet, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView tvAddCain, @NonNull TeamAvaterView ucAvater,
      @NonNull LinearLayout walletDetail, @NonNull LinearLayout walletList,
      @NonNull LinearLayout walletManage) {
    this.rootView = rootView;
    this.coinList = coinList;
    this.createWallet = createWallet;
    this.currentWalletBalance = currentWalletBalance;
    this.currentWalletName = currentWalletName;
    this.emptyWallet = emptyWallet;
    this.refresh = refresh;
    this.tvAddCain = tvAddCain;
    this.ucAvater = ucAvater;
    this.walletDetail = walletDetail;
    this.walletList = walletList;
    this.walletManage = walletManage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned rather than the parent, while passing
    // parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_personal_space, parent, false);
    // Manual attach; callers that pass true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSpaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // break exits this block past the return with id holding the failing lookup. For example, if
    // coin_list, create_wallet and current_wallet_balance are found but current_wallet_name is
    // not, the exception names current_wallet_name.
    missingId: {
      id = R.id.coin_list;
      LinearLayout coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      id = R.id.create_wallet;
      Button createWallet = ViewBindings.findChildViewById(rootView, id);
      if (createWallet == null) {
        break missingId;
      }

      id = R.id.current_wallet_balance;
      TextView currentWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentWalletBalance == null) {
        break missingId;
      }

      id = R.id.current_wallet_name;
      TextView currentWalletName = ViewBindings.findChildViewById(rootView, id);
      if (currentWalletName == null) {
        break missingId;
      }

      id = R.id.empty_wallet;
      LinearLayout emptyWallet = ViewBindings.findChildViewById(rootView, id);
      if (emptyWallet == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvAddCain;
      TextView tvAddCain = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCain == null) {
        break missingId;
      }

      // Uses the camel-case id ucAvater, a different resource from the uc_avater id that the mine
      // layout looks up, although both fields share the name.
      id = R.id.ucAvater;
      TeamAvaterView ucAvater = ViewBindings.findChildViewById(rootView, id);
      if (ucAvater == null) {
        break missingId;
      }

      id = R.id.wallet_detail;
      LinearLayout walletDetail = ViewBindings.findChildViewById(rootView, id);
      if (walletDetail == null) {
        break missingId;
      }

      id = R.id.wallet_list;
      LinearLayout walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      id = R.id.wallet_manage;
      LinearLayout walletManage = ViewBindings.findChildViewById(rootView, id);
      if (walletManage == null) {
        break missingId;
      }

      // Only reached once all eleven lookups returned non-null views; a root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      return new FragmentPersonalSpaceBinding((RelativeLayout) rootView, coinList, createWallet,
          currentWalletBalance, currentWalletName, emptyWallet, refresh, tvAddCain, ucAvater,
          walletDetail, walletList, walletManage);
    }
    // The message names whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException since an absent view would otherwise break the @NonNull
    // contract on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
