/*
 * Binds the dialog_selected_personal_wallet layout to typed fields. inflate builds the view tree
 * and hands it to bind. bind looks up the single required child, walletList, and stores it with
 * the root. Callers can also call bind on a tree inflated elsewhere. Either way the same lookup
 * runs, and it throws NullPointerException when the child is absent.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogSelectedPersonalWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout walletList;

  private DialogSelectedPersonalWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout walletList) {
    this.rootView = rootView;
    this.walletList = walletList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedPersonalWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is created detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedPersonalWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater can still take layout params from the
    // parent, then adds the view by hand. Binding is the same whether or not the view was
    // attached.
    View root = inflater.inflate(R.layout.dialog_selected_personal_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedPersonalWalletBinding bind(@NonNull View rootView) {
    // The resource id serves as both the lookup key and the source of the error message's resource
    // name.
    int id = R.id.walletList;
    LinearLayout walletList = ViewBindings.findChildViewById(rootView, id);
    if (walletList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type fails here with ClassCastException
    // rather than with the missing-view error above.
    return new DialogSelectedPersonalWalletBinding((LinearLayout) rootView, walletList);
  }
}
