/*
 * Handles the default-address list response in the sign flow. It takes the first listed address
 * and then does one of two things: it re-queries the balance of the apply's preset source address,
 * or it checks the trade amount against the listed balance itself. With a preset source address,
 * the decision passes to BalanceQueryCallBack together with the listed entry. Otherwise the flow
 * ends in a balance dialog or in activity.sign(true).
 */
package com.brivovik.activity.detail

import com.brivovik.dialog.BalanceDialog
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import android.widget.Toast
import org.json.JSONObject

internal class AddressBalanceCallBack(
    private val activity: CoorperateSignDetailActivityBrivovik
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(data: JSONObject) {
            val addressCoinBeans =
                GsonUtil.jsonToList<AddressCoinBean>(
                    data.optJSONArray("rows").toString(),
                    AddressCoinBean::class.java
                )
            // An empty list, a null first entry or a null balance ends here with no message and no
            // signing.
            if (addressCoinBeans != null && addressCoinBeans.size > 0) {
                val selectedAddressCoinBean = addressCoinBeans[0]
                if (selectedAddressCoinBean != null) {
                    val balance = selectedAddressCoinBean.balance
                    if (balance != null) {
                        // When the apply already names a source address, that address's balance is
                        // fetched separately. The first listed entry is kept only so
                        // BalanceQueryCallBack can tell whether the two addresses match.
                        if (!StringUtils.isEmpty(activity.apply.bizParam.fromAddress)) {
                            EasyHttp.get(BaseHost.TRADE_GET_BY_ADDRESS)
                                .baseUrl(UserUtils.getCurrentUrl())
                                .params("address", activity.apply.bizParam.fromAddress)
                                .params("mainCoinType", activity.apply.bizParam.mainCoinType)
                                .params("coinType", activity.apply.bizParam.coinType)
                                .execute(JSONObjectCallBack(
                                    BalanceQueryCallBack(activity, selectedAddressCoinBean)
                                ))
                        } else {
                            activity.walletAmont =balance
                            // Both sides are parsed as doubles. For example, trade amount "5"
                            // against balance "3.2" gives 5.0 > 3.2, so the dialog appears and
                            // signing does not start.
                            if (activity.apply.bizParam
                                    .tradeAmount
                                    .toDouble() > activity.walletAmont.toDouble()
                            ) {
                                BalanceDialog(activity, 0, EmptySignBalanceAction).show()
                            } else {
                                // The listed address becomes the source address before signing,
                                // and true marks that the default address was used.
                                activity.apply.bizParam.fromAddress=selectedAddressCoinBean.address
                                activity.sign(true)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Failures are shown to the user as a short message, and signing does not start.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        Toast.makeText(activity, msg ?: code ?: "", Toast.LENGTH_SHORT).show()
    }
}
