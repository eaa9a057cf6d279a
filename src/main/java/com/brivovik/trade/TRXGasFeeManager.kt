/*
 * Estimates and settles TRON transaction fees: it queries an address's energy and bandwidth, the
 * main coin's USDT price, main-coin balances and an account balance over EasyHttp, and troinEnergy
 * and troinNet decide per resource whether held resources, the account balance or the wallet's TRX
 * covers the shortfall. Requests report through callbacks, and getTradeFee and one
 * getTradeResources overload wrap them as suspend functions. The two compute methods build bundles
 * of Ref holders and hand them to callback objects, which fill them in as chained requests answer,
 * starting with getTradeResources or getDecimail. The shared tRXGasFeeBeans stack and trxNums
 * counter are reset by the list form of getTrxGasFee before each run.
 */
package com.brivovik.trade

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.TrxPowerBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.zhouyou.http.EasyHttp
import java.util.Stack
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

object TRXGasFeeManager {

    /**
     * Values used as checkType and as the resourceType the troin methods report;
     * CHECK_AMOUNT_AND_GASFEE is 2 + 1 = 3.
     */
    val CHECK_GASFEE = 1          //仅用 trx支付
    val CHECK_AMOUNT = 2          //多次检测 后的结果 账户余额验证
    val CHECK_AMOUNT_AND_GASFEE = CHECK_AMOUNT + CHECK_GASFEE    //初次验证 自有余额和trx都有可能满足

    val APPROVEENERGY_FAIL = -10001
    /**
     * Object-level state shared by every caller; the list form of getTrxGasFee clears both before
     * it starts.
     */
    val trxNums = AtomicInteger()
    val tRXGasFeeBeans = Stack<TRXGasFeeBean>()

    /**
     * 获取交易 扣除的GasFee
     */
    fun getTrxGasFee(
        lifecycleOwner: LifecycleOwner,
        fromAddress: String,
        toAddress: String,
        mainCoinType: String,
        coinType: String,
        unit: (Stack<TRXGasFeeBean>?) -> Unit
    ) {
        // An empty destination answers null at once, before the shared stack or counter is
        // touched.
        if (StringUtils.isEmpty(toAddress)) {
            unit.invoke(null)
            return
        }
        val addresses: MutableList<String> = ArrayList()
        addresses.add(toAddress)
        getTrxGasFee(lifecycleOwner, fromAddress, addresses, mainCoinType, coinType, unit)
    }

    /**
     * 归集获取各地址的 gasFee
     */
    fun getTrxGasFee(
        lifecycleOwner: LifecycleOwner,
        fromAddress: String,
        toAddresses: List<String>,
        mainCoinType: String,
        coinType: String,
        unit: (Stack<TRXGasFeeBean>?) -> Unit
    ) {
        // The reset runs before validation, so even a rejected call leaves the stack empty and the
        // counter at zero.
        tRXGasFeeBeans.clear()
        trxNums.set(0)
        if (StringUtils.isEmpty(fromAddress) || StringUtils.isEmpty(mainCoinType)
            || StringUtils.isEmpty(coinType) || toAddresses.size == 0) {
            unit.invoke(null)
            return
        }
        // Runs in the owner's lifecycleScope, so the fetch is cancelled when that lifecycle is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            fetchTrxGasFees(toAddresses, fromAddress, mainCoinType, coinType, unit)
        }
    }

    /**
     * 扣减gasfee后的可提现总量 需要后端返回可提现币的总量
     * 可用于计算 提币手续费
     */
    fun computeMainCoinTypeGasFee(
        mainCoinType: String,
        coinType: String,
        walletTrxAmount: Double,
        tradeAmount: String,
        fromAddress: String,
        gasFeeList: Stack<TRXGasFeeBean>?,
        unit: (energyCount: Int, needEnergy: Int, needNet: Int,
               tradeAmount: String, desc: String, checkType: Int, feeList: ArrayList<Double>?) -> Unit
    ) {
        val energyCount = Ref.IntRef()
        val netCount = Ref.IntRef()
        val freeNetCount = Ref.IntRef()
        val trxAmount = Ref.DoubleRef()           //手续费trx
        val feeAmount = Ref.DoubleRef()
        // Starts as CHECK_AMOUNT here, while computeCoinTypeGasFee starts its checkType at
        // CHECK_AMOUNT_AND_GASFEE.
        val checkType = Ref.IntRef().apply { element = CHECK_AMOUNT }
        val feeList = Ref.ObjectRef<ArrayList<Double>>().apply { element = arrayListOf() }
        val needEnergy = Ref.IntRef()
        val needNet = Ref.IntRef()

        // These are only starting values, handed to the callback in Ref holders that the
        // callback fills in.
        getTradeResources(mainCoinType, fromAddress, ComputeMainCoinTypeGasFeeLambda(unit,
            energyCount, needEnergy, needNet, gasFeeList, trxAmount,
            feeAmount, tradeAmount, walletTrxAmount, checkType, netCount, freeNetCount, feeList)
        )
    }
    /**
     * 获取主币对应的 USDT 价格
     */
    fun getDecimail(mainCoinType: String, unit: (energyCount: String?) -> Unit) {
        // Both coinType and mainCoinType are sent as mainCoinType, so the price requested is that
        // of the main coin itself; GetDecimailCallback passes the resulting string to unit.
        EasyHttp.get(BaseHost.USDT_PRICE)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("coinType", mainCoinType)
            .params("mainCoinType", mainCoinType)
            .execute(StringObjectCallBack(GetDecimailCallback(unit)))
    }
    fun computeCoinTypeGasFee(mainCoinType: String, coinType: String, fromAddress: String,
        coinTypeTrx: Double, tradeTrx: String, gasFeeList: Stack<TRXGasFeeBean>?,
        unit: (tradeAmount: String,
               needEnergyCount: Int, needEnergy: Int, needNet: Int,
               energyEnough: Int, energyTrxAmount: Double, needEnergy_energy: Int,
               netEnough: Int, netTrxAmount: Double, needNet_net: Int,
               accountEnough: Int, needAccountUsdt: Double, needEnergy_account: Int, needNet_account: Int,
               feeList: ArrayList<Double>?, allFee: Double, estimateTrxFeeList: ArrayList<TrxEstimateFee>?
        ) -> Unit) {
        val energyCount = Ref.IntRef()             //所需能量数
        val netCount = Ref.IntRef()                //所需带宽数
        val needEnergy = Ref.IntRef()
        val needNet = Ref.IntRef()
        val energyTrxAmount = Ref.DoubleRef()
        val energyEnough = Ref.IntRef()            //能量资源是否足够
        val netEnough = Ref.IntRef()
        val netTrxAmount = Ref.DoubleRef()
        val accountEnough = Ref.IntRef()           //自有余额是否可支持
        val accountEnergy = Ref.IntRef()
        val accountTrxAmount = Ref.DoubleRef()
        val accountNet = Ref.IntRef()
        val checkType = Ref.IntRef().apply { element = CHECK_AMOUNT_AND_GASFEE }
        val feeList = Ref.ObjectRef<ArrayList<Double>>().apply { element = arrayListOf() }
        val allFee = Ref.DoubleRef()
        var estimateTrxFeeList = arrayListOf<TrxEstimateFee>()
        val hasEnergy = Ref.IntRef()
        val hasFreeNet = Ref.IntRef()
        val hasLimitNet = Ref.IntRef()
        val mainCoinTypeTrx = Ref.DoubleRef()
        val accountAmount = Ref.DoubleRef()
        // True only when the list holds two or more entries; null or a single entry gives false.
        val hasAdd = Ref.BooleanRef().apply { element = gasFeeList != null && gasFeeList.size > 1 }
        // The chain begins with the price lookup; ComputeCoinTypeGasFeeAccountAmount receives
        // every holder and the caller's unit.
        getDecimail(mainCoinType, ComputeCoinTypeGasFeeAccountAmount(unit, accountAmount, fromAddress, mainCoinType,
            mainCoinTypeTrx, hasEnergy, hasFreeNet, hasLimitNet, energyCount, netCount, gasFeeList,
            hasAdd, estimateTrxFeeList, coinTypeTrx, tradeTrx, checkType, needEnergy, needNet,
            energyTrxAmount, energyEnough, netEnough, netTrxAmount, accountEnough, accountEnergy,
            accountTrxAmount, accountNet, feeList, allFee)
        )
    }

    /**
     * 1. 已有能量满足, 直接使用
     * 2. 能量不足, 自有余额可支付
     * 3. 自有余额不满足, 看主币trx余额是否可支付
     */
    internal fun troinEnergy(isBetch: Boolean, decimail: String, hasEnergy: Int, needEnergy: Int, energyPrice: Double,
                  accountAmount: Double, mainCoinTypeTrx: Double, unit: (energyCount: Int, energyAccount: Double,
                                                        needEnergy: Int, needEnergyTrx: Double,
                                                        energyType:Int, resourceType: Int) -> Unit) {
        // Held energy covers the need: reports needEnergy as used and CHECK_GASFEE, with no
        // payment.
        if (hasEnergy >= needEnergy) {                  //已有能量足够
            unit.invoke(needEnergy, 0.0, 0, 0.0, 0, CHECK_GASFEE)
            return
        }
        // Shortfall in energy units; e.g. need 65000, have 15000 gives 50000, and at price 420
        // transEnergyTrx yields 50000 × 420 / 1000000 = "21" TRX.
        var energyTrx = needEnergy - hasEnergy
        try {
            var trx = transEnergyTrx(energyTrx, energyPrice)
            val amount = BigDecimalUtils.multiply(trx, decimail).toDouble()
            val isPersoin = UserUtils.isPersoin()
            // The account balance is tried first, comparing against trx × decimail; e.g. 21 ×
            // "0.12" = 2.52, and users for whom UserUtils.isPersoin() is true skip this branch.
            if (accountAmount >= amount && !isPersoin) {      //能量不满足，但自有余额满足
                unit.invoke(hasEnergy, amount, energyTrx, 0.0, 0,
                    CHECK_GASFEE
                )
            } else if (mainCoinTypeTrx >= trx.toDouble()) {    //自有通道不满足，看trx是否支持
                unit.invoke(hasEnergy, 0.0, 0, trx.toDouble(), energyTrx,
                    CHECK_GASFEE
                )
            } else {                                //能量，trx都不足  需要usdt支持
                // resourceType 0 tells the caller that neither source covers the energy.
                unit.invoke(hasEnergy, 0.0, 0, 0.0, 0, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed conversion or multiply reports -10000 as resourceType, with needEnergy in
            // the first slot.
            unit.invoke(needEnergy, 0.0, 0, 0.0, 0, -10000)
        }
    }

    /**
     * 1. net_limit > gas_limit 1.net_limit - net_used  2. gas_limit - gas_used
     * eg : net_limit - net_used = need_net 账户余额支付 userAmount > (gas_limit - gas_used) * gasPrive
     * else gas_limit - gas_used >= need_net 账户本身net满足
     */
    internal fun troinNet(isBetch: Boolean, decimail: String, hasNetFeeNet: Int, hasNetLimitNet: Int, needNet: Int,
                          netPrice: Double, accountAmount: Double, mainCoinTypeTrx: Double,
                          unit: (net_limit: Int, net_used: Int, net_account: Double,
                     need_net: Int, need_net_trx: Double, net_type: Int,caeckNetType: Int, resourceType: Int) -> Unit) {
        // Free bandwidth is checked before staked bandwidth; the first one that covers needNet is
        // reported in its own slot.
        if (hasNetFeeNet >= needNet) {
            unit.invoke(needNet, 0, 0.0, 0, 0.0, 0, 0, CHECK_GASFEE)
        } else if(hasNetLimitNet >= needNet) {
            unit.invoke(0, needNet, 0.0, 0, 0.0, 0, 0, CHECK_GASFEE)
        } else {
            try {
                // Unlike troinEnergy, TRX balance is checked before the account balance here; e.g.
                // 345 net at price 1000 costs 345 × 1000 / 1000000 = 0.345 TRX.
                val trx = transNetTrx(needNet, netPrice).toDouble()
                // The TRX cost goes in the net_account slot and needNet in need_net.
                if (mainCoinTypeTrx >= trx) {
                    unit.invoke(0, 0, trx, needNet, 0.0, 0, 0, CHECK_GASFEE)
                } else {
                    var all = BigDecimalUtils.multiply(trx.toString(), decimail).toDouble()
                    val isPersoin = UserUtils.isPersoin()
                    // The account path puts the priced amount in the need_net_trx slot and needNet
                    // in both net_type and caeckNetType.
                    if (accountAmount >= all && !isPersoin) {    //net不满足，但自有余额满足，
                        unit.invoke(0, 0, 0.0, 0, all, needNet, needNet, CHECK_GASFEE)
                    } else {
                        // All zeros with resourceType 0 means no source covers the bandwidth;
                        // -10000 below marks a thrown exception.
                        unit.invoke(0, 0, 0.0, 0, 0.0, 0, 0, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                unit.invoke(0, 0, 0.0, 0, 0.0, 0, 0, -10000)
            }
        }
    }

    /**
     * Cost in TRX = energy × energyPrice / 10^6, formed with toPlainString so no scientific
     * notation reaches MathUtils.subZeroAndDot.
     */
    fun transEnergyTrx(energy: Int, energyPrice: Double): String {
        return MathUtils.subZeroAndDot(
            BigDecimalUtils.divide(
                BigDecimalUtils.multiply(energy.toString(), energyPrice.toString()).toPlainString(),
                10.0.pow(6).toString()
            ).toPlainString()
        )
    }

    /**
     * Inverse of transNetTrx: netTrx / netPrice × 10^6, truncated by toInt; e.g. 0.345 TRX at
     * price 1000 gives 345.
     */
    fun transNet(netTrx: Double, netPrice: Double): Int {
        return BigDecimalUtils.multiply(BigDecimalUtils.divide(netTrx.toString(), netPrice.toString()).toPlainString(), 10.0.pow(6).toString()).toInt()
    }

    /**
     * Same formula as transEnergyTrx with the bandwidth price: net × netPrice / 10^6.
     */
    fun transNetTrx(net: Int, netPrice: Double): String {
        return MathUtils.subZeroAndDot(
            BigDecimalUtils.divide(
                BigDecimalUtils.multiply(netPrice.toString(), net.toString()).toPlainString(),
                10.0.pow(6).toString()
            ).toPlainString()
        )
    }

    /**
     * Converts a TRX amount to the priced value by multiplying with the decimail string from
     * getDecimail.
     */
    fun trxTroinsMoney(trx: String, decimail: String): String {
        return MathUtils.subZeroAndDot(BigDecimalUtils.multiply(trx, decimail).toPlainString())
    }

    fun getTronDiscount(unit: (String?) -> Unit) {
        // Users for which isPersoin() is true get "1" without a request.
        if (UserUtils.isPersoin()) {
            unit.invoke("1")
            return
        }
        EasyHttp.post(BaseHost.TRONDISCOUNT)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(GetTronDiscountCallback(unit)))
    }

    /**
     * receiverAddress
     * 加入能量池 usdt支付
     */
    fun tradeApproveEnergy(mainCoinType: String,
                           fromAddress: String, energyAmount: Int, netTrxAmount: Double, unit: (txID: String?) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("mainCoinType", mainCoinType)
        // The sender's own address is sent as receiveAddress, so the resources are requested for
        // the address that will pay the transaction.
        jsonObject.put("receiveAddress", fromAddress)
        jsonObject.put("energyAmount", energyAmount)
        jsonObject.put("netTrxAmount", netTrxAmount)
        EasyHttp.post(BaseHost.APPROVEENERGY)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(jsonObject.toString())
            .execute(StringObjectCallBack(TradeApproveEnergyCallback(unit)))
    }

    /**
     * 1. 计算实际上辅币 主币的gasfee
     */
    suspend fun getTradeFee(fromAddress: String, mainCoinType: String,
                            coinType: String, etc: String): JSONObject? {
        // Suspends until GetTradeFeeCallback resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            val post = EasyHttp.get(BaseHost.TRADE_FEE)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("mainCoinType", mainCoinType)
                .params("isMain", (mainCoinType.equals(coinType, false)).toString() + "")
            // etc is sent only when it is non-empty and not the literal "{}".
            if (!StringUtils.isEmpty(etc.toString()) && !etc.toString().equals("{}")) {
                post.params("etc", etc.toString())
            }
            post.execute(JSONObjectCallBack(GetTradeFeeCallback(continuation)))
        }
    }


    // 获取交易的该账户的资源 方便计算gasFee
    suspend fun getTradeResources(mainCoinType: String, address: String): TrxPowerBean? {
        // Suspend wrapper over the callback overload below; GetTradeResourcesLambda resumes the
        // continuation with the bean or null.
        return suspendCancellableCoroutine { continuation ->
            getTradeResources(mainCoinType, address, GetTradeResourcesLambda(continuation))
        }
    }
    fun getTradeResources(mainCoinType: String, address: String, unit: (TrxPowerBean?) -> Unit) {
        EasyHttp.get(BaseHost.TRADE_TRONRESOURCE)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("mainCoinType", mainCoinType)
            .params("address", address)
            .execute(JSONObjectCallBack(GetTradeResourcesCallback(unit)))
    }


    /**
     * 获取主币余额
     */
    fun getMainCoinTypeTrx(fromAddress: String, mainCoinType: String, unit: (Double?) -> Unit) {
        // coinType is also set to mainCoinType, so the balance asked for is the main coin's.
        EasyHttp.get(BaseHost.TRADE_GET_BY_ADDRESS)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("address", fromAddress)
            .params("mainCoinType", mainCoinType)
            .params("coinType", mainCoinType)
            .execute(JSONObjectCallBack(GetMainCoinTypeTrxCallback(unit)))
    }

    fun getAccountAmount(unit: (amount: Double?) -> Unit) {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_BALANCE)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(GetAccountAmountCallback(unit)))
    }
    fun checkHasNet(freeNetLimit: Int, netLimit: Int, freeNetUsed: Int, netUsed: Int): Int {
        // Uses whichever of the free and staked limits is larger; e.g. free 600 used 200 against
        // staked 0 gives 400, and equal limits fall to the staked pair.
        if (freeNetLimit > netLimit) {
            return freeNetLimit - freeNetUsed
        }
        return netLimit - netUsed
    }
}
