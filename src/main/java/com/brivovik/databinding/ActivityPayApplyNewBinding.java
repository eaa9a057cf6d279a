/*
 * Wraps the inflated activity_pay_apply_new layout so callers get typed, non-null references to
 * its twenty-one child views plus the LinearLayout root. Both inflate overloads end in bind, which
 * looks each id up in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * and each inflate call produces a fresh view tree and a fresh binding instance.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.NumberKeyBoard;

public final class ActivityPayApplyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final LinearLayout addressBook;

  @NonNull
  public final TextView amount;

  @NonNull
  public final EditText applyRemark;

  @NonNull
  public final ImageView bottomArraw;

  @NonNull
  public final LinearLayout changeCoinType;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout coinChangeLayout;

  @NonNull
  public final ImageView coinLogo;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final Button gotoAddress;

  @NonNull
  public final LinearLayout gotoApply;

  /**
   * This is the project's own view class, so the view with id number_key_board must be a
   * NumberKeyBoard or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NumberKeyBoard numberKeyBoard;

  @NonNull
  public final EditText receiveAddress;

  @NonNull
  public final ImageView rightArraw;

  @NonNull
  public final RelativeLayout rlCoinName;

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final ImageView selectedCoinLogo;

  @NonNull
  public final LinearLayout transAmountLayout;

  @NonNull
  public final LinearLayout transOtherLayout;

  @NonNull
  public final TextView tvCoinName;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * twenty-one null checks.
   */
  private ActivityPayApplyNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull LinearLayout addressBook,
      @NonNull TextView amount, @NonNull EditText applyRemark, @NonNull ImageView bottomArraw,
      @NonNull LinearLayout changeCoinType, @NonNull ImageView closeBtn,
      @NonNull LinearLayout coinChangeLayout, @NonNull ImageView coinLogo,
      @NonNull TextView coinName, @NonNull Button gotoAddress, @NonNull LinearLayout gotoApply,
      @NonNull NumberKeyBoard numberKeyBoard, @NonNull EditText receiveAddress,
      @NonNull ImageView rightArraw, @NonNull RelativeLayout rlCoinName, @NonNull LinearLayout scan,
      @NonNull ImageView selectedCoinLogo, @NonNull LinearLayout transAmountLayout,
      @NonNull LinearLayout transOtherLayout, @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.addressBook = addressBook;
    this.amount = amount;
    this.applyRemark = applyRemark;
    this.bottomArraw = bottomArraw;
    this.changeCoinType = changeCoinType;
    this.closeBtn = closeBtn;
    this.coinChangeLayout = coinChangeLayout;
    this.coinLogo = coinLogo;
    this.coinName = coinName;
    this.gotoAddress = gotoAddress;
    this.gotoApply = gotoApply;
    this.numberKeyBoard = numberKeyBoard;
    this.receiveAddress = receiveAddress;
    this.rightArraw = rightArraw;
    this.rlCoinName = rlCoinName;
    this.scan = scan;
    this.selectedCoinLogo = selectedCoinLogo;
    this.transAmountLayout = transAmountLayout;
    this.transOtherLayout = transOtherLayout;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind was given, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityPayApplyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is left
    // unattached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayApplyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it. Attach stays false so
    // that inflate returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_pay_apply_new, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayApplyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the shared error path below; only the
    // return at the end of the block leaves the method normally.
    missingId: {
      id = R.id.activity_finish;
      // findChildViewById is generic, so its result is cast to the local's type. A view with this
      // id but of another class throws ClassCastException instead of taking the null path.
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.address_book;
      LinearLayout addressBook = ViewBindings.findChildViewById(rootView, id);
      if (addressBook == null) {
        break missingId;
      }

      // Example: if the layout has no amount view, the first two lookups succeed, id becomes
      // R.id.amount, this check breaks out, and the error names amount; the later eighteen ids are
      // never checked.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.apply_remark;
      EditText applyRemark = ViewBindings.findChildViewById(rootView, id);
      if (applyRemark == null) {
        break missingId;
      }

      id = R.id.bottom_arraw;
      ImageView bottomArraw = ViewBindings.findChildViewById(rootView, id);
      if (bottomArraw == null) {
        break missingId;
      }

      id = R.id.change_coin_type;
      LinearLayout changeCoinType = ViewBindings.findChildViewById(rootView, id);
      if (changeCoinType == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coin_change_layout;
      LinearLayout coinChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinChangeLayout == null) {
        break missingId;
      }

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

      id = R.id.goto_address;
      Button gotoAddress = ViewBindings.findChildViewById(rootView, id);
      if (gotoAddress == null) {
        break missingId;
      }

      id = R.id.goto_apply;
      LinearLayout gotoApply = ViewBindings.findChildViewById(rootView, id);
      if (gotoApply == null) {
        break missingId;
      }

      id = R.id.number_key_board;
      NumberKeyBoard numberKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyBoard == null) {
        break missingId;
      }

      id = R.id.receive_address;
      EditText receiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.right_arraw;
      ImageView rightArraw = ViewBindings.findChildViewById(rootView, id);
      if (rightArraw == null) {
        break missingId;
      }

      id = R.id.rl_coin_name;
      RelativeLayout rlCoinName = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinName == null) {
        break missingId;
      }

      id = R.id.scan;
      LinearLayout scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.selected_coin_logo;
      ImageView selectedCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectedCoinLogo == null) {
        break missingId;
      }

      id = R.id.trans_amount_layout;
      LinearLayout transAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (transAmountLayout == null) {
        break missingId;
      }

      id = R.id.trans_other_layout;
      LinearLayout transOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (transOtherLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityPayApplyNewBinding((LinearLayout) rootView, activityFinish, addressBook,
          amount, applyRemark, bottomArraw, changeCoinType, closeBtn, coinChangeLayout, coinLogo,
          coinName, gotoAddress, gotoApply, numberKeyBoard, receiveAddress, rightArraw, rlCoinName,
          scan, selectedCoinLogo, transAmountLayout, transOtherLayout, tvCoinName);
    }
    // id still holds the value set just before the null lookup. getResourceName turns it into the
    // full package:type/entry name, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method ends by throwing, so no half-filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
