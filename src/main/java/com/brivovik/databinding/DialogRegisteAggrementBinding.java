/*
 * Binds the dialog_registe_aggrement layout: a close View, a confirm Button and a WebView under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind resolves the three
 * children in order and throws on the first missing one, so a returned binding has all fields set.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogRegisteAggrementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so the close id may be on any widget type.
   */
  @NonNull
  public final View close;

  @NonNull
  public final Button confirm;

  /**
   * The lookup result is cast to WebView on assignment, so the webView id must belong to a WebView
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private DialogRegisteAggrementBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull Button confirm, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisteAggrementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisteAggrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout's root while the parent
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_registe_aggrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisteAggrementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so that a break leaves it naming the failed view. For
    // example, if confirm is absent, webView is never searched for.
    missingId: {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogRegisteAggrementBinding((LinearLayout) rootView, close, confirm, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
