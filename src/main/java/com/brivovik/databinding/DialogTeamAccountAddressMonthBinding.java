/*
 * Holds typed references to the views of the dialog_team_account_address_month layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, and callers that already have the view can
 * call bind directly. bind looks up eight child views by id in a fixed order and builds the
 * instance only when every one is found; otherwise it throws, naming the first missing id. After
 * construction the fields never change, and getRoot returns the same view that was passed to bind.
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

public final class DialogTeamAccountAddressMonthBinding implements ViewBinding {
	/**
	 * Private and reachable only through getRoot, so the root cannot be replaced once the binding
	 * exists.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnRealPrice;

	@NonNull
	public final LinearLayout llMonth;

	@NonNull
	public final RecyclerView rlNums;

	@NonNull
	public final TextView tvCurrentUsed;

	@NonNull
	public final TextView tvHead;

	@NonNull
	public final TextView tvNums;

	@NonNull
	public final TextView tvSelectedNums;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Private, so bind is the only way to get an instance, and every field is therefore known to
	 * be non-null.
	 */
	private DialogTeamAccountAddressMonthBinding(@NonNull LinearLayout rootView, @NonNull Button btnRealPrice,
			@NonNull LinearLayout llMonth, @NonNull RecyclerView rlNums, @NonNull TextView tvCurrentUsed,
			@NonNull TextView tvHead, @NonNull TextView tvNums, @NonNull TextView tvSelectedNums,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.btnRealPrice = btnRealPrice;
		this.llMonth = llMonth;
		this.rlNums = rlNums;
		this.tvCurrentUsed = tvCurrentUsed;
		this.tvHead = tvHead;
		this.tvNums = tvNums;
		this.tvSelectedNums = tvSelectedNums;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogTeamAccountAddressMonthBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent the root gets no layout params from a container, so the caller decides
		// where and how it is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogTeamAccountAddressMonthBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Always passes false and attaches by hand below, so the parent only supplies layout
		// params here; attachToParent true with a null parent throws NullPointerException at
		// addView.
		View root = inflater.inflate(R.layout.dialog_team_account_address_month, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogTeamAccountAddressMonthBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// Any failed lookup breaks out to the error path below with id still set to the failing
		// id; the return inside is reached only when all eight views exist.
		missingId: {
			// The order of these lookups decides which id is reported; e.g. with ll_month and
			// tv_title both absent, the message names ll_month, not tv_title.
			id = R.id.btn_real_price;
			Button btnRealPrice = ViewBindings.findChildViewById(rootView, id);
			if (btnRealPrice == null) {
				break missingId;
			}

			id = R.id.ll_month;
			LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
			if (llMonth == null) {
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

			id = R.id.tv_selected_nums;
			TextView tvSelectedNums = ViewBindings.findChildViewById(rootView, id);
			if (tvSelectedNums == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// The cast requires the bound view to be a LinearLayout; any other root fails here
			// with ClassCastException even if every id was found.
			return new DialogTeamAccountAddressMonthBinding((LinearLayout) rootView, btnRealPrice, llMonth, rlNums,
					tvCurrentUsed, tvHead, tvNums, tvSelectedNums, tvTitle);
		}
		// getResourceName gives the full name in package:type/entry form, e.g. ending in
		// id/tv_head when tv_head is the first view missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
