/*
 * Binds the dialog_mpc_import layout, rooted at a LinearLayout, to final fields; here authCode is
 * an EditText. The inflate overloads produce the view and defer to bind, which checks six children
 * by id in order. bind hands them to the private constructor only when all are present, and
 * otherwise throws naming the missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogMpcImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so bind fails with ClassCastException if the view with id authCode in
   * this layout is a plain TextView.
   */
  @NonNull
  public final EditText authCode;

  @NonNull
  public final View close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warnIcon;

  private DialogMpcImportBinding(@NonNull LinearLayout rootView, @NonNull EditText authCode,
      @NonNull View close, @NonNull Button confirm, @NonNull TextView desc, @NonNull TextView title,
      @NonNull ImageView warnIcon) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.close = close;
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
  public static DialogMpcImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpcImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mpc_import, parent, false);
    // A true attachToParent with a null parent fails on this addView call. The no-parent overload
    // avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMpcImportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block runs the six lookups in sequence. For example, if only title is missing, authCode
    // through desc are found, the break leaves id at R.id.title, and the exception names title.
    missingId: {
      id = R.id.authCode;
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warn_icon;
      ImageView warnIcon = ViewBindings.findChildViewById(rootView, id);
      if (warnIcon == null) {
        break missingId;
      }

      return new DialogMpcImportBinding((LinearLayout) rootView, authCode, close, confirm, desc,
          title, warnIcon);
    }
    // Reached only after a break, never after a successful return. If the id has no entry in the
    // resources, getResourceName throws Resources.NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
