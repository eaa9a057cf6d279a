/*
 * Forwards a Bitcoin signing request to BTCTradeManager.btcSign with its arguments in the same
 * order, and returns that call's result; status reaches the caller through unit.
 */
package com.brivovik.trade

import com.my.data.bean.BTCUtxoBean

 suspend fun sendTradeBtcSign(
    fromAddress: String,
    realGas: String,
    bizIds: ArrayList<Long>,
    toAddresses: ArrayList<String>,
    signTxStr: String,
    tradeRemarkStr: String,
    payUtxoList: ArrayList<BTCUtxoBean>,
    unit: (BTCTradeManager.SendStatus) -> Unit
) = BTCTradeManager.btcSign(
    fromAddress, realGas, bizIds, toAddresses, signTxStr, tradeRemarkStr, payUtxoList,unit
)
