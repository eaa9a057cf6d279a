/*
 * Binds the layout_multi_sign_gasfee tree. It exposes a RelativeLayout gasFeeContainer, a Button
 * gotoSign and two AVLoadingIndicatorView instances, nameLoading and verifyLoading, under a
 * LinearLayout root. The inflate methods build the tree and hand it to bind. bind looks up the
 * four children in that order and throws, naming the first one that is absent.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutMultiSignGasfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gasFeeContainer;

  @NonNull
  public final Button gotoSign;

  @NonNull
  public final AVLoadingIndicatorView nameLoading;

  /**
   * This is a separate instance from nameLoading with its own id, so callers can show or hide the
   * two indicators independently.
   */
  @NonNull
  public final AVLoadingIndicatorView verifyLoading;

  private LayoutMultiSignGasfeeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout gasFeeContainer, @NonNull Button gotoSign,
      @NonNull AVLoadingIndicatorView nameLoading, @NonNull AVLoadingIndicatorView verifyLoading) {
    this.rootView = rootView;
    this.gasFeeContainer = gasFeeContainer;
    this.gotoSign = gotoSign;
    this.nameLoading = nameLoading;
    this.verifyLoading = verifyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSignGasfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSignGasfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView below, so the root joins parent only once. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_multi_sign_gasfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSignGasfeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gasFeeContainer;
      RelativeLayout gasFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeContainer == null) {
        break missingId;
      }

      id = R.id.gotoSign;
      Button gotoSign = ViewBindings.findChildViewById(rootView, id);
      if (gotoSign == null) {
        break missingId;
      }

      id = R.id.nameLoading;
      // AVLoadingIndicatorView comes from the com.wang.avi library. As with the other typed
      // lookups, a view of another class under this id fails with ClassCastException, not with the
      // missing-view exception.
      AVLoadingIndicatorView nameLoading = ViewBindings.findChildViewById(rootView, id);
      if (nameLoading == null) {
        break missingId;
      }

      id = R.id.verifyLoading;
      AVLoadingIndicatorView verifyLoading = ViewBindings.findChildViewById(rootView, id);
      if (verifyLoading == null) {
        break missingId;
      }

      return new LayoutMultiSignGasfeeBinding((LinearLayout) rootView, gasFeeContainer, gotoSign,
          nameLoading, verifyLoading);
    }
    // For example, if nameLoading is found but verifyLoading is not, id is R.id.verifyLoading and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
