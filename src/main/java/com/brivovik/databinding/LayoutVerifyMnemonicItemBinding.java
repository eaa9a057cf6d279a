/*
 * Binds a row layout with a LinearLayout root holding a FlowLayout and a number label. bind
 * searches the tree for the FlowLayout first, then the label, and builds the binding only when
 * both exist. Otherwise it throws, naming the missing ID.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutVerifyMnemonicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlowLayout comes from an external library. The binding stores the reference but adds or
   * removes nothing inside it.
   */
  @NonNull
  public final FlowLayout lineMnemonic;

  @NonNull
  public final TextView lineNum;

  private LayoutVerifyMnemonicItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout lineMnemonic, @NonNull TextView lineNum) {
    this.rootView = rootView;
    this.lineMnemonic = lineMnemonic;
    this.lineNum = lineNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyMnemonicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyMnemonicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_verify_mnemonic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyMnemonicItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both children are missing, only lineMnemonic is reported,
    // because the break skips the second lookup.
    missingId: {
      id = R.id.lineMnemonic;
      FlowLayout lineMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (lineMnemonic == null) {
        break missingId;
      }

      id = R.id.lineNum;
      TextView lineNum = ViewBindings.findChildViewById(rootView, id);
      if (lineNum == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // surface as ClassCastException.
      return new LayoutVerifyMnemonicItemBinding((LinearLayout) rootView, lineMnemonic, lineNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
