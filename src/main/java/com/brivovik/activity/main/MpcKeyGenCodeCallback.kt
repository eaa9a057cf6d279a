/*
 * Finishes creating a multi-party-computation wallet by chaining four steps: it fetches a keygen
 * code, registers a keygen session for the wallet and public key, runs the local key generation
 * off the main thread, then submits an MD5 digest of the generated key. The wallet row is written
 * to the local database only after the server accepts that digest. After that, an event is posted
 * and the activity's views switch to the success state. A failure at any step shows a message in
 * the hint view, hides the loading indicator and ends the chain. Views and strings sit in shared
 * Ref holders and are read through element when each step runs, so they reflect whatever the
 * caller has stored there at that moment.
 */
package com.brivovik.activity.main

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletDBBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.wang.avi.AVLoadingIndicatorView
import com.zhouyou.http.EasyHttp

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The constructor arguments are the state that every nested callback reads; type only decides
 * which event is posted once the wallet is saved.
 */
class MpcKeyGenCodeCallback(private val baseUrl: Ref.ObjectRef<String>, private val walletId: Long, private val xpub: Ref.ObjectRef<String>, private val hint: Ref.ObjectRef<TextView>, private val creatingLoading: Ref.ObjectRef<AVLoadingIndicatorView>, private val activity: CreateWalletConversationActivityBrivovik, private val hash: Ref.ObjectRef<String>, private val type: String, private val startUse: Ref.ObjectRef<Button>, private val walletName: Ref.ObjectRef<TextView>) :
    StringObjectCallBack.HttpInterface {
    /**
     * The url from the preceding request is not used for any HTTP call, since these all go to
     * baseUrl; it is passed only to the local key generation step.
     */
    override fun onSuccess(url: String) {
        //获取keygen code
        EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN_CODE)
            .baseUrl(baseUrl.element)
            .execute(StringObjectCallBack(object :
                StringObjectCallBack.HttpInterface {
    // The server's code is sent with the wallet id and public key to open a keygen session, and is
    // reused later as input to local key generation.
    override fun onSuccess(code: String) {
        EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN)
            .baseUrl(baseUrl.element)
            .params("walletId", walletId.toString() + "")
            .params("config", BaseHost.MPC_CONGIF)
            .params("publicKey", xpub.element)
            .params("code", code)
            .params("password", "")
            .execute(
                LongObjectCallBack(object :
                    LongObjectCallBack.HttpInterface {
                    // keygenCode identifies the keygen session; it becomes the id of the digest
                    // submission and is stored with the wallet.
                    override fun onSuccess(keygenCode: Long) {
                        // Launching on Main lets the later view updates touch the UI, while
                        // withContext moves the blocking generation to the IO dispatcher and
                        // suspends until it returns.
                        GlobalScope.launch(Dispatchers.Main) {
                            val result=withContext(Dispatchers.IO) {
                                 GlobalScopeUtils.mkeygenFun(url, BaseHost.MPC_CONGIF, code.toString(), activity.createMnemonic, "")
                            }
                            // A null or empty result gets the generic failure text; anything else
                            // is parsed as JSON carrying a success flag and a payload.
                            if (!TextUtils.isEmpty(result)) {
                                val jo = JSONObject(result.toString())
                                val success = jo.optBoolean("success")
                                if (success) {
                                    // On success the payload is an object holding the generated
                                    // key and phrase.
                                    val payload = jo.optJSONObject("payload")
                                    val key = payload.optString("key")
                                    val phrase = payload.optString("phrase")

                                    //提交
                                    EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN_POST).baseUrl(baseUrl.element)
                                                        .params("id", keygenCode.toString() + "")
                                                        .params("md5", CommonUtils.getMD5(key))
                                                        .execute(JSONObjectCallBack(object :
                                                            JSONObjectCallBack.HttpInterface {
                                                            override fun onSuccess(data: JSONObject) {

                                                                //插入db
                                                                WalletDBUtils.insertWallet(WalletDBBean(null, "" + UserUtils.getCurrentUser().userId + "" + walletId, UserUtils.getCurrentUser().userId, walletId, activity.walletNameFinal, xpub.element, hash.element, keygenCode.toString() + "", key, phrase))
                                                                // A type of "0" posts event 1022; any other value
                                                                // posts 95271022.
                                                                if ("0" == type) {
                                                                    EventBus.getDefault().post(UdunEvent(1022, ""))
                                                                } else {
                                                                    EventBus.getDefault().post(UdunEvent(95271022, ""))
                                                                }
                                                                creatingLoading.element.hide()
                                                                creatingLoading.element.visibility = View.GONE
                                                                // flag records on the activity that creation
                                                                // completed.
                                                                activity.flag=true
                                                                hint.element.text = activity.getString(R.string.str_wallet_create_success)
                                                                startUse.element.visibility = View.VISIBLE
                                                                walletName.element.visibility = View.VISIBLE


                                                                // The scroll is posted, so it runs on a later pass
                                                                // of the main thread, after the views just made
                                                                // visible have been laid out.
                                                                activity.findViewById<NestedScrollView>(R.id.scrollView).post { activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(NestedScrollView.FOCUS_DOWN) }



                                                            }

                                                            // Submission rejected: the server message is shown
                                                            // and no wallet row is written.
                                                            override fun onFail(code: String, msg: String, data: JSONObject) {
                                                               hint.element.text=msg
                                                                creatingLoading.element.hide()
                                                                creatingLoading.element.visibility = View.GONE

                                                            }
                                                        }))
                                } else {
                                    // When success is false, the payload is read as a plain string
                                    // and shown as the error text.
                                    val throwable = jo.optString("payload")
                                    hint.element.text=throwable
                                    creatingLoading.element.hide()
                                    creatingLoading.element.visibility = View.GONE

                                }


                            } else {
                                hint.element.text = activity.getString(R.string.str_wallet_create_failed)
                                creatingLoading.element.hide()
                                creatingLoading.element.visibility = View.GONE
                            }



                        }
                    }

                    // Opening the keygen session failed, so local key generation never starts.
                    override fun onFail(code: String, msg: String, data: Long) {
                        hint.element.text=msg
                        creatingLoading.element.hide()
                        creatingLoading.element.visibility = View.GONE
                    }
                }
                ))
    }

    // Fetching the keygen code failed, so no session is opened.
    override fun onFail(code: String, msg: String, data: JSONObject) {
        hint.element.text=msg
        creatingLoading.element.hide()
        creatingLoading.element.visibility = View.GONE
    }
                }))
    }

    /**
     * Called when the request this callback was attached to fails; none of the chained steps run.
     */
    override fun onFail(code: String, msg: String, data: JSONObject) {
        hint.element.text=msg
        creatingLoading.element.hide()
        creatingLoading.element.visibility = View.GONE
    }
}
