/*
 * Gives typed, non-null access to the fourteen child views of the activity_create_project_type
 * layout and to its root. Callers inflate through either inflate overload, which passes the new
 * root to bind, or call bind on a tree they already hold. bind runs one lookup per required id in
 * a fixed order and constructs the object only after all fourteen succeed. The first failed lookup
 * throws with that id's resource name, and no later id is checked.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityCreateProjectTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the root of this layout to be a LinearLayout,
   * or binding throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field after it are final and non-null once an instance exists,
   * since only bind calls the constructor and only after all its lookups have passed.
   */
  @NonNull
  public final CheckBox cbApply;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final Switch orderSwitch;

  @NonNull
  public final LinearLayout orderSwitchLayout;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner selectApplyType;

  @NonNull
  public final RelativeLayout selectWalletOrder;

  @NonNull
  public final Spinner selectWalletOrderSpinner;

  @NonNull
  public final Spinner selectWalletTransfer;

  @NonNull
  public final LinearLayout transferLayout;

  @NonNull
  public final Switch transferSwitch;

  /**
   * Private, so the non-null guarantee rests entirely on bind's checks running first.
   */
  private ActivityCreateProjectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbApply, @NonNull CheckBox cbWallet, @NonNull Button confirm,
      @NonNull ImageView finish, @NonNull Switch orderSwitch,
      @NonNull LinearLayout orderSwitchLayout, @NonNull TextView projectName,
      @NonNull NestedScrollView scrollView, @NonNull Spinner selectApplyType,
      @NonNull RelativeLayout selectWalletOrder, @NonNull Spinner selectWalletOrderSpinner,
      @NonNull Spinner selectWalletTransfer, @NonNull LinearLayout transferLayout,
      @NonNull Switch transferSwitch) {
    this.rootView = rootView;
    this.cbApply = cbApply;
    this.cbWallet = cbWallet;
    this.confirm = confirm;
    this.finish = finish;
    this.orderSwitch = orderSwitch;
    this.orderSwitchLayout = orderSwitchLayout;
    this.projectName = projectName;
    this.scrollView = scrollView;
    this.selectApplyType = selectApplyType;
    this.selectWalletOrder = selectWalletOrder;
    this.selectWalletOrderSpinner = selectWalletOrderSpinner;
    this.selectWalletTransfer = selectWalletTransfer;
    this.transferLayout = transferLayout;
    this.transferSwitch = transferSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to resolve layout params. The addView below attaches the
    // root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_project_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProjectTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_apply;
      // All fourteen lookups follow the same rule: a null breaks out with id still holding the
      // current value. getResourceName then reports exactly the view that stopped the chain, for
      // example cb_wallet if cbApply was found but cbWallet was not.
      CheckBox cbApply = ViewBindings.findChildViewById(rootView, id);
      if (cbApply == null) {
        break missingId;
      }

      id = R.id.cb_wallet;
      CheckBox cbWallet = ViewBindings.findChildViewById(rootView, id);
      if (cbWallet == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.order_switch;
      Switch orderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderSwitch == null) {
        break missingId;
      }

      id = R.id.order_switch_layout;
      LinearLayout orderSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSwitchLayout == null) {
        break missingId;
      }

      // project_name is read as a TextView here, while ActivityCreateProjectBinding reads the same
      // id as an EditText. Each class only needs the view in its own layout to match its declared
      // type, or the assignment throws ClassCastException.
      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_apply_type;
      Spinner selectApplyType = ViewBindings.findChildViewById(rootView, id);
      if (selectApplyType == null) {
        break missingId;
      }

      // selectWalletOrder is bound as a RelativeLayout under its own id, separate from the Spinner
      // under select_wallet_order_spinner. Changing either view's class in the layout means
      // changing its declared type here.
      id = R.id.selectWalletOrder;
      RelativeLayout selectWalletOrder = ViewBindings.findChildViewById(rootView, id);
      if (selectWalletOrder == null) {
        break missingId;
      }

      id = R.id.select_wallet_order_spinner;
      Spinner selectWalletOrderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectWalletOrderSpinner == null) {
        break missingId;
      }

      id = R.id.select_wallet_transfer;
      Spinner selectWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (selectWalletTransfer == null) {
        break missingId;
      }

      id = R.id.transfer_layout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.transferSwitch;
      Switch transferSwitch = ViewBindings.findChildViewById(rootView, id);
      if (transferSwitch == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned non-null views, so the constructor
      // receives no null argument.
      return new ActivityCreateProjectTypeBinding((LinearLayout) rootView, cbApply, cbWallet,
          confirm, finish, orderSwitch, orderSwitchLayout, projectName, scrollView,
          selectApplyType, selectWalletOrder, selectWalletOrderSpinner, selectWalletTransfer,
          transferLayout, transferSwitch);
    }
    // e.g. "com.brivovik:id/transferSwitch" when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
