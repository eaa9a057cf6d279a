/*
 * Wraps the card settings dialog layout, holding a freeze row with its icon and label, a
 * look-number row and a settings row. inflate creates the tree and passes it to bind, which looks
 * up the five children in a fixed order and builds the binding only when all are present; the
 * public final fields then give callers direct, non-null access.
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

public final class DialogCardSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrozen;

  @NonNull
  public final LinearLayout llFreeze;

  @NonNull
  public final LinearLayout llLookNo;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvCardFreeze;

  private DialogCardSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFrozen,
      @NonNull LinearLayout llFreeze, @NonNull LinearLayout llLookNo,
      @NonNull LinearLayout llSetting, @NonNull TextView tvCardFreeze) {
    this.rootView = rootView;
    this.ivFrozen = ivFrozen;
    this.llFreeze = llFreeze;
    this.llLookNo = llLookNo;
    this.llSetting = llSetting;
    this.tvCardFreeze = tvCardFreeze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the root is attached only afterwards;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_card_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // tvCardFreeze is checked last, so it is reported as missing only when the other four children
    // were all found; any earlier gap is reported first.
    missingId: {
      id = R.id.ivFrozen;
      ImageView ivFrozen = ViewBindings.findChildViewById(rootView, id);
      if (ivFrozen == null) {
        break missingId;
      }

      id = R.id.llFreeze;
      LinearLayout llFreeze = ViewBindings.findChildViewById(rootView, id);
      if (llFreeze == null) {
        break missingId;
      }

      id = R.id.llLookNo;
      LinearLayout llLookNo = ViewBindings.findChildViewById(rootView, id);
      if (llLookNo == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tvCardFreeze;
      TextView tvCardFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFreeze == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws.
      return new DialogCardSettingBinding((LinearLayout) rootView, ivFrozen, llFreeze, llLookNo,
          llSetting, tvCardFreeze);
    }
    // id holds the failed lookup, so the message names exactly one child, the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
