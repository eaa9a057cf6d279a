/*
 * Loads the wallet list by POSTing to the current user's base URL. The Gson-parsed list goes
 * straight to the caller's callback.
 */
package com.my.data.repository

import android.app.Application
import com.my.data.BaseHost
import com.my.data.bean.WalletBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray
import javax.inject.Inject

class WalletRepository @Inject constructor(val application: Application){

    fun getWalletList( unit: (List<WalletBean>) -> Unit){
        EasyHttp.post(BaseHost.WALLET_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface{
                override fun onSuccess(data: JSONArray) {
                    // The whole response array is parsed into WalletBean objects and passed on in
                    // one call.
                    unit.invoke(GsonUtil.jsonToList(data.toString(), WalletBean::class.java))
                }

                // unit is not called on failure; the user is told the failure instead.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }

            }))
    }
}
