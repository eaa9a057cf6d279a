/*
 * Binds the dialog_team_account_electronic_cert layout, a LinearLayout root holding an upload
 * Button, an ImageView, two nested LinearLayouts and five TextViews. Callers inflate through
 * either inflate method or call bind on an existing view; every path goes through bind. bind
 * resolves the nine children in order and returns a binding only when all are present, otherwise
 * throwing an exception naming the first missing id. The fields are final public references, and
 * getRoot gives back the root passed to bind.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

public final class DialogTeamAccountElectronicCertBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnUpload;

	/**
	 * The field names match the layout ids; the ids here mix camelCase, as in closeBtn and
	 * llContent, with snake_case, as in btn_upload.
	 */
	@NonNull
	public final ImageView closeBtn;

	@NonNull
	public final LinearLayout llContent;

	@NonNull
	public final LinearLayout llDialogDismiss;

	@NonNull
	public final TextView tvTeamAccountOrderAmount;

	@NonNull
	public final TextView tvTeamAccountOrderCompleteTime;

	@NonNull
	public final TextView tvTeamAccountOrderCreateTime;

	@NonNull
	public final TextView tvTeamDes;

	@NonNull
	public final TextView tvTeamName;

	/**
	 * Called only by bind, once all nine views were found, so none of the fields is null.
	 */
	private DialogTeamAccountElectronicCertBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
			@NonNull ImageView closeBtn, @NonNull LinearLayout llContent, @NonNull LinearLayout llDialogDismiss,
			@NonNull TextView tvTeamAccountOrderAmount, @NonNull TextView tvTeamAccountOrderCompleteTime,
			@NonNull TextView tvTeamAccountOrderCreateTime, @NonNull TextView tvTeamDes,
			@NonNull TextView tvTeamName) {
		this.rootView = rootView;
		this.btnUpload = btnUpload;
		this.closeBtn = closeBtn;
		this.llContent = llContent;
		this.llDialogDismiss = llDialogDismiss;
		this.tvTeamAccountOrderAmount = tvTeamAccountOrderAmount;
		this.tvTeamAccountOrderCompleteTime = tvTeamAccountOrderCompleteTime;
		this.tvTeamAccountOrderCreateTime = tvTeamAccountOrderCreateTime;
		this.tvTeamDes = tvTeamDes;
		this.tvTeamName = tvTeamName;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogTeamAccountElectronicCertBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the root gets no layout params from a
		// container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogTeamAccountElectronicCertBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Never lets the inflater attach; attaching is done by addView below, so attachToParent
		// true with a null parent throws NullPointerException.
		View root = inflater.inflate(R.layout.dialog_team_account_electronic_cert, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogTeamAccountElectronicCertBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// Each null result breaks here to the throw after the block, with id still holding the
		// failing lookup's id; the return is reached only when all nine were found.
		missingId: {
			// The order of lookups decides what is reported; e.g. if btn_upload and tvTeamName are
			// both missing, the message names btn_upload.
			id = R.id.btn_upload;
			Button btnUpload = ViewBindings.findChildViewById(rootView, id);
			if (btnUpload == null) {
				break missingId;
			}

			// These ids are camelCase and must match the layout exactly; a renamed id in the
			// layout makes this lookup return null and bind throw.
			id = R.id.closeBtn;
			ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
			if (closeBtn == null) {
				break missingId;
			}

			id = R.id.llContent;
			LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
			if (llContent == null) {
				break missingId;
			}

			id = R.id.llDialogDismiss;
			LinearLayout llDialogDismiss = ViewBindings.findChildViewById(rootView, id);
			if (llDialogDismiss == null) {
				break missingId;
			}

			id = R.id.tvTeamAccountOrderAmount;
			TextView tvTeamAccountOrderAmount = ViewBindings.findChildViewById(rootView, id);
			if (tvTeamAccountOrderAmount == null) {
				break missingId;
			}

			id = R.id.tvTeamAccountOrderCompleteTime;
			TextView tvTeamAccountOrderCompleteTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTeamAccountOrderCompleteTime == null) {
				break missingId;
			}

			id = R.id.tvTeamAccountOrderCreateTime;
			TextView tvTeamAccountOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTeamAccountOrderCreateTime == null) {
				break missingId;
			}

			id = R.id.tvTeamDes;
			TextView tvTeamDes = ViewBindings.findChildViewById(rootView, id);
			if (tvTeamDes == null) {
				break missingId;
			}

			id = R.id.tvTeamName;
			TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
			if (tvTeamName == null) {
				break missingId;
			}

			// Throws ClassCastException when rootView is not a LinearLayout, even if all nine
			// children were found.
			return new DialogTeamAccountElectronicCertBinding((LinearLayout) rootView, btnUpload, closeBtn, llContent,
					llDialogDismiss, tvTeamAccountOrderAmount, tvTeamAccountOrderCompleteTime,
					tvTeamAccountOrderCreateTime, tvTeamDes, tvTeamName);
		}
		// Resolves the failing id to its package:type/entry name, e.g. ending in id/closeBtn when
		// the close button is the first view missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
