/*
 * Binds the dialog_mpcmanage layout to typed final fields; the root and two of its four required
 * children are LinearLayouts. Both inflate overloads end in bind, which looks up the children by
 * id in declared order. It constructs the binding only after all four are found, so callers never
 * see a partly filled instance.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogMpcmanageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView hint;

  /**
   * Typed as LinearLayout, so callers can use ViewGroup methods such as addView on it without
   * casting.
   */
  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout mpcMemberList;

  private DialogMpcmanageBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView hint, @NonNull LinearLayout llAddDevice,
      @NonNull LinearLayout mpcMemberList) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.hint = hint;
    this.llAddDevice = llAddDevice;
    this.mpcMemberList = mpcMemberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMpcmanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpcmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root even when a parent is
    // supplied. Attaching, if requested, happens through the addView just below.
    View root = inflater.inflate(R.layout.dialog_mpcmanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMpcmanageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first miss, so a layout missing both hint and mpcMemberList reports only
    // hint. mpcMemberList is reported on a later run only once hint exists.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.llAddDevice;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.mpcMemberList;
      LinearLayout mpcMemberList = ViewBindings.findChildViewById(rootView, id);
      if (mpcMemberList == null) {
        break missingId;
      }

      return new DialogMpcmanageBinding((LinearLayout) rootView, closeBtn, hint, llAddDevice,
          mpcMemberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
