/*
 * Binds the dialog_shade_apply layout: a LinearLayout root with five TextViews for applicant
 * details, audit and reject Buttons, and a TeamAvaterView from the app's customer package. inflate
 * creates the tree and passes it to bind. bind checks the eight required children in a fixed order
 * and throws NullPointerException naming the first missing id. The class holds no state beyond
 * final view references set once in the constructor.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class DialogShadeApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final Button audit;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final Button reject;

  /**
   * TeamAvaterView is an app-defined view; binding only requires that the view with id userAvatar
   * is of that type.
   */
  @NonNull
  public final TeamAvaterView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Unlike the other fields, walletName is bound from the id wallet_name, so the field name and
   * the resource name differ.
   */
  @NonNull
  public final TextView walletName;

  private DialogShadeApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView applyTime,
      @NonNull Button audit, @NonNull TextView deviceInfo, @NonNull TextView ipAddress,
      @NonNull Button reject, @NonNull TeamAvaterView userAvatar, @NonNull TextView userName,
      @NonNull TextView walletName) {
    this.rootView = rootView;
    this.applyTime = applyTime;
    this.audit = audit;
    this.deviceInfo = deviceInfo;
    this.ipAddress = ipAddress;
    this.reject = reject;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShadeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShadeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params, then attached only when asked.
    View root = inflater.inflate(R.layout.dialog_shade_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShadeApplyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed check leaves id set to that child's id, which the single throw below
    // reports.
    missingId: {
      id = R.id.applyTime;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.audit;
      Button audit = ViewBindings.findChildViewById(rootView, id);
      if (audit == null) {
        break missingId;
      }

      id = R.id.deviceInfo;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // The generic lookup infers TeamAvaterView from the assignment. A view of another type under
      // this id throws ClassCastException instead of the missing-view error.
      TeamAvaterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // wallet_name is the last check, so it is reported only when all seven earlier children were
      // found.
      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      return new DialogShadeApplyBinding((LinearLayout) rootView, applyTime, audit, deviceInfo,
          ipAddress, reject, userAvatar, userName, walletName);
    }
    // Reached only by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
