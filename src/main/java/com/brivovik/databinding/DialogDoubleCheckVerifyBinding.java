/*
 * Binds the dialog_double_check_verify layout, whose children include views from
 * com.brivovik.customer alongside platform widgets. inflate creates the tree and calls bind, which
 * looks up six required children in order. The binding is constructed only if every one is found;
 * otherwise bind throws with the name of the first missing id.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.customer.TextCodeInput4View;
import com.brivovik.customer.TextCodeInputView;

public final class DialogDoubleCheckVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View close;

  @NonNull
  public final Button confirm;

  /**
   * emailCode and googleCode are different classes, TextCodeInput4View and TextCodeInputView, so
   * one cannot stand in for the other.
   */
  @NonNull
  public final TextCodeInput4View emailCode;

  @NonNull
  public final TextCodeInputView googleCode;

  @NonNull
  public final NumberKeyBoard numberKeyBoard;

  @NonNull
  public final TextView sendCode;

  private DialogDoubleCheckVerifyBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull Button confirm, @NonNull TextCodeInput4View emailCode,
      @NonNull TextCodeInputView googleCode, @NonNull NumberKeyBoard numberKeyBoard,
      @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.emailCode = emailCode;
    this.googleCode = googleCode;
    this.numberKeyBoard = numberKeyBoard;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleCheckVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleCheckVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, which keeps the returned root
    // equal to the layout root.
    View root = inflater.inflate(R.layout.dialog_double_check_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleCheckVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      // Asking for a plain View means this lookup succeeds for any view type that carries
      // R.id.close.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // These ids use underscores (email_code, google_code, number_key_board) while the fields are
      // camelCase; renaming a view in the layout means changing the id here, not the field name.
      id = R.id.email_code;
      TextCodeInput4View emailCode = ViewBindings.findChildViewById(rootView, id);
      if (emailCode == null) {
        break missingId;
      }

      id = R.id.google_code;
      TextCodeInputView googleCode = ViewBindings.findChildViewById(rootView, id);
      if (googleCode == null) {
        break missingId;
      }

      id = R.id.number_key_board;
      NumberKeyBoard numberKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyBoard == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      return new DialogDoubleCheckVerifyBinding((LinearLayout) rootView, close, confirm, emailCode,
          googleCode, numberKeyBoard, sendCode);
    }
    // The failure is raised as a NullPointerException whose message carries the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
