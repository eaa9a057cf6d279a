/*
 * Binds the dialog_trans_change_coin_type layout: a close view, a RecyclerView of coins and a
 * search EditText, under a root LinearLayout. inflate builds the tree and hands it to bind. bind
 * resolves the three children and throws, naming the first missing ID, so a returned binding
 * always has all three.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTransChangeCoinTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final RecyclerView coinList;

  @NonNull
  public final EditText searchCoin;

  private DialogTransChangeCoinTypeBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull RecyclerView coinList, @NonNull EditText searchCoin) {
    this.rootView = rootView;
    this.close = close;
    this.coinList = coinList;
    this.searchCoin = searchCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransChangeCoinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransChangeCoinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. The view is added to it in the next step when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_trans_change_coin_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransChangeCoinTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, coinList, searchCoin. If coinList is absent, id is left at
    // R.id.coinList and searchCoin is never looked up.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coinList;
      RecyclerView coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      id = R.id.searchCoin;
      EditText searchCoin = ViewBindings.findChildViewById(rootView, id);
      if (searchCoin == null) {
        break missingId;
      }

      return new DialogTransChangeCoinTypeBinding((LinearLayout) rootView, close, coinList,
          searchCoin);
    }
    // Reached only by a break from the block above, never by falling through, because the block
    // ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
