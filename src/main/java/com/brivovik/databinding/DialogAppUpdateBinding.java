/*
 * Binds the dialog_app_update layout to typed fields, so callers reach its Lottie animation, its
 * cancel and confirm buttons, the close controls, the progress row and the WebView without their
 * own lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required child by id, throws on the first one that is absent, and passes every found view
 * to the private constructor. All references are final, so one binding stays tied to one inflated
 * tree.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brivovik.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so background and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final WebView wvDesc;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout background,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout close,
      @NonNull ImageView closeBtn, @NonNull LinearLayout llProcess, @NonNull ProgressBar pbProcess,
      @NonNull TextView tvProcess, @NonNull TextView tvVersionName, @NonNull WebView wvDesc) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.closeBtn = closeBtn;
    this.llProcess = llProcess;
    this.pbProcess = pbProcess;
    this.tvProcess = tvProcess;
    this.tvVersionName = tvVersionName;
    this.wvDesc = wvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params, so the caller must add getRoot()
    // to a container or a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, so attaching is left to the next step, and a true attachToParent then
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so after a break id names the view that failed, and the views
    // found before it are dropped. For example, if btnConfirm is absent, the animationView and
    // btnCancel lookups succeed, the block breaks with id equal to R.id.btnConfirm, and the
    // message names that id.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and this happens before the
      // remaining lookups run.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.llProcess;
      LinearLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.pbProcess;
      ProgressBar pbProcess = ViewBindings.findChildViewById(rootView, id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.wvDesc;
      WebView wvDesc = ViewBindings.findChildViewById(rootView, id);
      if (wvDesc == null) {
        break missingId;
      }

      return new DialogAppUpdateBinding((LinearLayout) rootView, animationView, background,
          btnCancel, btnConfirm, close, closeBtn, llProcess, pbProcess, tvProcess, tvVersionName,
          wvDesc);
    }
    // getResourceName returns the full resource name, in the package:type/entry form, and that
    // name is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
