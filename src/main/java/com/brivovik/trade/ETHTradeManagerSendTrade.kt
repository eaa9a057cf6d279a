/*
 * Builds, batch-signs and submits a run of token or coin transfers from one address. The nonce,
 * derivation path, sign code and MPC URL are fetched one after another, and any null result ends
 * the function early. One raw transaction is then built per recipient with consecutive nonces, and
 * their signing hashes are joined into one string. After the last hash, a single MPC batch call
 * returns signature objects that are inserted and passed to tradeSend or tradeSign depending on
 * isTrade, with progress reported through unit and final success posted on EventBus.
 */
package com.brivovik.trade

import com.brivovik.R
import com.my.data.bean.UdunEvent
import com.my.data.db.WalletDBUtils
import com.my.mvvmhabit.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * toAddresses sets the count, and tradeAmounts and bizIds are read at the same indexes, so both
 * need at least as many entries as toAddresses.
 */
internal suspend fun CoroutineScope.runSendTrade(
    walletId: String,
    toAddresses: ArrayList<String>,
    mainCoinType: String,
    fromAddress: String,
    unit: (ETHTradeManager.SendStatus) -> Unit,
    tradeAmounts: ArrayList<String>,
    coinType: String,
    decimals: String,
    gasLimit: String,
    gasWei: Double,
    bizIds: ArrayList<Long>,
    isTrade: Boolean,
    tradeRemarkStr: String
) {
    val nonceAsync =
        async { ETHTradeManager.getTradNonce(mainCoinType, fromAddress, unit) }
    // Each async is awaited at once, so these steps run in order rather than in parallel.
    val nonce = nonceAsync.await() ?: return
    val getPathAsync = async {
        ETHTradeManager.getPath(
            mainCoinType,
            fromAddress,
            unit
        )
    }
    val path = getPathAsync.await() ?: return
    val getSignCodeAsync =
        async { ETHTradeManager.getSignCode(unit) }
    val signCode = getSignCodeAsync.await() ?: return
    // i counts twice: first the signing hashes built, then the transactions handed on; it is reset
    // between the two phases.
    val i = AtomicInteger()
    i.set(0)
    val rawTxs = ArrayList<String>()
    var sigHashStr = ""
    val paths = ArrayList<String>()
    val blockChainWallet = WalletDBUtils.queryWallet(walletId.toLong())
    // An unknown wallet gives an empty key and, below, an empty mpcId.
    val key = if (blockChainWallet == null) "" else blockChainWallet.key
    val getMPCUrlAsync = async { ETHTradeManager.getMPCUrl(unit) }
    val url = getMPCUrlAsync.await() ?: return
    // nRef carries the current nonce and is passed by reference to tradeSend and tradeSign; a
    // start nonce of 7 with three recipients gives 7, 8 and 9.
    val nRef = Ref.IntRef()
    nRef.element = nonce.toInt()
    val size = toAddresses.size
    for (j in 0 until size) {
        LogUtil.d("toAddresses", "开始")
        // Every transaction uses the same path, so paths stays aligned by index with rawTxs.
        paths.add(path)
        val toA = toAddresses[j]
        val tradeA = tradeAmounts[j]
        val rawTxStr =
            ETHTradeManager.buildRawTransaction(
                mainCoinType,
                coinType,
                toA,
                tradeA,
                decimals,
                gasLimit,
                gasWei,
                nRef.element, unit
            ) ?: return
        rawTxs.add(rawTxStr)
        val re =
            ETHTradeManager.rawTransactionSigningHash(mainCoinType, rawTxStr, unit) ?: return
        // Hashes are joined in order with no separator, so signature m from the batch has to match
        // rawTxs[m].
        sigHashStr += re
        LogUtil.d("toAddresses", "生成签名：$re")
        nRef.element = nRef.element + 1
        // Once every signing hash is collected, sign them all in one MPC batch
        if (i.addAndGet(1) == toAddresses.size) {
            i.set(0)
            // The nonce is rewound so each signed transaction is reported with the nonce it was
            // built with.
            nRef.element = nonce.toInt()
            val getRawTxAsync =
                async {
                    ETHTradeManager.mpcBatchSign(
                        blockChainWallet?.mpcId ?: "",
                        walletId,
                        sigHashStr,
                        signCode,
                        paths,
                        url,
                        key, unit
                    )
                }
            val data = getRawTxAsync.await()
            LogUtil.d("toAddresses", "生成签名结束")
            // A null batch result stops everything before any transaction is sent or signed.
            if (data == null) return
            val sizeData = rawTxs.size
            for (m in 0 until sizeData) {
                LogUtil.d("toAddresses-rawTxs", "开始签名")
                val toAddress = toAddresses[m]
                val tradeAmount = tradeAmounts[m]
                val bizId = bizIds[m]
                // The batch result is read by position, and each element is cast to JSONObject.
                val json = data.get(m) as JSONObject
                val rawTx = rawTxs[m]
                val str =
                    ETHTradeManager.insertSignature(mainCoinType, rawTx, json, unit)
                        ?: return
                if (isTrade) {
                    val tradeSendAsync = async {
                        tradeSend(
                            walletId,
                            mainCoinType,
                            coinType,
                            fromAddress,
                            toAddress,
                            nRef,
                            tradeRemarkStr,
                            str,
                            tradeAmount,
                            gasWei,
                            gasLimit, unit
                        )
                    }
                    // A null result returns at once, and transactions already handed on stay that
                    // way.
                    val tradeSend = tradeSendAsync.await() ?: return
                    // Success is reported only once the last transaction has been handed on.
                    if (i.addAndGet(1) == rawTxs.size) {
                        ETHTradeManager.updateUI(
                            null,
                            null, ETHTradeManager.SendStatus.SUCCESS,
                            unit
                        )
                        //交易成功
                        EventBus.getDefault().post(UdunEvent(1001, tradeSend))
                    }
                } else {
                    LogUtil.d("toAddresses-rawTxs", "第${m}在签名")
                    val signAsync = async {
                        tradeSign(
                            fromAddress,
                            gasWei,
                            gasLimit,
                            bizId,
                            nRef,
                            str,
                            tradeRemarkStr, unit
                        )
                    }
                    val sign = signAsync.await() ?: return
                    if (i.addAndGet(1) == rawTxs.size) {
                        ETHTradeManager.updateUI(
                            null,
                            R.string.str_sign_success,
                            ETHTradeManager.SendStatus.SUCCESS,
                            unit
                        )
                        // Code 1013 marks signing, against 1001 for sending; the event carries the
                        // last result.
                        EventBus.getDefault().post(UdunEvent(1013, sign))
                    }
                }
                // Advances to the next transaction's nonce.
                nRef.element = nRef.element + 1
                LogUtil.d("toAddresses-rawTxs", "结束签名")
            }
        }
        LogUtil.d("toAddresses", "结束")
    }
}
