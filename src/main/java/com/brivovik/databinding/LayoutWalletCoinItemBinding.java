/*
 * Binds a coin list row: a LinearLayout root with nine required children, namely two balance
 * labels, a TeamAvaterView, a logo, name and symbol labels, a selection image and two inner
 * containers. inflate builds the tree from the layout resource and passes it to bind, which
 * resolves each child by ID in the order the fields are declared. The binding is created only
 * after all nine lookups succeed, so every public field is non-null. A single missing view makes
 * bind throw, naming that ID, and nothing is returned.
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

public final class LayoutWalletCoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinBalance;

  /**
   * The layout must declare a TeamAvaterView under coinIcon. Otherwise assigning the result of
   * findChildViewById to this type throws ClassCastException.
   */
  @NonNull
  public final TeamAvaterView coinIcon;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView coinSymbol;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCb1;

  @NonNull
  public final LinearLayout llCb2;

  @NonNull
  public final TextView tvWalletBalance;

  private LayoutWalletCoinItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinBalance, @NonNull TeamAvaterView coinIcon, @NonNull ImageView coinLogo,
      @NonNull TextView coinName, @NonNull TextView coinSymbol, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llCb1, @NonNull LinearLayout llCb2,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.coinBalance = coinBalance;
    this.coinIcon = coinIcon;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.coinSymbol = coinSymbol;
    this.ivSelect = ivSelect;
    this.llCb1 = llCb1;
    this.llCb2 = llCb2;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only shapes layout parameters. A true attachToParent then
    // adds the row explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletCoinItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID first, then looks it up, so the shared id variable always names the
    // latest attempt. Breaking out skips the constructor call and goes to the error path.
    missingId: {
      id = R.id.coinBalance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      TeamAvaterView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      // IDs here mix naming styles, such as coin_logo beside coinBalance. The lookup uses exactly
      // these resource names, so renaming one in the layout requires the matching change here.
      id = R.id.coin_logo;
      ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.coin_symbol;
      TextView coinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (coinSymbol == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llCb1;
      LinearLayout llCb1 = ViewBindings.findChildViewById(rootView, id);
      if (llCb1 == null) {
        break missingId;
      }

      id = R.id.llCb2;
      LinearLayout llCb2 = ViewBindings.findChildViewById(rootView, id);
      if (llCb2 == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // Only now is the root cast. All nine children were found, so the one remaining failure is a
      // root that is not a LinearLayout.
      return new LayoutWalletCoinItemBinding((LinearLayout) rootView, coinBalance, coinIcon,
          coinLogo, coinName, coinSymbol, ivSelect, llCb1, llCb2, tvWalletBalance);
    }
    // Example: if coinBalance, coinIcon and coin_logo are present but coin_name is absent, the
    // fourth lookup breaks with id equal to R.id.coin_name, and the exception text ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
