/*
 * Wraps the inflated dialog_member_benefit layout, whose root is a LinearLayout, and exposes its
 * RecyclerView as a final field. Callers either go through one of the inflate overloads, which end
 * in bind, or pass an existing view straight to bind. bind finds the child by id and only then
 * calls the private constructor, so an instance never holds a null view.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogMemberBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlMemberBenefit;

  private DialogMemberBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlMemberBenefit) {
    this.rootView = rootView;
    this.rlMemberBenefit = rlMemberBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which bind needs. When a parent is given, it still supplies LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.dialog_member_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberBenefitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rlMemberBenefit;
      RecyclerView rlMemberBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberBenefit == null) {
        break missingId;
      }

      return new DialogMemberBenefitBinding((LinearLayout) rootView, rlMemberBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
