/*
 * Wraps the common_item_sender_item layout, whose root is a LinearLayout, together with one
 * TextView child found by id. The root is stored twice, as rootView for getRoot and as the public
 * llRoot, so both fields reference the same object.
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

public final class CommonItemSenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvInitiatorDetail;

  private CommonItemSenderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvInitiatorDetail) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvInitiatorDetail = tvInitiatorDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does it afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_item_sender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSenderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root itself, cast rather than looked up, so it cannot be missing, and id is
      // first set only for the TextView lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvInitiatorDetail;
      TextView tvInitiatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiatorDetail == null) {
        break missingId;
      }

      return new CommonItemSenderItemBinding((LinearLayout) rootView, llRoot, tvInitiatorDetail);
    }
    // Reached only when tvInitiatorDetail is not found; the message carries the resolved resource
    // name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
