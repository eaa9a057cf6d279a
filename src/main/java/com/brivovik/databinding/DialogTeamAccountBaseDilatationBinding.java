/*
 * Binds the dialog_team_account_base_dilatation layout: a LinearLayout root with a pay Button, a
 * NumberKeyBoard, a nested LinearLayout and six TextViews. Both inflate methods end in bind, which
 * resolves the nine children in a fixed order and builds the binding only when all are found. If
 * any lookup returns null, the id of that view is turned into its resource name and thrown in a
 * NullPointerException. All view fields are public and final, and getRoot returns the root given
 * to bind.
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

public final class DialogTeamAccountBaseDilatationBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnPay;

	/**
	 * Typed as com.brivovik.customer.NumberKeyBoard; if the view with id number_key_board has
	 * another class, the assignment in bind throws ClassCastException.
	 */
	@NonNull
	public final NumberKeyBoard numberKeyBoard;

	@NonNull
	public final LinearLayout transAmountLayout;

	@NonNull
	public final TextView tvAmount;

	@NonNull
	public final TextView tvCurrentUsed;

	@NonNull
	public final TextView tvDes;

	@NonNull
	public final TextView tvNums;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView walletAvailable;

	/**
	 * Private, so only bind creates instances, after every one of the nine lookups succeeded.
	 */
	private DialogTeamAccountBaseDilatationBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
			@NonNull NumberKeyBoard numberKeyBoard, @NonNull LinearLayout transAmountLayout,
			@NonNull TextView tvAmount, @NonNull TextView tvCurrentUsed, @NonNull TextView tvDes,
			@NonNull TextView tvNums, @NonNull TextView tvTitle, @NonNull TextView walletAvailable) {
		this.rootView = rootView;
		this.btnPay = btnPay;
		this.numberKeyBoard = numberKeyBoard;
		this.transAmountLayout = transAmountLayout;
		this.tvAmount = tvAmount;
		this.tvCurrentUsed = tvCurrentUsed;
		this.tvDes = tvDes;
		this.tvNums = tvNums;
		this.tvTitle = tvTitle;
		this.walletAvailable = walletAvailable;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogTeamAccountBaseDilatationBinding inflate(@NonNull LayoutInflater inflater) {
		// Leaves the root unattached and without parent layout params; the caller adds it to a
		// container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogTeamAccountBaseDilatationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToParent false in every case; attaching happens only through addView
		// below, which throws NullPointerException if the flag is true and parent is null.
		View root = inflater.inflate(R.layout.dialog_team_account_base_dilatation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogTeamAccountBaseDilatationBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// Breaking out of this labeled block skips the constructor call and reaches the throw with
		// id set to the failed lookup.
		missingId: {
			id = R.id.btn_pay;
			Button btnPay = ViewBindings.findChildViewById(rootView, id);
			if (btnPay == null) {
				break missingId;
			}

			// Lookups follow this order, so when number_key_board and wallet_available are both
			// missing, the message names number_key_board.
			id = R.id.number_key_board;
			NumberKeyBoard numberKeyBoard = ViewBindings.findChildViewById(rootView, id);
			if (numberKeyBoard == null) {
				break missingId;
			}

			id = R.id.trans_amount_layout;
			LinearLayout transAmountLayout = ViewBindings.findChildViewById(rootView, id);
			if (transAmountLayout == null) {
				break missingId;
			}

			id = R.id.tv_amount;
			TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
			if (tvAmount == null) {
				break missingId;
			}

			id = R.id.tv_current_used;
			TextView tvCurrentUsed = ViewBindings.findChildViewById(rootView, id);
			if (tvCurrentUsed == null) {
				break missingId;
			}

			id = R.id.tv_des;
			TextView tvDes = ViewBindings.findChildViewById(rootView, id);
			if (tvDes == null) {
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

			id = R.id.wallet_available;
			TextView walletAvailable = ViewBindings.findChildViewById(rootView, id);
			if (walletAvailable == null) {
				break missingId;
			}

			// The cast requires the root to be a LinearLayout; another root type fails here even
			// when every child exists.
			return new DialogTeamAccountBaseDilatationBinding((LinearLayout) rootView, btnPay, numberKeyBoard,
					transAmountLayout, tvAmount, tvCurrentUsed, tvDes, tvNums, tvTitle, walletAvailable);
		}
		// Resolves the numeric id to its package:type/entry name so the message identifies the
		// missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
