/*
 * Binds the dialog_kick_out layout, exposing a confirm button, desc and title texts and a
 * warn_icon image as typed fields. inflate builds the tree, and bind resolves the four views in
 * the order confirm, desc, title, warn_icon, throwing with the name of the first missing one.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogKickOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warnIcon;

  private DialogKickOutBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull TextView desc, @NonNull TextView title, @NonNull ImageView warnIcon) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.desc = desc;
    this.title = title;
    this.warnIcon = warnIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKickOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKickOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_kick_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Unlike the other three views, title is looked up with the id field from com.lxj.xpopup.R,
      // not com.brivovik.R.
      id = com.lxj.xpopup.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warn_icon;
      ImageView warnIcon = ViewBindings.findChildViewById(rootView, id);
      if (warnIcon == null) {
        break missingId;
      }

      // The constructor takes confirm, desc, title, warnIcon in that order. desc and title are
      // both TextView, so swapping them would still compile but would show each text in the other
      // view.
      return new DialogKickOutBinding((LinearLayout) rootView, confirm, desc, title, warnIcon);
    }
    // For a missing title, id holds the value read from com.lxj.xpopup.R.id.title, and that number
    // is what getResourceName resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
