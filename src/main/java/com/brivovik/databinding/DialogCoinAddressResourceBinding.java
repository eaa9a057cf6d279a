/*
 * Holds direct references to the views of the dialog_coin_address_resource layout: two
 * ProgressBars and two TextViews under a LinearLayout root. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up the four children by id and returns an
 * instance only once all are found; otherwise it throws with the name of the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogCoinAddressResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbEnergy;

  @NonNull
  public final ProgressBar pbNet;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvNet;

  private DialogCoinAddressResourceBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbEnergy, @NonNull ProgressBar pbNet, @NonNull TextView tvEnergy,
      @NonNull TextView tvNet) {
    this.rootView = rootView;
    this.pbEnergy = pbEnergy;
    this.pbNet = pbNet;
    this.tvEnergy = tvEnergy;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinAddressResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinAddressResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true, addView attaches the root
    // afterward, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_coin_address_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinAddressResourceBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The progress bars are resolved before the text views; with pb_net and tv_energy both
      // absent, the error names pb_net.
      id = R.id.pb_energy;
      ProgressBar pbEnergy = ViewBindings.findChildViewById(rootView, id);
      if (pbEnergy == null) {
        break missingId;
      }

      id = R.id.pb_net;
      ProgressBar pbNet = ViewBindings.findChildViewById(rootView, id);
      if (pbNet == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      // Casting the root assumes the top element of the layout is a LinearLayout, matching the
      // type getRoot returns.
      return new DialogCoinAddressResourceBinding((LinearLayout) rootView, pbEnergy, pbNet,
          tvEnergy, tvNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
