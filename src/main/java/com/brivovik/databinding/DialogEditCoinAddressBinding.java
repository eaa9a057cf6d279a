/*
 * Binds the dialog_edit_coin_address layout to three required children: an EditText, an ImageView
 * and a LinearLayout. inflate and bind share one path that ends in the private constructor, and
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogEditCoinAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAliasName;

  @NonNull
  public final ImageView ivCoinLogo;

  /**
   * Typed as LinearLayout; if the view with this id has another type, the assignment in bind fails
   * with a ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final LinearLayout llSubmit;

  private DialogEditCoinAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAliasName, @NonNull ImageView ivCoinLogo,
      @NonNull LinearLayout llSubmit) {
    this.rootView = rootView;
    this.etAliasName = etAliasName;
    this.ivCoinLogo = ivCoinLogo;
    this.llSubmit = llSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCoinAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCoinAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params at this point; the next step attaches
    // the root if requested.
    View root = inflater.inflate(R.layout.dialog_edit_coin_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCoinAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, with etAliasName and ivCoinLogo present but llSubmit absent, id ends as
    // R.id.llSubmit and the exception names that id.
    missingId: {
      id = R.id.etAliasName;
      EditText etAliasName = ViewBindings.findChildViewById(rootView, id);
      if (etAliasName == null) {
        break missingId;
      }

      id = R.id.ivCoinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      return new DialogEditCoinAddressBinding((LinearLayout) rootView, etAliasName, ivCoinLogo,
          llSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
