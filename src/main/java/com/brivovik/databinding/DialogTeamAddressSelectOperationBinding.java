/*
 * Binds the root of the dialog_team_address_select_operation layout and its four required
 * children, three LinearLayouts and one plain View, to final fields. inflate loads the layout and
 * calls bind; bind looks each child up by id and constructs the binding only when all four are
 * found, otherwise throwing with the missing id's name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamAddressSelectOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDownGrade;

  @NonNull
  public final LinearLayout llRenew;

  @NonNull
  public final LinearLayout llupGrade;

  @NonNull
  public final View view;

  /**
   * Called only by bind, once all four children are non-null.
   */
  private DialogTeamAddressSelectOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDownGrade, @NonNull LinearLayout llRenew,
      @NonNull LinearLayout llupGrade, @NonNull View view) {
    this.rootView = rootView;
    this.llDownGrade = llDownGrade;
    this.llRenew = llRenew;
    this.llupGrade = llupGrade;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamAddressSelectOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamAddressSelectOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is set; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_team_address_select_operation, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamAddressSelectOperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llDownGrade;
      LinearLayout llDownGrade = ViewBindings.findChildViewById(rootView, id);
      if (llDownGrade == null) {
        break missingId;
      }

      id = R.id.llRenew;
      LinearLayout llRenew = ViewBindings.findChildViewById(rootView, id);
      if (llRenew == null) {
        break missingId;
      }

      id = R.id.llupGrade;
      LinearLayout llupGrade = ViewBindings.findChildViewById(rootView, id);
      if (llupGrade == null) {
        break missingId;
      }

      id = R.id.view;
      // view is typed as plain View, so any widget class under this id passes; only its absence
      // breaks out.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All four were found; the root must be a LinearLayout for this cast to succeed.
      return new DialogTeamAddressSelectOperationBinding((LinearLayout) rootView, llDownGrade,
          llRenew, llupGrade, view);
    }
    // If llRenew were the first absent child, id would be R.id.llRenew and its resource name would
    // appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
