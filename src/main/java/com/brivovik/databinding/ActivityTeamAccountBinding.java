/*
 * Typed view holder for R.layout.activity_team_account. It gives direct references to the layout's
 * id'd views, including three CircleBarView widgets, three ProgressBar widgets, a TeamAvaterView
 * and many TextView labels, plus the bound TeamAccountViewModel. Instances come from the inflate
 * overloads or from bind on an already inflated root. Every path ends in ViewDataBinding with this
 * layout id. The view fields are final and set once in the constructor, while the view model is
 * supplied later through the abstract setViewModel.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.brivovik.customer.circlebar.CircleBarView;
import com.brivovik.views.team.account.TeamAccountViewModel;

public abstract class ActivityTeamAccountBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once in the constructor and never reassigned, so the
   * reference stays valid for the binding's lifetime and can be used in place of findViewById.
   */
  @NonNull
  public final CircleBarView cbAuditWallet;

  @NonNull
  public final CircleBarView cbMutiWallet;

  @NonNull
  public final CircleBarView cbSingleWallet;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivAddressRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llActivityFinish;

  @NonNull
  public final LinearLayout llRenewFee;

  @NonNull
  public final LinearLayout llupGrade;

  @NonNull
  public final ProgressBar pbAddress;

  @NonNull
  public final ProgressBar pbCustomerCoin;

  @NonNull
  public final ProgressBar pbTransactionAmount;

  @NonNull
  public final RelativeLayout rlAddress;

  /**
   * rlHeader is declared as LinearLayout despite its prefix; any code that casts or sizes it must
   * go by the declared type.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMemberD;

  /**
   * TeamAvaterView is a project view from com.brivovik.customer, held like the platform widgets.
   */
  @NonNull
  public final TeamAvaterView teamAvatar;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tvAddressExpirationTime;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressProcess;

  @NonNull
  public final TextView tvBaseExpansion;

  @NonNull
  public final TextView tvCustomerCoinName;

  @NonNull
  public final TextView tvCustomerCoinProcess;

  @NonNull
  public final TextView tvCustomerCoinTime;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMemberBenefit;

  @NonNull
  public final TextView tvMemberExpirationTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberProcess;

  @NonNull
  public final TextView tvMutiD;

  @NonNull
  public final TextView tvShenPiLiuD;

  @NonNull
  public final TextView tvSingleD;

  @NonNull
  public final TextView tvTransExpirationTime;

  @NonNull
  public final TextView tvTransactionAmountName;

  @NonNull
  public final TextView tvTransactionAmountProcess;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWaitOrder;

  @Bindable
  protected TeamAccountViewModel mViewModel;

  protected ActivityTeamAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleBarView cbAuditWallet, CircleBarView cbMutiWallet, CircleBarView cbSingleWallet,
      ImageView closeBtn, ImageView ivAddressRight, ImageView ivRight,
      LinearLayout llActivityFinish, LinearLayout llRenewFee, LinearLayout llupGrade,
      ProgressBar pbAddress, ProgressBar pbCustomerCoin, ProgressBar pbTransactionAmount,
      RelativeLayout rlAddress, LinearLayout rlHeader, RelativeLayout rlMemberD,
      TeamAvaterView teamAvatar, TextView teamName, TextView tvAddressExpirationTime,
      TextView tvAddressName, TextView tvAddressProcess, TextView tvBaseExpansion,
      TextView tvCustomerCoinName, TextView tvCustomerCoinProcess, TextView tvCustomerCoinTime,
      TextView tvExpirationTime, TextView tvLine, TextView tvMemberBenefit,
      TextView tvMemberExpirationTime, TextView tvMemberName, TextView tvMemberProcess,
      TextView tvMutiD, TextView tvShenPiLiuD, TextView tvSingleD, TextView tvTransExpirationTime,
      TextView tvTransactionAmountName, TextView tvTransactionAmountProcess,
      TextView tvVersionName, TextView tvWaitOrder) {
    // The base class records the root view and allocates _localFieldCount observable listener
    // slots before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAuditWallet = cbAuditWallet;
    this.cbMutiWallet = cbMutiWallet;
    this.cbSingleWallet = cbSingleWallet;
    this.closeBtn = closeBtn;
    this.ivAddressRight = ivAddressRight;
    this.ivRight = ivRight;
    this.llActivityFinish = llActivityFinish;
    this.llRenewFee = llRenewFee;
    this.llupGrade = llupGrade;
    this.pbAddress = pbAddress;
    this.pbCustomerCoin = pbCustomerCoin;
    this.pbTransactionAmount = pbTransactionAmount;
    this.rlAddress = rlAddress;
    this.rlHeader = rlHeader;
    this.rlMemberD = rlMemberD;
    this.teamAvatar = teamAvatar;
    this.teamName = teamName;
    this.tvAddressExpirationTime = tvAddressExpirationTime;
    this.tvAddressName = tvAddressName;
    this.tvAddressProcess = tvAddressProcess;
    this.tvBaseExpansion = tvBaseExpansion;
    this.tvCustomerCoinName = tvCustomerCoinName;
    this.tvCustomerCoinProcess = tvCustomerCoinProcess;
    this.tvCustomerCoinTime = tvCustomerCoinTime;
    this.tvExpirationTime = tvExpirationTime;
    this.tvLine = tvLine;
    this.tvMemberBenefit = tvMemberBenefit;
    this.tvMemberExpirationTime = tvMemberExpirationTime;
    this.tvMemberName = tvMemberName;
    this.tvMemberProcess = tvMemberProcess;
    this.tvMutiD = tvMutiD;
    this.tvShenPiLiuD = tvShenPiLiuD;
    this.tvSingleD = tvSingleD;
    this.tvTransExpirationTime = tvTransExpirationTime;
    this.tvTransactionAmountName = tvTransactionAmountName;
    this.tvTransactionAmountProcess = tvTransactionAmountProcess;
    this.tvVersionName = tvVersionName;
    this.tvWaitOrder = tvWaitOrder;
  }

  /**
   * Abstract: a subclass decides how the model is stored and pushed into the views; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable TeamAccountViewModel viewModel);

  @Nullable
  public TeamAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeamAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<ActivityTeamAccountBinding>inflateInternal(inflater, R.layout.activity_team_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: it passes only the inflater and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the root's layout parameters come only from the layout file.
    return ViewDataBinding.<ActivityTeamAccountBinding>inflateInternal(inflater, R.layout.activity_team_account, null, false, component);
  }

  public static ActivityTeamAccountBinding bind(@NonNull View view) {
    // Only valid when view is the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by this layout id; the cast fails if the view was inflated from
    // another layout.
    return (ActivityTeamAccountBinding)bind(component, view, R.layout.activity_team_account);
  }
}
