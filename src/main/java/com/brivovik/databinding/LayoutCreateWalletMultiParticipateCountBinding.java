/*
 * Binds the layout_create_wallet_multi_participate_count layout to six TextViews (count2 to
 * count7), an EditText countSelf and a hint TextView, all found under a LinearLayout root. inflate
 * creates the tree and always goes through bind, which checks the eight ids in that order. It
 * builds the holder only when every view is present. The first id that does not resolve ends
 * binding with a NullPointerException naming that resource, and no binding object is returned.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class LayoutCreateWalletMultiParticipateCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView count3;

  @NonNull
  public final TextView count4;

  @NonNull
  public final TextView count5;

  @NonNull
  public final TextView count6;

  @NonNull
  public final TextView count7;

  /**
   * This is the only editable field in this binding. The lookup result in bind is assigned to an
   * EditText, so a view of another type under the countSelf id fails with a ClassCastException at
   * that assignment.
   */
  @NonNull
  public final EditText countSelf;

  @NonNull
  public final TextView hint;

  private LayoutCreateWalletMultiParticipateCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView count2, @NonNull TextView count3, @NonNull TextView count4,
      @NonNull TextView count5, @NonNull TextView count6, @NonNull TextView count7,
      @NonNull EditText countSelf, @NonNull TextView hint) {
    this.rootView = rootView;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.count5 = count5;
    this.count6 = count6;
    this.count7 = count7;
    this.countSelf = countSelf;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWalletMultiParticipateCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is passed false, so it only uses parent for layout parameters. When
   * attachToParent is true, the root is added afterwards with addView, which then requires a
   * non-null parent.
   */
  @NonNull
  public static LayoutCreateWalletMultiParticipateCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_wallet_multi_participate_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWalletMultiParticipateCountBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first null lookup, with id still holding that lookup's id.
    // For example, if count5 is absent, count2 to count4 are found, the error names count5, and
    // count6 through hint are never searched.
    missingId: {
      id = R.id.count2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count3;
      TextView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count4;
      TextView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.count5;
      TextView count5 = ViewBindings.findChildViewById(rootView, id);
      if (count5 == null) {
        break missingId;
      }

      id = R.id.count6;
      TextView count6 = ViewBindings.findChildViewById(rootView, id);
      if (count6 == null) {
        break missingId;
      }

      id = R.id.count7;
      TextView count7 = ViewBindings.findChildViewById(rootView, id);
      if (count7 == null) {
        break missingId;
      }

      id = R.id.countSelf;
      EditText countSelf = ViewBindings.findChildViewById(rootView, id);
      if (countSelf == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new LayoutCreateWalletMultiParticipateCountBinding((LinearLayout) rootView, count2,
          count3, count4, count5, count6, count7, countSelf, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
