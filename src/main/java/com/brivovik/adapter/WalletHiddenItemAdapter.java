/*
 * Lists wallets with name, balance and an imported/not-imported flag, each with its switch shown
 * checked and registered for child clicks. Each bind fires a wallet detail request for the
 * balance. When the wallet exists in the local WalletDBUtils store, it also fires an MPC check
 * that compares the server's MPC id with the stored one. The row's itemView tag holds the bound
 * bean, so late callbacks can tell whether the view still shows that wallet before touching it.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.WalletUtils;
import com.my.data.BaseHost;
import com.my.data.bean.WalletBean;
import com.my.data.bean.WalletDBBean;
import com.my.data.bean.WalletMPCBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.http.JSONObjectCallBack;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.StringUtils;
import com.my.mvvmhabit.utils.gson.GsonUtil;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class WalletHiddenItemAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {

    public WalletHiddenItemAdapter(ArrayList<WalletBean> data) {
        super(R.layout.layout_wallet_hidden_item, data);
        addChildClickViewIds(R.id.selectSwitch);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {
        ImageView ivFlag = helper.findView(R.id.wallet_active);
        // The tag is compared by reference in both callbacks. A recycled view gets a new tag on
        // its next bind, so responses for its earlier wallet are dropped.
        helper.itemView.setTag(item);

        helper.setText(R.id.wallet_name, item.getWalletName());
        Switch selectSwitch = helper.findView(R.id.selectSwitch);
        // Forced on for every row, whatever the bean holds.
        selectSwitch.setChecked(true);

        EasyHttp.get(BaseHost.WALLET_DETAIL)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("walletId", String.valueOf(item.getWalletId()))
                .execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // A response for a wallet whose view has been rebound is ignored.
                        // optDouble yields NaN if "balance" is missing, and failures leave the
                        // balance text as it was.
                        if (helper.itemView.getTag() != item) {
                            return;
                        }
                        double balance = result.optDouble("balance");
                        helper.setText(R.id.wallet_balance, WalletUtils.getWalletAmount(balance));
                    }

                    @Override
                    public void onFail(String s, String code, JSONObject errResult) {

                    }
                }));
        WalletDBBean walletDB = WalletDBUtils.queryWallet(item.getWalletId());
        // Without a local record the flag shows not imported and no MPC request is sent.
        if (walletDB == null) {
            ivFlag.setImageResource(R.drawable.light_signed_not_imported);
        } else {
            EasyHttp.get(BaseHost.CHECK_MPC)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("walletId", String.valueOf(item.getWalletId()))
                    .execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            WalletMPCBean mpc = GsonUtil.GsonToBean(result.toString(), WalletMPCBean.class);
                            // bound only gates the flag image. A missing MPC result or a mismatch
                            // still deletes the local record, even if the view has moved on, since
                            // that concerns the wallet rather than the row.
                            boolean bound = helper.itemView.getTag() == item;
                            if (mpc == null) {
                                if (bound) ivFlag.setImageResource(R.drawable.light_signed_not_imported);
                                WalletDBUtils.deleteWallet(walletDB, item.getMode());
                            } else {
                                // Both ids are compared as strings. Server "42" against stored
                                // "42" marks the row imported, if it is still bound. Stored "41",
                                // or either id empty, shows not imported and deletes the local
                                // record with the wallet's mode.
                                String walletMpcId = "" + mpc.getMpcId();
                                String mpcID = walletDB.getMpcId();
                                if (StringUtils.isEmpty(walletMpcId) || StringUtils.isEmpty(mpcID) || !walletMpcId.equals(mpcID)) {
                                    if (bound) ivFlag.setImageResource(R.drawable.light_signed_not_imported);
                                    WalletDBUtils.deleteWallet(walletDB, item.getMode());
                                } else if (bound) {
                                    ivFlag.setImageResource(R.drawable.light_signed_imported);
                                }
                            }
                        }

                        @Override
                        public void onFail(String s, String code, JSONObject errResult) {

                        }
                    }));
        }
    }
}
