/*
 * Binds the dialog_team_account_address_nums layout, a LinearLayout root holding one RecyclerView
 * and four TextViews. The inflate methods and bind all return an instance only after bind has
 * found every one of the five child views. A missing view stops the lookups at once and ends in an
 * exception that names its id. The view fields are public and final, and getRoot hands back the
 * bound root.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamAccountAddressNumsBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final RecyclerView rlNums;

	@NonNull
	public final TextView tvCurrentUsed;

	@NonNull
	public final TextView tvHead;

	@NonNull
	public final TextView tvNums;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Only bind calls this, after all five lookups succeeded, which keeps every field non-null.
	 */
	private DialogTeamAccountAddressNumsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlNums,
			@NonNull TextView tvCurrentUsed, @NonNull TextView tvHead, @NonNull TextView tvNums,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.rlNums = rlNums;
		this.tvCurrentUsed = tvCurrentUsed;
		this.tvHead = tvHead;
		this.tvNums = tvNums;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogTeamAccountAddressNumsBinding inflate(@NonNull LayoutInflater inflater) {
		// Convenience overload: inflates unattached, leaving the root without parent layout
		// params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogTeamAccountAddressNumsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches by itself; when attachToParent is true, parent must be
		// non-null, because parent.addView is called on it directly.
		View root = inflater.inflate(R.layout.dialog_team_account_address_nums, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogTeamAccountAddressNumsBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// Breaking out of this block skips the return and lands on the throw below, with id
		// holding the lookup that failed.
		missingId: {
			// Checked first, so if rl_nums and tv_head are both missing, only rl_nums appears in
			// the message.
			id = R.id.rl_nums;
			RecyclerView rlNums = ViewBindings.findChildViewById(rootView, id);
			if (rlNums == null) {
				break missingId;
			}

			id = R.id.tv_current_used;
			TextView tvCurrentUsed = ViewBindings.findChildViewById(rootView, id);
			if (tvCurrentUsed == null) {
				break missingId;
			}

			id = R.id.tv_head;
			TextView tvHead = ViewBindings.findChildViewById(rootView, id);
			if (tvHead == null) {
				break missingId;
			}

			id = R.id.tv_nums;
			TextView tvNums = ViewBindings.findChildViewById(rootView, id);
			if (tvNums == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// Fails with ClassCastException if rootView is not a LinearLayout, because the root
			// field is typed that way.
			return new DialogTeamAccountAddressNumsBinding((LinearLayout) rootView, rlNums, tvCurrentUsed, tvHead,
					tvNums, tvTitle);
		}
		// Turns the numeric id into its package:type/entry name so the exception text says which
		// view is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
