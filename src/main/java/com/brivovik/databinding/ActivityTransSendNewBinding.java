/*
 * Binds the activity_trans_send_new layout: inflate builds the tree and hands its root to bind,
 * and bind resolves twenty-two required child ids into public final fields. Control flows one way,
 * from inflate to bind to the private constructor, and the first unresolved id ends it with a
 * NullPointerException. Some field names are camelCase forms of snake_case ids, such as
 * etToAddress for et_to_address, so a search of the layout should use the id spelling shown in
 * bind.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.TrxGasFeeView;

/**
 * Instances can only come from bind, so every field of a returned object is set and stays fixed
 * for its lifetime.
 */
public final class ActivityTransSendNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView activityFinish;

    @NonNull
    public final LinearLayout addressBook;

    /**
     * Here amount is an EditText, so callers can read typed input from it and attach text watchers
     * to it.
     */
    @NonNull
    public final EditText amount;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final LinearLayout changeCoinType;

    @NonNull
    public final ImageView coinLogo;

    @NonNull
    public final TextView coinName;

    /**
     * etFromAddress is typed as TextView while etToAddress below is an EditText. Only TextView
     * methods are available on it, and the layout may declare any TextView subclass under
     * et_from_address.
     */
    @NonNull
    public final TextView etFromAddress;

    @NonNull
    public final EditText etToAddress;

    @NonNull
    public final LinearLayout llBtcGasFee;

    @NonNull
    public final LinearLayout llChangeSendAddress;

    @NonNull
    public final LinearLayout llEthGasFee;

    @NonNull
    public final LinearLayout llGasFee;

    @NonNull
    public final LinearLayout llSelectedGasFee;

    @NonNull
    public final LinearLayout llSender;

    /**
     * Although its name begins like the LinearLayout fields, llTrxGasFee is typed as the project's
     * TrxGasFeeView. The view under llTrxGasFee must be of that class, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TrxGasFeeView llTrxGasFee;

    @NonNull
    public final LinearLayout scan;

    /**
     * tradeRemark is an EditText here, unlike the fields named tradeRemark in other bindings, so
     * remark text is entered on this screen.
     */
    @NonNull
    public final EditText tradeRemark;

    @NonNull
    public final TextView tvBtcGasFee;

    @NonNull
    public final TextView tvEthGasFee;

    @NonNull
    public final TextView tvEthGasFeeType;

    @NonNull
    public final TextView tvWalletAvailable;

    /**
     * Parameter order mirrors field order and the call at the end of bind. With many LinearLayout
     * and TextView parameters side by side, a reordering that is not matched at that call would
     * compile and silently cross-wire views.
     */
    private ActivityTransSendNewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView activityFinish, @NonNull LinearLayout addressBook, @NonNull EditText amount,
            @NonNull Button btnSend, @NonNull LinearLayout changeCoinType, @NonNull ImageView coinLogo,
            @NonNull TextView coinName, @NonNull TextView etFromAddress, @NonNull EditText etToAddress,
            @NonNull LinearLayout llBtcGasFee, @NonNull LinearLayout llChangeSendAddress,
            @NonNull LinearLayout llEthGasFee, @NonNull LinearLayout llGasFee,
            @NonNull LinearLayout llSelectedGasFee, @NonNull LinearLayout llSender,
            @NonNull TrxGasFeeView llTrxGasFee, @NonNull LinearLayout scan, @NonNull EditText tradeRemark,
            @NonNull TextView tvBtcGasFee, @NonNull TextView tvEthGasFee,
            @NonNull TextView tvEthGasFeeType, @NonNull TextView tvWalletAvailable) {
        this.rootView = rootView;
        this.activityFinish = activityFinish;
        this.addressBook = addressBook;
        this.amount = amount;
        this.btnSend = btnSend;
        this.changeCoinType = changeCoinType;
        this.coinLogo = coinLogo;
        this.coinName = coinName;
        this.etFromAddress = etFromAddress;
        this.etToAddress = etToAddress;
        this.llBtcGasFee = llBtcGasFee;
        this.llChangeSendAddress = llChangeSendAddress;
        this.llEthGasFee = llEthGasFee;
        this.llGasFee = llGasFee;
        this.llSelectedGasFee = llSelectedGasFee;
        this.llSender = llSender;
        this.llTrxGasFee = llTrxGasFee;
        this.scan = scan;
        this.tradeRemark = tradeRemark;
        this.tvBtcGasFee = tvBtcGasFee;
        this.tvEthGasFee = tvEthGasFee;
        this.tvEthGasFeeType = tvEthGasFeeType;
        this.tvWalletAvailable = tvWalletAvailable;
    }

    /**
     * Returns the LinearLayout that bind cast and stored, with no extra lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attach, so the root's
     * layout_ attributes get no LayoutParams from a container.
     */
    @NonNull
    public static ActivityTransSendNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since parent.addView is called on it
     * without a check.
     */
    @NonNull
    public static ActivityTransSendNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value the new root rather than the parent,
        // which is what bind must receive; a non-null parent still supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_trans_send_new, parent, false);
        // The manual addView gives the same hierarchy as attaching during inflation, while bind
        // below still gets the new root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose descendants carry these ids, whether or not it came from
     * inflate.
     */
    @NonNull
    public static ActivityTransSendNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed check leaves the block with id set to the id it just tried, so the message
        // names the first missing view in lookup order. For example, if both addressBook and scan
        // are absent, only addressBook is reported.
        missingId: {
            id = R.id.activityFinish;
            // The search covers rootView's descendants but not rootView itself, and returns null
            // for an id that is not present.
            ImageView activityFinish = ViewBindings.findChildViewById(rootView, id);
            if (activityFinish == null) {
                break missingId;
            }

            id = R.id.addressBook;
            LinearLayout addressBook = ViewBindings.findChildViewById(rootView, id);
            if (addressBook == null) {
                break missingId;
            }

            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.changeCoinType;
            LinearLayout changeCoinType = ViewBindings.findChildViewById(rootView, id);
            if (changeCoinType == null) {
                break missingId;
            }

            id = R.id.coinLogo;
            ImageView coinLogo = ViewBindings.findChildViewById(rootView, id);
            if (coinLogo == null) {
                break missingId;
            }

            id = R.id.coinName;
            TextView coinName = ViewBindings.findChildViewById(rootView, id);
            if (coinName == null) {
                break missingId;
            }

            // The resource id is snake_case while the field is etFromAddress; renaming either side
            // breaks the match between layout and class.
            id = R.id.et_from_address;
            TextView etFromAddress = ViewBindings.findChildViewById(rootView, id);
            if (etFromAddress == null) {
                break missingId;
            }

            id = R.id.et_to_address;
            EditText etToAddress = ViewBindings.findChildViewById(rootView, id);
            if (etToAddress == null) {
                break missingId;
            }

            id = R.id.llBtcGasFee;
            LinearLayout llBtcGasFee = ViewBindings.findChildViewById(rootView, id);
            if (llBtcGasFee == null) {
                break missingId;
            }

            // ll_change_send_address is looked up under its snake_case id and stored as
            // llChangeSendAddress.
            id = R.id.ll_change_send_address;
            LinearLayout llChangeSendAddress = ViewBindings.findChildViewById(rootView, id);
            if (llChangeSendAddress == null) {
                break missingId;
            }

            id = R.id.llEthGasFee;
            LinearLayout llEthGasFee = ViewBindings.findChildViewById(rootView, id);
            if (llEthGasFee == null) {
                break missingId;
            }

            id = R.id.llGasFee;
            LinearLayout llGasFee = ViewBindings.findChildViewById(rootView, id);
            if (llGasFee == null) {
                break missingId;
            }

            id = R.id.llSelectedGasFee;
            LinearLayout llSelectedGasFee = ViewBindings.findChildViewById(rootView, id);
            if (llSelectedGasFee == null) {
                break missingId;
            }

            id = R.id.llSender;
            LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
            if (llSender == null) {
                break missingId;
            }

            id = R.id.llTrxGasFee;
            // A view under llTrxGasFee that is not a TrxGasFeeView throws ClassCastException at
            // this assignment instead of reaching the null check.
            TrxGasFeeView llTrxGasFee = ViewBindings.findChildViewById(rootView, id);
            if (llTrxGasFee == null) {
                break missingId;
            }

            id = R.id.scan;
            LinearLayout scan = ViewBindings.findChildViewById(rootView, id);
            if (scan == null) {
                break missingId;
            }

            id = R.id.tradeRemark;
            EditText tradeRemark = ViewBindings.findChildViewById(rootView, id);
            if (tradeRemark == null) {
                break missingId;
            }

            // tv_btc_gas_fee is the only gas-fee id written in snake_case here; the ETH ones,
            // tvEthGasFee and tvEthGasFeeType, use camelCase ids.
            id = R.id.tv_btc_gas_fee;
            TextView tvBtcGasFee = ViewBindings.findChildViewById(rootView, id);
            if (tvBtcGasFee == null) {
                break missingId;
            }

            id = R.id.tvEthGasFee;
            TextView tvEthGasFee = ViewBindings.findChildViewById(rootView, id);
            if (tvEthGasFee == null) {
                break missingId;
            }

            id = R.id.tvEthGasFeeType;
            TextView tvEthGasFeeType = ViewBindings.findChildViewById(rootView, id);
            if (tvEthGasFeeType == null) {
                break missingId;
            }

            id = R.id.tvWalletAvailable;
            TextView tvWalletAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletAvailable == null) {
                break missingId;
            }

            // Runs only after all twenty-two lookups succeed; the root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivityTransSendNewBinding((LinearLayout) rootView, activityFinish, addressBook,
                    amount, btnSend, changeCoinType, coinLogo, coinName, etFromAddress, etToAddress,
                    llBtcGasFee, llChangeSendAddress, llEthGasFee, llGasFee, llSelectedGasFee, llSender,
                    llTrxGasFee, scan, tradeRemark, tvBtcGasFee, tvEthGasFee, tvEthGasFeeType,
                    tvWalletAvailable);
        }
        // Turns the numeric id into a readable name such as "com.brivovik:id/et_to_address" for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than a null field, so
        // callers never need null checks on these fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
