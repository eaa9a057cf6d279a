/*
 * Binds the pop_mpc_desc layout, a CardView holding four TextViews, to public fields. inflate
 * builds the hierarchy and calls bind. bind looks up the export, import, mpc and reset text views
 * in that order and constructs the binding only after all four are found. The first ID that finds
 * nothing ends the lookup, and its resource name goes into the thrown NullPointerException.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class PopMpcDescBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView exportDesc;

  @NonNull
  public final TextView importDesc;

  @NonNull
  public final TextView mpcDesc;

  @NonNull
  public final TextView resetDesc;

  private PopMpcDescBinding(@NonNull CardView rootView, @NonNull TextView exportDesc,
      @NonNull TextView importDesc, @NonNull TextView mpcDesc, @NonNull TextView resetDesc) {
    this.rootView = rootView;
    this.exportDesc = exportDesc;
    this.importDesc = importDesc;
    this.mpcDesc = mpcDesc;
    this.resetDesc = resetDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMpcDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMpcDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attachment is left to attachToParent; a
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pop_mpc_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMpcDescBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that breaking out reports exactly the first missing view,
    // for example reset_desc when only that one is gone.
    missingId: {
      id = R.id.export_desc;
      TextView exportDesc = ViewBindings.findChildViewById(rootView, id);
      if (exportDesc == null) {
        break missingId;
      }

      id = R.id.import_desc;
      TextView importDesc = ViewBindings.findChildViewById(rootView, id);
      if (importDesc == null) {
        break missingId;
      }

      id = R.id.mpc_desc;
      TextView mpcDesc = ViewBindings.findChildViewById(rootView, id);
      if (mpcDesc == null) {
        break missingId;
      }

      id = R.id.reset_desc;
      TextView resetDesc = ViewBindings.findChildViewById(rootView, id);
      if (resetDesc == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a CardView.
      return new PopMpcDescBinding((CardView) rootView, exportDesc, importDesc, mpcDesc, resetDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
