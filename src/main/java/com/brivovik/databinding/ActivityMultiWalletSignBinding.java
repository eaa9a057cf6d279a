/*
 * Binds the multi-wallet signing screen's layout. inflate builds activity_multi_wallet_sign and
 * gives its root to bind. bind finds five required children, two of them by id constants taken
 * from other packages' R classes, and wraps them with the root. The fields are final, so the
 * binding keeps the views it found at construction.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class ActivityMultiWalletSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFinish;

  @NonNull
  public final ImageView closeBtn;

  /**
   * This is looked up by an id constant outside com.brivovik.R but is stored as a LinearLayout, so
   * the view carrying that id in this layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout signerList;

  /**
   * The parameters follow the order in which bind finds the views; the three LinearLayout children
   * can only be told apart by position.
   */
  private ActivityMultiWalletSignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFinish, @NonNull ImageView closeBtn,
      @NonNull LinearLayout content, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout signerList) {
    this.rootView = rootView;
    this.activityFinish = activityFinish;
    this.closeBtn = closeBtn;
    this.content = content;
    this.scroll = scroll;
    this.signerList = signerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiWalletSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiWalletSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added to parent only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_wallet_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiWalletSignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.activity_finish;
      LinearLayout activityFinish = ViewBindings.findChildViewById(rootView, id);
      if (activityFinish == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This id comes from another package's R class, not com.brivovik.R. The layout must use an id
      // that resolves to this same constant, or the lookup returns null and bind throws.
      id = com.lxj.xpopup.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This is also an external id, and the matching view must be a NestedScrollView, or the
      // assignment below throws ClassCastException.
      id = com.jaeger.library.R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This is back to an id from com.brivovik.R, checked last, so it is reported only when every
      // earlier child exists.
      id = R.id.signer_list;
      LinearLayout signerList = ViewBindings.findChildViewById(rootView, id);
      if (signerList == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root element; any other root class throws here.
      return new ActivityMultiWalletSignBinding((LinearLayout) rootView, activityFinish, closeBtn,
          content, scroll, signerList);
    }
    // getResourceName turns whichever id failed, whether from the app or another package, into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
