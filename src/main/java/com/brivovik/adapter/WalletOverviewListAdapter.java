/*
 * Fills each wallet overview row with its name and id, then makes asynchronous calls to fetch the
 * balance and to check the locally stored wallet against the server's MPC record. Before either
 * request starts, the wallet id is stored as a tag on the row view. isBoundTo compares callbacks
 * against that tag, so a recycled row never shows another wallet's result. The unActive marker is
 * shown when there is no local record, or when the check finds no remote record or a different MPC
 * id. In the last two cases the local record is deleted. Clicks on the detail, marker, delete,
 * update and backup views go to the adapter's child-click listener.
 */
package com.brivovik.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.MathUtils;
import com.my.data.BaseHost;
import com.my.data.bean.WalletBean;
import com.my.data.bean.WalletDBBean;
import com.my.data.bean.WalletMPCBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.http.JSONObjectCallBack;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.gson.GsonUtil;
import com.zhouyou.http.EasyHttp;

import java.util.List;

import org.json.JSONObject;

/**
 * Every bind fires one or two requests. Their callbacks write into the holder captured at bind
 * time only while it still shows the wallet it was bound to.
 */
public class WalletOverviewListAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {
    public WalletOverviewListAdapter(List<WalletBean> data) {
        super(R.layout.layout_wallet_overview_list_item, data);
        addChildClickViewIds(R.id.walletDetail,R.id.unActive,R.id.walletDeleteLayout,R.id.walletUpdateLayout,R.id.walletBackupLayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {

        helper.setText(R.id.walletName, item.getWalletName());
        helper.setText(R.id.walletID, String.valueOf(item.getWalletId()));

        long walletId = item.getWalletId();
        // Must be set before the requests below because their callbacks read this tag. Rebinding
        // the holder to another wallet overwrites the tag, and that makes stale callbacks return
        // early.
        helper.itemView.setTag(R.id.walletID, walletId);

        // The balance is fetched on every bind. The amount is cleared first; onFail is empty, so
        // on failure walletAmount stays blank.
        helper.setText(R.id.walletAmount, "");
        EasyHttp.get(BaseHost.WALLET_DETAIL)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("walletId",String.valueOf(walletId))
                .execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (!isBoundTo(helper, walletId)) return;
                        // optDouble gives NaN when balance is missing or not numeric.
                        double balance = data.optDouble("balance");
                        // The rate name picks the prefix: "2" is HK$, "1" is $, "0" is ¥. Each
                        // multiplies by the current rate value, e.g. balance 2 with rate 7.8 gives
                        // 15.6, which is rounded to two places and passed through subZeroAndDot.
                        // Any other name shows the unconverted balance with no prefix.
                        if ("2".equals(UserUtils.getCurrentRateName())) {
                            helper.setText(R.id.walletAmount,  "HK$ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(String.valueOf(balance * UserUtils.getCurrentRateValue()), 2)));
                        } else if ("1".equals(UserUtils.getCurrentRateName())) {
                            helper.setText(R.id.walletAmount,  "$ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(String.valueOf(balance * UserUtils.getCurrentRateValue()), 2)));
                        } else  if ("0".equals(UserUtils.getCurrentRateName())){
                            helper.setText(R.id.walletAmount,  "¥ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(String.valueOf(balance * UserUtils.getCurrentRateValue()), 2)));
                        } else {
                            helper.setText(R.id.walletAmount, MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(String.valueOf(balance), 2)));
                        }
                    }

                    @Override
                    public void onFail(String code, String msg, JSONObject data) {
                    }
                }));

        // A local database lookup on every bind. Its result decides whether the remote MPC check
        // runs at all.
        WalletDBBean localWallet = WalletDBUtils.queryWallet(walletId);
        if (localWallet == null){
            helper.setVisible(R.id.unActive,true);
            Log.d("WalletMPC", item.getWalletName()+" localWallet == null");
        } else {
            // With a local record, the marker starts hidden and is shown again only if the server
            // check disagrees.
            helper.setGone(R.id.unActive,true);
            Log.d("WalletMPC", item.getWalletName()+" localWallet.mpcId = "+localWallet.getMpcId());
            // the local wallet is only active if its MPC id matches the remote one
            EasyHttp.get(BaseHost.CHECK_MPC)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("walletId",String.valueOf(walletId))
                    .execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            // A null result from the conversion is treated as the server having no
                            // MPC record for this wallet.
                            WalletMPCBean remoteWallet = GsonUtil.GsonToBean(data.toString(), WalletMPCBean.class);
                            Log.d("WalletMPC", item.getWalletName()+" remoteWallet.mpcId = "+(remoteWallet == null ? null : remoteWallet.getMpcId()));
                            if (remoteWallet == null){
                                if (isBoundTo(helper, walletId)) helper.setVisible(R.id.unActive,true);
                                // The delete does not depend on isBoundTo. It runs even after the
                                // row is rebound, using the localWallet and item captured at the
                                // original bind.
                                WalletDBUtils.deleteWallet(localWallet, item.getMode());
                                Log.d("WalletMPC", item.getWalletName()+" walletMPCBean == null");
                            } else {
                                // Compares the local string id with the remote id converted by
                                // String.valueOf. The local MpcId must not be null here.
                                if (localWallet.getMpcId().equals(String.valueOf(remoteWallet.getMpcId()))){
                                    if (isBoundTo(helper, walletId)) helper.setGone(R.id.unActive,true);
                                    Log.d("WalletMPC", item.getWalletName()+" equal");
                                } else {
                                    if (isBoundTo(helper, walletId)) helper.setVisible(R.id.unActive,true);
                                    WalletDBUtils.deleteWallet(localWallet, item.getMode());
                                    Log.d("WalletMPC", item.getWalletName()+" not equal");
                                }
                            }
                        }

                        // On failure the local record is kept and unActive stays hidden.
                        @Override
                        public void onFail(String code, String msg, JSONObject data) {
                        }
                    }));
        }
    }

    /**
     * True only when the row's tag is a Long equal to walletId; a missing tag gives false.
     */
    private static boolean isBoundTo(BaseViewHolder helper, long walletId) {
        return Long.valueOf(walletId).equals(helper.itemView.getTag(R.id.walletID));
    }
}
