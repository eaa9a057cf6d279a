/*
 * Converts the gas fee, which is priced in the main coin, into its USDT value using the response
 * body as the price. It then reports the display text together with the formatted value.
 */
package com.brivovik.trade

import com.brivovik.utils.WalletUtils
import com.my.data.http.StringObjectCallBack
import com.my.mvvmhabit.utils.BigDecimalUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class RealGasFeeCallback(
    private val gasFee: Ref.ObjectRef<String>,
    private val unit: (String?, String?) -> Unit,
    private val showGasFeeShow: String
) : StringObjectCallBack.HttpInterface {
    override fun onSuccess(data: String) {
        try {
            // 系统主币的矿工费=矿工费(ETH/TRX)*USDT(ETH/TRX)
            val realGasFee = BigDecimalUtils.multiply(gasFee.element, data).toPlainString()
                .toDouble()
            unit.invoke(showGasFeeShow, WalletUtils.getWalletAmount(realGasFee))
        } catch (e: Exception) {
            // A non-numeric price body throws during conversion, and that case is reported like a
            // failed request.
            unit.invoke(null, null)
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit.invoke(null, null)
    }
}
