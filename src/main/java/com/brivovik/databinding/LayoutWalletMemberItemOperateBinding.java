/*
 * Binds the layout_wallet_member_item_operate layout: a LinearLayout root with an icon, an inner
 * LinearLayout and a label, each found by id. inflate creates the view tree and hands it to bind.
 * bind checks the three children in order and either returns an immutable holder or throws, naming
 * the first one absent. The operateLayout field is a looked-up descendant, separate from the root
 * that getRoot returns.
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

public final class LayoutWalletMemberItemOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView operateIcon;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final TextView operateName;

  private LayoutWalletMemberItemOperateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView operateIcon, @NonNull LinearLayout operateLayout,
      @NonNull TextView operateName) {
    this.rootView = rootView;
    this.operateIcon = operateIcon;
    this.operateLayout = operateLayout;
    this.operateName = operateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletMemberItemOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletMemberItemOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; the optional attach below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_wallet_member_item_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletMemberItemOperateBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so a break leaves the name of the missing view available below.
    int id;
    missingId: {
      // Order matters only for which id gets reported: if both operateIcon and operateName are
      // missing, operateIcon is named.
      id = R.id.operateIcon;
      ImageView operateIcon = ViewBindings.findChildViewById(rootView, id);
      if (operateIcon == null) {
        break missingId;
      }

      id = R.id.operateLayout;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.operateName;
      TextView operateName = ViewBindings.findChildViewById(rootView, id);
      if (operateName == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout root; any other type throws ClassCastException.
      return new LayoutWalletMemberItemOperateBinding((LinearLayout) rootView, operateIcon,
          operateLayout, operateName);
    }
    // For example, a missing operateLayout leaves id at R.id.operateLayout, and operateName is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
