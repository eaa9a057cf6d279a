/*
 * Receives the fee-tier JSON, stores the three tiers in ETHGasFeeManager.gasMap and passes the
 * normal tier, the gasLimit given at construction and the map to the caller.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import org.json.JSONObject

class GasFeeLimitCallback(
    private val unit: (Double, String, HashMap<Int, Double>?) -> Unit,
    private val gasLimit: String
) : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        // optDouble yields NaN for a missing key, so an absent tier is stored as NaN and not
        // skipped.
        val fast = data.optDouble("fast");
        val normal = data.optDouble("standard");
        val slow = data.optDouble("slow");

        ETHGasFeeManager.gasMap.put(0, slow)
        ETHGasFeeManager.gasMap.put(1, normal)
        ETHGasFeeManager.gasMap.put(2, fast)

        // Key 1 was just stored and a Double is never null, so this block always runs.
        ETHGasFeeManager.gasMap[1]?.let {
            unit.invoke(
                it, gasLimit, ETHGasFeeManager.gasMap
            )
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit.invoke(-1.0, "", null)
    }
}
