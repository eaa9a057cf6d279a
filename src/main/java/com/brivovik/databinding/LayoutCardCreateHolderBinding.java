/*
 * Binds layout_card_create_holder: the root LinearLayout plus a Button, two TextViews and an
 * AVLoadingIndicatorView from the com.wang.avi library. Every path to an instance goes through
 * bind. bind resolves the four children in a fixed order and either returns a fully populated
 * binding or throws for the first child that is missing. The fields are final and public, so they
 * are set once and read directly by callers.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutCardCreateHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSureCreate;

  @NonNull
  public final TextView tvSureCardName;

  @NonNull
  public final TextView tvSureHolderName;

  @NonNull
  public final AVLoadingIndicatorView verifyLoading;

  private LayoutCardCreateHolderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSureCreate, @NonNull TextView tvSureCardName,
      @NonNull TextView tvSureHolderName, @NonNull AVLoadingIndicatorView verifyLoading) {
    this.rootView = rootView;
    this.btnSureCreate = btnSureCreate;
    this.tvSureCardName = tvSureCardName;
    this.tvSureHolderName = tvSureHolderName;
    this.verifyLoading = verifyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardCreateHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout params, so any sizing that
    // depends on them is left to whoever later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardCreateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final argument is false so that attaching happens only in the branch below; parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_card_create_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardCreateHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The checks run in field order: btnSureCreate, tvSureCardName, tvSureHolderName, then
    // verifyLoading. A layout missing both text views reports only tvSureCardName.
    missingId: {
      id = R.id.btnSureCreate;
      Button btnSureCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnSureCreate == null) {
        break missingId;
      }

      id = R.id.tvSureCardName;
      TextView tvSureCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvSureCardName == null) {
        break missingId;
      }

      id = R.id.tvSureHolderName;
      TextView tvSureHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSureHolderName == null) {
        break missingId;
      }

      id = R.id.verifyLoading;
      AVLoadingIndicatorView verifyLoading = ViewBindings.findChildViewById(rootView, id);
      if (verifyLoading == null) {
        break missingId;
      }

      // Only this line creates an instance, and all four lookups have succeeded by the time it
      // runs; the cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutCardCreateHolderBinding((LinearLayout) rootView, btnSureCreate,
          tvSureCardName, tvSureHolderName, verifyLoading);
    }
    // getResourceName turns the numeric id back into its full resource name for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
