/*
 * Runs a two-step verification screen: the user first enters a 4-digit email code, then a 6-digit
 * authenticator code. onCreate reads the required extras, routes every keypad or input-view change
 * through the same step logic, draws the first step with loadView and requests an email code. The
 * shared field type decides which code field receives input, and it moves to step 2 once the email
 * code reaches 4 characters. When both codes are complete, inputComplete posts the pair as an
 * EventBus event, and onEvent later either resets a step or closes the screen. A Handler counts
 * down the resend button once per second.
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
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.InputCodeView
import com.brivovik.customer.NumberKeyBoard
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.BooleanObjectCallBack
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class DoubleVerifyActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Current step: 1 routes input to the email code field, and any other value routes it to the
     * authenticator field; loadView and every input handler branch on it.
     */
    var type = 1
    var enableChange = false
    lateinit var authId: String
    lateinit var uri: String
    lateinit var email: String
    /**
     * Seconds left before the resend button re-enables; it is reset to 60 when it reaches 0 and
     * when a send succeeds.
     */
    private var COUNTDOWN = 60

    // Ticks once per second to count down the resend-email button
    @SuppressLint("SetTextI18n")
    private val handler: Handler = object : Handler() {
        // Each what == 0 tick decrements the count, updates the label and queues the next tick one
        // second later. For example, after a successful send the first tick shows 59s, and the
        // sixtieth tick reaches 0.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Stops the tick chain once the activity is finishing, so no further view updates are
            // scheduled.
            if (isFinishing) {
                removeMessages(0)
                return
            }
            if (msg.what == 0) {
                COUNTDOWN--

                findViewById<TextView>(R.id.reSendCode).text =
                    getString(R.string.str_resend_email) + "(${COUNTDOWN}s)"
                findViewById<TextView>(R.id.reSendCode).setTextColor(resources.getColor(R.color.color_hint_text_color))
                sendEmptyMessageDelayed(0, 1000)

                // The tick queued just above must be removed here, or the chain would keep running
                // from a count that has just been reset to 60.
                if (COUNTDOWN == 0) {
                    findViewById<TextView>(R.id.reSendCode).isEnabled = true
                    COUNTDOWN = 60
                    findViewById<TextView>(R.id.reSendCode).text =
                        getString(R.string.str_resend_email)
                    findViewById<TextView>(R.id.reSendCode).setTextColor(resources.getColor(R.color.color_main_text_color))
                    removeMessages(0)
                }
            }
        }
    }


    /**
     * The extras authId, uri and email are required, because the !! operator throws
     * NullPointerException when any of them is absent. loadView runs before sendEmailCode so the
     * step 1 layout is visible while the request is in flight.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_double_verify)
        authId = intent.getStringExtra("authId")!!
        uri = intent.getStringExtra("uri")!!
        email = intent.getStringExtra("email")!!
        enableChange = intent.getBooleanExtra("enableChange", false)
        findViewById<LinearLayout>(R.id.activityFinish).clickWithDebounce { finish() }
        // The keypad emits its whole buffer, not single digits. Typing 1, 2, 3, 4 gives "1234",
        // which fills the email field; at length 4 the keypad is cleared, so the authenticator
        // code starts from an empty buffer, and the screen switches to step 2.
        findViewById<NumberKeyBoard>(R.id.numPad).inputData.observe(this) {
            if (type == 1) {
                findViewById<InputCodeView>(R.id.emailCode).inputText = it
                if (findViewById<InputCodeView>(R.id.emailCode).inputText.length == 4) {
                    findViewById<NumberKeyBoard>(R.id.numPad).setInput("")
                    type = 2
                    loadView()
                }
            } else {
                findViewById<InputCodeView>(R.id.googleCode).inputText = it
            }
            inputComplete()
        }
        // Both input views repeat the keypad's routing, so text coming from either view follows
        // the same step switch and completion check.
        findViewById<InputCodeView>(R.id.googleCode).setCallback {
            if (type == 1) {
                findViewById<InputCodeView>(R.id.emailCode).inputText = it
                if (findViewById<InputCodeView>(R.id.emailCode).inputText.length == 4) {
                    findViewById<NumberKeyBoard>(R.id.numPad).setInput("")
                    type = 2
                    loadView()
                }
            } else {
                findViewById<InputCodeView>(R.id.googleCode).inputText = it
            }
            inputComplete()
        }
        findViewById<InputCodeView>(R.id.emailCode).setCallback {
            if (type == 1) {
                findViewById<InputCodeView>(R.id.emailCode).inputText = it
                if (findViewById<InputCodeView>(R.id.emailCode).inputText.length == 4) {
                    findViewById<NumberKeyBoard>(R.id.numPad).setInput("")
                    type = 2
                    loadView()
                }
            } else {
                findViewById<InputCodeView>(R.id.googleCode).inputText = it
            }
            inputComplete()
        }
        loadView()
        sendEmailCode()
        // The enabled check keeps taps from sending a new email while the countdown is running,
        // since sendEmailCode disables the button.
        findViewById<TextView>(R.id.reSendCode).clickWithDebounce {
            if (findViewById<TextView>(R.id.reSendCode).isEnabled) {
                sendEmailCode()
            }
        }
    }

    /**
     * Posts only when the email code is exactly 4 characters and the authenticator code exactly 6;
     * otherwise it does nothing. It runs after every input change, and on success it sends event
     * code 1027 with a JSON body that also carries type 3.
     */
    private fun inputComplete() {
        var email = findViewById<InputCodeView>(R.id.emailCode).inputText
        var google = findViewById<InputCodeView>(R.id.googleCode).inputText

        if (!StringUtils.isEmpty(email) && email.length == 4 && !StringUtils.isEmpty(google) && google.length == 6) {
            val jsonObject = JSONObject()
            jsonObject.put("email", email)
            jsonObject.put("google", google)
            jsonObject.put("type", 3)
            EventBus.getDefault().post(UdunEvent(1027, jsonObject.toString()))
        }

    }

    /**
     * For type 1 it shows the resend button and email field and marks the email step as active.
     * Any other type hides both, shows the authenticator field and marks the email step green as
     * done.
     */
    private fun loadView() {
        if (type == 1) {
            findViewById<TextView>(R.id.reSendCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.verityTitle).text = getString(R.string.str_verify_code)
            findViewById<TextView>(R.id.verityDesc).text =
                getString(R.string.str_email_sended) + email
            findViewById<InputCodeView>(R.id.googleCode).visibility = View.GONE
            findViewById<InputCodeView>(R.id.emailCode).visibility = View.VISIBLE

            findViewById<LinearLayout>(R.id.stepEmailCode).setBackgroundResource(R.drawable.shape_circle_black)
            findViewById<LinearLayout>(R.id.stepGoogleCode).setBackgroundResource(R.drawable.shape_circle_bg_white_border_black)
            findViewById<ImageView>(R.id.ivVerify).setImageResource(R.drawable.google_authenticator_black)
        } else {
            findViewById<TextView>(R.id.reSendCode).visibility = View.GONE
            findViewById<TextView>(R.id.verityTitle).text = getString(R.string.str_google_verify_code)
            findViewById<TextView>(R.id.verityDesc).text = getString(R.string.str_open_google_authenticatior)
            findViewById<InputCodeView>(R.id.googleCode).visibility = View.VISIBLE
            findViewById<InputCodeView>(R.id.emailCode).visibility = View.GONE

            findViewById<LinearLayout>(R.id.stepEmailCode).setBackgroundResource(R.drawable.shape_circle_green)
            findViewById<LinearLayout>(R.id.stepGoogleCode).setBackgroundResource(R.drawable.shape_circle_black)
            findViewById<ImageView>(R.id.ivVerify).setImageResource(R.drawable.google_authenticator_white)
        }
    }
    /**
     * Removes pending ticks so the handler does not keep updating views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        handler.removeMessages(0)
        super.onDestroy()
    }

    /**
     * Disables the button and cancels any running countdown before the request, so repeated sends
     * never run two tick chains. The GET carries authId and uri. A true result restarts the
     * 60-second countdown. A false result or a failure re-enables the button with the plain send
     * label, and a failure also toasts the returned message.
     */
    private fun sendEmailCode() {
        findViewById<TextView>(R.id.reSendCode).isEnabled = false
        handler.removeMessages(0)
        EasyHttp.get(BaseHost.SEND_EMAIL).baseUrl(BaseHost.BASE_URL)
            .params("authId", authId).params("uri", uri)
            .execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
                override fun onSuccess(data: Boolean) {
                    if (data) {
                        findViewById<TextView>(R.id.reSendCode).visibility = View.VISIBLE
                        COUNTDOWN = 60

                        findViewById<TextView>(R.id.reSendCode).text =
                            getString(R.string.str_resend_email) + "(60s)"
                        findViewById<TextView>(R.id.reSendCode).setTextColor(resources.getColor(R.color.color_hint_text_color))
                        handler.sendEmptyMessageDelayed(0, 1000)
                    } else {
                        findViewById<TextView>(R.id.reSendCode).isEnabled = true
                        findViewById<TextView>(R.id.reSendCode).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.reSendCode).text =
                            getString(R.string.str_send)
                        findViewById<TextView>(R.id.reSendCode).setTextColor(resources.getColor(R.color.color_main_text_color))
                    }
                }

                override fun onFail(code: String?, msg: String?) {
                    findViewById<TextView>(R.id.reSendCode).isEnabled = true
                    findViewById<TextView>(R.id.reSendCode).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.reSendCode).text =
                        getString(R.string.str_send)
                    findViewById<TextView>(R.id.reSendCode).setTextColor(resources.getColor(R.color.color_main_text_color))
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Runs on the main thread. For code 1029, "A0134" clears only the authenticator input and
     * stays on step 2. "A0132" clears both codes and returns to step 1. Other messages are
     * ignored. Codes 1028 and 95291029 close the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        when (udunEvent.eventCode) {
            1029 -> {
                if ("A0134" == udunEvent.eventMsg) {
                    findViewById<NumberKeyBoard>(R.id.numPad).setInput("")
                    findViewById<InputCodeView>(R.id.googleCode).setInputText("")
                } else if ("A0132" == udunEvent.eventMsg) {
                    findViewById<NumberKeyBoard>(R.id.numPad).setInput("")
                    findViewById<InputCodeView>(R.id.emailCode).setInputText("")
                    type = 1 // emailCode
                    loadView()
                    // The authenticator field is cleared as well, so a restart at step 1 begins
                    // with both codes empty.
                    findViewById<InputCodeView>(R.id.googleCode).setInputText("")
                }
            }

            1028,
            95291029 -> {
                finish()
            }
        }
    }
}
