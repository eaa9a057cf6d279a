/*
 * Reads and updates notification state on the server at the current user's base URL. getNoticePage
 * fetches one page of notices and decodes each notice's JSON content string into its nested notice
 * object. It then publishes the page through the shared list event and hands the first item to an
 * optional callback. readedNotice only logs the reply, and getNoticeTotal passes a count to its
 * callback. Failures are only logged or ignored.
 */
package com.my.data.repository

import android.app.Application
import com.my.data.BaseHost
import com.my.data.bean.NoticeBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONObject
import javax.inject.Inject

class NoticeRepository @Inject constructor(val application: Application){
    val list = SingleLiveEvent<List<NoticeBean>>()

    /**
     * 将该分类下的通知标记为已读
     */
    fun readedNotice(categoryKey: String) {
        // Uses PUT against the per-user base URL; the success body is only logged, so callers get
        // no confirmation.
        EasyHttp.put(BaseHost.NOTICE_READED_STATUS)
            .params("categoryKey",categoryKey)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                override fun onSuccess(data: String) {
                    LogUtil.e("data", data.toString())
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            })
            )
    }

    /**
     * isRead 为空时不传该参数
     */
    fun getNoticePage(
        categoryKey: String?,
        isRead: Int?,
        pageNum: Int,
        pageSize: Int,
        unit: ((NoticeBean) -> Unit)? = null,
    ) {

        // The builder is held in a variable so the optional isRead parameter can be added
        // conditionally before execute.
        val request = EasyHttp.get(BaseHost.NOTICE_PAGE)
         request.params("categoryKey",categoryKey)
            .params("pageNum",pageNum.toString())
            .params("pageSize",pageSize.toString())
        isRead?.let{
            request.params("isRead",it.toString())
        }
        request.baseUrl(UserUtils.getCurrentUrl())
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    LogUtil.e("data", data.toString())
                    // Only the rows array is used; if data is null or has no rows array, nothing
                    // is published and the callback is not called.
                    val jsonArray = data?.optJSONArray("rows")
                    jsonArray?.let {
                        GsonUtil.jsonToList(it.toString(),NoticeBean::class.java)?.let {list->
                            if (list.size > 0) {
                                for (i in list.indices) {
                                    val item = list[i]
                                    // Notices with a null content string are left with whatever
                                    // notice value Gson produced.
                                    item.content?.let{
                                        item.notice = GsonUtil.GsonToBean(item.content, NoticeBean.NoticeContent::class.java)
                                    }

                                }
                                // Each page replaces the previous value rather than appending, and
                                // an empty page never gets here. For example, a pageNum with zero
                                // rows leaves observers on the previous page and skips the
                                // callback.
                                this@NoticeRepository.list.value = list
                                // Only the first notice reaches the callback; a page of 10 rows
                                // yields just list[0].
                                unit?.invoke(list[0])
                            }
                        }
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    LogUtil.e("tag", msg)
                }
            }))
    }

    /**
     * 总数
     *
     */
    fun getNoticeTotal(categoryKey: String, isRead: Int, unit: (Long) -> Unit) {
        EasyHttp.get(BaseHost.NOTICE_TOTAL)
            .params("categoryKey", categoryKey)
            .params("isRead", isRead.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    unit.invoke(data)
                }

                // On failure the callback is never invoked, so callers receive no count at all.
                override fun onFail(code: String?, msg: String?, data: Long) {

                }
            }))
    }

}
