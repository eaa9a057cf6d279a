/*
 * Binds the dialog_project_rename layout, exposing its root LinearLayout, two TextViews and an
 * EditText as final fields. inflate builds the view tree and hands it to bind. bind checks the
 * three required children in order and throws with the resource name of the first one missing, so
 * a constructed binding never holds a null field.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogProjectRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, not a separate child, because bind assigns it
   * straight from rootView.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView renameType;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final EditText walletName;

  private DialogProjectRenameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull TextView renameType,
      @NonNull TextView userNameShort, @NonNull EditText walletName) {
    this.rootView = rootView;
    this.background = background;
    this.renameType = renameType;
    this.userNameShort = userNameShort;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_project_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectRenameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.rename_type;
      TextView renameType = ViewBindings.findChildViewById(rootView, id);
      if (renameType == null) {
        break missingId;
      }

      id = R.id.userNameShort;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      id = R.id.walletName;
      EditText walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      return new DialogProjectRenameBinding((LinearLayout) rootView, background, renameType,
          userNameShort, walletName);
    }
    // This is reached only through a break, when id holds the id that failed. getResourceName
    // turns that number into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
