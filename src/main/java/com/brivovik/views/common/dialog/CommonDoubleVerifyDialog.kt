/*
 * Asks for a 4-digit email code and a 6-digit authenticator code, requests the email code on open,
 * and hands the pair off through EventBus instead of calling a server itself. initView requests
 * the email code, and a true result starts a 60-second resend countdown driven by the Handler; the
 * two text watchers keep the submit button in step with the inputs. Submit posts a UdunEvent with
 * code 1027, and onEvent closes or clears the form when the listed codes are posted back. The
 * dialog registers with EventBus in onCreate and unregisters in dismiss.
 */
package com.brivovik.views.common.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.BooleanObjectCallBack
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.VibratorUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CommonDoubleVerifyDialog(context: Context, val authId: String?, val uri: String?, val showEmail: String?) : BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.common_dialog_double_verify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded so that a second onCreate on the same instance does not register twice, which
        // EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Seconds left before a resend is allowed; both the Handler and sendEmailCode reset it to 60.
     */
    private var COUNTDOWN = 60
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Stops ticking once the dialog is hidden, so no view updates run after dismissal.
            if (!isShowing()) {
                removeMessages(0)
                return
            }
            if (msg.what == 0) {
                COUNTDOWN--
                findViewById<TextView>(R.id.tvReSendCode).text = context.getString(R.string.str_resend_email) + "(" + COUNTDOWN + "s)"
                findViewById<TextView>(R.id.tvReSendCode).setTextColor(context.resources.getColor(R.color.color_hint_text_color))
                // The next tick is queued before the zero check, and at zero removeMessages(0)
                // below cancels it. From 1 the count drops to 0, the label briefly shows "(0s)",
                // then it is re-enabled with the plain text and the count is back at 60.
                sendEmptyMessageDelayed(0, 1000)
                if (COUNTDOWN == 0) {
                    findViewById<TextView>(R.id.tvReSendCode).isEnabled = true
                    COUNTDOWN = 60
                    findViewById<TextView>(R.id.tvReSendCode).text = context.getString(R.string.str_resend_email)
                    findViewById<TextView>(R.id.tvReSendCode).setTextColor(context.resources.getColor(R.color.color_main_text_color))
                    removeMessages(0)
                }
            }
        }
    }

    override fun initView(view: View) {
        // Building the view triggers a send request straight away.
        sendEmailCode()
        showEmail?.let {
            findViewById<TextView>(R.id.tvSenderEmail).text = context.getString(R.string.common_send_email, it)
        }

        findViewById<TextView>(R.id.tvReSendCode).clickWithDebounce {
            // The label stays disabled while a request or countdown is running, so taps during
            // that time do nothing.
            if (findViewById<TextView>(R.id.tvReSendCode).isEnabled) {
                sendEmailCode()
            }
        }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            VibratorUtils.vibrator(context)
            // Makes the button non-clickable right after a tap; it becomes clickable again only
            // when a field is edited and a watcher calls checkSubmit(false).
            checkSubmit(true)
            val emailCode = findViewById<EditText>(R.id.etEmailCode).text.toString()
            val googleCode = findViewById<EditText>(R.id.etGoogleCode).text.toString()
            // The same length rule as checkSubmit is applied again before posting: email "1234"
            // with code "123456" passes, while "123" or "12345" does not.
            if (!StringUtils.isEmpty(emailCode) && emailCode.length == 4 && !StringUtils.isEmpty(googleCode) && googleCode.length == 6) {
                val json = JSONObject()
                json.put("email", emailCode)
                json.put("google", googleCode)
                json.put("type", 3)
                EventBus.getDefault().post(UdunEvent(1027, json.toString()))
            }
        }
        // Starts with the button greyed out, even if the fields already hold text.
        checkSubmit(true)

        findViewById<EditText>(R.id.etGoogleCode).addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmit(false)
            }
        })

        findViewById<EditText>(R.id.etEmailCode).addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmit(false)
            }
        })
    }

    private fun checkSubmit(verify: Boolean) {
        val emailCode = findViewById<EditText>(R.id.etEmailCode).text.toString()
        val googleCode = findViewById<EditText>(R.id.etGoogleCode).text.toString()
        val canSubmit = !StringUtils.isEmpty(emailCode) && emailCode.length == 4 && !StringUtils.isEmpty(googleCode) && googleCode.length == 6
        // The button is clickable only when both lengths match and verify is false; verify true
        // always greys it out. For example, "1234" and "123456" with verify false give a clickable
        // button with the darker background, while any other length, or verify true, gives the
        // faded one.
        findViewById<Button>(R.id.btnSubmit).isClickable = !(!canSubmit || verify)
        if (!canSubmit || verify) {
            findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.shape_corner30_331f211f)
        } else {
            findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.shape_corner30_1f211f)
        }
    }

    private fun sendEmailCode() {
        findViewById<TextView>(R.id.tvReSendCode).isEnabled = false
        // Cancels any pending tick, so a new request never runs alongside an old countdown.
        handler.removeMessages(0)
        val request = EasyHttp.get(BaseHost.SEND_EMAIL)
                .baseUrl(BaseHost.BASE_URL)
                .params("authId", authId)
                .params("uri", uri) as GetRequest
        request.execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
            override fun onSuccess(data: Boolean?) {
                // A true result restarts the countdown from 60; false or onFail re-enables the
                // label as a plain send action instead.
                if (data!!) {
                    findViewById<TextView>(R.id.tvReSendCode).visibility = View.VISIBLE
                    COUNTDOWN = 60
                    findViewById<TextView>(R.id.tvReSendCode).text = context.getString(R.string.str_resend_email) + "(" + COUNTDOWN + "s)"
                    findViewById<TextView>(R.id.tvReSendCode).setTextColor(context.resources.getColor(R.color.color_hint_text_color))
                    handler.sendEmptyMessageDelayed(0, 1000)
                } else {
                    findViewById<TextView>(R.id.tvReSendCode).isEnabled = true
                    findViewById<TextView>(R.id.tvReSendCode).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvReSendCode).text = context.getString(R.string.str_send)
                    findViewById<TextView>(R.id.tvReSendCode).setTextColor(context.resources.getColor(R.color.color_main_text_color))
                }
            }

            override fun onFail(code: String?, msg: String?) {
                findViewById<TextView>(R.id.tvReSendCode).isEnabled = true
                findViewById<TextView>(R.id.tvReSendCode).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvReSendCode).text = context.getString(R.string.str_send)
                findViewById<TextView>(R.id.tvReSendCode).setTextColor(context.resources.getColor(R.color.color_main_text_color))
                ToastUtils.showToast(msg)
            }
        }))
    }

    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.etEmailCode))
        KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.etGoogleCode))
        // Pairs with the registration done in onCreate.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UdunEvent) {
        // Either of the first two codes closes the dialog. Code 1029 with message A0134 or A0132
        // clears both fields so they are typed again, and any other message is ignored.
        if (event.eventCode == 1028 || event.eventCode == 95291029) {
            dismiss()
        } else if (event.eventCode == 1029) {
            if ("A0134" == event.eventMsg) {
                findViewById<EditText>(R.id.etGoogleCode).setText("")
                findViewById<EditText>(R.id.etEmailCode).setText("")
            } else if ("A0132".equals(event.eventMsg)) {
                findViewById<EditText>(R.id.etGoogleCode).setText("")
                findViewById<EditText>(R.id.etEmailCode).setText("")
            }
        }
    }
}
