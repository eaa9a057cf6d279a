/*
 * Wraps the layout_mpc_reset_item view tree so callers reach its EditText mnemonic and TextView nu
 * without doing their own lookups. Both inflate methods build the tree and pass it to bind. bind
 * finds both children under the root and throws if either is absent. The root must be a
 * LinearLayout.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutMpcResetItemBinding implements ViewBinding {
  /**
   * This is the supplied root cast to LinearLayout. getRoot returns this same instance every time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mnemonic;

  @NonNull
  public final TextView nu;

  private LayoutMpcResetItemBinding(@NonNull LinearLayout rootView, @NonNull EditText mnemonic,
      @NonNull TextView nu) {
    this.rootView = rootView;
    this.mnemonic = mnemonic;
    this.nu = nu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMpcResetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMpcResetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the
    // addView below attaches the root at most once. Calling this with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_mpc_reset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMpcResetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mnemonic;
      EditText mnemonic = ViewBindings.findChildViewById(rootView, id);
      if (mnemonic == null) {
        break missingId;
      }

      id = R.id.nu;
      TextView nu = ViewBindings.findChildViewById(rootView, id);
      if (nu == null) {
        break missingId;
      }

      return new LayoutMpcResetItemBinding((LinearLayout) rootView, mnemonic, nu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if mnemonic is found but nu is not, id still
    // holds R.id.nu, and getResourceName turns it into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
