/*
 * Shows a screen that collects one verification code, either an emailed code (type 1, four digits)
 * or an authenticator code (type 2, six digits), and hands it back through EventBus. The keypad's
 * LiveData and the callbacks of both code views all feed the same routine. That routine mirrors
 * the text into the code view that is currently visible and, once the length for the current type
 * is reached, posts event 1027 with a JSON payload. In email mode an HTTP request asks for a code,
 * and a Handler that reschedules itself every second runs a 60-second resend countdown. Incoming
 * events 1028 and 95291029 close the screen, and event 1029 clears the entered code.
 */
package com.brivovik.verify

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.InputCodeView
import com.brivovik.customer.NumberKeyBoard
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.BooleanObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import com.brivovik.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SingleVerifyActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Only decides whether the toggle button between the two modes is shown; the toggle's click
     * handler itself does not check this flag.
     */
    private var enableChange = false // 是否允许切换

    // 1 邮箱 2 google
    var type = 2
    /**
     * authId and uri are only sent as query parameters of the send-email request. Because of
     * toString(), a missing extra becomes the text "null".
     */
    private var authId = ""
    private var uri = ""
    private var email = ""
    /**
     * Seconds left before another email can be requested. The handler decrements it, and it is
     * reset to 60 after each successful send and when it reaches 0.
     */
    private var COUNTDOWN = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_verify)
        type = intent.getIntExtra("type", 2)
        authId = intent.getStringExtra("authId").toString()
        uri = intent.getStringExtra("uri").toString()
        email = intent.getStringExtra("email").toString()
        enableChange = intent.getBooleanExtra("enableChange", false)

        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }
        // The routing depends on the current type, not on which source fired. A length at or above
        // the threshold calls inputComplete again, so longer input posts again.
        findViewById<NumberKeyBoard>(R.id.numPad).inputData.observe(this) {
            if (type == 1) {
                findViewById<InputCodeView>(R.id.email_code).setInputText(it)
                if (it.length >= 4) {
                    inputComplete(it)
                }
            } else {
                findViewById<InputCodeView>(R.id.google_code).setInputText(it)
                if (it.length >= 6) {
                    inputComplete(it)
                }
            }
        }
        // The same routing as the keypad observer, so typing into either code view behaves the
        // same way whichever view raised the callback.
        findViewById<InputCodeView>(R.id.google_code).setCallback {
            if (type == 1) {
                findViewById<InputCodeView>(R.id.email_code).setInputText(it)
                if (it.length >= 4) {
                    inputComplete(it)
                }
            } else {
                findViewById<InputCodeView>(R.id.google_code).setInputText(it)
                if (it.length >= 6) {
                    inputComplete(it)
                }
            }
        }
        findViewById<InputCodeView>(R.id.email_code).setCallback {
            if (type == 1) {
                findViewById<InputCodeView>(R.id.email_code).setInputText(it)
                if (it.length >= 4) {
                    inputComplete(it)
                }
            } else {
                findViewById<InputCodeView>(R.id.google_code).setInputText(it)
                if (it.length >= 6) {
                    inputComplete(it)
                }
            }
        }

        loadView()

        // The email code is only requested automatically on opening. Switching to email mode later
        // through the toggle only shows the resend button, and the user must tap it to request a
        // code.
        if (type == 1) {
            sendEmailCode()
        }

        if (enableChange) {
            findViewById<TextView>(R.id.enable_email).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.enable_email).clickWithDebounce {
            // Flips between 1 and 2. The next lines clear both code views and the keypad so that a
            // partial code is not carried into the other mode.
            type = if (type == 1) {
                2
            } else {
                1
            }
            findViewById<InputCodeView>(R.id.google_code).setInputText("")
            findViewById<InputCodeView>(R.id.email_code).setInputText("")
            findViewById<NumberKeyBoard>(R.id.numPad).setInput("")
            loadView()
        }
        findViewById<TextView>(R.id.re_send_code).clickWithDebounce {
            // Guards against starting a new request while a request is pending or the countdown is
            // running, since both keep the button disabled.
            if (findViewById<TextView>(R.id.re_send_code).isEnabled) {
                sendEmailCode()
            }
        }
    }

    /**
     * For example, type 1 with "1234" posts {"email":"1234","google":"","type":1} as event 1027.
     * The screen does not close here; it waits for event 1028 or 95291029.
     */
    private fun inputComplete(code: String) {
        val mEventParams = JSONObject()
        if (type == 1) {
            mEventParams.put("email", code)
            mEventParams.put("google", "")
        } else {
            mEventParams.put("email", "")
            mEventParams.put("google", code)
        }
        mEventParams.put("type", type)
        // 返回数据
        EventBus.getDefault().post(UdunEvent(1027, mEventParams.toString()))
    }

    private fun loadView() {
        if (type == 1) {
            findViewById<TextView>(R.id.re_send_code).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.vertify_icon).setImageResource(R.drawable.email_verify)
            findViewById<TextView>(R.id.verity_title).text = getString(R.string.str_verify_code)
            // The description is the string resource followed directly by the email address, with
            // no separator added.
            findViewById<TextView>(R.id.verity_desc).text = getString(R.string.str_email_sended) + email
            findViewById<InputCodeView>(R.id.google_code).visibility = View.GONE
            findViewById<InputCodeView>(R.id.email_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.enable_email).text = getString(R.string.str_change_google_verify)
        } else {
            findViewById<TextView>(R.id.re_send_code).visibility = View.GONE
            findViewById<ImageView>(R.id.vertify_icon).setImageResource(R.drawable.google_authenticator_verify)
            findViewById<TextView>(R.id.verity_title).text = getString(R.string.str_google_verify_code)
            findViewById<TextView>(R.id.verity_desc).text = getString(R.string.str_open_google_authenticatior)
            findViewById<InputCodeView>(R.id.google_code).visibility = View.VISIBLE
            findViewById<InputCodeView>(R.id.email_code).visibility = View.GONE
            findViewById<TextView>(R.id.enable_email).text = getString(R.string.str_change_email_verify)
        }
    }

    private fun sendEmailCode() {
        // The button is disabled before the request so that taps cannot start parallel requests.
        // removeMessages(0) stops any running countdown so that two tick chains never overlap.
        findViewById<TextView>(R.id.re_send_code).isEnabled = false
        handler.removeMessages(0)
        EasyHttp.get(BaseHost.SEND_EMAIL)
            .baseUrl(BaseHost.BASE_URL)
            .params("authId", authId)
            .params("uri", uri)
            .execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
                override fun onSuccess(data: Boolean) {
                    // true starts the countdown. The label shows "(60s)" at once, and the first
                    // tick one second later shows 59.
                    if (data) {
                        findViewById<TextView>(R.id.re_send_code).visibility = View.VISIBLE
                        COUNTDOWN = 60
                        findViewById<TextView>(R.id.re_send_code).text = getString(R.string.str_resend_email) + "(60" + "s)"
                        findViewById<TextView>(R.id.re_send_code).setTextColor(resources.getColor(R.color.color_hint_text_color))
                        handler.sendEmptyMessageDelayed(0, 1000)
                    } else {
                        findViewById<TextView>(R.id.re_send_code).isEnabled = true
                        findViewById<TextView>(R.id.re_send_code).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.re_send_code).text = getString(R.string.str_send)
                        findViewById<TextView>(R.id.re_send_code).setTextColor(resources.getColor(R.color.color_main_text_color))
                    }
                }

                override fun onFail(code: String, msg: String) {
                    findViewById<TextView>(R.id.re_send_code).isEnabled = true
                    findViewById<TextView>(R.id.re_send_code).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.re_send_code).text = getString(R.string.str_send)
                    findViewById<TextView>(R.id.re_send_code).setTextColor(resources.getColor(R.color.color_main_text_color))
                    ToastUtils.showToast(msg)
                }
            }))
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (isFinishing) {
                removeMessages(0)
                return
            }
            // Each tick schedules the next one before the zero check. At zero, removeMessages(0)
            // cancels that pending tick and ends the chain. Starting from 60, the 60th tick
            // reaches 0, re-enables the button and drops the seconds suffix.
            if (msg.what == 0) {
                COUNTDOWN -= 1
                findViewById<TextView>(R.id.re_send_code).text =
                    getString(R.string.str_resend_email) + "(" + COUNTDOWN + "s)"
                findViewById<TextView>(R.id.re_send_code).setTextColor(resources.getColor(R.color.color_hint_text_color))
                sendEmptyMessageDelayed(0, 1000)

                // Removes the tick that was just scheduled if the activity began finishing during
                // this tick.
                if (isFinishing) {
                    removeMessages(0)
                    return
                }
                if (COUNTDOWN == 0) {
                    findViewById<TextView>(R.id.re_send_code).isEnabled = true
                    COUNTDOWN = 60
                    findViewById<TextView>(R.id.re_send_code).text = getString(R.string.str_resend_email)
                    findViewById<TextView>(R.id.re_send_code).setTextColor(resources.getColor(R.color.color_main_text_color))
                    removeMessages(0)
                }
            }
        }
    }

    /**
     * Pending ticks are removed so that the handler does not update views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        handler?.removeMessages(0)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the view changes below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1028 || udunEvent.eventCode == 95291029) {
            finish()
        }
        // Clears only the keypad and the email view; the authenticator view keeps its text.
        if (udunEvent.eventCode == 1029) {
            findViewById<NumberKeyBoard>(R.id.numPad).setInput("")
            findViewById<InputCodeView>(R.id.email_code).setInputText("")
        }
    }
}
