/*
 * Fetches gas-price tiers for ETH-family transfers and turns a chosen gas price into a display fee
 * and its USDT value. getGasFeeLimitAndGasWei reads gasLimit from the cached coin record and then
 * requests the fee tiers, which GasFeeLimitCallback writes into the shared gasMap. getRealGasFee
 * computes gWei × gasLimit × 10^-9, rounds it to the coin's decimals and builds the display text.
 * It then requests the main coin's USDT price so RealGasFeeCallback can convert the fee. Failures
 * are reported through the callbacks as -1.0, "" and null, or as two nulls.
 */
package com.brivovik.trade

import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.zhouyou.http.EasyHttp
import kotlin.jvm.internal.Ref
import kotlin.math.pow

object ETHGasFeeManager {
    /**
     * Keyed 0 = slow, 1 = normal, 2 = fast and filled by GasFeeLimitCallback; callers receive this
     * same instance, so a later call's clear() also empties the map an earlier caller holds.
     */
    var gasMap = hashMapOf<Int, Double>()

    /**
     * 获取ETH系列的矿工费、gasLimit
     *
     * @param fromAddress 发起交易地址
     * @param mainCoinType 系统主币的coinType
     * @param coinType 选择转账的币种
     * @param unit 矿工费、gasLimit、矿工费map(key：0->slow、1->normal、2->fast)
     */
    fun getGasFeeLimitAndGasWei(
        fromAddress: String,
        mainCoinType: String,
        coinType: String,
        unit: (Double, String, HashMap<Int, Double>?) -> Unit,
    ) {
        // Cleared up front, so a failed or pending request leaves no tiers from an earlier call.
        gasMap.clear()
        // 获取的数据要和已缓存的token信息交互
        val cacheToken = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
        // Without a cached coin record there is no gasLimit, so the sentinel result is returned
        // and no request is made.
        if (cacheToken == null) {
            unit.invoke(-1.0, "", null)
            return
        }
        val gasLimit = cacheToken.gasLimit
        EasyHttp.get(BaseHost.TRADE_FEE)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("ownerAddress", fromAddress)
            .params("mainCoinType", mainCoinType)
            .params("isMain", if (mainCoinType.equals(coinType)) "true" else "false")
            .execute(JSONObjectCallBack(GasFeeLimitCallback(unit, gasLimit)));
    }

    /**
     * 获取ETH系列矿工费
     *
     * 系统主币的矿工费=矿工费(ETH/TRX)*USDT(ETH/TRX)
     *
     * @param mainCoinType 系统主币的coinType(TRX/ETH)
     * @param coinType 选择转账的币种信息
     * @param gWei 矿工费
     * @param gasLimit gasLimit
     *
     */
    fun getRealGasFee(
        mainCoinType: String,
        coinType: String,
        gWei: String,
        gasLimit: String,
        unit: (String?, String?) -> Unit,
    ) {
        // 要和已缓存的token信息交互
        val cacheToken = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
        if (cacheToken == null) {
            unit.invoke(null, null)
            return
        }

        val decimals = cacheToken.decimals
        // gWei => ether，要乘以10^-9次方，这是币圈固定关系
        val gasFee = Ref.ObjectRef<String>()
        // Example: gWei "20" and gasLimit "21000" give 420000 × 10^-9 = 0.00042.
        gasFee.element = BigDecimalUtils.multiply(
            BigDecimalUtils.multiply(gWei, gasLimit).toPlainString(), (10.0.pow(-9.0)).toString()
        ).toPlainString()
        // 由于小数数量太多问题，这里需要对gasFee的小数做截断处理
        gasFee.element = MathUtils.subZeroAndDot(
            MathUtils.getBigDecimalRundNumber(gasFee.element, decimals.toInt())
        )
        // 实际矿工费的摆显文案
        val realGasFeeShow = "${gasFee.element} ${
            SystemCoinDBUtils.querySystemCoin(mainCoinType, mainCoinType)?.mainSymbol
        }"
        // 获取系统主币转USDT的汇率，换算矿工费的USDT价值
        EasyHttp.get(BaseHost.USDT_PRICE)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("coinType", mainCoinType)
            .params("mainCoinType", mainCoinType)
            .execute(StringObjectCallBack(RealGasFeeCallback(gasFee, unit, realGasFeeShow)))
    }
}
