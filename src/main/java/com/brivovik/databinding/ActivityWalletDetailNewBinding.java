/*
 * Binds the activity_wallet_detail_new layout, whose root is a LinearLayout holding a
 * SwipeRefreshLayout, a RecyclerView and several clickable rows. inflate creates the tree and
 * defers to bind, which resolves eleven child ids in order and passes them to the private
 * constructor. The first id it cannot find stops the lookups and raises a NullPointerException
 * carrying that id's resource name.
 */
package com.brivovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivovik.R;

/**
 * Only bind creates instances, so each object holds all eleven children found under one root.
 */
public final class ActivityWalletDetailNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout coinList;

    @NonNull
    public final TextView currentWalletBalance;

    @NonNull
    public final TextView currentWalletName;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final LinearLayout mpcManage;

    /**
     * refresh is a descendant of the root, not the root itself, so getRoot returns the enclosing
     * LinearLayout, not the SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final LinearLayout tradeReceive;

    @NonNull
    public final LinearLayout tradeSend;

    @NonNull
    public final LinearLayout transReceive;

    @NonNull
    public final LinearLayout transSend;

    @NonNull
    public final LinearLayout walletList;

    /**
     * walletMember is only found here; giving it an adapter and a layout manager is left to the
     * caller.
     */
    @NonNull
    public final RecyclerView walletMember;

    /**
     * Arguments arrive in field order from bind. tradeReceive, tradeSend, transReceive and
     * transSend are all LinearLayout, so a swap among them would compile but mix up the rows.
     */
    private ActivityWalletDetailNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout coinList, @NonNull TextView currentWalletBalance,
            @NonNull TextView currentWalletName, @NonNull ImageView leftIcon,
            @NonNull LinearLayout mpcManage, @NonNull SwipeRefreshLayout refresh,
            @NonNull LinearLayout tradeReceive, @NonNull LinearLayout tradeSend,
            @NonNull LinearLayout transReceive, @NonNull LinearLayout transSend,
            @NonNull LinearLayout walletList, @NonNull RecyclerView walletMember) {
        this.rootView = rootView;
        this.coinList = coinList;
        this.currentWalletBalance = currentWalletBalance;
        this.currentWalletName = currentWalletName;
        this.leftIcon = leftIcon;
        this.mpcManage = mpcManage;
        this.refresh = refresh;
        this.tradeReceive = tradeReceive;
        this.tradeSend = tradeSend;
        this.transReceive = transReceive;
        this.transSend = transSend;
        this.walletList = walletList;
        this.walletMember = walletMember;
    }

    /**
     * Returns the LinearLayout root stored by the constructor.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the root receives no LayoutParams from a container.
     */
    @NonNull
    public static ActivityWalletDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at parent.addView.
     */
    @NonNull
    public static ActivityWalletDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off keeps the returned view the layout root, which bind requires;
        // with attach on, LayoutInflater would return the parent.
        View root = inflater.inflate(R.layout.activity_wallet_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs the layout's LinearLayout root, or a view of the same shape, and does not inflate
     * anything itself.
     */
    @NonNull
    public static ActivityWalletDetailNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out with id still set to the id just tried, so the error names
        // the first absent view in this order.
        missingId: {
            id = R.id.coinList;
            LinearLayout coinList = ViewBindings.findChildViewById(rootView, id);
            if (coinList == null) {
                break missingId;
            }

            id = R.id.currentWalletBalance;
            TextView currentWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (currentWalletBalance == null) {
                break missingId;
            }

            id = R.id.currentWalletName;
            TextView currentWalletName = ViewBindings.findChildViewById(rootView, id);
            if (currentWalletName == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.mpcManage;
            LinearLayout mpcManage = ViewBindings.findChildViewById(rootView, id);
            if (mpcManage == null) {
                break missingId;
            }

            id = R.id.refresh;
            // findChildViewById searches rootView's descendants; a view of another class under
            // this id fails with ClassCastException here rather than with the missing-id message.
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.tradeReceive;
            LinearLayout tradeReceive = ViewBindings.findChildViewById(rootView, id);
            if (tradeReceive == null) {
                break missingId;
            }

            id = R.id.tradeSend;
            LinearLayout tradeSend = ViewBindings.findChildViewById(rootView, id);
            if (tradeSend == null) {
                break missingId;
            }

            id = R.id.transReceive;
            LinearLayout transReceive = ViewBindings.findChildViewById(rootView, id);
            if (transReceive == null) {
                break missingId;
            }

            id = R.id.transSend;
            LinearLayout transSend = ViewBindings.findChildViewById(rootView, id);
            if (transSend == null) {
                break missingId;
            }

            id = R.id.walletList;
            LinearLayout walletList = ViewBindings.findChildViewById(rootView, id);
            if (walletList == null) {
                break missingId;
            }

            id = R.id.walletMember;
            RecyclerView walletMember = ViewBindings.findChildViewById(rootView, id);
            if (walletMember == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only after every lookup has succeeded.
            return new ActivityWalletDetailNewBinding((LinearLayout) rootView, coinList,
                    currentWalletBalance, currentWalletName, leftIcon, mpcManage, refresh, tradeReceive,
                    tradeSend, transReceive, transSend, walletList, walletMember);
        }
        // getResourceName turns the numeric id into its package-qualified form, so the message
        // shows the layout id's name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the layout and this class disagree about the set of
        // ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
