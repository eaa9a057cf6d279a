/*
 * Shows the MPC participants of one wallet, grouped by user, with each user's devices in a list
 * that can be expanded. initView sets up the add-device row and the hint, then calls getData,
 * which fetches the wallet's MPC records and groups them into a HashMap with one entry per user.
 * updateView rebuilds every row from that map. Expand toggles and successful deletions change the
 * same map and call updateView again. deleteMPC sends a DELETE request; when the server asks for a
 * second check, it runs identity verification and repeats the request with the verification
 * headers.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.MPCUserBean
import com.my.data.bean.MPCUserInfoBean
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.brivovik.utils.IdentifyVerifyManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.request.DeleteRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * teamStaffData may be null; in that case the add-device row is hidden, so the `!!` passed to
 * AddMpcDialog only runs on a non-null list.
 */
class MpcManageDialog(context: Context, val wallet: WalletBean, val teamStaffData: ArrayList<TeamStaffBean>?) : BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.dialog_mpcmanage
    }

    override fun initView(contentView: View) {
        // Hiding the row here is the only thing that stops the click handler below from reaching
        // `teamStaffData!!` with a null list.
        if (teamStaffData == null) {
            findViewById<LinearLayout>(R.id.llAddDevice).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.llAddDevice).clickWithDebounce {
            wallet?.let { it ->
                if (WalletDBUtils.queryWallet(it.walletId) == null) {
                    ToastUtils.showToast(context.getString(R.string.str_please_import_mpc))
                    return@clickWithDebounce
                }
                val instance = AddMpcDialog(context, it.walletId, teamStaffData!!)
                instance.show()
            }
        }
        // Current type "1" shows no hint; every other type shows the team hint, formatted with the
        // wallet name.
        if (UserUtils.getCurrentType() == "1"){
            findViewById<TextView>(R.id.hint).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.hint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hint).text = context.getString(R.string.str_mpc_team, wallet.walletName)
        }
        // The member list stays empty until this request answers; a failure only shows a toast and
        // leaves it empty.
        getData(wallet.walletId)

    }


    private fun getData(walletId: Long){
        EasyHttp.get(BaseHost.MPC_USER_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .params("walletId", walletId.toString())
            .execute(object : JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val listType: List<MPCUserBean> = GsonUtil.jsonToList(data.toString(), MPCUserBean::class.java)
                    // Records whose MPCUserInfoBean values compare equal share one entry. For
                    // example, three records where two share userId, name, email, photo and
                    // display email give two entries, holding lists of 2 and 1. The map is a
                    // HashMap, so member rows are not guaranteed to follow server order.
                    var result = hashMapOf<MPCUserInfoBean, ArrayList<MPCUserBean>>()
                    listType.forEach {
                        val infoBean = MPCUserInfoBean(it.userId, it.userName, it.email, it.profilePhoto, it.displayEmail)
                        if (result.containsKey(infoBean)){
                            result[infoBean]!!.add(it)
                        }else{
                            val list = arrayListOf<MPCUserBean>()
                            list.add(it)
                            result[infoBean] = list
                        }
                    }
                    updateView(result, walletId)

                }

                override fun onFail(errCode: String?, errorMsg: String?, data: JSONArray?) {
                    ToastUtils.showToast(errorMsg)
                }

            }){})
    }

    /**
     * Rebuilds the whole member list from the map each time; clearing the container first keeps
     * repeated calls from stacking duplicate rows.
     */
    fun updateView(result: HashMap<MPCUserInfoBean, ArrayList<MPCUserBean>>, walletId: Long){
        findViewById<LinearLayout>(R.id.mpcMemberList).removeAllViews()
        result.forEach { (key, value) ->
            val memberView = LayoutInflater.from(context).inflate(R.layout.layout_mpc_user_list, findViewById(R.id.mpcMemberList), false)
            val avaterView = memberView.findViewById<TeamAvaterView>(R.id.avatar)
            val name = memberView.findViewById<TextView>(R.id.name)
            val email = memberView.findViewById<TextView>(R.id.email)
            val mpcListLayout = memberView.findViewById<LinearLayout>(R.id.mpcList)
            val infoLayout = memberView.findViewById<LinearLayout>(R.id.info_layout)
            val expandIcon = memberView.findViewById<ImageView>(R.id.expand)
            val avaterUrl = key.profilePhoto
            val avaterName = key.userName
            // The first character of userName goes to the avatar beside the photo URL, so userName
            // must be non-empty or substring throws StringIndexOutOfBoundsException.
            val substring = avaterName.substring(0, 1)
            avaterView.setData(avaterUrl, substring)
            name.text = key.userName
            email.text = key.displayEmail
            // Expansion state lives on the key bean itself, so it survives the full rebuild that
            // each toggle triggers.
            if (key.isExpand) {
                mpcListLayout.visibility = View.VISIBLE
            } else {
                mpcListLayout.visibility = View.GONE
            }
            // The icon and the info row both flip the flag and redraw; writing the same list back
            // under the key leaves the map's contents unchanged.
            expandIcon.clickWithDebounce {
                key.isExpand = !key.isExpand
                result[key] = value
                updateView(result, walletId)
            }
            infoLayout.clickWithDebounce {
                key.isExpand = !key.isExpand
                result[key] = value
                updateView(result, walletId)
            }
            mpcListLayout.removeAllViews()
            value.forEach {
                // The container is passed only to get layout params; attachToRoot is false, and
                // the view is added to mpcListLayout further down.
                val mpcView = LayoutInflater.from(context).inflate(R.layout.layout_mpc_user_list_item, findViewById(R.id.mpcMemberList), false)
                val deviceIcon = mpcView.findViewById<ImageView>(R.id.deviceIcon)
                val deviceType = mpcView.findViewById<TextView>(R.id.deviceType)
                val deviceDetail = mpcView.findViewById<TextView>(R.id.deviceDetail)
                val delLayout = mpcView.findViewById<LinearLayout>(R.id.delLayout)
                val deviceItem = mpcView.findViewById<LinearLayout>(R.id.llDeviceItem)
                Glide.with(context).load(it.deviceIcon).into(deviceIcon)
                deviceType.text = it.operateSystem
                // When osVersion is empty, browser name and version stand in for it. For example,
                // "", "Chrome", "120", device "A1" and client "2.0" give "Chrome 120 | A1 |
                // Version 2.0".
                deviceDetail.text = "${if (TextUtils.isEmpty(it.osVersion)) "${it.browserName} ${it.browserVersion}"
                else "${it.osVersion}"} | ${it.deviceNumber} | Version ${it.clientVersion}"
                // Tapping the device opens its detail dialog, whose callback deletes the device
                // directly; the delete icon below asks for confirmation first.
                deviceItem.clickWithDebounce {
                    DeviceDetailDialog(context, it){ _ ->
                        deleteMPC(walletId, key, it, value, result)
                    }.show()
                }
                delLayout.clickWithDebounce {
                    val instance = CommonWarnDialog(context, context.getString(R.string.str_confirm_delete), context.getString(R.string.str_op_confirm), R.drawable.face_id_with_interactive, object : CommonWarnDialog.OnComfirmClickListener{
                        override fun onConfirm() {
                            deleteMPC(walletId, key, it, value, result)
                        }
                    })
                    instance.show()
                }


                mpcListLayout.addView(mpcView)
            }



            findViewById<LinearLayout>(R.id.mpcMemberList).addView(memberView)



        }
    }

    /**
     * The body is read as a plain String and parsed by hand, because a business code such as
     * "A0304" must be told apart from success. value is the list held in result under key, so
     * removing from it updates the map in place.
     */
    fun deleteMPC(walletId: Long, key: MPCUserInfoBean, user: MPCUserBean, value: ArrayList<MPCUserBean>, result: HashMap<MPCUserInfoBean, ArrayList<MPCUserBean>>){
        EasyHttp.delete(BaseHost.MPC_DELETE_USER)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .params("id", user.id.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    try {
                        val `object` = JSONObject(t)
                        val code = `object`.optString("code")
                        // "00000" means the device is deleted. It leaves the user's list, the user
                        // entry goes when its list becomes empty, and the view is redrawn.
                        if ("00000" == code) {
                            value.remove(user)
                            if (value.size == 0){
                                result.remove(key)
                            }else{
                                result[key] = value
                            }
                            updateView(result, walletId)
                            // Type "0" posts one event id and any other type posts the other, so
                            // other screens can refresh.
                            if (UserUtils.getCurrentType() == "0") {
                                EventBus.getDefault().post(UdunEvent(95270001, ""))
                            } else {
                                EventBus.getDefault().post(UdunEvent(95270003, ""))
                            }
                            ToastUtils.showToast(context.getString(R.string.str_delete_success))

                        } else if ("A0304" == code) { //二次验证
                            // If "data" is missing, nothing further happens and no toast is shown.
                            val objData = `object`.optJSONObject("data")
                            if (null != objData) {
                                val authId = objData.optString("authId")
                                val uri = objData.optString("uri")
                                val oper = objData.optString("oper")
                                val types = objData.optJSONArray("types")
                                // The callback builds a new DELETE request for the same id instead
                                // of reusing the first one, then adds the verification headers.
                                IdentifyVerifyManager.getInstance().verify(context, authId, uri, oper, types) { email, googleVerify, verifyType ->
                                    val request: DeleteRequest = EasyHttp.delete(BaseHost.MPC_DELETE_USER)
                                        .baseUrl(UserUtils.getCurrentUrl())
                                        .headers("Content-Type", "application/json")
                                        .params("id", user.id.toString())

                                    // Type 1 sends only the email code and type 2 only the Google
                                    // code; any other value sends both.
                                    when (verifyType) {
                                        1 -> request.headers("email", email)
                                        2 -> request.headers("google", googleVerify)
                                        else -> {
                                            request.headers("email", email)
                                            request.headers("google", googleVerify)
                                        }
                                    }
                                    // On success the manager is told the code was correct, and the
                                    // same local removal as the first path follows; here the event
                                    // is posted before the redraw.
                                    request.execute(object : JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject) {
                                            IdentifyVerifyManager.getInstance().onCodeCorrect()
                                            value.remove(user)
                                            if (value.size == 0){
                                                result.remove(key)
                                            }else{
                                                result[key] = value
                                            }
                                            if (UserUtils.getCurrentType() == "0") {
                                                EventBus.getDefault().post(UdunEvent(95270001, ""))
                                            } else {
                                                EventBus.getDefault().post(UdunEvent(95270003, ""))
                                            }
                                            updateView(result, walletId)
                                            ToastUtils.showToast(context.getString(R.string.str_delete_success))
                                        }

                                        // The error code goes back to the manager so it can handle
                                        // a wrong code before the message is shown.
                                        override fun onFail(errCode: String, errorMsg: String, data: JSONObject) {
                                            IdentifyVerifyManager.getInstance().onCodeError(errCode)
                                            ToastUtils.showToast(errorMsg)
                                        }
                                    }) {})


                                }
                            }
                        } else {
                            // Any other business code only shows the server's "msg" text; the list
                            // is left as it was.
                            ToastUtils.showToast(`object`.optString("msg"))
                        }
                    } catch (e1: JSONException) {
                        // A body that is not valid JSON ends here; the stack trace is printed and
                        // its message is shown.
                        e1.printStackTrace()
                        ToastUtils.showToast(e1.localizedMessage)
                    }
                }

                // Transport and API failures of the first request only show the library's display
                // message.
                override fun onError(e: ApiException) {
                    ToastUtils.showToast(e.displayMessage)
                }
            })
    }

}
