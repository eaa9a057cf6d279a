/*
 * Writes the walletName field of a JSON response into the pay wallet view. Failures are ignored,
 * which leaves the view as it was.
 */
package com.brivovik.activity.detail

import android.widget.TextView
import com.brivovik.R
import com.my.data.http.JSONObjectCallBack
import org.json.JSONObject

class CoorperateSignDetailWalletNameCallback : JSONObjectCallBack.HttpInterface {
    constructor(activity: CoorperateSignDetailActivityBrivovik) : super() {
        this.activity = activity
    }

    private val activity: CoorperateSignDetailActivityBrivovik

    override fun onSuccess(data: JSONObject) {
        val str: String? = data.optString("walletName")
        // optString returns an empty string for a missing key, so in that case the view is
        // cleared.
        if (str != null) {
            activity.findViewById<TextView>(R.id.pay_wallet).setText(str)
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
    }
}
