/*
 * Binds the dialog_team_account_address_nums_down_grade layout, a LinearLayout root holding a
 * submit Button, a RecyclerView and four TextViews. Each inflate path inflates the layout and
 * passes the root to bind. bind resolves the six children one by one and either returns a fully
 * populated instance or throws an exception naming the first id it could not find. The public view
 * fields are final, so one binding always points at the same views; a freshly inflated layout
 * needs a new binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamAccountAddressNumsDownGradeBinding implements ViewBinding {
	/**
	 * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
	 * contract.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnSubmit;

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
	 * Reached only from bind once all six views were found, so none of the fields can be null.
	 */
	private DialogTeamAccountAddressNumsDownGradeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
			@NonNull RecyclerView rlNums, @NonNull TextView tvCurrentUsed, @NonNull TextView tvHead,
			@NonNull TextView tvNums, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.btnSubmit = btnSubmit;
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
	public static DialogTeamAccountAddressNumsDownGradeBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with parent null and attachToParent false, so the root is neither attached nor
		// given parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogTeamAccountAddressNumsDownGradeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The third argument is fixed at false; attachment happens only through addView below,
		// which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_team_account_address_nums_down_grade, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogTeamAccountAddressNumsDownGradeBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// A failed check leaves this block by break, so the return at its end runs only when all
		// six lookups returned a view.
		missingId: {
			// btn_submit is looked up first; e.g. if it and tv_nums are both absent, the exception
			// names btn_submit.
			id = R.id.btn_submit;
			Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
			if (btnSubmit == null) {
				break missingId;
			}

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

			// The cast makes bind fail with ClassCastException when given a root that is not a
			// LinearLayout.
			return new DialogTeamAccountAddressNumsDownGradeBinding((LinearLayout) rootView, btnSubmit, rlNums,
					tvCurrentUsed, tvHead, tvNums, tvTitle);
		}
		// id still holds the last id tried, which is the one that returned null, so the message
		// names exactly that view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
