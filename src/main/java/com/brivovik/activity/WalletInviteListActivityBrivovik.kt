package com.brivovik.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.multi.CreateMultiWalletJoinerActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.socket.BrivovikWsManager
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

/**
 * Shows a pending key-generation group invite and sends the user's accept or refuse answer over
 * the socket, tagged with the incoming gid and reqId.
 */
class WalletInviteListActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_invite_list)
        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }
        // Both extras may be null; JSONObject.put with a null value leaves that key out of every
        // message built below.
        val gid = intent.getStringExtra("gid")
        val reqId = intent.getStringExtra("reqId")
        // Subscribe to the key-generation group's socket channel
        val object1= JSONObject()
        object1.put("reqId", reqId)
        object1.put("version", 1)
        object1.put("type", "JOIN_CHANNEL")
        val objectData= JSONObject()
        objectData.put("gid", gid)
        object1.put("data", objectData)
        BrivovikWsManager.getInstance().sendMessage(object1.toString())
        EasyHttp.get(BaseHost.MULTI_WALLET_KEYGENGROUP).baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("keygenGroupId", gid).execute(
                JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        findViewById<LinearLayout>(R.id.inviteInfo).visibility = View.VISIBLE
                        val userMap = data.optJSONObject("userMap")
                        val starter = data.optString("leader")
                        if (userMap != null && starter != null) {
                            // Expects userMap to hold an object keyed by the leader id; get throws
                            // if the key is absent and the cast fails for a non-object value.
                            val starterJson = userMap.get(starter) as JSONObject
                            findViewById<TextView>(R.id.starter_name).text =
                                starterJson.optString("userName")
                            findViewById<TeamAvaterView>(R.id.starter_avatar).setData(
                                starterJson.optString("profilePhoto"),
                                starterJson.optString("userName")
                            )
                        }
                        // Join and refuse get their handlers only after the group loads; on
                        // failure only a toast is shown.
                        findViewById<Button>(R.id.join).clickWithDebounce {
                            val object1 = JSONObject()
                            object1.put("reqId", reqId)
                            object1.put("version", 1)
                            object1.put("type", "JOIN_WALLET")
                            val objectData = JSONObject()
                            objectData.put("gid", gid)
                            // The JOIN_WALLET status is 1 for accept here and 0 for refuse below.
                            objectData.put("status", 1)
                            object1.put("data", objectData)
                            BrivovikWsManager.getInstance().sendMessage(object1.toString())
                            val bundle = Bundle()
                            bundle.putString("gid", gid)
                            bundle.putString("reqId", reqId)
                            // Passes the same gid and reqId on, so the joiner screen continues the
                            // same request; finishing keeps back navigation from reopening the
                            // invite.
                            showActivity(CreateMultiWalletJoinerActivityBrivovik::class.java, bundle)
                            finish()
                        }
                        findViewById<Button>(R.id.refuse).clickWithDebounce {
                            CommonWarnDialog(this@WalletInviteListActivityBrivovik,
                                getString(R.string.str_warning),
                                getString(R.string.str_name128),
                                R.drawable.face_id_with_interactive,
                                object :CommonWarnDialog.OnComfirmClickListener{
                                    override fun onConfirm() {
                                        // Both buttons are disabled before the refusal is sent, so
                                        // further taps cannot send another answer while the screen
                                        // closes.
                                        findViewById<Button>(R.id.join).setClickable(false)
                                        findViewById<Button>(R.id.refuse).setClickable(false)
                                        val object1 = JSONObject()
                                        object1.put("reqId", reqId)
                                        object1.put("version", 1)
                                        object1.put("type", "JOIN_WALLET")
                                        val objectData = JSONObject()
                                        objectData.put("gid", gid)
                                        objectData.put("status", 0)
                                        object1.put("data", objectData)
                                        BrivovikWsManager.getInstance()
                                            .sendMessage(object1.toString())
                                        finish()
                                    }
                                }).show()
                        }
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }
                }))
    }
}
