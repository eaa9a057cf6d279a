/*
 * Handles the result code of a freeze request: "00000" calls freezeSuccessResult, "A0304" does
 * nothing, and any other code goes to IdentifyVerifyManager.onCodeError.
 */
package com.brivovik.views.card

import com.brivovik.utils.IdentifyVerifyManager
import org.json.JSONObject

internal class FreezeCardCodeHandler(
    private val fragment: CardFragment
) : (String, JSONObject?) -> Unit {

    override fun invoke(code: String, json: JSONObject?) {
        if ("00000" == code) {
            fragment.freezeSuccessResult()
        } else if ("A0304" != code) {
            IdentifyVerifyManager.getInstance().onCodeError(code)
        }
    }
}
