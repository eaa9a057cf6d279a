/*
 * Returns BTCTradeManager.getPublicKey's result for the wallet id, converted to a string first.
 */
package com.brivovik.trade

/**
 * 获取 钱包 公钥
 */
suspend fun fetchPublicKey(walletId: Long, unit: (BTCTradeManager.SendStatus) -> Unit): String? {
	val publicKey = BTCTradeManager.getPublicKey(walletId.toString(), unit);
	return publicKey
}
