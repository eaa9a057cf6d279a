/*
 * Binds the dialog_team_account_after_expire layout, a LinearLayout root with one Button and two
 * TextViews. Both inflate methods funnel into bind, which finds the three views by id in order and
 * either returns a binding holding them or throws an exception naming the first one missing.
 * getRoot returns the root given to bind.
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

public final class DialogTeamAccountAfterExpireBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnUpGrade;

	@NonNull
	public final TextView tvDes;

	@NonNull
	public final TextView tvTitle;

	private DialogTeamAccountAfterExpireBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpGrade,
			@NonNull TextView tvDes, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.btnUpGrade = btnUpGrade;
		this.tvDes = tvDes;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogTeamAccountAfterExpireBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root carries no container layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogTeamAccountAfterExpireBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is never left to the inflater; with attachToParent true, parent must not be
		// null, since addView is called on it.
		View root = inflater.inflate(R.layout.dialog_team_account_after_expire, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogTeamAccountAfterExpireBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// A null lookup breaks to the throw after this block, with id still set to that lookup's
		// id.
		missingId: {
			// Checked first, so btn_up_grade is the one reported if it and tv_des are both
			// missing.
			id = R.id.btn_up_grade;
			Button btnUpGrade = ViewBindings.findChildViewById(rootView, id);
			if (btnUpGrade == null) {
				break missingId;
			}

			id = R.id.tv_des;
			TextView tvDes = ViewBindings.findChildViewById(rootView, id);
			if (tvDes == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// Throws ClassCastException when rootView is not a LinearLayout.
			return new DialogTeamAccountAfterExpireBinding((LinearLayout) rootView, btnUpGrade, tvDes, tvTitle);
		}
		// Gives the id's full package:type/entry name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
