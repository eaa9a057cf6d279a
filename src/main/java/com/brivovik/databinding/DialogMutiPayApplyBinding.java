/*
 * Binds the dialog_muti_pay_apply layout, rooted at a LinearLayout, to five typed final fields
 * that callers fill or read after creation. The inflate overloads create the view and pass it to
 * bind. bind resolves the children by id from etRemark to tvCoinName, then either builds the
 * binding or throws a NullPointerException naming the first id not found.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogMutiPayApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivCoinLogo;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view with this id is not a
   * LinearLayout or one of its subclasses.
   */
  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvApplyTotal;

  @NonNull
  public final TextView tvCoinName;

  private DialogMutiPayApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivCoinLogo, @NonNull LinearLayout llSubmit,
      @NonNull TextView tvApplyTotal, @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivCoinLogo = ivCoinLogo;
    this.llSubmit = llSubmit;
    this.tvApplyTotal = tvApplyTotal;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMutiPayApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes such as layout_width on the layout's root element
    // produce no LayoutParams until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMutiPayApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_muti_pay_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMutiPayApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If etRemark and ivCoinLogo are found but llSubmit is missing, the break leaves id at
    // R.id.llSubmit. tvApplyTotal and tvCoinName are then skipped and the exception names
    // llSubmit.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivCoinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tvApplyTotal;
      TextView tvApplyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTotal == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root class fails here with
      // ClassCastException.
      return new DialogMutiPayApplyBinding((LinearLayout) rootView, etRemark, ivCoinLogo, llSubmit,
          tvApplyTotal, tvCoinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
