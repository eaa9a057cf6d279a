package com.brivovik.trade

/**
 * 获取 签名 相关 url
 */
suspend fun fetchUrl(unit: (BTCTradeManager.SendStatus) -> Unit): String? {
	// unit is handed on unchanged, and the URL is returned as is.
	val url = BTCTradeManager.getUrl(unit);
	return url
}
