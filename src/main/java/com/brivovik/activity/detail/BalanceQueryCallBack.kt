/*
 * Decides the next sign step from the balance of the apply's source address. It stores the
 * returned balance on the activity, then either signs or reports insufficient funds. Which
 * response is shown depends on whether the source address matches the default entry that
 * AddressBalanceCallBack picked.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.dialog.BalanceDialog
import com.my.data.bean.AddressCoinBean
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

internal class BalanceQueryCallBack(
    private val activity: CoorperateSignDetailActivityBrivovik,
    private val selectedAddressCoinBean: AddressCoinBean?
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(data: JSONObject) {
            val ammont= data.optString("balance")
            // A missing or empty balance field stops the flow silently.
            if(!ammont.isNullOrEmpty()){
                val addressCoinBean = this.selectedAddressCoinBean
                // True when the apply's source address is the selected default address
                val usedDefaultAddress = activity.apply?.bizParam?.fromAddress.equals(addressCoinBean?.address)
                activity.walletAmont =ammont
                // The comparison is strict, so an equal balance passes. For example, trade amount
                // "10" against balance "10" gives 10.0 > 10.0 as false, and signing starts.
                if(activity.apply.bizParam.tradeAmount.toDouble()> activity.walletAmont.toDouble()){
                    if(usedDefaultAddress){
                        BalanceDialog(activity, 0, EmptyBalanceDialogAction).show()
                    }else{
                        ToastUtils.showToast(activity.getString(R.string.str_trade_insufficient_funds))
                    }
                }else{
                    activity.sign(usedDefaultAddress)
                }
            }
    }

    /**
     * Failures show the server message, and signing does not start.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        ToastUtils.showToast(msg)
    }
}
