/*
 * Shows a full-screen dialog that lists the user's whitelisted wallet addresses from the server.
 * From it the user can pick an address, search, filter by coin, add, edit or delete entries, and
 * flip a whitelist status switch. initView registers the dialog on EventBus, wires every listener,
 * then calls getData, which refills walletAddressData (the list the adapter shares) and refreshes
 * the switch. After a deletion, and whenever anything posts a UdunEvent with code 1003, onEvent
 * reloads the list. dismiss unregisters the dialog from EventBus. Team privilege strings decide
 * which actions appear.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.brivovik.R
import com.brivovik.adapter.WhiteAddressAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.CommonActionPopup
import com.brivovik.customer.SystemCoinPopup
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.JSONObjectCallBack.HttpInterface
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.DeleteRequest
import com.zhouyou.http.request.GetRequest
import com.zhouyou.http.request.PutRequest

import kotlinx.android.synthetic.main.dialog_white_address_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * mainCoinType and coinType are the filters used by every reload except the coin-filter popup.
 * With a null listener, tapping a row neither selects it nor closes the dialog. The dialog height
 * passed to BaseDialog is the full screen height.
 */
class WhiteAddressListDialog(
    var activity: BrivovikBaseActivity,
    var mainCoinType: String,
    var coinType: String,
    var listener: OnAddressSelectedListener?
) : BaseDialog(activity, CommonUtils.getScreenHeight()) {
    /**
     * Assigned in initView before the first getData call, because getData's success callback calls
     * notifyDataSetChanged on it.
     */
    private lateinit var adapter: WhiteAddressAdapter
    /**
     * The same list instance is handed to the adapter, so getData clears and refills it in place
     * instead of replacing it.
     */
    private val walletAddressData: ArrayList<WalletAddressBean> = ArrayList()

    override fun initView(view: View) {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // When the current type is "0" the header shows the team name; any other value shows the
        // personal-center label.
        if (UserUtils.getCurrentType() == "0") {
            team_name.text = UserUtils.getCurrentTeam().getTeamName()
        } else {
            team_name.text = context.getString(R.string.str_personal_center)
        }

        add_address.clickWithDebounce {
            // Only users holding team:address:add can open the add dialog; everyone else just gets
            // a no-authority toast.
            if (!AuthorityConstant.containsTeamPrivs("team:address:add")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
            } else {
                WhiteAddressAddDialog(activity, null).show()
            }
        }
        address_filter.clickWithDebounce {
            // The chosen coin pair applies to this one reload with an empty keyword. mainCoinType
            // and coinType are left unchanged, so later reloads from search, delete or events use
            // the constructor filters again.
            SystemCoinPopup(context) { mainCoin, coinName ->
                getData(mainCoin, coinName, "")
            }.showDown(address_filter)
        }
        white_address_list.layoutManager = LinearLayoutManager(context)
        adapter = WhiteAddressAdapter(walletAddressData)
        // Tapping a row child hands that row's bean to the listener and then closes the dialog.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            var addressBean: WalletAddressBean = walletAddressData[position]
            if (listener != null) {
                listener!!.onSeleted(addressBean)
                dismiss()
            }
        }
        // Long-press shows the action popup only when the user may update or delete; the popup
        // gets one flag per privilege. The handler returns true in both branches, so the
        // long-press is consumed even when nothing appears.
        adapter.setOnItemChildLongClickListener { adapter, view, position ->
            if (!AuthorityConstant.containsTeamPrivs("team:address:update")
                && !AuthorityConstant.containsTeamPrivs("team:address:del")) {

            } else {
                CommonActionPopup(
                    context,
                    AuthorityConstant.containsTeamPrivs("team:address:update"),
                    AuthorityConstant.containsTeamPrivs("team:address:del"),
                    object : CommonActionPopup.OnActionListener {
                        override fun onEdit() {
                            WhiteAddressAddDialog(activity, walletAddressData[position]).show()
                        }

                        override fun onDelete() {
                            // The record is deleted by appending its id as a path segment.
                            EasyHttp.delete<DeleteRequest>(BaseHost.WHITE_ADDRESS + "/" + walletAddressData[position].id)
                                .baseUrl(UserUtils.getCurrentUrl())
                                .execute(object : JSONObjectCallBack(object : HttpInterface {
                                    override fun onSuccess(data: JSONObject) {
                                        ToastUtils.showToast(context.getString(R.string.str_delete_success))
                                        // Posting code 1003 also reaches this dialog's own
                                        // onEvent, so a successful delete triggers getData twice:
                                        // once here and once through the event.
                                        getData(mainCoinType, coinType, "")
                                        EventBus.getDefault().post(UdunEvent(1003, ""))
                                    }

                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                        // Only failure code A0304 that arrives with a data payload
                                        // starts verification. The server's authId, uri, oper and
                                        // types go to IdentifyVerifyManager, and its callback
                                        // retries the same delete with the entered codes as
                                        // headers. A0304 without data shows nothing.
                                        if ("A0304" == code) {
                                            if (data != null) {
                                                val authId = data.optString("authId")
                                                val uri = data.optString("uri")
                                                val oper = data.optString("oper")
                                                val types = data.optJSONArray("types")
                                                IdentifyVerifyManager.getInstance()
                                                    .verify(
                                                        context,
                                                        authId,
                                                        uri,
                                                        oper,
                                                        types
                                                    ) { email, google, type ->
                                                        val request =
                                                            EasyHttp.delete<DeleteRequest>(BaseHost.WHITE_ADDRESS + "/" + walletAddressData[position].id)
                                                                .baseUrl(UserUtils.getCurrentUrl())
                                                        // Type 1 sends only the email header and type 2 only
                                                        // the google header. Any other value, for example 3,
                                                        // sends both.
                                                        when (type) {
                                                            1 -> {
                                                                request.headers("email", email)
                                                            }

                                                            2 -> {
                                                                request.headers("google", google)
                                                            }

                                                            else -> {
                                                                request.headers("email", email)
                                                                request.headers("google", google)
                                                            }
                                                        }
                                                        request.execute(object : JSONObjectCallBack(object : HttpInterface {
                                                            override fun onSuccess(data: JSONObject) {
                                                                ToastUtils.showToast(context.getString(R.string.str_delete_success))
                                                                // The manager is told whether the verified retry
                                                                // succeeded (onCodeCorrect) or failed (onCodeError
                                                                // with the server code).
                                                                IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                                getData(mainCoinType, coinType, "")
                                                                EventBus.getDefault()
                                                                    .post(UdunEvent(1003, ""))
                                                            }

                                                            override fun onFail(
                                                                code: String?,
                                                                msg: String?,
                                                                data: JSONObject?
                                                            ) {
                                                                IdentifyVerifyManager.getInstance()
                                                                    .onCodeError(code)
                                                                ToastUtils.showToast(msg)
                                                            }
                                                        }) {

                                                        })
                                                    }
                                            }
                                        } else {
                                            // Any failure code other than A0304 just shows the
                                            // server message.
                                            ToastUtils.showToast(msg)
                                        }
                                    }
                                }) {})
                        }
                    }).showDown(adapter.getViewByPosition(position, R.id.action))
            }
            return@setOnItemChildLongClickListener true
        }
        white_address_list.adapter = adapter

        // The keyboard request is posted 100 ms after requestFocus so it runs once the field
        // already holds focus.
        search_layout.clickWithDebounce {
            search.requestFocus()
            search.postDelayed(Runnable {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }

        search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action hides the keyboard and queries with the typed keyword. An
                // empty keyword sends no request. Returning true for every action means the editor
                // never falls back to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(search.windowToken, 0)
                    val keyWord: String = search.text.toString()
                    if (TextUtils.isEmpty(keyWord)) return true
                    getData(mainCoinType, coinType, keyWord)
                }
                return true
            }
        })

        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field reloads the unfiltered list at once, without the user
                // pressing search.
                if (TextUtils.isEmpty(s.toString())) {
                    getData(mainCoinType, coinType, "")
                }
            }

        })
        address_status.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // The isPressed check limits the PUT to real user taps. The isChecked assignments
                // in getData and in the failure handler below run without a press, so they do not
                // send the request again.
                if(buttonView!!.isPressed()) {
                    if (isChecked) {
                        ToastUtils.showLong(context.getString(R.string.str_white_address_status_desc))
                    }
                    // Turning the switch on first shows a long explanatory toast, then the request
                    // is sent whichever way the switch moved.
                    EasyHttp.put<PutRequest>(BaseHost.WHITE_ADDRESS_STATUS)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .execute(object : JSONObjectCallBack(object : HttpInterface {
                            override fun onSuccess(data: JSONObject) {

                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                // On failure the switch goes back to its previous state; a
                                // successful response changes nothing locally.
                                address_status.isChecked = !isChecked
                                ToastUtils.showToast(msg)
                            }
                        }) {

                        })
                }
            }
        })
        // The first load uses the constructor filters and an empty keyword.
        getData(mainCoinType, coinType, "")
    }

    private fun getData(mainCoin: String, coinName: String, keyWord: String) {
        // A single request asks for a page size of 200; no further pages are ever requested.
        EasyHttp.get<GetRequest>(BaseHost.WHITE_ADDRESS_LIST).baseUrl(UserUtils.getCurrentUrl())
            .params("mainCoinTye", mainCoin)
            .params("coinType", coinName)
            .params("keyWord", keyWord)
            .params("pageSize", "200")
            .execute(object : JSONObjectCallBack(object : HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    var addresses: List<WalletAddressBean> = GsonUtil.jsonToList(
                        data.optJSONArray("rows").toString(),
                        WalletAddressBean::class.java
                    )
                    // The list is replaced wholesale. If zero rows come back, the empty layout is
                    // shown and the list hidden; one or more rows reverse that.
                    walletAddressData.clear()
                    walletAddressData.addAll(addresses)
                    if (walletAddressData.size == 0) {
                        empty_layout.visibility = View.VISIBLE
                        white_address_list.visibility = View.GONE
                    } else {
                        empty_layout.visibility = View.GONE
                        white_address_list.visibility = View.VISIBLE
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }) {


            })
        // The switch is visible only with team:operate, but its status is fetched and applied
        // either way.
        if (AuthorityConstant.containsTeamPrivs("team:operate")) {
            address_status.visibility = View.VISIBLE
        } else {
            address_status.visibility = View.GONE
        }
        EasyHttp.get<GetRequest>(BaseHost.WHITE_ADDRESS_STATUS).baseUrl(UserUtils.getCurrentUrl())
            .execute(object : JSONObjectCallBack(object : HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val status: String = data.optString("status")
                    // Only the string "1" checks the switch. Any other value, or a missing key
                    // (optString gives ""), unchecks it.
                    address_status.isChecked = ("1" == status)
                }

                // If the status fetch fails, the switch keeps whatever state it already had.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }) {

            })
    }

    /**
     * Implemented by callers that want the row the user tapped; the dialog closes right after the
     * callback.
     */
    interface OnAddressSelectedListener {
        fun onSeleted(address: WalletAddressBean)
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_white_address_list
    }

    /**
     * Runs on the main thread because getData touches views directly. Every event code except 1003
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1003) {
            getData(mainCoinType, coinType,"")
        }
    }

    /**
     * Unregistering here stops later 1003 events from reloading a dialog that is already closed.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }
}
