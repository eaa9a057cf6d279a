/*
 * Holds typed references to the views of layout_team_account_renew_item: the root LinearLayout and
 * two TextViews. Both inflate overloads end in bind, which looks each child up once and throws if
 * one is absent. The root field and getRoot() return the same object, because bind casts rootView
 * for both.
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

public final class LayoutTeamAccountRenewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvUnitPrice;

  private LayoutTeamAccountRenewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvDes, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.root = root;
    this.tvDes = tvDes;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamAccountRenewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamAccountRenewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. Attaching happens below
    // only when asked, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_team_account_renew_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamAccountRenewItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // This cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      return new LayoutTeamAccountRenewItemBinding((LinearLayout) rootView, root, tvDes,
          tvUnitPrice);
    }
    // Example: if tvDes is found but tvUnitPrice is not, id still holds R.id.tvUnitPrice, so the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
