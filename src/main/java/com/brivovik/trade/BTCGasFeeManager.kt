/*
 * Estimates the network fee for a Bitcoin-style transfer through a chain of asynchronous requests,
 * and returns results only through the supplied callback. The chain fetches a fee rate, then the
 * sender's UTXOs, and builds a draft transaction from the selected UTXOs. It asks
 * GlobalScopeUtils.estimateBandwidthFun for the draft's size, then fetches a price and multiplies
 * it by the fee. Each stage starts only inside the previous stage's success handler. The
 * single-recipient overload wraps its arguments into lists and delegates to the multi-recipient
 * one.
 */
package com.brivovik.trade

import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.BTCUtxoBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.pow

/**
 * Holds no state of its own, so each call runs an independent request chain.
 */
object BTCGasFeeManager {

    /**
     * @param fromAddress 支出地址
     * @param toAddress 转账地址
     * @param mainCoinType 主币币种
     * @param coinType 原生币币种
     * @param amount 转账金额
     */
    fun getBtcGasFee(
        fromAddress: String,
        toAddress: String,
        mainCoinType: String,
        coinType: String,
        amount: String,
        decimals: String,
        unit: (Double,Double)->Unit
    ) {
        // Wraps the one recipient and amount into one-element lists so both overloads share the
        // same path. The index pairing below relies on these lists lining up.
        getBtcGasFee(fromAddress,arrayListOf(toAddress), mainCoinType, coinType, arrayListOf(amount),decimals, unit)
    }

    /**
     * Fetches the fee rate, then the address's UTXOs, builds a draft transaction, estimates its
     * size and prices the fee. `unit` receives (fee, fee × price) on success and (-1.0, -1.0) on
     * any failure, including when there are no unfrozen UTXOs.
     */
    fun getBtcGasFee(
        fromAddress: String,
        toAddresses: ArrayList<String>,
        mainCoinType: String,
        coinType: String,
        amounts: ArrayList<String>,
        decimals: String,
        unit: (Double,Double)->Unit
    ) {
        // Read once here and reused by the fee-rate and UTXO requests, so both go to the same
        // host. The price request later reads the current URL again.
        val baseUrl = UserUtils.getCurrentUrl()
        EasyHttp.get(BaseHost.TRADE_FEE) //默认继承全局baseUrl，这里可以不用设置
            .baseUrl(baseUrl) //指定baseUrl,这里如果设置了，优先级高于默认全局baseUrl
            .params("ownerAddress", fromAddress)
            .params("mainCoinType", mainCoinType)
            .params("isMain", if (mainCoinType == coinType) "true" else "false")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The fee rate from the first response. netPrice keeps it for the size-based
                    // fee calculation in the nested callbacks below.
                    val standard = data.optDouble("standard")

                    val netPrice = standard

                    EasyHttp.get(BaseHost.TRADE_GET_BY_ADDRESS) //默认继承全局baseUrl，这里可以不用设置
                        .baseUrl(baseUrl) //指定baseUrl,这里如果设置了，优先级高于默认全局baseUrl
                        .params("address", fromAddress)
                        .params("mainCoinType", mainCoinType)
                        .params("coinType", coinType)
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                // The UTXOs arrive as a JSON array string under "content" and are
                                // parsed into beans before frozen ones are filtered out.
                                val btcUtxoList =
                                    GsonUtil.jsonToList(
                                        data.optString("content"),
                                        BTCUtxoBean::class.java
                                    )
                                val newBtcUtxoList = btcUtxoList.filter{!it.isFrozen} as MutableList<BTCUtxoBean>
                                // Reports (-1.0, -1.0) when every UTXO is frozen or none exist.
                                if (newBtcUtxoList.isEmpty()) {
                                    unit.invoke(-1.0,-1.0)
                                    return
                                }

                                // Sorting ascending by amount puts the smallest UTXOs first, which
                                // is the order calculateBTCFee sees when it fills payUtxoList.
                                if (newBtcUtxoList.size > 1) {
                                    newBtcUtxoList.sortBy { it.amount }
                                }

                                LogUtil.d("BTCTradeManager", "btcUtxoList: ${newBtcUtxoList}")

                                // Sums the amounts as decimal strings rather than doubles, e.g.
                                // "0.1" and "0.25" give "0.35".
                                var total = "0"
                                for (index in amounts.indices) {
                                    val curAmount = amounts[index]
                                    total =
                                        BigDecimalUtils.add(total, curAmount).toPlainString()
                                }
                                // Scales the decimal total to base units by 10^decimals. With
                                // decimals "8", a total of 0.35 becomes 35000000.0.
                                val userInputAmount = BigDecimalUtils.multiply(
                                    total,
                                    10.0.pow(decimals.toDouble()).toString()
                                ).toDouble()
                                LogUtil.d("BTCTradeManager", "userInputAmount: $userInputAmount")
                                val payUtxoList = arrayListOf<BTCUtxoBean>()
                                // calculateBTCFee fills payUtxoList in place from the sorted
                                // candidates for the target amount. Only that list is read
                                // afterwards, not any return value.
                                CommonUtils.calculateBTCFee(
                                    newBtcUtxoList,
                                    userInputAmount,
                                    payUtxoList
                                )
                                LogUtil.d("BTCTradeManager", "payUtxoList: $payUtxoList")


                                // Each selected UTXO becomes an input that holds only its
                                // transaction id and output index, which is what the size estimate
                                // receives.
                                val inputs = JSONArray()
                                for (bean in payUtxoList) {
                                    val newJson = JSONObject()
                                    newJson.put("txid", bean.txid)
                                    newJson.put("index", bean.indexNo)
                                    inputs.put(newJson)
                                }

                                val outputs = JSONArray()

                                // Loops over toAddresses and reads amounts at the same index, so
                                // amounts needs at least as many entries as toAddresses. Each
                                // output amount is scaled to base units the same way as the total.
                                for (index in toAddresses.indices) {
                                    val curAmount = amounts[index]
                                    val curToAddress = toAddresses[index]
                                    val currentAmount = BigDecimalUtils.multiply(
                                        curAmount,
                                        10.0.pow(decimals.toDouble()).toString()
                                    )

                                    val newJson = JSONObject()
                                    newJson.put("to", curToAddress)
                                    newJson.put("amount", currentAmount)
                                    outputs.put(newJson)
                                }

                                // The same scaled total, converted to Float for comparison against
                                // the sum of the selected UTXOs.
                                val sendAmount = BigDecimalUtils.multiply(
                                    total,
                                    10.0.pow(decimals.toDouble()).toString()
                                ).toPlainString().toFloat()

                                // Adds up the selected UTXO amounts as doubles. They are compared
                                // directly with the scaled total, so they are treated here as base
                                // units.
                                var utxoSum = 0.0
                                for (bean in payUtxoList) {
                                    utxoSum += bean.amount.toDouble()
                                }
                                // Adds a change output back to fromAddress only when the selected
                                // UTXOs cover the total. For example, a UTXO sum of 50000000
                                // against 35000000 gives change of 15000000. When they fall short,
                                // no change output is added and the draft is still sent for
                                // estimation.
                                if (utxoSum >= sendAmount) {
                                    val newJson = JSONObject()
                                    newJson.put("to", fromAddress)
                                    newJson.put("amount", (utxoSum - sendAmount))
                                    outputs.put(newJson)
                                }
                                val rootJson = JSONObject()
                                rootJson.put("inputs", inputs)
                                rootJson.put("outputs", outputs)

                                LogUtil.d("BTCTradeManager", "estimateBandwidth: $rootJson")

                                // The size estimate runs on the IO dispatcher and its result is
                                // handled on Main, so the price request starts from the main
                                // thread.
                                GlobalScope.launch(Dispatchers.Main) {
                                    val string: String? = withContext(Dispatchers.IO) {
                                        GlobalScopeUtils.estimateBandwidthFun(
                                            rootJson.toString(),
                                            mainCoinType,
                                            ""
                                        )
                                    }
                                    LogUtil.d("BTCTradeManager", "estimateBandwidth: $string")
                                    // A null estimate and a response whose "success" flag is false
                                    // both end the chain with (-1.0, -1.0).
                                    if (string != null) {
                                        val jsonObject = JSONObject(string)
                                        if (jsonObject.optBoolean("success")) {
                                            // The estimated size as an int. optInt gives 0 when
                                            // "payload" is absent, which leads to a fee of 0.
                                            val payload = jsonObject.optInt("payload")
                                            // 计算原生币实际手续费//保留六位数
                                            val value =
                                                BigDecimalUtils.multiply(payload.toString(), netPrice.toString()).toPlainString()
                                            val btcRealGas = MathUtils.subZeroAndDot(
                                                MathUtils.getBigDecimalRundNumber(
                                                    BigDecimalUtils.multiply(value, 10.0.pow(-3.0).toString()).toPlainString(), 6
                                                )
                                            )
                                            // 查询current货币价格，换算成USDT
                                            EasyHttp.get(BaseHost.USDT_PRICE) //默认继承全局baseUrl，这里可以不用设置
                                                .baseUrl(UserUtils.getCurrentUrl()) //指定baseUrl,这里如果设置了，优先级高于默认全局baseUrl
                                                .params("coinType", coinType)
                                                .params("mainCoinType", mainCoinType)
                                                .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                                    override fun onSuccess(data: String) {
                                                        try {
                                                            val result = BigDecimalUtils.multiply(
                                                                btcRealGas,
                                                                data
                                                            ).toPlainString()

                                                            unit.invoke(btcRealGas.toDouble(),result.toDouble())
                                                        } catch (e: Exception) {
                                                            unit.invoke(-1.0,-1.0)


                                                        }
                                                    }

                                                    // A failed price request reports (-1.0, -1.0) even
                                                    // though the fee itself was computed.
                                                    override fun onFail(
                                                        code: String?,
                                                        msg: String?,
                                                        data: JSONObject?
                                                    ) {
                                                        unit.invoke(-1.0,-1.0)

                                                    }
                                                }))
                                        } else {

                                            unit.invoke(-1.0,-1.0)

                                        }
                                    }else{
                                        unit.invoke(-1.0,-1.0)

                                    }
                                }
                            }

                            // A failed UTXO lookup ends the chain before any draft transaction is
                            // built.
                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                unit.invoke(-1.0,-1.0)

                            }

                        }))
                }

                // A failed fee-rate request stops the chain before the UTXO lookup is made.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    unit.invoke(-1.0,-1.0)

                }
            }))
    }
}
