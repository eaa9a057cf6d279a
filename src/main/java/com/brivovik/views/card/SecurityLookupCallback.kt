/*
 * Handles a lookup result: code "00000" reports success and shows CardInvestmentDialog with the
 * JSON "result" string, or null when no JSON arrived.
 */
package com.brivovik.views.card

import com.brivovik.dialog.CardInvestmentDialog
import com.brivovik.utils.IdentifyVerifyManager

import org.json.JSONObject

internal class SecurityLookupCallback(
    private val fragment: CardFragment
) : (String, JSONObject?) -> Unit {
    override fun invoke(code: String, result: JSONObject?) {
        if (code == "00000") {
            IdentifyVerifyManager.getInstance().onCodeCorrect()
            CardInvestmentDialog(fragment.requireContext(), result?.optString("result")).show()
        } else if ("A0304" != code) {
            IdentifyVerifyManager.getInstance().onCodeError(code)
        }
    }
}
