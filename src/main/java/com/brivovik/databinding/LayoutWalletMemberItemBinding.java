/*
 * Binds the layout_wallet_member_item layout, a LinearLayout root holding a TeamAvaterView and a
 * TextView. inflate creates the tree under an optional parent and passes it to bind. bind looks up
 * both children by id in a fixed order and either builds the instance or throws. Fields are public
 * and final, so code that holds a binding reads the views directly without searching again.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class LayoutWalletMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamAvaterView memberAvater;

  @NonNull
  public final TextView memberName;

  /**
   * Reachable only from bind, which has already checked both children.
   */
  private LayoutWalletMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull TeamAvaterView memberAvater, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.memberAvater = memberAvater;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.layout_wallet_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletMemberItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure message can name the view that was missing.
    int id;
    missingId: {
      id = R.id.memberAvater;
      // The generic return type is inferred from this variable; if the view with this id is not a
      // TeamAvaterView, the assignment fails with ClassCastException instead of yielding null.
      TeamAvaterView memberAvater = ViewBindings.findChildViewById(rootView, id);
      if (memberAvater == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      return new LayoutWalletMemberItemBinding((LinearLayout) rootView, memberAvater, memberName);
    }
    // For example, when memberAvater is found but memberName is not, id holds R.id.memberName
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
