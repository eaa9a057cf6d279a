/*
 * Binds the dialog_edit_team layout to eight required children, among them a TeamAvaterView and a
 * RelativeLayout. inflate produces the tree and passes it to bind, which looks the children up in
 * a fixed order. The constructor is private, so every instance comes from bind with all eight
 * references set. A missing child ends bind with a NullPointerException naming the first absent
 * id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;

public final class DialogEditTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * close and closeBtn are separate views with separate ids and types (LinearLayout and
   * ImageView), so code using one does not reach the other.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout moreOperation;

  /**
   * teamAvater, teamAvaterLayout and teamAvaterPhoto are three distinct views; their spelling
   * matches the ids in bind and must stay in step with the layout.
   */
  @NonNull
  public final TeamAvaterView teamAvater;

  @NonNull
  public final RelativeLayout teamAvaterLayout;

  @NonNull
  public final ImageView teamAvaterPhoto;

  @NonNull
  public final TextView teamRename;

  private DialogEditTeamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close,
      @NonNull ImageView closeBtn, @NonNull Button confirm,
      @NonNull LinearLayout moreOperation, @NonNull TeamAvaterView teamAvater,
      @NonNull RelativeLayout teamAvaterLayout, @NonNull ImageView teamAvaterPhoto,
      @NonNull TextView teamRename) {
    this.rootView = rootView;
    this.close = close;
    this.closeBtn = closeBtn;
    this.confirm = confirm;
    this.moreOperation = moreOperation;
    this.teamAvater = teamAvater;
    this.teamAvaterLayout = teamAvaterLayout;
    this.teamAvaterPhoto = teamAvaterPhoto;
    this.teamRename = teamRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because the addView step below runs.
    View root = inflater.inflate(R.layout.dialog_edit_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With eight lookups, the reported id depends on order: if both moreOperation and teamRename
    // are missing, the block exits at moreOperation, the fourth lookup, and teamRename is never
    // checked.
    missingId: {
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

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.moreOperation;
      LinearLayout moreOperation = ViewBindings.findChildViewById(rootView, id);
      if (moreOperation == null) {
        break missingId;
      }

      id = R.id.teamAvater;
      TeamAvaterView teamAvater = ViewBindings.findChildViewById(rootView, id);
      if (teamAvater == null) {
        break missingId;
      }

      id = R.id.teamAvaterLayout;
      RelativeLayout teamAvaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAvaterLayout == null) {
        break missingId;
      }

      id = R.id.teamAvaterPhoto;
      ImageView teamAvaterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (teamAvaterPhoto == null) {
        break missingId;
      }

      id = R.id.teamRename;
      TextView teamRename = ViewBindings.findChildViewById(rootView, id);
      if (teamRename == null) {
        break missingId;
      }

      // The root cast is not checked before the lookups, so a root that is not a LinearLayout
      // still passes them all and only then fails with a ClassCastException.
      return new DialogEditTeamBinding((LinearLayout) rootView, close, closeBtn, confirm,
          moreOperation, teamAvater, teamAvaterLayout, teamAvaterPhoto, teamRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
