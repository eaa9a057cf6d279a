/*
 * Estimates TRX transfer fees for each destination address and gathers them in the shared stack
 * TRXGasFeeManager.tRXGasFeeBeans. For each address it builds an estimation request, adds token
 * contract data when coinType differs from mainCoinType, and gets a bandwidth estimate. It then
 * awaits a fee quote and a resource lookup, pushes a TRXGasFeeBean and increments the shared
 * trxNums counter. The callback receives the stack once that counter equals the address count;
 * failures pass null instead.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxPowerBean
import com.my.data.util.GlobalScopeUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.ToastUtils
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.json.JSONObject

internal suspend fun CoroutineScope.computeTrxGasFees(
    toAddresses: List<String>,
    fromAddress:String,
    mainCoinType:String,
    coinType:String,
    unit: (Stack<TRXGasFeeBean>?) -> Unit
){
    toAddresses.forEachIndexed{ _, s ->
        var contractInfo = JSONObject()
        val param = JSONObject()
        param.put("owner", fromAddress)
        param.put("to",s)
        // These fields are the same for every address; only owner, to and, for tokens, contract
        // change between calls.
        param.put("amount", "10000000000")
        param.put("blockHash", "00000000029c1e638dc7c7c2800e88bb20b8f57adfc4c9f417df8d86c2e8537b")
        param.put("blockNumber", 43785827)
        param.put("nonce", 10000)
        param.put("feeLimit", 1000000000)
        var transferParamsAbi: JSONObject
        // For a token transfer, the encoded transfer parameters from transferParamsAbiFun's
        // payload go into contractInfo.
        if (mainCoinType != coinType) {
            param.put("contract", coinType)
            var body: String? = GlobalScopeUtils.transferParamsAbiFun(s, "1", mainCoinType)
            LogUtil.d("transferParamsAbi", "computeTRXEnergy: $body")
            transferParamsAbi = JSONObject(body)
            val succ = transferParamsAbi.optBoolean("success")
            val display = transferParamsAbi.optString("payload")
            if (!succ) {
                ToastUtils.showToast(display)
                // Reports null through unit and skips only this address.
                unit(null)
                return@forEachIndexed
            }
            contractInfo.put("contractAddress", coinType)
            contractInfo.put("parameter", display)
            contractInfo.put("ownerAddress", fromAddress)
        }
        LogUtil.d("estimateBandwidth", "param: $param")
        // toInt throws NumberFormatException if mainCoinType is not numeric.
        LogUtil.d("estimateBandwidth", "mainCoinType: ${mainCoinType.toInt()}")
        val body = GlobalScopeUtils.estimateBandwidthFun(param.toString(), mainCoinType, "")
        LogUtil.d("estimateBandwidth", "estimateBandwidth: $body")
        // Unlike the skips elsewhere, these two failures return from the whole function, so later
        // addresses are not processed.
        if (body == null) {
            unit(null)
            return
        }
        val bodyObj = JSONObject(body)
        if (!bodyObj.optBoolean("success")) {
            unit(null)
            return
        }
        val bandwidth: Int = bodyObj.optInt("payload")
        // Each async is awaited right away, so the fee and resource lookups run one after another.
        val feeResult = async { TRXGasFeeManager.getTradeFee(fromAddress,mainCoinType, coinType, contractInfo.toString()) }
        val value = feeResult.await() ?: run {
            unit(null)
            return@forEachIndexed
        }
        val energyUsed = value.optInt("energyUsed")
        val energyPrice = value.optDouble("energyPrice")
        val netPrice = value.optDouble("netPrice")
        val freeResultDeferred: Deferred<TrxPowerBean?> = async { TRXGasFeeManager.getTradeResources(mainCoinType, s) }
        val result = freeResultDeferred.await()
        if (result == null) {
            unit(null)
            return@forEachIndexed
        }
        try {
            // The native branch passes 0 where the token branch passes energyUsed, and adds a flag
            // for nonzero freeNetLimit plus the address.
            if (mainCoinType == coinType) {
                val trxGasFeeBean = TRXGasFeeBean(
                    result.freeNetLimit != 0,
                    0,
                    bandwidth,
                    energyPrice,
                    netPrice,
                    s,
                )
                TRXGasFeeManager.tRXGasFeeBeans.add(trxGasFeeBean)
            } else TRXGasFeeManager.tRXGasFeeBeans.add(
                TRXGasFeeBean(
                    energyUsed,
                    bandwidth,
                    energyPrice,
                    netPrice,
                )
            )
            // With three addresses, the callback fires on the add that brings trxNums to 3.
            val incrementAndGet = TRXGasFeeManager.trxNums.addAndGet(1)
            if (incrementAndGet == toAddresses.size) {
                unit.invoke(TRXGasFeeManager.tRXGasFeeBeans)
            }
        } catch (e: Exception) {
            // A failure here reports null, but the loop goes on to the next address.
            e.printStackTrace()
            unit(null)
        }
    }
}
