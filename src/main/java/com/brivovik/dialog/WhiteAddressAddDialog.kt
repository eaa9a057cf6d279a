/*
 * A dialog for adding a whitelisted address or editing an existing one. On open it registers with
 * EventBus, wires up the views, and downloads the coin list into a spinner; if a bean was passed
 * in, it also preselects that coin and fills in the alias and address fields. Confirm checks the
 * address locally with ChainLib against the selected coin's main coin type, then sends either a
 * POST to create the entry or a PUT to update it, both to the same endpoint. If the server answers
 * with code A0304, the dialog runs IdentifyVerifyManager and resends the identical JSON body with
 * email and/or google headers. Success posts event 1003, which this dialog also receives to clear
 * its fields and close; event 1020 fills the address field, and dismiss ends the EventBus
 * subscription.
 */
package com.brivovik.dialog

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.activity.ScanActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uduncloud.crypto.ChainLib
import com.zhouyou.http.EasyHttp
import com.brivovik.utils.IdentifyVerifyManager

import kotlinx.android.synthetic.main.dialog_white_address_add.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor arguments choose the mode. A null walletAddressBean means add. A bean with
 * isFrom true means add and then pass the alias to unit. Any other bean means edit that bean's id
 * with a PUT. flag only affects the title, and unit receives the alias after a successful add from
 * an isFrom bean or after any successful edit.
 */
class WhiteAddressAddDialog(var activity: AppCompatActivity, var walletAddressBean: WalletAddressBean?,
                            var flag: Boolean? = false,
                            val unit: ((name: String) -> Unit)? = null) : BaseDialog(activity) {

    /**
     * The layout must contain the views used below through synthetic accessors (coin_list,
     * coin_logo, address_alias, address_detail, confirm, scan_address, dismiss, tv_title).
     */
    override fun setLayoutResId(): Int {
        return R.layout.dialog_white_address_add
    }

    /**
     * The order of steps matters here. The adapter is assigned before getData is called, because
     * getData's success callback reads the lateinit adapter, and reading it earlier would throw.
     */
    override fun initView(view: View?) {

        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when the dialog is not already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The title switches to the edit string only when a bean is given and flag is exactly
        // false; a null flag keeps the default title, because null == false is false.
        if (walletAddressBean != null && flag == false) {
            tv_title.text = context.getString(R.string.str_name119)
        }
        dismiss.clickWithDebounce {
            this.dismiss()
        }
        scan_address.clickWithDebounce {
            // If camera permission is denied, nothing happens. The scanner is started from the
            // host activity with request code 1001, so its result arrives in the activity's
            // onActivityResult and not in this dialog.
            RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe { granted ->
                if (granted) {
                    activity.startActivityForResult(
                        Intent(
                            context,
                            ScanActivityBrivovik::class.java
                        ), 1001
                    )
                }
            }
        }

        coin_list.setPopupBackgroundResource(R.drawable.shape_white_corner)
        coin_list.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner positions index straight into systemCoinList, since the adapter is
                // backed by that same list; the emptiness check keeps the lookup off an empty
                // list.
                if (systemCoinList.isNotEmpty()) {
                    Glide.with(context)
                        .load(systemCoinList[position].logo)
                        .into(coin_logo)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // ArrayAdapter uses the passed list as its backing store, so the clear and addAll calls in
        // getData followed by notifyDataSetChanged are enough to refresh the rows without building
        // a new adapter.
        adapter = object : ArrayAdapter<WalletAddressBean>(
            context, R.layout.spinner_coin_item, systemCoinList
        ) {
            // A fresh row is inflated on every call and convertView is ignored; the collapsed
            // spinner shows the coin's showCoinName.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.spinner_coin_item, parent, false)
                (view as TextView).text = systemCoinList[position].showCoinName
                //选中后显示的item使用粗体样式
                view.setTypeface(Typeface.DEFAULT_BOLD)
                return view
            }

            // The dropdown rows use the same layout and text but keep the default typeface, so
            // only the collapsed selection is bold.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.spinner_coin_item, parent, false)
                (view as TextView).text = systemCoinList[position].showCoinName
                return view
            }


        }
        // The confirm button is debounced, and every early return below leaves the dialog open
        // with its input untouched.
        confirm.clickWithDebounce {
            val selectedItemPosition = coin_list.selectedItemPosition
            // With an empty coin list, for example after getData failed, confirm does nothing at
            // all.
            if (systemCoinList.size > 0) {
                val systemCoinDBBean = systemCoinList[selectedItemPosition]
                val addressAliasParam = address_alias.text.toString()
                val addressDetailParam = address_detail.text.toString()
                // Only the address is required; an empty alias is sent as an empty string.
                if (TextUtils.isEmpty(addressDetailParam)) {
                    return@clickWithDebounce
                }

                // verifyAddress returns a JSON string. Both its "success" and "payload" fields
                // must be true, and because optBoolean yields false for a missing or non-boolean
                // key, a reply lacking either key also counts as an invalid address.
                val valid = ChainLib.getInstance().verifyAddress(
                    addressDetailParam,
                    systemCoinList[selectedItemPosition].mainCoinType.toInt()
                )
                val result = JSONObject(
                    valid
                )
                Log.d("WhiteAddressAddDialog", "initView: $result")
                if (!(result.optBoolean("success"))) {
                    ToastUtils.showToast(context.getString(R.string.str_invalid_address))
                    return@clickWithDebounce
                }
                if (!result.optBoolean("payload")) {
                    ToastUtils.showToast(context.getString(R.string.str_invalid_address))
                    return@clickWithDebounce
                }
                // There are three request paths. A null bean creates an entry with a POST, a bean
                // with isFrom also creates an entry but reports the alias through unit, and any
                // other bean is updated with a PUT that carries its id.
                if (walletAddressBean == null) {
                    // The body carries the selected coin's mainCoinType and coinType together with
                    // the typed alias and address; the same param object is reused unchanged if a
                    // verified retry is needed.
                    val param = JSONObject()
                    param.put("mainCoinType", systemCoinDBBean.mainCoinType)
                    param.put("coinType", systemCoinDBBean.coinType)
                    param.put("alias", addressAliasParam)
                    param.put("address", addressDetailParam)
                    EasyHttp.post(BaseHost.WHITE_ADDRESS).baseUrl(UserUtils.getCurrentUrl())
                        .headers("Content-Type", "application/json").upJson(param.toString())
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                ToastUtils.showToast(context.getString(R.string.str_add_success))
                                address_alias.setText("")
                                address_detail.setText("")
                                EventBus.getDefault().post(UdunEvent(1003, ""))
                                this@WhiteAddressAddDialog.dismiss()

                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                // A0304 makes the server's reply data the input to identity
                                // verification: authId, uri, oper and the types array are passed
                                // through unchanged, and the callback hands back the codes the
                                // user entered.
                                if ("A0304" == code) {
                                    val authId = data.optString("authId")
                                    val uri = data.optString("uri")
                                    val oper = data.optString("oper")
                                    val types = data.optJSONArray("types")
                                    IdentifyVerifyManager.getInstance().verify(context, authId, uri, oper, types) { email, google, type ->
                                        val postRequest = EasyHttp.post(BaseHost.WHITE_ADDRESS).baseUrl(UserUtils.getCurrentUrl())
                                            .headers("Content-Type", "application/json")
                                            .upJson(param.toString())
                                        // The callback's type decides which headers are added to
                                        // the retried request. Type 1 adds only email and type 2
                                        // adds only google; any other value, such as 3, adds both
                                        // headers.
                                        when (type) {
                                            1 -> {
                                                postRequest.headers("email", email)
                                            }
                                            2 -> {
                                                postRequest.headers("google", google)
                                            }
                                            else -> {
                                                postRequest.headers("email", email)
                                                postRequest.headers("google", google)
                                            }
                                        }
                                        // On a successful retry the dialog does not call dismiss
                                        // itself; it closes when it receives the 1003 event it
                                        // posts, through onEvent. The verification manager is told
                                        // whether the code was accepted.
                                        postRequest.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                            override fun onSuccess(data: JSONObject) {
                                                IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                ToastUtils.showToast(context.getString(R.string.str_add_success))
                                                address_alias.setText("")
                                                address_detail.setText("")
                                                EventBus.getDefault().post(UdunEvent(1003, ""))
                                            }

                                            override fun onFail(code: String, msg: String, data: JSONObject) {
                                                // The server's error code goes back to the
                                                // verification manager, and its message is shown to
                                                // the user.
                                                IdentifyVerifyManager.getInstance().onCodeError(code)
                                                ToastUtils.showToast(msg)
                                            }

                                        }))
                                    }
                                } else {
                                    // Any failure other than A0304 shows only the server message
                                    // and leaves the dialog open for another attempt.
                                    ToastUtils.showToast(msg)
                                }
                            }

                        }))
                } else {
                    // walletAddressBean is read with !! here, but the enclosing else branch
                    // already rules out null, because the dialog's own code never reassigns the
                    // field.
                    if (walletAddressBean!!.isFrom) {
                        val param = JSONObject()
                        param.put("mainCoinType", systemCoinDBBean.mainCoinType)
                        param.put("coinType", systemCoinDBBean.coinType)
                        param.put("alias", addressAliasParam)
                        param.put("address", addressDetailParam)
                        EasyHttp.post(BaseHost.WHITE_ADDRESS).baseUrl(UserUtils.getCurrentUrl())
                            .headers("Content-Type", "application/json").upJson(param.toString())
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    ToastUtils.showToast(context.getString(R.string.str_add_success))
                                    // unit is invoked before the fields are cleared, so it
                                    // receives the alias the user typed, which is captured in
                                    // addressAliasParam.
                                    unit?.invoke(addressAliasParam)
                                    address_alias.setText("")
                                    address_detail.setText("")
                                    EventBus.getDefault().post(UdunEvent(1003, ""))
                                    this@WhiteAddressAddDialog.dismiss()
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                    if ("A0304" == code) {
                                        val authId = data.optString("authId")
                                        val uri = data.optString("uri")
                                        val oper = data.optString("oper")
                                        val types = data.optJSONArray("types")
                                        // This verification call receives the activity, whereas
                                        // the other two branches pass the dialog's context; the
                                        // rest of the retry flow matches the plain add path.
                                        IdentifyVerifyManager.getInstance().verify(activity, authId, uri, oper, types) { email, google, type ->
                                            val postRequest = EasyHttp.post(BaseHost.WHITE_ADDRESS)
                                                .baseUrl(UserUtils.getCurrentUrl())
                                                .headers("Content-Type", "application/json")
                                                .upJson(param.toString())
                                            when (type) {
                                                1 -> {
                                                    postRequest.headers("email", email)
                                                }
                                                2 -> {
                                                    postRequest.headers("google", google)
                                                }
                                                else -> {
                                                    postRequest.headers("email", email)
                                                    postRequest.headers("google", google)
                                                }
                                            }
                                            postRequest.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    // unit is called before onCodeCorrect here, which is
                                                    // the reverse of the edit path's order.
                                                    unit?.invoke(addressAliasParam)
                                                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                    ToastUtils.showToast(context.getString(R.string.str_add_success))
                                                    address_alias.setText("")
                                                    address_detail.setText("")
                                                    EventBus.getDefault().post(UdunEvent(1003, ""))
                                                }

                                                override fun onFail(code: String, msg: String, data: JSONObject) {
                                                    IdentifyVerifyManager.getInstance().onCodeError(code)
                                                    ToastUtils.showToast(msg)
                                                }
                                            }))
                                        }
                                    } else {
                                        ToastUtils.showToast(msg)
                                    }
                                }

                            }))

                    } else {
                        // The edit body adds the existing bean's id, so the PUT updates that entry
                        // instead of creating a new one.
                        val param = JSONObject()
                        param.put("id", walletAddressBean!!.id)
                        param.put("mainCoinType", systemCoinDBBean.mainCoinType)
                        param.put("coinType", systemCoinDBBean.coinType)
                        param.put("alias", addressAliasParam)
                        param.put("address", addressDetailParam)
                        EasyHttp.put(BaseHost.WHITE_ADDRESS).baseUrl(UserUtils.getCurrentUrl())
                            .headers("Content-Type", "application/json").upJson(param.toString())
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    // updateObject runs before the fields are cleared so that the
                                    // caller's bean and callback see the values that were just
                                    // saved.
                                    updateObject(systemCoinDBBean, addressAliasParam, addressDetailParam)
                                    ToastUtils.showToast(context.getString(R.string.str_change_success))
                                    address_alias.setText("")
                                    address_detail.setText("")
                                    EventBus.getDefault().post(UdunEvent(1003, ""))
                                    dismiss()
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                    if ("A0304" == code) {
                                        val authId = data.optString("authId")
                                        val uri = data.optString("uri")
                                        val oper = data.optString("oper")
                                        val types = data.optJSONArray("types")
                                        // The verified retry for an edit builds a PUT with the
                                        // same body, so the id stays the same on the second
                                        // attempt.
                                        IdentifyVerifyManager.getInstance().verify(context, authId, uri, oper, types) { email, google, type ->
                                            val putRequest = EasyHttp.put(BaseHost.WHITE_ADDRESS)
                                                .baseUrl(UserUtils.getCurrentUrl())
                                                .headers("Content-Type", "application/json")
                                                .upJson(param.toString())
                                            when (type) {
                                                1 -> {
                                                    putRequest.headers("email", email)
                                                }
                                                2 -> {
                                                    putRequest.headers("google", google)
                                                }
                                                else -> {
                                                    putRequest.headers("email", email)
                                                    putRequest.headers("google", google)
                                                }
                                            }
                                            putRequest.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                    updateObject(systemCoinDBBean, addressAliasParam, addressDetailParam)
                                                    ToastUtils.showToast(context.getString(R.string.str_change_success))
                                                    address_alias.setText("")
                                                    address_detail.setText("")
                                                    EventBus.getDefault().post(UdunEvent(1003, ""))
                                                }

                                                override fun onFail(code: String, msg: String, data: JSONObject) {
                                                    IdentifyVerifyManager.getInstance().onCodeError(code)
                                                    ToastUtils.showToast(msg)
                                                }

                                            }))
                                        }

                                    } else {
                                        ToastUtils.showToast(msg)
                                    }
                                }

                            }))
                    }

                }
            }

        }

        getData(walletAddressBean)

    }

    /**
     * The caller's bean is updated in place, which lets any holder of that reference see the new
     * coin, alias, address and logo without fetching again. The coin fields and logo come from the
     * selected spinner entry, and unit is still called even when walletAddressBean is null.
     */
    private fun updateObject(systemCoinDBBean: WalletAddressBean, addressAliasParam: String, addressDetailParam: String) {
        walletAddressBean?.let {
            it.mainCoinType = systemCoinDBBean.mainCoinType
            it.coinType = systemCoinDBBean.coinType
            it.alias = addressAliasParam
            it.address = addressDetailParam
            it.logo = systemCoinDBBean.logo
        }
        unit?.invoke(addressAliasParam)
    }

    /**
     * The adapter is lateinit and is assigned in initView before getData can use it.
     */
    lateinit var adapter: ArrayAdapter<WalletAddressBean>
    /**
     * Only coins whose isEnable is "1" are kept here, and this list backs the adapter, so indices
     * in it match spinner positions.
     */
    val systemCoinList = ArrayList<WalletAddressBean>()

    /**
     * Events are delivered on the main thread. Code 1003 is posted by every successful save in
     * this dialog and by any other sender, and closes the dialog; code 1020 replaces the address
     * field with eventMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1003) {
            address_alias.setText("")
            address_detail.setText("")
            dismiss()
        } else if (udunEvent.eventCode == 1020) {
            val eventMsg = udunEvent.eventMsg
            address_detail.setText(eventMsg)
        }
    }


    /**
     * The GET fills the coin list, binds the adapter and then preselects a coin. The parameter is
     * the bean being edited, or null when adding a new entry.
     */
    private fun getData(systemCoinDBBean: WalletAddressBean?) {
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST).baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val list =
                        GsonUtil.jsonToList(data.toString(), WalletAddressBean::class.java)
                    systemCoinList.clear()
                    // The filter is written as "1".equals(...) so that a null isEnable is simply
                    // excluded instead of causing an error.
                    systemCoinList.addAll(list.filter { "1".equals(it.isEnable) })
                    coin_list.adapter = adapter
                    adapter.notifyDataSetChanged()
                    if (systemCoinDBBean != null) {
                        Glide.with(context).load(systemCoinDBBean.logo).into(coin_logo)
                        // A coin matches only when both coinType and mainCoinType are equal. When
                        // nothing matches, tmp is -1, the spinner keeps its first entry, and the
                        // bean's logo and text are still shown.
                        val tmp = systemCoinList.indexOfFirst {
                            it.coinType == systemCoinDBBean.coinType && it.mainCoinType == systemCoinDBBean.mainCoinType
                        }
                        if (tmp >= 0) {
                            coin_list.setSelection(tmp, true)
                        }
                        address_alias.setText(systemCoinDBBean.alias)
                        address_detail.setText(systemCoinDBBean.address)
                        // The early return skips loading the first coin's logo, which would
                        // otherwise replace the bean's logo.
                        return
                    }
                    if (systemCoinList.isNotEmpty()) {
                        // The first coin's logo is loaded directly because the spinner starts at
                        // position 0.
                        Glide.with(context).load(systemCoinList[0].logo).into(coin_logo)
                    }

                }

                // On failure the list stays empty, so the spinner has no entries and confirm does
                // nothing until the dialog is opened again.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))

    }

    /**
     * Unregistering after super.dismiss pairs with the registration in initView, so a closed
     * dialog no longer receives 1003 or 1020 events.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }


}
