/*
 * Runs a three-step email sign-up inside a pager whose pages are built lazily by the adapter in
 * `onCreate`. The email page validates the address and asks the server whether it is already
 * registered. The nickname page validates the name and posts a register request. A reply with code
 * `A0304` supplies `authId` and `uri`, moves to the code page and triggers `sendEmail()`. The code
 * page posts the register request again with the typed code and, on success, stores the user and
 * opens `GoogleVerifyActivityBrivovik`. View fields, `selectPage`, `authId`/`uri` and the
 * `handler` countdown are the state these steps share, so a page must be built before methods that
 * dereference its views run.
 */
package com.brivovik.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.EmailActionPopup
import com.brivovik.customer.NoScrollViewPager
import com.brivovik.customer.NumberKeyBoard
import com.brivovik.customer.VerificationCodeView
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.http.BooleanObjectCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.AppInfoUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.SystemInfoUtil
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import com.zhouyou.http.request.PostRequest

import java.util.Objects

import kotlinx.android.synthetic.main.activity_register.*

import org.json.JSONException
import org.json.JSONObject

class RegisterActivityBrivovik : BrivovikBaseActivity() {

    /**
     * These view references start null and are set only when the adapter instantiates the matching
     * page; several methods dereference them with `!!`, so they rely on that page already
     * existing.
     */
    var inputEmail: EditText? = null
    var inputNickname: EditText? = null
    var nickNameTV: TextView? = null
    var emailTV: TextView? = null
    var email_receiver: TextView? = null
    var reSendCode: TextView? = null

    /**
     * Both stay empty until a register reply with `A0304` fills them; `sendEmail()` sends whatever
     * they hold at that moment.
     */
    private var authId: String = ""
    private var uri: String = ""
    /**
     * Seconds left before resending is allowed again; it is reset to 60 on each successful send
     * and again when the countdown reaches zero.
     */
    var COUNTDOWN = 60
    /**
     * Mirrors the pager index, 0 to 2, and drives both the step indicators and what the back
     * button does.
     */
    var selectPage = 0
    var input_code: VerificationCodeView? = null
    var verifyData: JSONObject? = null
    var registe_layout: LinearLayout? = null
    var registe_info_layout: LinearLayout? = null
    var nikeNameBottomLayout: RelativeLayout? = null
    /**
     * Each message 0 is one one-second tick. Trace: after a successful send COUNTDOWN is 60, the
     * first tick shows "(59s)", and the sixtieth tick brings it to 0, which restores the label and
     * colour, re-enables the button and removes the tick already queued.
     */
    val handler: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Ticks do nothing until the verification page has been built and `reSendCode` is set.
            if (reSendCode != null) {
                if (msg.what == 0) {
                    COUNTDOWN--
                    reSendCode!!.text = getString(R.string.str_resend_email) + "(" + COUNTDOWN + "s)"
                    reSendCode!!.setTextColor(resources.getColor(R.color.color_hint_text_color))
                    // The next tick is queued before the zero check, so `removeMessages(0)` below
                    // is what actually ends the loop.
                    sendEmptyMessageDelayed(0, 1000)
                    if (COUNTDOWN == 0) {
                        reSendCode!!.isEnabled = true
                        COUNTDOWN = 60
                        reSendCode!!.text = getString(R.string.str_resend_email)
                        reSendCode!!.setTextColor(resources.getColor(R.color.color_05BE96))
                        removeMessages(0)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Stores "0" as the current type in `UserUtils` before any page is shown.
        UserUtils.setCurrentType("0")
        // Back first hides the keyboard for whichever field has focus. On page 0 it closes the
        // activity; on later pages it steps back one page and restores the nickname form.
        activity_finish.clickWithDebounce {
            try {
                //隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputEmail!!.hasFocus()) {
                    imm.hideSoftInputFromWindow(inputEmail!!.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                } else if (inputNickname!!.hasFocus()) {
                    imm.hideSoftInputFromWindow(inputNickname!!.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            } catch (ignored: Exception) {
            }
            if (selectPage <= 0) {
                finish()
            } else {
                selectPage--
                registe_layout?.visibility = LinearLayout.VISIBLE
                registe_info_layout?.visibility = LinearLayout.GONE
                nikeNameBottomLayout?.visibility = RelativeLayout.VISIBLE
                checkSelectedUI()
                vp.currentItem = selectPage
            }
        }
        // With three pages and a limit of 3, every page stays attached once built, so the view
        // fields set in `instantiateItem` keep pointing at live views.
        vp.offscreenPageLimit = 3
        vp.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, o: Any): Boolean {
                // Each page's root view is also its key, which is why `instantiateItem` returns
                // the view itself.
                return view == o
            }

            override fun getCount(): Int {
                return 3
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                var view: View? = null
                when (position) {
                    0 -> {
                        // Builds the email page. Focus and the keyboard are requested after 100
                        // ms, once the field is laid out.
                        view = LayoutInflater.from(this@RegisterActivityBrivovik).inflate(R.layout.layout_registe_email, container, false)
                        inputEmail = view.findViewById(R.id.inputEmail)
                        val next_button = view.findViewById<Button>(R.id.btnContinu)
                        inputEmail!!.postDelayed({
                            inputEmail!!.requestFocus()
                            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            Objects.requireNonNull(inputManager)
                            inputManager.showSoftInput(inputEmail, InputMethodManager.SHOW_IMPLICIT)
                        }, 100)
                        // The popup helper reports whether the email field is acceptable, and this
                        // callback toggles the button's clickability and background to match.
                        EmailActionPopup.handlerShowEmailPop(this@RegisterActivityBrivovik, inputEmail) { clickable: Boolean ->
                            next_button.isClickable = clickable
                            if (clickable) {
                                next_button.setBackgroundResource(R.drawable.drawable_black_create_account)
                            } else {
                                next_button.setBackgroundResource(R.drawable.drawable_gray_unlogin)
                            }
                        }
                        next_button.clickWithDebounce {
                            checkEmail()
                        }
                        // The listener returns true for every action, so all editor actions are
                        // consumed, but only GO runs `checkEmail()`.
                        inputEmail!!.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                            if (actionId == EditorInfo.IME_ACTION_GO) {
                                checkEmail()
                            }
                            true
                        }
                    }
                    1 -> {
                        // Builds the nickname page, which also holds the form and summary layouts
                        // that `register()` and back switch between.
                        view = LayoutInflater.from(this@RegisterActivityBrivovik).inflate(R.layout.layout_registe_nickname, container, false)
                        inputNickname = view.findViewById(R.id.inputNickname)
                        val layout_email = view.findViewById<LinearLayout>(R.id.layout_email)
                        val create_account_button = view.findViewById<Button>(R.id.btn_continu)
                        registe_info_layout = view.findViewById(R.id.registe_info_layout)
                        nikeNameBottomLayout = view.findViewById(R.id.nikeNameBottomLayout)
                        registe_layout = view.findViewById(R.id.registe_layout)
                        nickNameTV = view.findViewById(R.id.nickName)
                        emailTV = view.findViewById(R.id.email)
                        // Tapping the email summary goes back to the email page.
                        layout_email.clickWithDebounce {
                            vp.currentItem = 0
                        }
                        create_account_button.clickWithDebounce {
                            register()
                        }
                        if (inputNickname != null) {
                            inputNickname!!.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                                override fun afterTextChanged(s: Editable) {
                                    // The button is enabled for any non-empty nickname; length and
                                    // character rules are checked later in `register()`.
                                    val clickable = !StringUtils.isEmpty(inputNickname?.text.toString())
                                    create_account_button.isClickable = clickable
                                    if (clickable) {
                                        create_account_button.setBackgroundResource(R.drawable.drawable_black_create_account)
                                    } else {
                                        create_account_button.setBackgroundResource(R.drawable.drawable_gray_unlogin)
                                    }
                                }
                            })
                        }
                        inputNickname!!.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                            if (actionId == EditorInfo.IME_ACTION_GO) {
                                register()
                            }
                            true
                        }
                    }
                    else -> {
                        // Any position other than 0 or 1 builds the verification page, which with
                        // a count of 3 means position 2.
                        view = LayoutInflater.from(this@RegisterActivityBrivovik).inflate(R.layout.layout_registe_verify, container, false)
                        reSendCode = view.findViewById(R.id.re_send_code)
                        email_receiver = view.findViewById(R.id.email_receiver)
                        input_code = view.findViewById(R.id.input_code)
                        val numberKeyBoard = view.findViewById<NumberKeyBoard>(R.id.number_key_board)
                        // The code is four digits long. Each string the keypad emits replaces the
                        // whole code, observed with the activity as lifecycle owner.
                        input_code!!.setMaxLength(4)
                        numberKeyBoard.inputData!!.observe(this@RegisterActivityBrivovik) { s: String? -> input_code!!.setCode(s!!) }
                        reSendCode!!.clickWithDebounce {
                            sendEmail()
                        }
                        // When four digits are entered, this builds the same device and user JSON
                        // as `register()`, taking the email from the edit field, and sends the
                        // typed code in a header named "email". On success it clears the current
                        // team, saves the reply as the current user, opens
                        // `GoogleVerifyActivityBrivovik` and finishes. On failure it clears the
                        // keypad and shows the server message.
                        input_code!!.onInputComplete = { input: String ->
                            val jsonObject = JSONObject()
                            try {
                                val browserName = SystemInfoUtil.getSystemMobile()
                                val operateSystem = SystemInfoUtil.getAndroidVersionName()
                                val osVersion = SystemInfoUtil.getAndroidVersion()
                                jsonObject.put("email", inputEmail!!.text.toString())
                                jsonObject.put("nickName", inputNickname!!.text.toString())
                                jsonObject.put("clientType", "MOBILE")
                                jsonObject.put("browserName", browserName)
                                jsonObject.put("operateSystem", operateSystem)
                                jsonObject.put("osVersion", osVersion)
                                jsonObject.put("browserVersion", "mobile " + AppInfoUtils.getAppVersionName(this@RegisterActivityBrivovik))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            (EasyHttp.post(BaseHost.REGISTER)
                                    .baseUrl(BaseHost.BASE_URL)
                                    .headers("Content-Type", "application/json")
                                    .upJson(jsonObject.toString()) as PostRequest)
                                    .headers("email", input)
                                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject) {
                                            UserUtils.setCurrentTeam("")
                                            UserUtils.setCurrentUser(data.toString())
                                            showActivity(GoogleVerifyActivityBrivovik::class.java)
                                            finish()
                                        }

                                        override fun onFail(code: String, msg: String, data: JSONObject) {
                                            numberKeyBoard.setInput("")
                                            ToastUtils.showToast(msg)
                                        }
                                    }))
                        }
                        Log.d("reSendCode", "layout_registe_verify1: $reSendCode")
                    }
                }
                // The same view is returned as the page key that `isViewFromObject` compares
                // against.
                container.addView(view)
                return view!!
            }
        }
        // This fires for swipes and for programmatic `currentItem` changes alike, keeping
        // `selectPage` and the indicators in sync.
        vp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectPage = position
                checkSelectedUI()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @SuppressLint("SetTextI18n")
    internal fun register() {
        // The nickname must be 2 to 20 characters and pass the `StringUtils` character check, and
        // both failures show the same message. For example, "A" (length 1) is rejected, and so is
        // a 21-character name.
        val name = inputNickname!!.text.toString()
        if (TextUtils.isEmpty(name) || name.length < 2 || name.length > 20) {
            ToastUtils.showToast(getString(R.string.str_name16))
            return
        }
        if (!StringUtils.regexChineseAndNumberAndCharacterAndSpecial(name)) {
            ToastUtils.showToast(getString(R.string.str_name16))
            return
        }
        //隐藏键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        Objects.requireNonNull(imm)
        imm.hideSoftInputFromWindow(inputNickname!!.windowToken, 0)
        // While the request runs, the form is replaced by a summary of the name and email.
        registe_layout?.visibility = LinearLayout.GONE
        registe_info_layout?.visibility = LinearLayout.VISIBLE
        nikeNameBottomLayout?.visibility = RelativeLayout.GONE
        nickNameTV?.text = name
        if (emailTV != null) {
            emailTV!!.text = inputEmail!!.text.toString()
        }
        // Back is disabled so the user cannot leave mid-request; both callbacks below enable it
        // again.
        findViewById<View>(R.id.activity_finish).isEnabled = false
        // The register payload carries email, nickname, a fixed "MOBILE" client type, device and
        // OS details, and the app version prefixed with "mobile ".
        val jsonObject = JSONObject()
        try {
            val browserName = SystemInfoUtil.getSystemMobile()
            val operateSystem = SystemInfoUtil.getAndroidVersionName()
            val osVersion = SystemInfoUtil.getAndroidVersion()
            // The email is read from `inputed_email`, which `checkEmail()` filled when moving to
            // this page. This local name shadows the `inputEmail` field for the rest of the block.
            val inputEmail = findViewById<TextView>(R.id.inputed_email).text.toString()
            jsonObject.put("email", inputEmail)
            jsonObject.put("nickName", name)
            jsonObject.put("clientType", "MOBILE")
            jsonObject.put("browserName", browserName)
            jsonObject.put("operateSystem", operateSystem)
            jsonObject.put("osVersion", osVersion)
            jsonObject.put("browserVersion", "mobile " + AppInfoUtils.getAppVersionName(this))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        (EasyHttp.post(BaseHost.REGISTER)
                .baseUrl(BaseHost.BASE_URL)
                .headers("Content-Type", "application/json")
                .upJson(jsonObject.toString()) as PostRequest)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    // A plain success re-enables back and restores the form. Progress continues
                    // through the `A0304` branch of `onFail`.
                    override fun onSuccess(data: JSONObject) {
                        findViewById<View>(R.id.activity_finish).isEnabled = true
                        registe_layout?.visibility = LinearLayout.VISIBLE
                        registe_info_layout?.visibility = LinearLayout.GONE
                        nikeNameBottomLayout?.visibility = RelativeLayout.VISIBLE
                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {
                        findViewById<View>(R.id.activity_finish).isEnabled = true
                        // `A0304` carries `authId` and `uri`. They are saved for `sendEmail()`,
                        // the pager moves to the code page and the email is sent. Any other code
                        // restores the form and shows the server message.
                        if ("A0304" == code) {
                            // `authId` and `uri` are copied into the activity fields before
                            // `sendEmail()` reads them.
                            verifyData = data
                            val authId = data.optString("authId")
                            val uri = data.optString("uri")
                            val oper = data.optString("oper")
                            val types = data.optJSONArray("types")
                            this@RegisterActivityBrivovik.uri = uri
                            this@RegisterActivityBrivovik.authId = authId
                            // Jumping to page 2 triggers `onPageSelected`, which sets `selectPage`
                            // to 2 and updates the indicators.
                            vp.currentItem = 2
                            if (email_receiver != null) {
                                // The receiver line quotes the text of the email edit field.
                                email_receiver!!.text = (getString(R.string.str_email_sended)
                                        + "“" + inputEmail!!.text + "”。")
                            }
                            if (input_code != null) {
                                input_code!!.requestFocus()
                            }
                            sendEmail()
                        } else {
                            registe_layout?.visibility = LinearLayout.VISIBLE
                            registe_info_layout?.visibility = LinearLayout.GONE
                            nikeNameBottomLayout?.visibility = RelativeLayout.VISIBLE
                            ToastUtils.showToast(msg)
                        }
                    }
                }))
    }

    @SuppressLint("SetTextI18n")
    internal fun sendEmail() {
        // Resending stays disabled until the reply arrives. A true result starts the countdown,
        // while a false result or a failure re-enables the button with the plain send label.
        reSendCode!!.isEnabled = false
        (EasyHttp.get(BaseHost.SEND_EMAIL)
                .baseUrl(BaseHost.BASE_URL)
                .params("authId", authId)
                .params("uri", uri) as GetRequest)
                .execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
                    override fun onSuccess(data: Boolean) {
                        Log.d("reSendCode", "layout_registe_verify2: $reSendCode")
                        // The countdown restarts only when the server returns true and the
                        // verification page exists.
                        if (data && reSendCode != null) {
                            COUNTDOWN = 60
                            reSendCode!!.text = getString(R.string.str_resend_email) + "(60s)"
                            reSendCode!!.setTextColor(resources.getColor(R.color.color_hint_text_color))
                            // Pending ticks are cleared before scheduling, so resending
                            // mid-countdown does not start a second chain that would decrement
                            // twice per second.
                            handler.removeMessages(0)
                            handler.sendEmptyMessageDelayed(0, 1000)
                        } else {
                            reSendCode!!.isEnabled = true
                            reSendCode!!.text = getString(R.string.str_send)
                            reSendCode!!.setTextColor(resources.getColor(R.color.color_main_text_color))
                        }
                    }

                    override fun onFail(code: String, msg: String) {
                        // A failure restores a visible, enabled send button and shows the server
                        // message.
                        if (reSendCode != null) {
                            reSendCode!!.isEnabled = true
                            reSendCode!!.visibility = View.VISIBLE
                            reSendCode!!.text = getString(R.string.str_send)
                            reSendCode!!.setTextColor(resources.getColor(R.color.color_main_text_color))
                            ToastUtils.showToast(msg)
                        }
                    }
                }))
    }

    internal fun checkEmail() {
        // An empty email shows a prompt, and a malformed one shows a message with the address
        // inserted. Otherwise the server is asked whether it is registered: true shows the
        // already-registered message, and false copies the address to the nickname page and moves
        // there.
        val email = inputEmail!!.text.toString()
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(getString(R.string.str_input_email))
            return
        }
        if (!StringUtils.checkEmail(email)) {
            ToastUtils.showToast(getString(R.string.str_check_email, email))
            return
        }
        (EasyHttp.get(BaseHost.REGISTERED)
                .baseUrl(BaseHost.BASE_URL)
                .params("email", inputEmail!!.text.toString()) as GetRequest)
                .execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
                    override fun onSuccess(data: Boolean) {
                        if (data) {
                            ToastUtils.showToast(getString(R.string.str_email_registed))
                        } else {
                            vp.currentItem = 1
                            // This copied text is the email that `register()` later sends.
                            findViewById<TextView>(R.id.inputed_email).text = inputEmail!!.text.toString()
                        }
                    }

                    override fun onFail(code: String, msg: String) {
                        ToastUtils.showToast(msg)
                    }
                }))
    }

    fun checkSelectedUI() {
        // There is one indicator child per step, and only the child at `selectPage` gets the
        // selected shape. For example, with `selectPage` 1, child 1 is selected and children 0 and
        // 2 are not; any extra children stay unselected.
        val cCount = step_layout.childCount
        for (i in 0 until cCount) {
            val child = step_layout.getChildAt(i)
            if (i == selectPage) {
                child.background = getDrawable(R.drawable.shape_step_selected)
            } else {
                child.background = getDrawable(R.drawable.shape_step_unselected)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are dropped so the countdown never updates views after the activity is
        // destroyed.
        handler.removeMessages(0)
    }
}
