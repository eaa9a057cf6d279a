/*
 * Lets the user turn on one or both of two configuration entries for a project whose name comes
 * from the intent, and posts them as a JSON create request. initView wires the switches, two
 * checkboxes that exclude each other, three spinners and the confirm button; initData then loads
 * wallets and apply categories into the shared lists behind those spinners. Spinner selections, or
 * the first loaded item, fill three id fields that the confirm handler reads when building the
 * "configs" array. A server answer that asks for identity verification leads to a second send of
 * the same body with verification headers, and success on either send posts an event and closes
 * the screen.
 */
package com.brivovik.activity.project

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.PayApplyBean
import com.my.data.bean.WalletBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.bean.UdunEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds all form state in fields and views; no ViewModel or saved-state handling is used, so the
 * lists and ids are rebuilt from the network each time onCreate runs.
 */
class CreateProjectTypeActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Wallet id sent with the type "1" config; it stays 0 until initData loads at least one wallet
     * or the order spinner reports a selection.
     */
    private var selectedWalletOrderId: Long = 0
    /**
     * Wallet id sent with the type "2" config when cb_wallet is checked; set independently of
     * selectedWalletOrderId even though both spinners show the same list.
     */
    private var selectedWalletTransferId: Long = 0
    /**
     * Category id sent with the type "2" config when cb_apply is checked instead of cb_wallet.
     */
    private var selectedCategoryId: Long = 0

    /**
     * Backing list of both wallet spinners; initData changes it in place, so the adapters see the
     * new items once notifyDataSetChanged is called.
     */
    val walletList = ArrayList<WalletBean>()
    val applyList = ArrayList<PayApplyBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_project_type)
        // initView must run before initData, because the data callbacks cast each spinner's
        // adapter to ArrayAdapter and the cast would fail on a spinner with no adapter yet.
        initView()
        initData()
    }

    private fun initView() {
        window.statusBarColor = resources.getColor(R.color.color_F2F4F6)
        val finish = findViewById<ImageView>(R.id.finish)
        finish.clickWithDebounce {
            finish()
        }

        val projectName = findViewById<TextView>(R.id.project_name)
        // The same "projectName" extra is read again when the request body is built.
        projectName.text = intent.getStringExtra("projectName")

        val orderSwitch = findViewById<Switch>(R.id.order_switch)
        // Showing or hiding the layout does not reset selectedWalletOrderId; the switch state
        // alone decides at submit time whether the type "1" entry is sent.
        orderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.order_switch_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.order_switch_layout).visibility = View.GONE
            }
        }
        val transferSwitch = findViewById<Switch>(R.id.transferSwitch)
        transferSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                findViewById<LinearLayout>(R.id.transfer_layout).visibility = View.VISIBLE
                // Posting defers the scroll until after the next layout pass, so the scroll view
                // can measure the layout that just became visible and reach its bottom.
                findViewById<NestedScrollView>(R.id.scrollView).post {
                    findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
                }
            }else{
                findViewById<LinearLayout>(R.id.transfer_layout).visibility = View.GONE
            }
        }

        // Each checkbox sets the other to the opposite state. Checking cb_apply sets cb_wallet to
        // false, whose listener sets cb_apply to true again; cb_apply is already true, so no
        // further change event fires and the loop stops with exactly one box checked.
        findViewById<CheckBox>(R.id.cb_apply)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                findViewById<CheckBox>(R.id.cb_wallet).isChecked = !isChecked
            }

        findViewById<CheckBox>(R.id.cb_wallet)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                findViewById<CheckBox>(R.id.cb_apply).isChecked = !isChecked
            }

        val selectWalletOrder = findViewById<Spinner>(R.id.select_wallet_order_spinner)
        // The adapter's count comes from walletList, and each call inflates a fresh TextView that
        // shows walletName at that position.
        selectWalletOrder.adapter = object :
            ArrayAdapter<WalletBean>(this, R.layout.spinner_coin_item, walletList) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_coin_item, parent, false) as TextView
                view.text = walletList[position].walletName
                return view
            }

            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_coin_item, parent, false) as TextView
                view.text = walletList[position].walletName
                return view
            }
        }
        findViewById<Spinner>(R.id.select_wallet_order_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the chosen wallet's id; the index matches walletList because the
                    // adapter draws from that same list.
                    selectedWalletOrderId = walletList[position].walletId

                }

                // An empty selection leaves the previously stored id unchanged.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Shares walletList with the order spinner, so both offer the same wallets while keeping
        // separate selections.
        val selectWalletTransfer = findViewById<Spinner>(R.id.select_wallet_transfer)
        selectWalletTransfer.adapter = object :
            ArrayAdapter<WalletBean>(this, R.layout.spinner_coin_item, walletList) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_coin_item, parent, false) as TextView
                view.text = walletList[position].walletName
                return view
            }

            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_coin_item, parent, false) as TextView
                view.text = walletList[position].walletName
                return view
            }
        }
        findViewById<Spinner>(R.id.select_wallet_transfer).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedWalletTransferId = walletList[position].walletId

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        val selectApplyType = findViewById<Spinner>(R.id.select_apply_type)
        // Shows categoryName for each entry of applyList, drawing from the list the same way the
        // wallet adapters do.
        selectApplyType.adapter = object :
            ArrayAdapter<PayApplyBean>(this, R.layout.spinner_coin_item, applyList) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_coin_item, parent, false) as TextView
                view.text = applyList[position].categoryName
                return view
            }

            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_coin_item, parent, false) as TextView
                view.text = applyList[position].categoryName
                return view
            }
        }
        findViewById<Spinner>(R.id.select_apply_type).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the chosen category id, which is sent only when the transfer switch
                    // is on and cb_apply is checked.
                    selectedCategoryId = applyList[position].categoryId

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        findViewById<Button>(R.id.confirm).clickWithDebounce {
            // Checks run in order and stop at the first failure. For example, with the order
            // switch on and walletList empty, the str_choose_wallet toast appears and no request
            // is sent.
            if (findViewById<Switch>(R.id.order_switch).isChecked.not()
                && findViewById<Switch>(R.id.transferSwitch).isChecked.not()
            ) {
                ToastUtils.showToast(getString(R.string.str_choose_interface))
                return@clickWithDebounce
            }
            if (findViewById<Switch>(R.id.order_switch).isChecked
                && walletList.size == 0
            ) {
                ToastUtils.showToast(getString(R.string.str_choose_wallet))
                return@clickWithDebounce
            }
            // Only the list tied to the checked box is tested; if neither box has been checked,
            // the transfer entry passes with no list check.
            if (findViewById<Switch>(R.id.transferSwitch).isChecked) {
                if (findViewById<CheckBox>(R.id.cb_wallet).isChecked
                    && walletList.size == 0
                ) {
                    ToastUtils.showToast(getString(R.string.str_choose_wallet))
                    return@clickWithDebounce
                }
                if (findViewById<CheckBox>(R.id.cb_apply).isChecked
                    && applyList.size == 0
                ) {
                    ToastUtils.showToast(getString(R.string.str_choose_audit_flow))
                    return@clickWithDebounce
                }
            }
            Log.d("confirm", "initView: next")
            // Body shape: projectName plus a configs array. With both switches on, cb_apply
            // checked and a selected categoryId of 7, configs holds {type "1", walletId} followed
            // by {type "2", categoryId 7}.
            val json = JSONObject()
            json.put("projectName", intent.getStringExtra("projectName"))
            val array = JSONArray()
            if (findViewById<Switch>(R.id.order_switch).isChecked) {
                val obj = JSONObject()
                obj.put("type", "1")
                obj.put("walletId", selectedWalletOrderId)
                array.put(obj)
            }
            if (findViewById<Switch>(R.id.transferSwitch).isChecked) {
                val obj = JSONObject()
                obj.put("type", "2")
                // cb_wallet is tested first; if neither box is checked, the type "2" entry carries
                // only its type.
                if (findViewById<CheckBox>(R.id.cb_wallet).isChecked) {
                    obj.put("walletId", selectedWalletTransferId)
                } else if (findViewById<CheckBox>(R.id.cb_apply).isChecked) {
                    obj.put("categoryId", selectedCategoryId)
                }
                array.put(obj)
            }
            json.put("configs", array)
            // Sent to the current team's base URL as a raw JSON string; the json object is kept so
            // the retry below can send the identical body.
            EasyHttp.post(BaseHost.PROJECT_CREATE)
                .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                .headers("Content-Type", "application/json")
                .upJson(json.toString())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {

                    override fun onSuccess(data: JSONObject?) {
                        // Other screens subscribed to the default EventBus receive UdunEvent(1011,
                        // "") before this activity closes.
                        EventBus.getDefault().post(UdunEvent(1011, ""))
                        finish()
                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {
                        // A0304: identity verification is required, then the request is sent again with the codes
                        if ("A0304" == code) {
                            // Values from the failure payload are handed unchanged to
                            // IdentifyVerifyManager, which calls back with the entered codes and
                            // an auth type.
                            val authId = data.optString("authId")
                            val uri = data.optString("uri")
                            val oper = data.optString("oper")
                            val types = data.optJSONArray("types")
                            IdentifyVerifyManager.getInstance()
                                .verify(
                                    this@CreateProjectTypeActivityBrivovik,
                                    authId,
                                    uri,
                                    oper,
                                    types
                                ) { email, google, _authType ->
                                    val r = EasyHttp.post(BaseHost.PROJECT_CREATE)
                                        .baseUrl(
                                            UserUtils.getCurrentTeam().teamUrl
                                        )
                                        .headers(
                                            "Content-Type",
                                            "application/json"
                                        )
                                        .upJson(json.toString())
                                    // Auth type 1 adds only the email header, 2 adds only the
                                    // google header, and any other value adds both.
                                    when (_authType) {
                                        1 -> r.headers("email", email)
                                        2->r.headers("google",google)
                                        else -> {
                                            r.headers("email", email)
                                            r.headers("google",google)
                                        }
                                    }
                                    r.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject) {
                                            EventBus.getDefault().post(UdunEvent(1011, ""))
                                            // Tells the verification manager the codes were
                                            // accepted before the screen is finished.
                                            IdentifyVerifyManager.getInstance().onCodeCorrect()
                                            finish()
                                        }

                                        override fun onFail(
                                            code: String,
                                            msg: String,
                                            data: JSONObject
                                        ) {
                                            // Passes the error code to the verification manager
                                            // and shows the message; the activity stays open, so
                                            // the user can try again.
                                            IdentifyVerifyManager.getInstance().onCodeError(code)
                                            ToastUtils.showToast(msg)
                                        }

                                    }))
                                }
                        } else {
                            // Any other failure code only shows the server's message and leaves
                            // the form as it was.
                            ToastUtils.showToast(msg)
                        }
                    }

                }))
        }
    }

    private fun initData() {
        // Wallets come from the team URL, while apply categories below use
        // UserUtils.getCurrentUrl(); the two requests run independently and may finish in either
        // order.
        EasyHttp.post(BaseHost.WALLET_LIST)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {

                override fun onSuccess(data: JSONArray) {
                    val walletBeans = GsonUtil.jsonToList(data.toString(), WalletBean::class.java)
                    // Clearing first keeps a repeated load from duplicating entries; only wallets
                    // whose mode equals "C" are kept.
                    walletList.clear()
                    walletList.addAll(walletBeans.filter { it.mode == "C" })
                    (findViewById<Spinner>(
                        R.id.select_wallet_order_spinner
                    ).adapter as ArrayAdapter<*>).notifyDataSetChanged()
                    (findViewById<Spinner>(
                        R.id.select_wallet_transfer
                    ).adapter as ArrayAdapter<*>).notifyDataSetChanged()
                    // Defaults both wallet ids to the item shown at position 0, so they are set
                    // even if no selection callback arrives before the user submits.
                    if (walletList.size > 0) {
                        selectedWalletOrderId = walletList[0].walletId
                        selectedWalletTransferId = walletList[0].walletId
                    }

                }

                // Failures are ignored, so walletList stays as it was; if it is empty, confirm
                // blocks any choice that needs a wallet.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                }

            }))

        // Uses GET, unlike the wallet and create requests, which use POST.
        EasyHttp.get(BaseHost.PAY_APPLY_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {

                override fun onSuccess(data: JSONArray) {
                    val payApplyBeans =
                        GsonUtil.jsonToList(data.toString(), PayApplyBean::class.java)
                    applyList.clear()
                    // Keeps only categories whose openFlag equals "0", replacing any previous
                    // contents.
                    applyList.addAll(payApplyBeans.filter { it.openFlag.equals("0") })
                    (findViewById<Spinner>(
                        R.id.select_apply_type
                    ).adapter as ArrayAdapter<*>).notifyDataSetChanged()
                    if (applyList.size > 0)
                        // Defaults the category id to the first entry, matching what the spinner
                        // shows at position 0.
                        selectedCategoryId = applyList[0].categoryId
                }

                // Failures are ignored; with applyList empty, confirm rejects the transfer entry
                // while cb_apply is checked.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                }

            }))
    }
}
