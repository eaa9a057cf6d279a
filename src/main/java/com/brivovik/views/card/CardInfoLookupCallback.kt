/*
 * Handles a card-info lookup result: code "00000" reports success to IdentifyVerifyManager and
 * passes the JSON, possibly null, to the fragment.
 */
package com.brivovik.views.card

import com.brivovik.utils.IdentifyVerifyManager

import org.json.JSONObject

internal class CardInfoLookupCallback(
    private val fragment: CardFragment
) : (String, JSONObject?) -> Unit {
    override fun invoke(code: String, result: JSONObject?) {
        if (code == "00000") {
            IdentifyVerifyManager.getInstance().onCodeCorrect()
            fragment.updateCardInfo(result, null)
        } else if ("A0304" != code) {
            IdentifyVerifyManager.getInstance().onCodeError(code)
        }
    }
}
