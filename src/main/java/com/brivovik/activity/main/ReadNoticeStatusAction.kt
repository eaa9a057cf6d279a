/*
 * Marks SYSTEM-category notices as read by sending a PUT to the notice read-status endpoint on the
 * current user's host. The response body is logged and failures are silently ignored.
 */
package com.brivovik.activity.main

import com.my.data.BaseHost
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.LogUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

/**
 * As a singleton, this object can be passed wherever a no-argument function is expected.
 */
internal object ReadNoticeStatusAction : () -> Unit {
    override fun invoke() {
        EasyHttp.put(BaseHost.NOTICE_READED_STATUS)
            .params("categoryKey", "SYSTEM")
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                override fun onSuccess(data: String) {
                    LogUtil.e("data", data.toString())
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }
}
