/*
 * Declares the data-binding view holder for the card payment screen. It exposes as fields the
 * buttons, address and fee text, close and QR images, several gas fee rows, the selector rows for
 * coin type, network and wallet, and a NestedScrollView, plus a @Bindable view model. All static
 * inflate and bind methods pass R.layout.activity_card_person_create_pay to ViewDataBinding's
 * helpers. Those helpers produce a concrete subclass that supplies every view to the protected
 * constructor and implements setViewModel. The fields are final, so a binding always refers to the
 * views of the single tree it was created for.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;
import com.brivovik.customer.TrxGasFeeView;
import com.brivovik.views.card.CardPersonCreatePayViewModel;

public abstract class ActivityCardPersonCreatePayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChainPay;

  @NonNull
  public final Button btnSend;

  /**
   * Declared as TextView, not EditText, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView etFromAddress;

  @NonNull
  public final TextView etToAddress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQqrcode;

  @NonNull
  public final ImageView ivReceiveAddressImage;

  @NonNull
  public final ImageView ivRightArraw;

  /**
   * Each gas fee row is its own container, so each can be shown or hidden on its own.
   */
  @NonNull
  public final LinearLayout llBtcGasFee;

  @NonNull
  public final LinearLayout llEthGasFee;

  @NonNull
  public final LinearLayout llGasFee;

  @NonNull
  public final LinearLayout llSelectedGasFee;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Typed as the app's own TrxGasFeeView rather than a LinearLayout, despite the ll prefix.
   */
  @NonNull
  public final TrxGasFeeView llTrxGasFee;

  @NonNull
  public final RelativeLayout rlCoinType;

  @NonNull
  public final RelativeLayout rlNet;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * AndroidX NestedScrollView, which takes part in nested scrolling with cooperating parents and
   * children.
   */
  @NonNull
  public final NestedScrollView svNetRecharge;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressCopy;

  @NonNull
  public final TextView tvBtcGasFee;

  @NonNull
  public final TextView tvCoinType;

  @NonNull
  public final TextView tvEthGasFee;

  @NonNull
  public final TextView tvEthGasFeeType;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNetRecharge;

  @NonNull
  public final TextView tvTeamRecharge;

  @NonNull
  public final TextView tvTitleCoinType;

  @NonNull
  public final TextView tvTitleNet;

  @NonNull
  public final TextView tvTitleWallet;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWarning;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; null until then.
   */
  @Bindable
  protected CardPersonCreatePayViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields are declared, alphabetical by field name.
   * Swapping two of the same type would still compile but would bind the wrong view.
   */
  protected ActivityCardPersonCreatePayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChainPay, Button btnSend, TextView etFromAddress,
      TextView etToAddress, ImageView ivClose, ImageView ivQqrcode, ImageView ivReceiveAddressImage,
      ImageView ivRightArraw, LinearLayout llBtcGasFee, LinearLayout llEthGasFee,
      LinearLayout llGasFee, LinearLayout llSelectedGasFee, LinearLayout llSender,
      LinearLayout llTab, TrxGasFeeView llTrxGasFee, RelativeLayout rlCoinType,
      RelativeLayout rlNet, RelativeLayout rlWallet, NestedScrollView svNetRecharge,
      TextView tvAddress, TextView tvAddressCopy, TextView tvBtcGasFee, TextView tvCoinType,
      TextView tvEthGasFee, TextView tvEthGasFeeType, TextView tvNet, TextView tvNetRecharge,
      TextView tvTeamRecharge, TextView tvTitleCoinType, TextView tvTitleNet,
      TextView tvTitleWallet, TextView tvWallet, TextView tvWarning) {
    // The base class stores the root and binding component and uses _localFieldCount to size its
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChainPay = btnChainPay;
    this.btnSend = btnSend;
    this.etFromAddress = etFromAddress;
    this.etToAddress = etToAddress;
    this.ivClose = ivClose;
    this.ivQqrcode = ivQqrcode;
    this.ivReceiveAddressImage = ivReceiveAddressImage;
    this.ivRightArraw = ivRightArraw;
    this.llBtcGasFee = llBtcGasFee;
    this.llEthGasFee = llEthGasFee;
    this.llGasFee = llGasFee;
    this.llSelectedGasFee = llSelectedGasFee;
    this.llSender = llSender;
    this.llTab = llTab;
    this.llTrxGasFee = llTrxGasFee;
    this.rlCoinType = rlCoinType;
    this.rlNet = rlNet;
    this.rlWallet = rlWallet;
    this.svNetRecharge = svNetRecharge;
    this.tvAddress = tvAddress;
    this.tvAddressCopy = tvAddressCopy;
    this.tvBtcGasFee = tvBtcGasFee;
    this.tvCoinType = tvCoinType;
    this.tvEthGasFee = tvEthGasFee;
    this.tvEthGasFeeType = tvEthGasFeeType;
    this.tvNet = tvNet;
    this.tvNetRecharge = tvNetRecharge;
    this.tvTeamRecharge = tvTeamRecharge;
    this.tvTitleCoinType = tvTitleCoinType;
    this.tvTitleNet = tvTitleNet;
    this.tvTitleWallet = tvTitleWallet;
    this.tvWallet = tvWallet;
    this.tvWarning = tvWarning;
  }

  public abstract void setViewModel(@Nullable CardPersonCreatePayViewModel viewModel);

  @Nullable
  public CardPersonCreatePayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardPersonCreatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPersonCreatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, and the returned binding
    // still refers to the layout's own views.
    return ViewDataBinding.<ActivityCardPersonCreatePayBinding>inflateInternal(inflater, R.layout.activity_card_person_create_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardPersonCreatePayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPersonCreatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardPersonCreatePayBinding>inflateInternal(inflater, R.layout.activity_card_person_create_pay, null, false, component);
  }

  public static ActivityCardPersonCreatePayBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardPersonCreatePayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the base class builds the binding class for this layout; the
    // result is cast to this abstract type.
    return (ActivityCardPersonCreatePayBinding)bind(component, view, R.layout.activity_card_person_create_pay);
  }
}
