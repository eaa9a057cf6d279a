/*
 * Starts the balance check that comes before signing. It first confirms the team:signature
 * privilege and that the apply's wallet exists in the local database. It then requests the default
 * address list for the apply's wallet and coin. The response goes to AddressBalanceCallBack, which
 * may continue to BalanceQueryCallBack and then to activity.sign.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.my.data.BaseHost
import com.my.data.common.AuthorityConstant
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp

internal class WalletListAction(
    private val activity: CoorperateSignDetailActivityBrivovik
) : () -> Unit {
    override fun invoke() {
        val apply = activity.apply
        if (!AuthorityConstant.containsTeamPrivs("team:signature")) {
            ToastUtils.showToast(activity.getString(R.string.str_no_authority))
            return
        }
        val bizParam = apply
        // Without a local record of the wallet, no request is made.
        if (WalletDBUtils.queryWallet(bizParam.bizParam.walletId) == null) {
            ToastUtils.showToast(activity.getString(R.string.str_please_import_mpc))
            return
        }
        EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("balanceOrder", "1")
            .params(
                "walletId",
                if (activity.apply.bizParam == null) null else activity.apply.bizParam.walletId.toString()
            )
            .params("mainCoinType", activity.apply.bizParam.mainCoinType)
            .params("coinType", activity.apply.bizParam.coinType)
            .params("pageSize", "2")
            .params("pageNum", "1")
            .params("type", "1")
            .execute(JSONObjectCallBack(AddressBalanceCallBack(activity)))
    }
}
