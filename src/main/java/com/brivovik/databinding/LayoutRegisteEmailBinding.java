/*
 * Binds layout_registe_email, a RelativeLayout root containing a RelativeLayout, a Button, an
 * EditText, a LinearLayout and a TextView, each exposed as a public final field. inflate creates
 * the tree unattached, optionally appends it to parent, and passes it to bind. bind looks the five
 * children up in field order and throws NullPointerException naming the first absent ID.
 * rlRootView is not looked up; it is the root itself.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutRegisteEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnContinu;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final LinearLayout llCotent;

  /**
   * Same object as rootView, assigned from the root in bind rather than found as a child.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvRegiste;

  private LayoutRegisteEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnContinu,
      @NonNull EditText inputEmail, @NonNull LinearLayout llCotent,
      @NonNull RelativeLayout rlRootView, @NonNull TextView tvRegiste) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnContinu = btnContinu;
    this.inputEmail = inputEmail;
    this.llCotent = llCotent;
    this.rlRootView = rlRootView;
    this.tvRegiste = tvRegiste;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is invoked on it below.
    View root = inflater.inflate(R.layout.layout_registe_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisteEmailBinding bind(@NonNull View rootView) {
    int id;
    // If llCotent and tvRegiste are both absent, the exception names llCotent, as it is checked
    // first. The rlRootView step between them cannot report a missing ID.
    missingId: {
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        id = R.id.bottomLayout;
        break missingId;
      }

      Button btnContinu = ViewBindings.findChildViewById(rootView, R.id.btnContinu);
      if (btnContinu == null) {
        id = R.id.btnContinu;
        break missingId;
      }

      EditText inputEmail = ViewBindings.findChildViewById(rootView, R.id.inputEmail);
      if (inputEmail == null) {
        id = R.id.inputEmail;
        break missingId;
      }

      LinearLayout llCotent = ViewBindings.findChildViewById(rootView, R.id.llCotent);
      if (llCotent == null) {
        id = R.id.llCotent;
        break missingId;
      }

      // A cast instead of a lookup: a root that is not a RelativeLayout throws ClassCastException
      // here, before tvRegiste is searched for.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      TextView tvRegiste = ViewBindings.findChildViewById(rootView, R.id.tvRegiste);
      if (tvRegiste == null) {
        id = R.id.tvRegiste;
        break missingId;
      }

      // rootView is passed twice, once for the private root and once as rlRootView.
      return new LayoutRegisteEmailBinding((RelativeLayout) rootView, bottomLayout, btnContinu,
          inputEmail, llCotent, rlRootView, tvRegiste);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
