/*
 * Collects the views of the activity_trans_send layout into one object of typed, final references,
 * so callers need no findViewById calls. Both inflate overloads create the layout and pass its
 * root to bind; bind can also be called on a tree inflated elsewhere. bind looks up eighteen child
 * ids in a fixed order and builds the object only when every one is found. On the first missing id
 * it throws a NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;
import com.brivovik.customer.NumberKeyBoard;

/**
 * The private constructor is reached only from bind, so each instance holds the root plus all
 * eighteen children, none of them null.
 */
public final class ActivityTransSendBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
     * LinearLayout, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is named after the layout id it was found under and typed as the widget
     * that id must be. findChildViewById returns a generic type, so a layout that gives the id
     * another widget class fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final TextView allSend;

    @NonNull
    public final TextView amount;

    @NonNull
    public final LinearLayout changeCoinType;

    @NonNull
    public final ImageView coinLogo;

    @NonNull
    public final TextView coinName;

    @NonNull
    public final ProgressBar gasFeeProgress;

    @NonNull
    public final LinearLayout gasfee;

    @NonNull
    public final ImageView leftIcon;

    /**
     * Typed as the project's NumberKeyBoard class, so the layout must declare that class or a
     * subclass under this id.
     */
    @NonNull
    public final NumberKeyBoard numberKeyBoard;

    @NonNull
    public final TextView receiveAddress;

    @NonNull
    public final TextView selectedGasFee;

    @NonNull
    public final TextView sendAddress;

    @NonNull
    public final Button sendTrans;

    @NonNull
    public final TextView tradeRemark;

    @NonNull
    public final LinearLayout transferAddress;

    @NonNull
    public final LinearLayout transferAddressLayout;

    @NonNull
    public final LinearLayout transferRemark;

    @NonNull
    public final TextView walletAvailable;

    /**
     * Takes the views in field order, and bind passes them by position. Many neighbours share a
     * type, such as allSend and amount, which are both TextView, so swapping two arguments would
     * still compile but wire the wrong views.
     */
    private ActivityTransSendBinding(@NonNull LinearLayout rootView, @NonNull TextView allSend,
            @NonNull TextView amount, @NonNull LinearLayout changeCoinType, @NonNull ImageView coinLogo,
            @NonNull TextView coinName, @NonNull ProgressBar gasFeeProgress, @NonNull LinearLayout gasfee,
            @NonNull ImageView leftIcon, @NonNull NumberKeyBoard numberKeyBoard, @NonNull TextView receiveAddress,
            @NonNull TextView selectedGasFee, @NonNull TextView sendAddress, @NonNull Button sendTrans,
            @NonNull TextView tradeRemark, @NonNull LinearLayout transferAddress,
            @NonNull LinearLayout transferAddressLayout, @NonNull LinearLayout transferRemark,
            @NonNull TextView walletAvailable) {
        this.rootView = rootView;
        this.allSend = allSend;
        this.amount = amount;
        this.changeCoinType = changeCoinType;
        this.coinLogo = coinLogo;
        this.coinName = coinName;
        this.gasFeeProgress = gasFeeProgress;
        this.gasfee = gasfee;
        this.leftIcon = leftIcon;
        this.numberKeyBoard = numberKeyBoard;
        this.receiveAddress = receiveAddress;
        this.selectedGasFee = selectedGasFee;
        this.sendAddress = sendAddress;
        this.sendTrans = sendTrans;
        this.tradeRemark = tradeRemark;
        this.transferAddress = transferAddress;
        this.transferAddressLayout = transferAddressLayout;
        this.transferRemark = transferRemark;
        this.walletAvailable = walletAvailable;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast;
     * it is the same object that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout_ attributes are not turned into LayoutParams and the
     * view is attached nowhere.
     */
    @NonNull
    public static ActivityTransSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is then called on it
     * directly.
     */
    @NonNull
    public static ActivityTransSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when a parent exists lets the parent build LayoutParams for the
        // root, while inflate still returns the new root itself. With true, LayoutInflater would
        // return the parent, and bind would search and cast the wrong tree.
        View root = inflater.inflate(R.layout.activity_trans_send, parent, false);
        // Adding the root after inflation gives the same hierarchy as attaching during inflation,
        // but keeps the reference to the new root that bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only reads the tree: it neither inflates nor attaches anything, so it also works on a view
     * that is already in a window.
     */
    @NonNull
    public static ActivityTransSendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block is the single exit for every failed lookup. Each check breaks out
        // with id still holding the id just tried, and the code after the block turns that id into
        // the error. Lookups run in field order, so when several views are missing only the first
        // in this order is reported.
        missingId: {
            id = R.id.allSend;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // returns null when the id is absent. If two children carry the same id, it returns
            // the match under the earliest child.
            TextView allSend = ViewBindings.findChildViewById(rootView, id);
            if (allSend == null) {
                break missingId;
            }

            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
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

            id = R.id.gasFeeProgress;
            ProgressBar gasFeeProgress = ViewBindings.findChildViewById(rootView, id);
            if (gasFeeProgress == null) {
                break missingId;
            }

            id = R.id.gasfee;
            LinearLayout gasfee = ViewBindings.findChildViewById(rootView, id);
            if (gasfee == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.numberKeyBoard;
            NumberKeyBoard numberKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (numberKeyBoard == null) {
                break missingId;
            }

            id = R.id.receiveAddress;
            TextView receiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (receiveAddress == null) {
                break missingId;
            }

            id = R.id.selectedGasFee;
            TextView selectedGasFee = ViewBindings.findChildViewById(rootView, id);
            if (selectedGasFee == null) {
                break missingId;
            }

            id = R.id.sendAddress;
            TextView sendAddress = ViewBindings.findChildViewById(rootView, id);
            if (sendAddress == null) {
                break missingId;
            }

            id = R.id.sendTrans;
            Button sendTrans = ViewBindings.findChildViewById(rootView, id);
            if (sendTrans == null) {
                break missingId;
            }

            id = R.id.tradeRemark;
            TextView tradeRemark = ViewBindings.findChildViewById(rootView, id);
            if (tradeRemark == null) {
                break missingId;
            }

            id = R.id.transferAddress;
            LinearLayout transferAddress = ViewBindings.findChildViewById(rootView, id);
            if (transferAddress == null) {
                break missingId;
            }

            id = R.id.transferAddressLayout;
            LinearLayout transferAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (transferAddressLayout == null) {
                break missingId;
            }

            id = R.id.transferRemark;
            LinearLayout transferRemark = ViewBindings.findChildViewById(rootView, id);
            if (transferRemark == null) {
                break missingId;
            }

            id = R.id.walletAvailable;
            TextView walletAvailable = ViewBindings.findChildViewById(rootView, id);
            if (walletAvailable == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. If the root is some other view
            // class, this cast throws ClassCastException, which bypasses the missing-id message
            // below.
            return new ActivityTransSendBinding((LinearLayout) rootView, allSend, amount, changeCoinType,
                    coinLogo, coinName, gasFeeProgress, gasfee, leftIcon, numberKeyBoard, receiveAddress,
                    selectedGasFee, sendAddress, sendTrans, tradeRemark, transferAddress,
                    transferAddressLayout, transferRemark, walletAvailable);
        }
        // Gives the full resource name, for example "com.brivovik:id/amount" if the amount view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // An id removed from the layout but still looked up above makes every bind fail here, so
        // the lookups and the layout must list the same ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
