/*
 * Works out how much bandwidth ("net") and TRX a batch of pending transfers will cost, starting
 * from an account's resource snapshot, and reports the totals through a seven-argument callback.
 * invoke first splits the snapshot into a free pool and a staked pool. It then walks gasFeeList,
 * drawing each item's net from those pools and adding to the caller's Ref holders. Every holder is
 * changed in place, so the caller sees the results afterwards. The counters are added to and never
 * reset, so any starting values are counted in the totals. Last, it checks the wallet balance
 * against the trade amount plus fees and sets the status.
 */
package com.brivovik.trade

import com.brivovik.utils.MathUtils
import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxPowerBean
import com.my.mvvmhabit.utils.BigDecimalUtils
import java.util.Stack
import kotlin.jvm.internal.Ref

internal class ComputeMainCoinTypeGasFeeLambda(
    private val unit: (Int, Int, Int, String, String, Int, ArrayList<Double>?) -> Unit,
    private val showHasNet: Ref.IntRef,
    private val remainCurFeeNet: Ref.IntRef,
    private val remainCurLimitNet: Ref.IntRef,
    private val gasFeeList: Stack<TRXGasFeeBean>?,
    private val showNeedAddressTrx: Ref.DoubleRef,
    private val showNeedTrxWithUnActive: Ref.DoubleRef,
    private val tradeAmount: String,
    private val walletTrxAmount: Double,
    private val gasFeeNetStatus: Ref.IntRef,
    private val showNeedNet: Ref.IntRef,
    private val showNeedAddressNet: Ref.IntRef,
    private val gasFees: Ref.ObjectRef<ArrayList<Double>>
) : Function1<TrxPowerBean?, Unit> {

    override operator fun invoke(bean: TrxPowerBean?) {
        if (bean == null) {
            // With no snapshot, it reports zeros, status -1000 and no fee list, and none of the
            // Refs are touched.
            unit.invoke(0, 0, 0, "0.0", "0.0", -1000, null)
            return
        }

        // Total spare bandwidth is (freeNetLimit + netLimit) − (freeNetUsed + netUsed). For
        // example, 600 + 1000 − (100 + 200) gives 1300.
        showHasNet.element = BigDecimalUtils.subtract(
            BigDecimalUtils.add(bean.freeNetLimit.toString(), bean.netLimit.toString()).toPlainString(),
            BigDecimalUtils.add(bean.freeNetUsed.toString(), bean.netUsed.toString()).toPlainString()
        ).toPlainString().toInt()
        // The free and staked remainders are tracked apart because the loop below draws from them
        // under different rules.
        remainCurFeeNet.element =
            BigDecimalUtils.subtract(bean.freeNetLimit.toString(), bean.freeNetUsed.toString()).toPlainString().toInt()
        remainCurLimitNet.element =
            BigDecimalUtils.subtract(bean.netLimit.toString(), bean.netUsed.toString()).toPlainString().toInt()

        // This holds the inactive recipients that have already been charged, so only the first
        // item to such an address takes the activation branch. Later items to that address fall to
        // the else branch.
        val dealAddress = HashSet<String>()
        gasFeeList?.let { list ->
            list.forEach { item ->
                val gasFeePrice: Double
                // The first item to an inactive address may draw only from the staked pool.
                // Example: with a pool of 500 and net 300, the pool drops to 200, showNeedNet
                // rises by 300 and the charge is 1.0. Otherwise nothing is drawn and the charge is
                // 1.1.
                if (!item.isActive && !dealAddress.contains(item.toAddress)) { // 不存在也需要扣除1trx
                    if (remainCurLimitNet.element >= item.net) {
                        remainCurLimitNet.element = BigDecimalUtils.subtract(
                            remainCurLimitNet.element.toString(), item.net.toString()
                        ).toPlainString().toInt()
                        showNeedNet.element = BigDecimalUtils.add(
                            showNeedNet.element.toString(), item.net.toString()
                        ).toPlainString().toInt()
                        gasFeePrice = 1.0
                    } else {
                        gasFeePrice = 1.1
                    }
                    showNeedTrxWithUnActive.element = BigDecimalUtils.add(
                        showNeedTrxWithUnActive.element.toString(), gasFeePrice.toString()
                    ).toPlainString().toDouble()
                    dealAddress.add(item.toAddress)
                } else { // 已经存在
                    // Here the item's net always counts toward showNeedNet. It is taken whole from
                    // the free pool first, then from the staked pool. Either way the fee is 0, and
                    // a pool is never drawn part way.
                    showNeedNet.element = BigDecimalUtils.add(
                        showNeedNet.element.toString(), item.net.toString()
                    ).toPlainString().toInt()
                    if (remainCurFeeNet.element >= item.net) {
                        remainCurFeeNet.element = BigDecimalUtils.subtract(
                            remainCurFeeNet.element.toString(), item.net.toString()
                        ).toPlainString().toInt()
                        gasFeePrice = 0.0
                    } else {
                        if (remainCurLimitNet.element >= item.net) {
                            remainCurLimitNet.element = BigDecimalUtils.subtract(
                                remainCurLimitNet.element.toString(), item.net.toString()
                            ).toPlainString().toInt()
                            gasFeePrice = 0.0
                        } else {
                            // When neither pool holds the whole amount, the net is recorded as
                            // uncovered and priced in TRX from the item's netPrice. That price
                            // becomes this item's fee and is added to showNeedAddressTrx.
                            showNeedAddressNet.element = BigDecimalUtils.add(
                                showNeedAddressNet.element.toString(), item.net.toString()
                            ).toPlainString().toInt()
                            gasFeePrice = TRXGasFeeManager.transNetTrx(
                                item.net, item.netPrice.toDouble()
                            ).toDouble()
                            showNeedAddressTrx.element = BigDecimalUtils.add(
                                showNeedAddressTrx.element.toString(), gasFeePrice.toString()
                            ).toPlainString().toDouble()
                        }
                    }
                }
                // One fee is appended per item, in stack iteration order, so gasFees matches
                // gasFeeList by position.
                gasFees.element.add(gasFeePrice)
            }
        }

        // The TRX needed is bandwidth fees plus activation charges plus the trade amount. For
        // example, 0.5 + 1.0 + "10" gives 11.5.
        val sumTrx = BigDecimalUtils.add(
            (showNeedAddressTrx.element + showNeedTrxWithUnActive.element).toString(), tradeAmount
        ).toPlainString().toDouble()

        // A balance exactly equal to sumTrx counts as enough.
        if (walletTrxAmount >= sumTrx) gasFeeNetStatus.element =
            TRXGasFeeManager.CHECK_AMOUNT_AND_GASFEE
        else gasFeeNetStatus.element = 0

        // The bandwidth TRX is passed with trailing zeros stripped, and the activation TRX is
        // scaled to two decimals.
        unit.invoke(
            showHasNet.element,
            showNeedNet.element,
            showNeedAddressNet.element,
            MathUtils.subZeroAndDot(showNeedAddressTrx.element.toString()),
            BigDecimalUtils.setScale(showNeedTrxWithUnActive.element.toString(), 2, 0).toPlainString(),
            gasFeeNetStatus.element,
            gasFees.element
        )

    }
}
