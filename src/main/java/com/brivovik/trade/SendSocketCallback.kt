/*
 * Handles the signing response. On success it stores the returned code and the path in paramData,
 * nests paramData under "data" in socketParam and sends the serialized socketParam over the
 * websocket. The transfer fields come from BTCTradeManager's shared state, so that state must be
 * set before the response arrives. On failure the server message is passed to
 * BTCTradeManager.updateUI with FAIL status.
 */
package com.brivovik.trade

import com.brivovik.socket.BrivovikWsManager
import com.my.data.http.StringObjectCallBack
import com.my.mvvmhabit.utils.BigDecimalUtils
import kotlin.math.pow
import kotlin.random.Random
import org.json.JSONObject

class SendSocketCallback(
    private val paramData: JSONObject,
    private val socketParam: JSONObject,
    private val unit: (BTCTradeManager.SendStatus) -> Unit
) : StringObjectCallBack.HttpInterface {
    override fun onSuccess(signCode: String?) {

        paramData.put("code", signCode)
        paramData.put("code", signCode);

        val object2 = JSONObject();
        object2.put("owner", BTCTradeManager.fromAddress);
        object2.put("to", BTCTradeManager.toAddress);
        try {
            // 转账数量换算为最小单位：amount * 10^decimals
            object2.put(
                "amount",
                BigDecimalUtils.multiply(
                    BTCTradeManager.amount,
                    10.0.pow(BTCTradeManager.decimals!!.toDouble()).toString()
                ).toBigInteger().toString()
            );
        } catch (e: Exception) {
            // A null decimals or an unparsable amount lands here, and the object then has no
            // "amount" key.
            e.printStackTrace();
        }

        // "contract" is added only for token transfers, where the coin differs from the main coin.
        if (!BTCTradeManager.coinType.equals(BTCTradeManager.mainCoinType)) {
            object2.put("contract", BTCTradeManager.coinType);
        }
        object2.put("blockHash", "");
        object2.put("blockNumber", 0);
        // The nonce is random in 0..9999.
        object2.put("nonce", Random.nextInt(10000))
        object2.put("feeLimit", 100000000);

        // The path must be added before the serialization two lines below, because socketParam is
        // sent as a string.
        paramData.put("path", BTCTradeManager.path)
        socketParam.put("data", paramData)
        BrivovikWsManager.getInstance().sendMessage(socketParam.toString());
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        BTCTradeManager.updateUI(msg, null, BTCTradeManager.SendStatus.FAIL, unit)
    }
}
