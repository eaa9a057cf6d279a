/*
 * Passes a Bitcoin transfer's details straight to BTCTradeManager.btcTrade and returns its result,
 * with status reported through unit.
 */
package com.brivovik.trade

import com.my.data.bean.BTCUtxoBean

/**
 * The arguments are positional and most are Strings, so swapping two of them, such as mainCoinType
 * and coinType, would still compile.
 */
suspend fun sendTradeBtcTrade(
    mainCoinType: String,
    coinType: String,
    walletId: String,
    fromAddress: String,
    toAddress: String,
    signTxStr: String,
    amount: String,
    tradeRemarkStr: String,
    realGas: String,
    payUtxoList: ArrayList<BTCUtxoBean>,
    unit: (BTCTradeManager.SendStatus) -> Unit
) = BTCTradeManager.btcTrade(
    mainCoinType,
    coinType,
    walletId,
    fromAddress,
    toAddress,
    signTxStr,
    amount,
    tradeRemarkStr,
    realGas,
    payUtxoList,
    unit
)
