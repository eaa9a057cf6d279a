/*
 * Wraps the card endpoints of the current account server in one shared repository. Each method
 * builds an EasyHttp request against UserUtils.getCurrentUrl() and returns nothing directly. The
 * result arrives later in the success or failure branch of a JSONObjectCallBack or
 * JSONArrayCallBack. List and detail replies are parsed into beans with GsonUtil and posted to the
 * LiveData fields, while create, balance, security-code, info and freeze calls report through a
 * lambda the caller passes in. Because every screen sees the same fields through the singleton, a
 * later reply replaces whatever an earlier request posted.
 */
package com.my.data.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.my.data.bean.CardBean
import com.my.data.bean.CardRechargeCoinBean
import com.my.data.bean.CardTransBean
import com.my.data.bean.EquityCard
import com.my.data.bean.TeamStaffBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * Injected as a single shared instance, so observers in different screens watch the same event
 * fields and see each other's results.
 */
@Singleton
class CardRepository @Inject constructor(
    val application: Application,
) {

    /**
     * Receives true only when the card menu reply has status "1"; it is filled by
     * checkCardPression.
     */
    val hasCardPression = SingleLiveEvent<Boolean>()
    val cardEquityList = SingleLiveEvent<List<EquityCard>>()
    val cardList = SingleLiveEvent<List<CardBean>>()
    /**
     * Declared var, so the event object itself can be swapped. getCardList fills it with the reply
     * total, or with 0 on failure.
     */
    var cardTotal = SingleLiveEvent<Int>()

    val teamMemberList = SingleLiveEvent<List<TeamStaffBean>>()
    /**
     * Unlike the other fields, this is a plain MutableLiveData, which replays the latest fee to
     * any observer that subscribes later.
     */
    val cardCreatePay = MutableLiveData<Double>()
    /**
     * Holds the "total" count of the latest getCardTradeList reply.
     */
    var cardTradeTotal = SingleLiveEvent<Int>()
    val cardTradeList = SingleLiveEvent<List<CardTransBean>>()
    val tradeDetail = SingleLiveEvent<CardTransBean>()
    /**
     * Receives true or false from putUpdateInfo, so observers learn the outcome without a
     * callback.
     */
    val updateCardInfo = SingleLiveEvent<Boolean>()

    /**
     * 检查是否需要权鉴
     */
    fun checkCardPression() {
        EasyHttp.get("/account/team/getCardMenu")
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val status = data.optString("status")
                    // A missing or empty status gives false, and any other value must equal "1"
                    // exactly; for example, "0" gives false and "1" gives true. On failure nothing
                    // is posted, so observers keep their last value.
                    hasCardPression.value = if (StringUtils.isEmpty(status)) {
                        false
                    } else status.equals("1")
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
            }))
    }

    /**
     * 获取卡权益列表
     */
    fun getCardEquityList_2() {
        EasyHttp.get("/account/equity/group/card")
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    // A null array leaves cardEquityList untouched, and the failure branch is
                    // silent too.
                    data?.let {
                        val gsonToList =
                            GsonUtil.jsonToList(data.toString(), EquityCard::class.java)
                        cardEquityList.value = gsonToList
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {}
            }))
    }

    /**
     * 获取我的卡片列表
     */
    fun getCardList(unit: ((List<CardBean>) -> Unit)? = null) {
        // Fetches page 1 with up to 300 cards in one request; no further pages are ever requested.
        EasyHttp.get("/card/vcc/page")
            .baseUrl(UserUtils.getCurrentUrl())
            .params("pageNum", "1")
            .params("pageSize", "300")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The total is posted before the rows are read, so observers get the count
                    // even when "rows" is absent.
                    cardTotal.value =
                        data.optInt("total")
                    val rows = data.optJSONArray("rows")
                    rows?.let {
                        val gsonToList =
                            GsonUtil.jsonToList(rows.toString(), CardBean::class.java)
                        // When a lambda is given, the parsed list goes only to it and cardList
                        // observers are not triggered; the total above is posted in both cases.
                        if (unit == null) {
                            cardList.value = gsonToList
                        } else {
                            unit(gsonToList)
                        }
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    //加载完毕后，总数为0不显示
                    cardTotal.value = 0
                }
            }))
    }

    /**
     * 获取团队成员列表（激活卡片）
     */
    fun getTeamMemberList_2() {
        // Sends an empty keyWord and a page size of 300, asking for the whole member list in one
        // reply.
        EasyHttp.get("/account/tuser/all")
            .params("pageSize", "300")
            .params("keyWord", "")
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val gsonToList = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)
                    // An empty or unparsable list leaves the previous teamMemberList value in
                    // place instead of posting an empty list.
                    if (gsonToList != null && gsonToList.size > 0) {
                        teamMemberList.value = gsonToList
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * 获取卡片开卡费用
     */
    fun getCardCreatePay_2() {
        EasyHttp.get("/card/vcc/fee")
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    data?.let {
                        try {
                            // Under org.json, optDouble yields NaN rather than throwing when "fee"
                            // is missing or not numeric, so observers may receive NaN.
                            cardCreatePay.value = data.optDouble("fee") //开卡费用
                        } catch (_: Exception) {
                        }
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
            }))
    }

    /**
     * 发送开卡预约
     */
    fun createCardPre(
        cardHolderUserId: Long?,
        cardName: String?,
        firstName: String?,
        lastName: String?,
        unit: (success: Boolean) -> Unit
    ) {
        // Sends the same body as createCard but only reports success or failure; on failure the
        // caller is told false before the toast appears.
        EasyHttp.post("/card/vcc/create/pre")
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .apply {
                //持卡人用户id非必传
                val json = JSONObject().apply {
                    // In org.json, putting a null value removes the key, so a null
                    // cardHolderUserId leaves "cardHolder" out of the body entirely.
                    put("cardHolder", cardHolderUserId)
                    put("cardName", cardName)
                    put("firstName", firstName)
                    put("lastName", lastName)
                }
                upJson(json.toString())
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(result: JSONObject) {
                    unit(true)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    unit(false)
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * 创建卡片
     */
    fun createCard(
        cardHolderUserId: Long?,
        cardName: String?,
        firstName: String?,
        lastName: String?,
        unit: (Long) -> Unit
    ) {
        EasyHttp.post("/card/vcc/create")
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .apply {
                //持卡人用户id非必传
                val json = JSONObject().apply {
                    // As in createCardPre, null arguments drop their keys from the JSON body.
                    put("cardHolder", cardHolderUserId)
                    put("cardName", cardName)
                    put("firstName", firstName)
                    put("lastName", lastName)
                }
                upJson(json.toString())
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The lambda receives the "result" field as a Long, which is 0 when the field
                    // is absent. On failure the lambda is never called, only a toast is shown.
                    unit(data.optLong("result"))
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * 卡交易记录
     */
    fun getCardTradeList(
        cardId: Long?,
        type: String?,
        pageNum: Int,
        pageSize: Int,
        keyWord: String?,
        timeOrder: Int,
        amountOrder: Int,
        status: String?
    ) {
        EasyHttp.get("/card/vcc/trade/list")
            .baseUrl(UserUtils.getCurrentUrl())
            .apply {
                // Paging params are always sent. The filters below are added only when they carry
                // a value.
                params("pageNum", pageNum.toString())
                params("pageSize", pageSize.toString())
                params("cardId", cardId?.let { cardId.toString() })
                // -1 acts as "no sort". For example, timeOrder = -1 with amountOrder = 1 sends
                // only amountOrder=1.
                if (timeOrder != -1) params("timeOrder", timeOrder.toString())
                if (amountOrder != -1) params("amountOrder", amountOrder.toString())
                // Null or empty strings are not sent as filters, so the server applies no status,
                // type or keyword filter.
                if (!StringUtils.isEmpty(status)) params("status", status)
                if (!StringUtils.isEmpty(type)) params("type", type)
                if (!StringUtils.isEmpty(keyWord)) params("keyWord", keyWord)
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // As in getCardList, the total is posted even if the "rows" array is missing.
                    cardTradeTotal.value = data.optInt("total")
                    val rows = data.optJSONArray("rows")
                    rows?.let {
                        val gsonToList =
                            GsonUtil.jsonToList(rows.toString(), CardTransBean::class.java)
                        cardTradeList.value = gsonToList
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
            }))
    }

    /**
     * 交易详情
     */
    fun getTradeDetail(transId: Long?) {
        EasyHttp.get("/card/vcc/trade/info")
            .baseUrl(UserUtils.getCurrentUrl())
            .params("transId", transId?.let { transId.toString() })
            .headers("Content-Type", "application/json")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(result: JSONObject) {
                    // The whole reply object is parsed as one CardTransBean; there is no wrapper
                    // field to unpack.
                    val gsonToBean =
                        GsonUtil.GsonToBean(result.toString(), CardTransBean::class.java)
                    tradeDetail.value = gsonToBean
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
            }))
    }

    /**
     * 卡余额
     */
    fun getCardAmount(cardId: Long?, unit: (result: String?) -> Unit) {
        EasyHttp.get("/card/vcc/balance")
            .baseUrl(UserUtils.getCurrentUrl())
            .params("cardId", cardId.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // The balance is passed on as the "available" string, or as null when the
                    // reply has no data.
                    unit(data?.optString("available"))
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    // The failure branch still calls the lambda, with optString("0") of the error
                    // payload, or null when there is no payload.
                    unit(data?.optString("0"))
                }
            }))
    }

    /**
     * 获取信息鉴权码
     * @param type 1.email  2.google  其他：两者都传
     */
    fun getSecurityCode(
        cardId: Long?,
        type: Int,
        email: String?,
        google: String?,
        codeUnit: ((String, JSONObject?) -> Unit)
    ) {
        EasyHttp.get("/card/vcc/security/code")
            .baseUrl(UserUtils.getCurrentUrl())
            .apply {
                // Headers are added only when both email and google are non-null; if either is
                // null, no verification header is sent at all. For example, type 2 with both
                // present sends only the google header, and type 3 sends both.
                if (email != null && google != null) {
                    when (type) {
                        1 -> {
                            headers("email", email)
                        }

                        2 -> {
                            headers("google", google)
                        }

                        else -> {
                            headers("email", email)
                            headers("google", google)
                        }
                    }
                }
                params("cardId", cardId.toString())
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // "00000" is used as the success code, so callers handle success and failure
                    // through the same code-string lambda.
                    codeUnit("00000", data)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    // A null code skips the callback but still shows the toast. A0304 reaches the
                    // callback and suppresses the toast, and every other code gets both.
                    code?.let { code -> codeUnit(code, data) }
                    //错误码不是 A0304 时统一弹出错误
                    if (!StringUtils.isEmpty(code) && "A0304".equals(code)) return
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * 卡充值币种列表
     */
    fun getCardRechargeCoinList(cardId: Long?, unit: (result: List<CardRechargeCoinBean>) -> Unit) {
        EasyHttp.get("/card/address/deposit")
            .baseUrl(UserUtils.getCurrentUrl())
            .params("cardId", cardId?.let { cardId.toString() })
            .headers("Content-Type", "application/json")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The lambda runs only when "symbolChains" is present in the reply, and
                    // failures are silent, so the caller may never hear back.
                    val symbolChains = data.optJSONArray("symbolChains")
                    symbolChains?.let {
                        val gsonToList =
                            GsonUtil.jsonToList(
                                symbolChains.toString(),
                                CardRechargeCoinBean::class.java
                            )
                        unit(gsonToList)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
            }))
    }

    /**
     * 卡片回款
     */
    fun postCardTransIn(cardId: Long?, amount: String?, unit: (Boolean) -> Unit) {
        // The amount is sent as the caller's string unchanged. The lambda receives true on
        // success, or false followed by a toast of the server message.
        EasyHttp.post("/card/vcc/transferIn")
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .apply {
                val json = JSONObject().apply {
                    put("cardId", cardId)
                    put("amount", amount)
                }
                upJson(json.toString())
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(result: JSONObject) {
                    unit(true)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    unit(false)
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * 获取卡信息
     * @param type 1.email  2.google  其他：两者都传
     */
    fun getCardInfo(
        cardId: Long?,
        type: Int,
        email: String?,
        google: String?,
        codeUnit: ((String, JSONObject?) -> Unit)
    ) {
        EasyHttp.get("/card/vcc/info")
            .baseUrl(UserUtils.getCurrentUrl())
            .apply {
                // The header selection and the callback contract below follow the same rules as
                // getSecurityCode.
                if (email != null && google != null) {
                    when (type) {
                        1 -> {
                            headers("email", email)
                        }

                        2 -> {
                            headers("google", google)
                        }

                        else -> {
                            headers("email", email)
                            headers("google", google)
                        }
                    }
                }
                params("cardId", cardId.toString())
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    codeUnit("00000", data)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    code?.let { code -> codeUnit(code, data) }
                    //错误码不是 A0304 时统一弹出错误
                    if (!StringUtils.isEmpty(code) && "A0304".equals(code)) return
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * 卡片冻结/解冻
     * @param type 1.email  2.google  其他：两者都传
     */
    fun putCardFrozen(
        cardId: Long?,
        status: String?,
        type: Int,
        email: String?,
        google: String?,
        codeUnit: ((String, JSONObject?) -> Unit)
    ) {
        // Status "2" picks the unfreeze endpoint, and null or any other value picks freeze. For
        // example, "1" sends the request to /card/vcc/frozen.
        EasyHttp.put(
            //判断传入的 status ，从而选择冻结、解冻
            if (status != null && status.equals("2")) "/card/vcc/unfrozen"
            else "/card/vcc/frozen"
        )
            .baseUrl(UserUtils.getCurrentUrl())
            .apply {
                if (email != null && google != null) {
                    when (type) {
                        1 -> {
                            headers("email", email)
                        }

                        2 -> {
                            headers("google", google)
                        }

                        else -> {
                            headers("email", email)
                            headers("google", google)
                        }
                    }
                }
                // The body carries only cardId, and a null cardId yields an empty JSON object. The
                // verification codes travel in the headers above.
                val json = JSONObject().apply {
                    put("cardId", cardId)
                }
                upJson(json.toString())
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    codeUnit("00000", data)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    code?.let { code -> codeUnit(code, data) }
                    //错误码不是 A0304 时统一弹出错误
                    if (!StringUtils.isEmpty(code) && "A0304".equals(code)) return
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * 卡片更新
     */
    fun putUpdateInfo(cardId: Long?, cardName: String?) {
        EasyHttp.put("/card/vcc")
            .baseUrl(UserUtils.getCurrentUrl())
            .apply {
                val json = JSONObject().apply {
                    put("cardId", cardId)
                    // An empty or null cardName sends cardFeeStatus "1" instead of a name. For
                    // example, ("", id) updates the fee status, while ("Travel", id) renames the
                    // card.
                    if (StringUtils.isEmpty(cardName)) put("cardFeeStatus", "1")
                    else put("cardName", cardName)
                }
                upJson(json.toString())
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    updateCardInfo.value = true
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    updateCardInfo.value = false
                    // The failure is always posted as false, but the toast appears only when the
                    // server supplied a message.
                    msg?.let { ToastUtils.showToast(msg) }
                }
            }))
    }

    /**
     * 检查开卡结果
     */
    fun getCardStatus(cardId: Long?, unit: (status: Boolean) -> Unit) {
        // A null cardId returns without any request, and the lambda is never called.
        if (cardId == null) return
        EasyHttp.get("/card/vcc/create/status")
            .baseUrl(UserUtils.getCurrentUrl())
            .params("cardId", cardId.toString())
            .headers("Content-Type", "application/json")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // optBoolean gives false when "status" is missing or not a boolean, so an
                    // incomplete reply reads as not yet created.
                    val bool = data.optBoolean("status")
                    unit(bool)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
            }))
    }
}
