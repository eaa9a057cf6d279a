/*
 * Fetches dictionary entries and single configuration values over HTTP from the fixed base host.
 * Dictionary results are parsed with Gson and published through a single-shot live event for
 * observers. Configuration values go straight to a callback the caller supplies. Neither failure
 * handler does anything, so on error nothing is published or invoked.
 */
package com.my.data.repository

import android.app.Application
import com.my.data.BaseHost
import com.my.data.bean.DictBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class CommonRepository @Inject constructor(val application: Application){
    private val _dictDatas = SingleLiveEvent<List<DictBean>>()
    val dictDatas: SingleLiveEvent<List<DictBean>> get() = _dictDatas

    /**
     * The type string is sent as a query parameter and selects which dictionary the server
     * returns.
     */
    fun requestDictData(type:String){
        EasyHttp.get(BaseHost.DICT_DATA)
            .baseUrl(BaseHost.BASE_URL)
            .headers("Content-Type", "application/json")
            .params("type", type)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface{
                override fun onSuccess(data: JSONArray) {
                    // A null parse result publishes nothing, but an empty list is still published
                    // to observers.
                    GsonUtil.jsonToList(data.toString(), DictBean::class.java)?.let {
                        _dictDatas.value = it
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                }

            }))

    }

    /**
     * The key may be null and is passed to params unchanged; the callback runs at most once per
     * call.
     */
    fun getConfig(key: String?, unit: (String) -> Unit) {
        EasyHttp.get(BaseHost.CONFIG)
            .params("key",key)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    data?.let {
                        // optString returns a non-null value even when configValue is absent, so
                        // the callback runs whenever data itself is non-null.
                        it.optString("configValue")?.let { it1 ->
                            LogUtil.e("configValue", it1)
                            unit.invoke(it1)
                        }
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                }

            }))
    }

}
