/*
 * Binds the dialog_mpc_export layout, a LinearLayout root with seven required children, to final
 * fields that callers read after inflate or bind returns. Lookup runs in declared order from
 * authCode to warn_icon and stops at the first missing view, so a successful bind means every
 * field is non-null. The class keeps no other state, and getRoot hands back the same root view
 * that was passed to bind.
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

public final class DialogMpcExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authCode;

  /**
   * Declared as plain View, so the layout may use any widget class for close, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView copyAuthCode;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warnIcon;

  private DialogMpcExportBinding(@NonNull LinearLayout rootView, @NonNull TextView authCode,
      @NonNull View close, @NonNull Button confirm, @NonNull ImageView copyAuthCode,
      @NonNull TextView desc, @NonNull TextView title, @NonNull ImageView warnIcon) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.close = close;
    this.confirm = confirm;
    this.copyAuthCode = copyAuthCode;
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
  public static DialogMpcExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes such as layout_width on the layout's root element
    // produce no LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpcExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so that inflate returns the layout's root
    // rather than parent; that root is then added by hand below.
    View root = inflater.inflate(R.layout.dialog_mpc_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMpcExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.authCode;
      TextView authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.close;
      // findChildViewById searches only below rootView, so a root view that itself carries this id
      // does not satisfy the lookup.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.copyAuthCode;
      ImageView copyAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (copyAuthCode == null) {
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

      return new DialogMpcExportBinding((LinearLayout) rootView, authCode, close, confirm,
          copyAuthCode, desc, title, warnIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
