/*
 * Binds the dialog_loginuser_list layout, whose root and its three named children, close,
 * llNewAcount and llUserList, are all LinearLayouts. inflate builds the tree, and bind resolves
 * the children in order, throwing with the name of the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogLoginuserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout llNewAcount;

  /**
   * Held as a LinearLayout, so callers can add or remove child views in it directly through the
   * binding.
   */
  @NonNull
  public final LinearLayout llUserList;

  private DialogLoginuserListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close,
      @NonNull LinearLayout llNewAcount, @NonNull LinearLayout llUserList) {
    this.rootView = rootView;
    this.close = close;
    this.llNewAcount = llNewAcount;
    this.llUserList = llUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginuserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginuserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loginuser_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginuserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup expects a LinearLayout. A view with one of these ids but another class throws
      // a ClassCastException instead of reaching the missing-id exception.
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llNewAcount;
      LinearLayout llNewAcount = ViewBindings.findChildViewById(rootView, id);
      if (llNewAcount == null) {
        break missingId;
      }

      id = R.id.llUserList;
      LinearLayout llUserList = ViewBindings.findChildViewById(rootView, id);
      if (llUserList == null) {
        break missingId;
      }

      // Arguments match the constructor order: close, then llNewAcount, then llUserList. Since all
      // three share one type, a swap would compile and bind the wrong views.
      return new DialogLoginuserListBinding((LinearLayout) rootView, close, llNewAcount, llUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
