/*
 * Binds the dialog_email_remind layout, whose root is a CardView rather than a LinearLayout, so
 * getRoot returns CardView. bind finds five required TextView children in a fixed order and passes
 * them with the cast root to the private constructor. If any is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogEmailRemindBinding implements ViewBinding {
  /**
   * Typed CardView to match the layout root; the cast in bind fails with a ClassCastException if
   * the root is changed to another type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The five TextView fields all have the same type, so only their ids keep each one from being
   * bound to the wrong view.
   */
  @NonNull
  public final TextView tv163;

  @NonNull
  public final TextView tvGmail;

  @NonNull
  public final TextView tvOutlook;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvYahool;

  private DialogEmailRemindBinding(@NonNull CardView rootView, @NonNull TextView tv163,
      @NonNull TextView tvGmail, @NonNull TextView tvOutlook, @NonNull TextView tvQQ,
      @NonNull TextView tvYahool) {
    this.rootView = rootView;
    this.tv163 = tv163;
    this.tvGmail = tvGmail;
    this.tvOutlook = tvOutlook;
    this.tvQQ = tvQQ;
    this.tvYahool = tvYahool;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_email_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tv163 is looked up first and tvYahool last; a missing tv163 is reported even if later ids
      // are also absent.
      id = R.id.tv163;
      TextView tv163 = ViewBindings.findChildViewById(rootView, id);
      if (tv163 == null) {
        break missingId;
      }

      id = R.id.tvGmail;
      TextView tvGmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGmail == null) {
        break missingId;
      }

      id = R.id.tvOutlook;
      TextView tvOutlook = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlook == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvYahool;
      TextView tvYahool = ViewBindings.findChildViewById(rootView, id);
      if (tvYahool == null) {
        break missingId;
      }

      return new DialogEmailRemindBinding((CardView) rootView, tv163, tvGmail, tvOutlook, tvQQ,
          tvYahool);
    }
    // Runs only after a break, when id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
