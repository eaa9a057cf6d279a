/*
 * Binds the dialog_team_account_expire layout, a LinearLayout root holding three Buttons, a nested
 * LinearLayout and one TextView. The inflate methods inflate the layout and pass the root to bind,
 * which looks up the five children in order. It returns a binding only when all five are found and
 * otherwise throws an exception naming the first missing id. getRoot returns the root that bind
 * received.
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

public final class DialogTeamAccountExpireBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnCancel;

	@NonNull
	public final Button btnNow;

	@NonNull
	public final Button btnRenew;

	/**
	 * Looked up like the buttons, so it is required; bind throws if ll_btn is absent.
	 */
	@NonNull
	public final LinearLayout llBtn;

	@NonNull
	public final TextView tvDes;

	/**
	 * Private, so only bind creates instances, after all five lookups returned a view.
	 */
	private DialogTeamAccountExpireBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
			@NonNull Button btnNow, @NonNull Button btnRenew, @NonNull LinearLayout llBtn, @NonNull TextView tvDes) {
		this.rootView = rootView;
		this.btnCancel = btnCancel;
		this.btnNow = btnNow;
		this.btnRenew = btnRenew;
		this.llBtn = llBtn;
		this.tvDes = tvDes;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogTeamAccountExpireBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses a null parent and no attaching, so the root has no container layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogTeamAccountExpireBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is done only through the addView below, which needs a non-null parent when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_team_account_expire, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogTeamAccountExpireBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// A failed lookup breaks to the throw after this block with id still set to the failing
		// id.
		missingId: {
			// Checked first; e.g. with btn_cancel and tv_des both absent, only btn_cancel is named
			// in the message.
			id = R.id.btn_cancel;
			Button btnCancel = ViewBindings.findChildViewById(rootView, id);
			if (btnCancel == null) {
				break missingId;
			}

			id = R.id.btn_now;
			Button btnNow = ViewBindings.findChildViewById(rootView, id);
			if (btnNow == null) {
				break missingId;
			}

			id = R.id.btn_renew;
			Button btnRenew = ViewBindings.findChildViewById(rootView, id);
			if (btnRenew == null) {
				break missingId;
			}

			id = R.id.ll_btn;
			LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
			if (llBtn == null) {
				break missingId;
			}

			id = R.id.tv_des;
			TextView tvDes = ViewBindings.findChildViewById(rootView, id);
			if (tvDes == null) {
				break missingId;
			}

			// The cast throws ClassCastException when rootView is not a LinearLayout.
			return new DialogTeamAccountExpireBinding((LinearLayout) rootView, btnCancel, btnNow, btnRenew, llBtn,
					tvDes);
		}
		// Turns the failing id into its package:type/entry name for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
