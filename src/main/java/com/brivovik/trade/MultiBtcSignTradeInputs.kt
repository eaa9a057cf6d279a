package com.brivovik.trade

import org.json.JSONObject

/**
 * 获取 btc 交易输入数据
 */
suspend fun fetchTradeInputs(mainCoinType: String,
							 coinType: String,
							 fromAddress: String,
							 unit: (BTCTradeManager.SendStatus) -> Unit): JSONObject? {
	//获取构成交易的输入数据
	return BTCTradeManager.geteTradeInputs(mainCoinType, coinType, fromAddress, unit);
}
