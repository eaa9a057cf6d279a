/*
 * Wraps the project, wallet, transfer and callback HTTP endpoints behind fetch methods. Each
 * method builds an EasyHttp request against UserUtils.getCurrentUrl() and adapts the response
 * through one of the JSON, string or boolean callback wrappers. It then publishes the parsed
 * result into a live-data field declared just above it, which observers watch instead of getting a
 * return value. Paged loaders publish the server's total before the row list. The status, delete,
 * API-key and error-push operations can attach email and google verification headers chosen by a
 * type flag, and route the A0304 failure code to a separate event carrying the server's data.
 * Because the class is a singleton, every caller shares the same event fields, so overlapping
 * calls to one method overwrite each other's published results.
 */
package com.my.data.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.my.data.BaseHost
import com.my.data.bean.ProjectAddressBean
import com.my.data.bean.ProjectBean
import com.my.data.bean.ProjectBillBean
import com.my.data.bean.ProjectCallBackDetailBean
import com.my.data.bean.ProjectTransBean
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.http.BooleanObjectCallBack
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.DeleteRequest
import com.zhouyou.http.request.GetRequest
import com.zhouyou.http.request.PostRequest
import com.zhouyou.http.request.PutRequest

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONArray
import org.json.JSONObject

/**
 * Injected as a single shared instance. Callers start requests through the methods and observe the
 * paired fields, and results arrive later on the callback rather than from the method call.
 */
@Singleton
class ProjectRepository @Inject constructor(val application: Application) {
    /**
     * 项目列表
     */
    val projectList: SingleLiveEvent<List<ProjectBean>> = SingleLiveEvent()
    /**
     * Receives the response's total count from getProjectList_2. optInt yields 0 when the field is
     * missing.
     */
    var total: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * Requests only page 1 with pageSize 300, so this list holds at most the first 300 rows the
     * server returns. The list is not built from the paging arguments the other loaders accept.
     */
    fun getProjectList_2() {
        EasyHttp.get("/project/tproject/page")
            .baseUrl(UserUtils.getCurrentUrl())
            .params("pageNum", "1")
            .params("pageSize", "300")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The total is published before rows are parsed. If rows is absent, observers
                    // still get the new total while projectList keeps its previous value.
                    total.value = data.optInt("total")
                    val jsonArray = data.optJSONArray("rows")
                    jsonArray?.let {
                        val list: List<ProjectBean> = GsonUtil.jsonToList(
                            jsonArray.toString(),
                            ProjectBean::class.java
                        )
                        projectList.value = list
                    }

                }

                // Nothing is published on failure, so observers of total and projectList keep
                // whatever they last received.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * 项目详情
     */
    val projectDetail = SingleLiveEvent<ProjectBean>()
    /**
     * A null projectId is passed through as a null parameter value. projectStatus also calls this
     * after a successful status change, so projectDetail fires again then.
     */
    fun getProjectDetail(projectId: Long?) {
        EasyHttp.get("/project/tproject/info")
            .params("projectId", projectId?.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    projectDetail.value =
                        GsonUtil.GsonToBean(data.toString(), ProjectBean::class.java)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * 转账列表
     */
    var transTotal = SingleLiveEvent<Int>()
    val projectTransList = SingleLiveEvent<List<ProjectTransBean>>()
    /**
     * Optional filters use two conventions. The int orders use -1 to mean "omit", and the strings
     * are omitted when StringUtils.isEmpty holds. For example, timeOrder=1, amountOrder=-1,
     * keyword="" and status="2" send pageNum, pageSize, projectId, timeOrder and status only.
     */
    fun getProjectTransList(
        projectId: Long?,
        pageNum: Int,
        pageSize: Int,
        status: String?,
        mainCoinType: String?,
        coinType: String?,
        timeOrder: Int,
        amountOrder: Int,
        keyword: String?
    ) {
        val request: GetRequest = EasyHttp.get("/pay/audit/rollout/list")
            .baseUrl(UserUtils.getCurrentUrl())
        request.params("pageNum", pageNum.toString())
        request.params("pageSize", pageSize.toString())
        request.params("projectId", projectId?.toString())
        if (timeOrder != -1) request.params(
            "timeOrder",
            timeOrder.toString()
        )
        if (amountOrder != -1) request.params(
            "amountOrder",
            amountOrder.toString()
        )
        if (!StringUtils.isEmpty(keyword)) request.params(
            "keyword",
            keyword
        )
        if (!StringUtils.isEmpty(status)) request.params(
            "status",
            status
        )
        if (!StringUtils.isEmpty(mainCoinType)) request.params(
            "mainCoinType",
            mainCoinType
        )
        if (!StringUtils.isEmpty(coinType)) request.params(
            "coinType",
            coinType
        )
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                // Set before the rows, as in the other paged loaders. A missing total publishes 0.
                transTotal.value = data.optInt("total")
                val jsonArray = data.optJSONArray("rows")
                jsonArray?.let {
                    projectTransList.value =
                        GsonUtil.jsonToList(
                            jsonArray.toString(),
                            ProjectTransBean::class.java
                        )
                }
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
            }
        }))
    }

    //获取指定钱包下的币种
    val walletCoinList = SingleLiveEvent<List<WalletCoinBean>>()
    /**
     * Unlike the paged loaders, this endpoint answers with a bare JSON array, hence the array
     * callback and no total.
     */
    fun getAddressCoins(
        walletId: Long?
    ) {
        EasyHttp.get("/wallet/walletCoin/list")
            .baseUrl(UserUtils.getCurrentUrl())
            .params("walletId", walletId?.toString())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    // A null array publishes nothing, leaving walletCoinList unchanged.
                    data?.let {
                        walletCoinList.value = GsonUtil.jsonToList(
                            data.toString(),
                            WalletCoinBean::class.java
                        )
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                }
            }))
    }

    /**
     * 地址列表
     */
    var addressTotal = SingleLiveEvent<Int>()
    val projectAddressList = SingleLiveEvent<List<ProjectAddressBean>>()
    /**
     * The search term is sent under "keyWord" with a capital W, while getProjectTransList sends
     * "keyword". Callers need not care, but a server-side rename must be matched per endpoint.
     */
    fun getProjectAddressList(
        projectId: Long?,
        walletId: Long?,
        mainCoinType: String?,
        coinType: String?,
        pageNum: Int,
        pageSize: Int,
        amountOrder: Int,
        keyword: String?
    ) {
        val request: GetRequest = EasyHttp.get("/wallet/address/page")
            .baseUrl(UserUtils.getCurrentUrl())
        request.params("pageNum", pageNum.toString())
        request.params("pageSize", pageSize.toString())
        request.params("projectId", projectId?.toString())
        request.params("walletId", walletId?.toString())
        // mainCoinType and coinType are added without the emptiness check the transfer list
        // applies. Whatever the caller passes, including null, goes to request.params as is.
        request.params("mainCoinType", mainCoinType)
        request.params("coinType", coinType)
        if (amountOrder != -1) request.params(
            "amountOrder",
            amountOrder.toString()
        )
        if (!StringUtils.isEmpty(keyword)) request.params(
            "keyWord",
            keyword
        )
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                addressTotal.value = data.optInt("total")
                val jsonArray = data.optJSONArray("rows")
                jsonArray?.let {
                    projectAddressList.value = GsonUtil.jsonToList(
                        jsonArray.toString(),
                        ProjectAddressBean::class.java
                    )
                }
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
            }
        }))
    }

    /**
     * 项目钱包可用额度
     */
    val avaliableAcount = SingleLiveEvent<Pair<String, String>>()
    /**
     * Publishes a Pair whose first is the balance and whose second is the frozen amount, both as
     * strings. optString gives an empty string for a missing field.
     */
    fun getWalletCoinAvaliableAmount(
        projectId: Long?,
        mainCoinType: String?,
        coinType: String?
    ) {
        EasyHttp.get("/wallet/walletCoin/project/balance")
            .params("projectId", projectId?.toString())
            .params("mainCoinType", mainCoinType)
            .params("coinType", coinType)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    avaliableAcount.value =
                        Pair(data.optString("balance"), data.optString("frozen"))
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**获取项目交易记录列表 */
    var tradeTotal = SingleLiveEvent<Int>()
    val projectTradeList = SingleLiveEvent<List<WalletCoinTradeRecordBean>>()
    /**
     * The orders follow the -1 "omit" rule, tradeStatus and keyWord are sent only when non-empty,
     * and mainCoinType and coinType are always passed.
     */
    fun getProjectTradeList(
        projectId: Long?,
        mainCoinType: String?,
        coinType: String?,
        pageNum: Int,
        pageSize: Int,
        keyWord: String?,
        timeOrder: Int,
        amountOrder: Int,
        tradeStatus: String?
    ) {
        val request: GetRequest = EasyHttp.get("/pay/tradeFacade/project/page")
            .baseUrl(UserUtils.getCurrentUrl())
        request.params("pageNum", pageNum.toString())
        request.params("pageSize", pageSize.toString())
        request.params("projectId", projectId?.toString())
        request.params("mainCoinType", mainCoinType)
        request.params("coinType", coinType)
        if (timeOrder != -1) request.params(
            "timeOrder",
            timeOrder.toString()
        )
        if (amountOrder != -1) request.params(
            "amountOrder",
            amountOrder.toString()
        )
        if (!StringUtils.isEmpty(tradeStatus)) request.params("tradeStatus", tradeStatus)
        if (!StringUtils.isEmpty(keyWord)) request.params(
            "keyWord",
            keyWord
        )
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                tradeTotal.value = data.optInt("total")
                val json = data.optJSONArray("rows")
                json?.let {
                    projectTradeList.value =
                        GsonUtil.jsonToList(
                            json.toString(),
                            WalletCoinTradeRecordBean::class.java
                        )
                }
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
            }
        }))
    }

    /**
     * The event carries true on both success and failure, so it signals that the refresh attempt
     * finished rather than whether it worked.
     */
    val refreshBalance = SingleLiveEvent<Boolean>()

    /**
     * Uses the BaseHost.WALLET_BALANCE_REFRESH path with address and coin types as parameters.
     * Observers usually re-query balances once refreshBalance fires.
     */
    fun refreshBalance(
        address: String?,
        mainCoinType: String?,
        coinType: String?
    ) {
        val request: PutRequest? = EasyHttp.put(BaseHost.WALLET_BALANCE_REFRESH)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("mainCoinType", mainCoinType)
            .params("coinType", coinType)
            .params("address", address)
        request?.execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
            override fun onSuccess(data: Boolean) {
                refreshBalance.value = true
            }

            override fun onFail(code: String?, msg: String?) {
                refreshBalance.value = true

            }
        }))
    }

    /**
     * Fires true when the PUT succeeds and false on any failure, with no toast, so the observer
     * must report errors itself.
     */
    val addressEdit = SingleLiveEvent<Boolean>()
    fun addressEdit(
        projectId: Long?,
        id: Long,
        callUrl: String?,
        alias: String?
    ) {
        // org.json's put removes the key when the value is null, so a null projectId, callUrl or
        // alias is left out of the body entirely rather than sent as null.
        val json = JSONObject()
        json.put("id", id)
        json.put("projectId", projectId)
        json.put("callUrl", callUrl)
        json.put("alias", alias)
        EasyHttp.put("/wallet/address")
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(json.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    addressEdit.value = true
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    addressEdit.value = false
                }
            }))
    }

    /**
     * Publishes the raw JSONObject from the ipWhite endpoint unparsed. Readers must pick out
     * fields themselves.
     */
    val apiInfo: SingleLiveEvent<JSONObject?> = SingleLiveEvent()
    fun getApiInfo(
        projectId: Long?
    ) {
        EasyHttp.get("/account/ipWhite")
            .params("projectId", projectId?.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    apiInfo.value = data
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    val apiKey: SingleLiveEvent<String?> = SingleLiveEvent()
    val identifyVerify: SingleLiveEvent<JSONObject?> = SingleLiveEvent()
    /**
     * type chooses which verification headers go out: 1 sends email only, 2 sends google only, any
     * other value sends both. A branch whose needed code is null sends no header for it. apiKey
     * gets the returned string, and unit reports an outcome code.
     */
    fun getApiKey(
        projectId: Long?, type: Int,
        email: String?, google: String?,
        unit: (String?) -> Unit
    ) {
        val request: GetRequest = EasyHttp.get(BaseHost.WATCH_API_KEY)
            .baseUrl(UserUtils.getCurrentUrl())
        // type 1: email code only, 2: google code only, otherwise both
        when (type) {
            1 -> email?.let { request.headers("email", email) }
            2 -> google?.let { request.headers("google", google) }
            else -> if (email != null && google != null) {
                request.headers("email", email)
                request.headers("google", google)
            }
        }
        request.params("projectId", projectId?.toString())
            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                override fun onSuccess(data: String) {
                    apiKey.value = data
                    // unit receives "00000" only when a code was supplied. A plain first request
                    // with both codes null updates apiKey without calling unit.
                    if (email != null || google != null) {
                        unit.invoke("00000")
                    }
                }

                // Code A0304 publishes the server's data on identifyVerify so the UI can ask for
                // codes and call again with type and codes set. Any other code goes to unit and
                // shows the message as a toast.
                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                    // A0304: identity verification required
                    if (!StringUtils.isEmpty(code) && "A0304" == code) {
                        identifyVerify.value = data
                    } else {
                        // A null code skips unit, but the toast still shows msg.
                        code?.let { unit.invoke(it) }
                        ToastUtils.showToast(msg)
                    }
                }
            }))
    }


    val projectStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val identifyVerifyStatus: SingleLiveEvent<JSONObject?> = SingleLiveEvent()
    /**
     * Same header selection and failure routing as getApiKey, but with a PUT whose projectId
     * travels in the query string. Success triggers a detail reload, and A0304 data lands on
     * identifyVerifyStatus.
     */
    fun projectStatus(
        projectId: Long?,
        type: Int,
        email: String?,
        google: String?,
        unit: (String?) -> Unit
    ) {
        val request: PutRequest =
            EasyHttp.put("/project/tproject?projectId=" + projectId)
                .baseUrl(UserUtils.getCurrentUrl())
        when (type) {
            1 -> email?.let { request.headers("email", email) }
            2 -> google?.let { request.headers("google", google) }
            else -> if (email != null && google != null) {
                request.headers("email", email)
                request.headers("google", google)
            }
        }
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                // getProjectDetail runs asynchronously, so projectStatus fires first and
                // projectDetail follows when the second request returns.
                getProjectDetail(projectId)
                projectStatus.value = true
                if (email != null || google != null) {
                    unit.invoke("00000")
                }
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                if (!StringUtils.isEmpty(code) && "A0304" == code) {
                    // Unlike getApiKey, the verification event is published only when the failure
                    // carries data. An A0304 with null data publishes nothing and calls no
                    // callback.
                    data?.let { identifyVerifyStatus.value = data }
                } else {
                    code?.let { unit.invoke(it) }
                    ToastUtils.showToast(msg)
                }
            }
        }))
    }

    val identifyVerifyDelete: SingleLiveEvent<JSONObject?> = SingleLiveEvent()
    val projectDeleteStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Sends a DELETE with projectId as the last path segment, using the same type-driven headers
     * and A0304 handling as projectStatus. Success does not reload any list, and failures other
     * than A0304 do not set projectDeleteStatus.
     */
    fun projectDelete(
        projectId: Long?,
        type: Int,
        email: String?,
        google: String?,
        unit: (String?) -> Unit
    ) {
        val request: DeleteRequest =
            EasyHttp.delete("/project/tproject/" + projectId)
                .baseUrl(UserUtils.getCurrentUrl())
        when (type) {
            1 -> email?.let { request.headers("email", email) }
            2 -> google?.let { request.headers("google", google) }
            else -> if (email != null && google != null) {
                request.headers("email", email)
                request.headers("google", google)
            }
        }
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                projectDeleteStatus.value = true
                if (email != null || google != null) {
                    unit.invoke("00000")
                }
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                if (!StringUtils.isEmpty(code) && "A0304" == code) {
                    data?.let { identifyVerifyDelete.value = data }
                } else {
                    code?.let { unit.invoke(it) }
                    ToastUtils.showToast(msg)
                }
            }
        }))
    }

    /**
     * 查询项目失败回调列表
     */
    val errorCallBackList: SingleLiveEvent<List<ProjectBillBean>> = SingleLiveEvent()
    val errorCallBackTotal: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * The nullable ints differ from the other loaders. -1 omits the parameter, while null passes
     * the check and is added with a null value. For example, timeOrder=-1 sends nothing,
     * timeOrder=null sends timeOrder with null, and timeOrder=0 sends "0". Strings are dropped
     * only when null, so an empty keyword is still sent.
     */
    fun getProjectErrorCallBack(
        projectId: Long?,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        timeOrder: Int?,
        amountOrder: Int?,
        businessType: Int?,
        mainCoinType: String?,
        coinType: String?
    ) {
        val request: GetRequest = EasyHttp.get("/callback/error/page")
            .baseUrl(UserUtils.getCurrentUrl())
        request.params(
            "projectId",
            projectId?.toString()
        ).params("pageNum", pageNum.toString()).params("pageSize", pageSize.toString())
            .apply {
                keyword?.let {
                    request.params("keyword", keyword)
                }
                if (timeOrder == null || timeOrder != -1) {
                    request.params("timeOrder", timeOrder?.toString())

                }
                if (amountOrder == null || amountOrder != -1) {
                    request.params("amountOrder", amountOrder?.toString())
                }
                if (businessType == null || businessType != -1) {
                    request.params("businessType", businessType?.toString())
                }
                mainCoinType?.let {
                    request.params("mainCoinType", mainCoinType)
                }
                coinType?.let {
                    request.params("coinType", coinType)
                }
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The total is published before the list, matching the other paged loaders.
                    errorCallBackTotal.value = data.optInt("total")
                    val list: List<ProjectBillBean>? = GsonUtil.jsonToList(
                        data.optJSONArray("rows").toString(),
                        ProjectBillBean::class.java
                    )
                    errorCallBackList.value = list
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * 获取项目历史回调列表
     */
    val hisCallBackList: SingleLiveEvent<List<ProjectBillBean>> = SingleLiveEvent()
    val hisCallBackTotal: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Uses the same filter rules as getProjectErrorCallBack, with pushType and status added. Each
     * of the five ints is omitted only at -1 and sent with a null value when null.
     */
    fun getProjectHistoryCallBack(
        projectId: Long?,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        timeOrder: Int?,
        amountOrder: Int?,
        businessType: Int?,
        pushType: Int?,
        status: Int?,
        mainCoinType: String?,
        coinType: String?
    ) {
        val request: GetRequest = EasyHttp.get("/callback/his/page")
            .baseUrl(UserUtils.getCurrentUrl())
        request.params(
            "projectId",
            projectId?.toString()
        ).params("pageNum", pageNum.toString()).params("pageSize", pageSize.toString())
            .apply {
                keyword?.let {
                    request.params("keyword", keyword)
                }
                if (timeOrder == null || timeOrder != -1) {
                    request.params("timeOrder", timeOrder?.toString())

                }
                if (amountOrder == null || amountOrder != -1) {
                    request.params("amountOrder", amountOrder?.toString())
                }
                if (businessType == null || businessType != -1) {
                    request.params("businessType", businessType?.toString())

                }
                if (pushType == null || pushType != -1) {
                    request.params("pushType", pushType?.toString())
                }
                if (status == null || status != -1) {
                    request.params("status", status?.toString())

                }
                mainCoinType?.let {
                    request.params("mainCoinType", mainCoinType)
                }
                coinType?.let {
                    request.params("coinType", coinType)
                }
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                // Here rows is parsed directly without the let guard used by the transfer, address
                // and trade loaders.
                override fun onSuccess(data: JSONObject) {
                    hisCallBackTotal.value = data.optInt("total")
                    val list: List<ProjectBillBean>? = GsonUtil.jsonToList(
                        data.optJSONArray("rows").toString(),
                        ProjectBillBean::class.java
                    )
                    hisCallBackList.value = list
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * 查询回调明细
     */
    val callbackDetail: SingleLiveEvent<ProjectCallBackDetailBean> = SingleLiveEvent()
    /**
     * ERROR and HISTORY read different info endpoints but publish to the same callbackDetail.
     * Observers cannot tell which kind a result came from, and two calls of different types race
     * on the one field.
     */
    fun getCallbackDetail(
        type: CallBackType,
        projectId: Long?, callbackId: Long?
    ) {
        val api =
            if (type == CallBackType.HISTORY) "/callback/his/info" else "/callback/error/info"
        val request: GetRequest = EasyHttp.get(api)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("projectId", projectId?.toString())
            .params("callbackId", callbackId?.toString())
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                callbackDetail.value = GsonUtil.GsonToBean(data.toString(), ProjectCallBackDetailBean::class.java)
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
            }
        }))
    }


    /**
     * 忽略错误回调
     */
    val errorCallbackIgnore = MutableLiveData<Boolean>()
    /**
     * Uses a plain MutableLiveData, which keeps its last value and hands it to any observer that
     * subscribes later. The SingleLiveEvent fields elsewhere in this class are used for one-off
     * results instead.
     */
    fun putErrorCallbackIgnore(
        projectId: Long?,
        callbackId: Long?
    ) {
        // Null ids are dropped from the body by org.json's put, as in addressEdit.
        val json = JSONObject()
        json.put("projectId", projectId)
        json.put("callbackId", callbackId)
        EasyHttp.put("/callback/error/ignore")
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(json.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(result: JSONObject) {
                    errorCallbackIgnore.value = true
                }

                // Shows the server message and publishes false, so the observer sees both a toast
                // and the failed result.
                override fun onFail(code: String, msg: String, data: JSONObject) {
                    ToastUtils.showToast(msg)
                    errorCallbackIgnore.value = false
                }
            }))
    }

    val errorCallbackPush = MutableLiveData<Boolean>()
    val errorCallBackIdentifyVerify: SingleLiveEvent<JSONObject?> = SingleLiveEvent()

    /**
     * Combines the verification header selection used by projectStatus with a JSON body of
     * projectId, callbackId and callbackUrl. The outcome goes on errorCallbackPush, A0304 data
     * goes on errorCallBackIdentifyVerify, and unit gets "00000" or the failure code.
     */
    fun postErrorCallbackPush(
        projectId: Long?,
        callbackId: Long?,
        callbackUrl: String?,
        type: Int,
        email: String?,
        google: String?,
        unit: (String?) -> Unit
    ) {
        val request: PostRequest = EasyHttp.post("/callback/error/push")
            .baseUrl(UserUtils.getCurrentUrl())
        when (type) {
            1 -> email?.let { request.headers("email", email) }
            2 -> google?.let { request.headers("google", google) }
            else -> if (email != null && google != null) {
                request.headers("email", email)
                request.headers("google", google)
            }
        }
        val json = JSONObject()
        json.put("projectId", projectId)
        json.put("callbackId", callbackId)
        json.put("callbackUrl", callbackUrl)
        // The verification headers are already on the request, so this chain only adds the content
        // type and body before sending.
        request.headers("Content-Type", "application/json")
            .upJson(json.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(result: JSONObject) {
                    errorCallbackPush.value = true
                    if (email != null || google != null) {
                        unit.invoke("00000")
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    if (!StringUtils.isEmpty(code) && "A0304" == code) {
                        data?.let { errorCallBackIdentifyVerify.value = data }
                    } else {
                        code?.let { unit.invoke(it) }
                        // Unlike projectStatus and projectDelete, a non-A0304 failure here also
                        // publishes false on the result field.
                        errorCallbackPush.value = false
                        ToastUtils.showToast(msg)
                    }
                }
            }))
    }

    /**
     * Holds the error log text for one failed callback, returned as a plain string. Failures
     * publish nothing.
     */
    val errorLog: SingleLiveEvent<String> = SingleLiveEvent<String>()
    fun getErrorLog(projectId: Long?, id: Long?) {
        EasyHttp.get("/callback/error/errorLog")
            .baseUrl(UserUtils.getCurrentUrl())
            .params(
                "projectId",
                projectId?.toString()
            ).params(
                "id",
                id?.toString()
            )
            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                override fun onSuccess(data: String) {
                    errorLog.value = data
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * 查询转账详情
     */
    val transDetail: SingleLiveEvent<ProjectTransBean> = SingleLiveEvent()
    /**
     * Loads one transfer audit record by auditId into transDetail, parsed into the same bean type
     * used for the transfer list rows.
     */
    fun getTransDetail(auditId: Long?) {
        EasyHttp.get("/pay/audit/rollout/info")
            .baseUrl(UserUtils.getCurrentUrl())
            .params("auditId", auditId?.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    transDetail.value = GsonUtil.GsonToBean(data.toString(), ProjectTransBean::class.java)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                }
            }))
    }


    /**
     * Selects the endpoint in getCallbackDetail. Only HISTORY picks the history path, and every
     * other value falls to the error path.
     */
    enum class CallBackType {
        ERROR, HISTORY;
    }
}
