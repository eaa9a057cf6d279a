/*
 * Checks that a signing request can be paid before it is signed. After confirming the signature
 * privilege and that the wallet is stored locally, it fetches the wallet's address list for the
 * coin and uses the first row. If the request already names a payer address, it then fetches that
 * address's balance. Otherwise it adopts the first row's address and balance. When the trade
 * amount exceeds the balance the user is warned; else the dialog's sign is called, told whether
 * the paying address is the first row's.
 */
package com.brivovik.dialog

import com.brivovik.R
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

internal class InitViewWalletCheck(
    private val dialog: SignDetailDialog
) : () -> Unit {
    override fun invoke() {
        // Everything is skipped silently when the dialog has no request.
        if (dialog.apply != null) {
            if (!AuthorityConstant.containsTeamPrivs("team:signature")) {
                ToastUtils.showToast(dialog.context.getString(R.string.str_no_authority))
                return
            }
            // Signing needs the wallet in the local database; without it the user is told to
            // import it and no request is made.
            if (WalletDBUtils.queryWallet(dialog.apply.bizParam.walletId) == null) {
                ToastUtils.showToast(dialog.context.getString(R.string.str_please_import_mpc))
                return
            }
            // Only page 1 with at most two rows is requested, and only the first row is used
            // below.
            EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST).baseUrl(UserUtils.getCurrentUrl())
                .params("balanceOrder", "1")
                .params("walletId", dialog.apply?.bizParam?.walletId?.toString())
                .params("mainCoinType", dialog.apply.bizParam.mainCoinType)
                .params("coinType", dialog.apply.bizParam.coinType)
                .params("pageSize", "2").params("pageNum", "1").params("type", "1").execute(
                    JSONObjectCallBack(
                        object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                val addresses = data.optJSONArray("rows")
                                val coinBeans: List<AddressCoinBean>? = GsonUtil.jsonToList(
                                    addresses.toString(),
                                    AddressCoinBean::class.java
                                )
                                // An empty list, a null first row or a null balance ends the flow
                                // with no message and no signing.
                                if (coinBeans != null && coinBeans.size > 0) {
                                    val bean = coinBeans[0]
                                    if (bean != null) {
                                        val walletAmount: String? = bean.balance
                                        if (walletAmount != null) {
                                            //已指定付款地址时查询该地址余额
                                            if (!StringUtils.isEmpty(dialog.apply.bizParam.fromAddress)) {
                                                EasyHttp.get(BaseHost.TRADE_GET_BY_ADDRESS)
                                                    .baseUrl(UserUtils.getCurrentUrl())
                                                    .params("address", dialog.apply.bizParam.fromAddress)
                                                    .params("mainCoinType", dialog.apply.bizParam.mainCoinType)
                                                    .params("coinType", dialog.apply.bizParam.coinType)
                                                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                        override fun onSuccess(data: JSONObject) {
                                                            var isDef = false
                                                            val amount = data.optString("balance")
                                                            // An empty balance string also stops here without
                                                            // signing.
                                                            if (!StringUtils.isEmpty(amount)) {
                                                                // isDef is true only when the named payer address
                                                                // equals the first row's address, compared
                                                                // case-sensitively.
                                                                isDef = dialog.apply?.bizParam?.fromAddress.equals(
                                                                    bean.address,
                                                                    ignoreCase = false
                                                                )
                                                                // The fetched balance is stored on the dialog,
                                                                // replacing any earlier value.
                                                                dialog.walletAmont = amount
                                                                // Both strings are parsed as doubles, so a
                                                                // non-numeric value throws; e.g. tradeAmount 1.5
                                                                // against balance 1.2 gives 1.5 > 1.2 and blocks
                                                                // signing, while equal values pass.
                                                                if (dialog.apply.bizParam.tradeAmount
                                                                        .toDouble() > dialog.walletAmont
                                                                        .toDouble()
                                                                ) {
                                                                    // The balance dialog is shown only for the first
                                                                    // row's address; any other named address gets a
                                                                    // plain insufficient-funds toast.
                                                                    if (isDef) BalanceDialog(dialog.context, 0) {}.show() else ToastUtils.showToast(
                                                                        dialog.context.getString(R.string.str_trade_insufficient_funds)
                                                                    ) //余额不足
                                                                    return
                                                                }
                                                                // isDef is passed to sign, so paying from an address
                                                                // other than the first row's passes false.
                                                                dialog.sign(isDef)
                                                            }
                                                        }

                                                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
                                                    }))
                                            } else {
                                                // With no payer named, the first row's address is
                                                // written into the request, so later steps read it
                                                // as fromAddress.
                                                dialog.walletAmont = walletAmount
                                                dialog.apply.bizParam.fromAddress = bean.address
                                                // Same comparison as above, e.g. 2.0 against a 5
                                                // balance passes and signs.
                                                if (dialog.apply.bizParam.tradeAmount
                                                        .toDouble() > dialog.walletAmont
                                                        .toDouble()
                                                ) {
                                                    BalanceDialog(dialog.context, 0) {}.show()
                                                    return
                                                }
                                                // This path signs with true, since the paying
                                                // address is the first row's own.
                                                dialog.sign(true)
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
                        })
                )
        }
    }
}
