/*
 * Binds the dialog_edit_project_address layout: one Button and two EditText children under a
 * LinearLayout root. Both inflate overloads produce the tree and call bind, which resolves each
 * child by id in order and either builds the binding or throws naming the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogEditProjectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * etAlias and etCallUrl share the EditText type, so if their ids were swapped in the layout,
   * each field would be bound to the other's view without any error.
   */
  @NonNull
  public final EditText etAlias;

  @NonNull
  public final EditText etCallUrl;

  private DialogEditProjectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etAlias, @NonNull EditText etCallUrl) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAlias = etAlias;
    this.etCallUrl = etCallUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProjectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProjectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_project_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProjectAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a break jumps past the return to the error code, while the normal path
    // returns from inside the block.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAlias;
      EditText etAlias = ViewBindings.findChildViewById(rootView, id);
      if (etAlias == null) {
        break missingId;
      }

      id = R.id.etCallUrl;
      EditText etCallUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCallUrl == null) {
        break missingId;
      }

      return new DialogEditProjectAddressBinding((LinearLayout) rootView, btnConfirm, etAlias,
          etCallUrl);
    }
    // id holds whichever lookup ran last, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
