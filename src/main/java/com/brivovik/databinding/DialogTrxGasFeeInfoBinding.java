/*
 * Wraps the inflated dialog_trx_gas_fee_info layout so callers reach its three child views through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves each required id in turn, then either returns a populated instance or
 * throws naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it.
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

public final class DialogTrxGasFeeInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so callers can read the root but cannot replace it
   * after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView userNameShort;

  /**
   * Private, so an instance only comes out of bind, after every child lookup has returned a
   * non-null view.
   */
  private DialogTrxGasFeeInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close,
      @NonNull ImageView closeBtn, @NonNull TextView userNameShort) {
    this.rootView = rootView;
    this.close = close;
    this.closeBtn = closeBtn;
    this.userNameShort = userNameShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrxGasFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrxGasFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from the
    // parent without adding the view. The addView below does the attaching, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_trx_gas_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrxGasFeeInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.userNameShort;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      return new DialogTrxGasFeeInfoBinding((LinearLayout) rootView, close, closeBtn,
          userNameShort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
