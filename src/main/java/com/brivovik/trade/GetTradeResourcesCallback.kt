/*
 * Converts a successful JSON response into a TrxPowerBean with Gson and passes it on. A failed
 * call passes null instead.
 */
package com.brivovik.trade

import com.my.data.bean.TrxPowerBean
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.gson.GsonUtil
import org.json.JSONObject

class GetTradeResourcesCallback internal constructor(
    private val unit: (TrxPowerBean?) -> Unit
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(pawBean: JSONObject) {
        // The whole response object is mapped, so its field names must match the bean's.
        val bean = GsonUtil.GsonToBean(pawBean.toString(), TrxPowerBean::class.java)
        unit.invoke(bean) //账户能量
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit.invoke(null)
    }
}
