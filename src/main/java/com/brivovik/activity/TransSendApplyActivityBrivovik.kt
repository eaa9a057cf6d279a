/*
 * Lets the user apply for a transfer from one wallet: it loads the wallet's enabled coins, picks a
 * coin and a sending address, shows that address's balance, and checks the input before posting
 * the application. On start, initParams reads the intent extras. getWalletCoin then fetches the
 * system coin list and the wallet detail, keeps only enabled coins and calls getData. getData
 * stores the coin fields and calls getDefaultSendAddress, whose response fills
 * selectedAddressCoinBean; showDefaultSendAddress then writes the from-address and
 * walletAvaliable. The send button runs local checks, an offline address check, then server
 * address and white-list lookups, and only after these does gotoApply post the request.
 */
package com.brivovik.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.brivovik.activity.main.PersonalSpaceActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.SenderAddressListDialog
import com.brivovik.dialog.WalletCoinDialog
import com.brivovik.dialog.WhiteAddressAddDialog
import com.brivovik.dialog.WhiteAddressListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringMsgObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uduncloud.crypto.ChainLib
import com.zhouyou.http.EasyHttp

import kotlinx.android.synthetic.main.activity_trans_send_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TransSendApplyActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Enabled coins of the wallet, filled by getWalletCoin; selectedIndex and the coin dialog's
     * index point into it. It stays empty until both startup requests succeed. getWalletCoin
     * appends to it and is called once from onCreate.
     */
    var walletCoinData = ArrayList<WalletCoinBean>()
    /**
     * Read from the required intent extra in initParams; getDefaultSendAddress and the
     * sender-address dialog read this field.
     */
    lateinit var walletId: String
    /**
     * Starts as the intent extra and is replaced by getData whenever a coin is selected. The
     * offline address check calls toInt on it, so it must hold an integer string.
     */
    lateinit var mainCoinType: String
    lateinit var coinType: String
    /**
     * Scale passed to the balance rounding in showDefaultSendAddress through toInt. It is "6"
     * until getData stores the selected coin's value.
     */
    private var decimals:String = "6"
    /**
     * Set only in getData. showDefaultSendAddress and onEvent read it, so getData must have run
     * before either of them.
     */
    private lateinit var symbol: String
    /**
     * Plain-decimal balance of the selected sending address, written by showDefaultSendAddress and
     * reset to "0" on a coin switch. Both balance checks compare the amount against it, so while
     * it is "0" any positive amount gets the insufficient-funds toast.
     */
    private var walletAvaliable:String = "0"
    /**
     * Position of the selected coin in walletCoinData, set by getWalletCoin and by the coin
     * dialog.
     */
    var selectedIndex = 0
    lateinit var loading: LoadingDialog
    // 传入进来的地址币种信息
    var selectedAddressCoinBean: AddressCoinBean? = null

    /**
     * Wires all listeners before starting the data load at the end, so the fields that initParams
     * sets are ready when the first request runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trans_send_new)
        loading = LoadingDialog(this, false)
        activityFinish.clickWithDebounce { finish() }

        llGasFee.visibility = View.GONE
        // Must run before the listeners and getWalletCoin read walletId, mainCoinType and
        // coinType, which are lateinit.
        initParams()
        // Only the amount field has a watcher. Code that fills the to-address calls checkSubMit
        // itself, so the send button state follows both fields.
        amount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkSubMit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        changeCoinType.clickWithDebounce {
            // Nothing to pick until getWalletCoin has loaded at least one enabled coin.
            if (walletCoinData.size <= 0) return@clickWithDebounce
            val dialog = WalletCoinDialog(
                0,
                this,
                walletCoinData,
                object: WalletCoinDialog.OnClickListener  {
                    override fun onClick(index:Int) {
                        // A new coin clears the chosen sending address and the balance, so the
                        // address response for the new coin selects its first returned address
                        // instead of keeping one that belongs to the old coin.
                        selectedIndex = index
                        // 切换币种后，就不动这个地址币种了，自动选中默认地址
                        selectedAddressCoinBean = null
                        et_from_address.setText("")
                        walletAvaliable = "0"
                        tvWalletAvailable.text = ""
                        // getData updates mainCoinType, coinType, decimals and symbol and starts
                        // the address request. The balance stays "0" until that response arrives.
                        getData(walletId,
                            walletCoinData[selectedIndex].mainCoinType,
                            walletCoinData[selectedIndex].coinType,
                            walletCoinData[selectedIndex].logo,
                            walletCoinData[selectedIndex].showCoinName,
                            walletCoinData[selectedIndex].decimals
                        )
                        tradeRemark.setText("")
                        et_to_address.setText("")
                        // Setting "0" fires the amount watcher, and checkSubMit then disables the
                        // send button.
                        amount.setText("0")
                    }
                }
            )
            dialog.show()
        }

        addressBook.clickWithDebounce {
            // With no coins loaded selectedIndex 0 is not below size 0, so the dialog is not
            // opened.
            if (selectedIndex >= walletCoinData.size) return@clickWithDebounce
            val dialog = WhiteAddressListDialog(
                this,
                mainCoinType,
                coinType,
                object: WhiteAddressListDialog.OnAddressSelectedListener  {
                    // The picked address has spaces removed via removeEmpty, and checkSubMit runs
                    // because the to-address field has no watcher.
                    override fun onSeleted(address: WalletAddressBean) {
                        run {
                            et_to_address.setText(StringUtils.removeEmpty(address.address))
                            checkSubMit()
                        }
                    }
                }
            )
            dialog.show()
        }

        scan.clickWithDebounce {
            // Camera permission is requested on each tap. Only a grant opens the scanner, with
            // request code 1001, which onActivityResult matches; a denial does nothing.
            var rxPermission = RxPermissions(this)
            rxPermission.request(Manifest.permission.CAMERA).subscribe { aBoolean ->
                run {
                    if (aBoolean) {
                        startActivityForResult(
                            Intent(
                                this,
                                ScanActivityBrivovik::class.java
                            ), 1001
                        )
                    }
                }
            }

        }
        // Checks run in this order: non-empty to-address, from differs from to, amount within
        // balance, offline address format, then the server lookups. Each failure shows a toast and
        // stops, except a failed offline check, which ends without a message.
        btnSend.clickWithDebounce {
            val fromAddr = et_from_address.text.toString()
            val toAddr = et_to_address.text.toString()
            if(TextUtils.isEmpty(toAddr)){
                ToastUtils.showToast(getString(R.string.str_invalid_address))
                return@clickWithDebounce
            }
            // The same-address check is skipped while no sending address has been loaded.
            if(!StringUtils.isEmpty(fromAddr)&&fromAddr==toAddr){
                ToastUtils.showToast(getString(R.string.str_address_wrong))
                return@clickWithDebounce
            }
            // checkSubMit only enables this button when the amount parses to a positive float, so
            // these conversions normally succeed. Example: balance "1.5" and amount "2" give 1.5 <
            // 2, so the insufficient-funds toast is shown and nothing is sent.
            val sendAmount = BigDecimalUtils.toPlainString(amount.text.toString())
            var avail = walletAvaliable.toFloat()
            var sendAmountfloat = sendAmount.toFloat()
            if(avail<sendAmountfloat) {
                ToastUtils.showToast(getString(R.string.str_trade_insufficient_funds))
                return@clickWithDebounce
            }

            // verifyAddress returns a JSON string. "success" tells whether the check ran and
            // "payload" whether the address is valid for this main coin type.
            var jsonObject = JSONObject(
                ChainLib.getInstance().verifyAddress(
                    toAddr,
                    mainCoinType.toInt()
                )
            )
            var success = jsonObject.optBoolean("success")
            if (success) {
                var verify = jsonObject.optBoolean("payload")
                if(verify){
                    // Server check of the address for the current coin. An empty msg goes straight
                    // to gotoApply; a non-empty msg leads to the white-list status lookup.
                    EasyHttp.get(BaseHost.CHECK_ADDRESS)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .params("address", toAddr)
                        .params("mainCoinType", mainCoinType)
                        .params("coinType", coinType)
                        .execute(StringMsgObjectCallBack(object : StringMsgObjectCallBack.HttpInterface {
                            override fun onSuccess(data: String?,msg: String?) {
                                if(TextUtils.isEmpty(msg)){
                                    gotoApply()
                                }else{
                                    EasyHttp.get(BaseHost.WHITE_ADDRESS_STATUS)
                                        .baseUrl(UserUtils.getCurrentUrl())
                                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                            override fun onSuccess(data: JSONObject) {
                                                // Status "1" shows the not-white-listed warning, and
                                                // confirming opens WhiteAddressAddDialog prefilled
                                                // with this address and coin instead of applying.
                                                // Any other status shows the server msg, and
                                                // confirming applies.
                                                if("1" == data.optString("status")){
                                                    CommonWarnDialog(this@TransSendApplyActivityBrivovik, getString(R.string.str_hint),getString(R.string.str_trade_unwhite_address),R.drawable.face_id_with_interactive, object:
                                                        CommonWarnDialog.OnComfirmClickListener{
                                                        override fun onConfirm() {
                                                            val bean =
                                                                WalletAddressBean()
                                                            bean.address = (toAddr)
                                                            bean.mainCoinType = (mainCoinType)
                                                            bean.coinType = (coinType)
                                                            bean.isFrom = (true)
                                                            WhiteAddressAddDialog(
                                                                this@TransSendApplyActivityBrivovik, bean, true
                                                            ).show()
                                                        }
                                                    }).show()
                                                }else{
                                                    // msg is non-null here because TextUtils.isEmpty
                                                    // returned false for it.
                                                    CommonWarnDialog(this@TransSendApplyActivityBrivovik, getString(R.string.str_hint),msg!!,R.drawable.face_id_with_interactive, object: CommonWarnDialog.OnComfirmClickListener{
                                                        override fun onConfirm() {
                                                            gotoApply()
                                                        }
                                                    }).show()
                                                }
                                            }

                                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                // Failures with code "A0312" are not toasted; all
                                                // other codes show the server message.
                                                if ("A0312" != code) {
                                                    ToastUtils.showToast(msg)
                                                }
                                            }
                                        }))
                                }
                            }

                            // When the address check itself fails, the white-list status decides.
                            // Status "1" blocks with a toast; any other status proceeds to
                            // gotoApply.
                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                EasyHttp.get(BaseHost.WHITE_ADDRESS_STATUS)
                                    .baseUrl(UserUtils.getCurrentUrl())
                                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject) {
                                            if("1" == data.optString("status")){
                                                ToastUtils.showToast(getString(R.string.str_trade_unwhite_address))
                                            }else{
                                                gotoApply()
                                            }
                                        }

                                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                            ToastUtils.showToast(msg)
                                            loading.dismiss()
                                        }
                                    }))
                            }

                        }))
                }else{
                    ToastUtils.showToast(getString(R.string.str_invalid_address))
                }
            }
        }

        // Starts the chain getWalletCoin → getData → getDefaultSendAddress that fills the coin,
        // address and balance.
        getWalletCoin(walletId,mainCoinType,coinType)
    }

    /**
     * walletId, mainCoinType and coinType are required extras; the !! throws if any is missing.
     * addressCoinBean is optional, and when present getDefaultSendAddress keeps it instead of
     * taking the first address.
     */
    private fun initParams(){
        walletId = intent.extras!!.getString("walletId")!!
        mainCoinType = intent.extras!!.getString("mainCoinType")!!
        coinType = intent.extras!!.getString("coinType")!!
        // An optional prefilled to-address is set without calling checkSubMit; the button state is
        // next computed when the amount changes.
        selectedAddressCoinBean = intent.getSerializableExtra("addressCoinBean") as AddressCoinBean?
        var toAddress = intent.extras?.getString("toAddress")
        // 设置一下收款地址
        if (toAddress != null){
            et_to_address.setText(StringUtils.removeEmpty(toAddress))
        }
    }

    /**
     * Reads the fields again at call time, because it can run after dialogs in which the user may
     * have edited them. It rejects an amount whose plain form is exactly "0" and repeats the
     * balance check using doubles.
     */
    fun gotoApply(){
        val fromAddr = et_from_address.text.toString()
        val toAddr = et_to_address.text.toString()
        val sendAmount = BigDecimalUtils.toPlainString(amount.text.toString())
        if(sendAmount == "0"){
            ToastUtils.showToast(R.string.str_amount_error)
            return
        }
        var avail = walletAvaliable.toDouble()
        var sendAmountdouble = sendAmount.toDouble()
        if(avail<sendAmountdouble) {
            ToastUtils.showToast(getString(R.string.str_trade_insufficient_funds))
            return
        }
        val requestBody = JSONObject()
        try {
            requestBody.put("walletId",walletId)
            requestBody.put("coinType",coinType)
            requestBody.put("mainCoinType",mainCoinType)
            requestBody.put("fromAddress",fromAddr)
            requestBody.put("toAddress",toAddr)
            requestBody.put("tradeAmount",sendAmount)
            requestBody.put("remark",tradeRemark.text.toString())
        } catch (e:JSONException) {
            e.printStackTrace()
            loading.dismiss()
        }
        // Posted as JSON to the current team's URL, while the other requests use getCurrentUrl. On
        // success it posts an event with code 1013 and closes activities back to the main screen
        // when the current type is "0", otherwise back to the personal space screen.
        EasyHttp.post(BaseHost.MULTI_WALLET_APPLY)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .headers("Content-Type","application/json")
            .upJson(requestBody.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    ToastUtils.showToast(getString(R.string.str_success))
                    EventBus.getDefault().post(UdunEvent(1013, ""))
                    if (UserUtils.getCurrentType() == "0"){
                        ActivityManage.finishActivityEndWith(BrivovikMainActivityBrivovik::class.java)
                    }else{
                        ActivityManage.finishActivityEndWith(PersonalSpaceActivityBrivovik::class.java)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Two chained requests: the wallet detail is fetched only after the system coin list succeeds.
     * A failure of either shows a toast, and walletCoinData stays empty.
     */
    private fun getWalletCoin(walletId: String,mainCoinType: String,coinType: String){
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object :
                JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val coinList = GsonUtil.jsonToList(data.toString(),
                        SystemCoinBean::class.java)
                    EasyHttp.get(BaseHost.WALLET_DETAIL)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .params("walletId",walletId)
                        .execute(JSONObjectCallBack(object :
                            JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                val cryptoList = GsonUtil.jsonToList(
                                    data.optJSONArray("coins").toString(),
                                    WalletCoinBean::class.java
                                )
                                // A wallet coin is kept only if a system coin with the same
                                // mainCoinType and coinType has isEnable "1". Coins without a
                                // matching system entry are dropped because the find returns null.
                                // Example: system entries A with "1" and B with "0", wallet holds
                                // A and B, so only A is kept.
                                walletCoinData.addAll(cryptoList!!.filter { item ->
                                    var isEnableFlag = coinList.find { c ->
                                        c.mainCoinType == item.mainCoinType && c.coinType == item.coinType
                                    }?.isEnable == "1"
                                    isEnableFlag
                                }.toList())
                                // With no enabled coins getData never runs, so symbol stays unset
                                // and no sending address is loaded.
                                if(walletCoinData.size==0) return
                                var bean = walletCoinData.find {c-> c.mainCoinType == mainCoinType && c.coinType==coinType}
                                // Falls back to the first coin when the type passed in is not
                                // among the enabled coins.
                                selectedIndex = if (bean == null) 0 else walletCoinData.indexOf(bean)
                                getData(
                                    walletId,
                                    walletCoinData[selectedIndex].mainCoinType,
                                    walletCoinData[selectedIndex].coinType,
                                    walletCoinData[selectedIndex].logo,
                                    walletCoinData[selectedIndex].showCoinName,
                                    walletCoinData[selectedIndex].decimals
                                )
                            }
                            override fun onFail(code: String, msg: String, data: JSONObject) {
                                ToastUtils.showToast(msg)
                            }
                        }))
                }
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Handles events with code 1001, whose message is a JSON trade record. It reloads the current
     * coin's address data and opens the trade detail with the trade, symbol and a flag for current
     * type "0". It indexes walletCoinData, so the coins must already be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (1001 == udunEvent.eventCode) {
            val trade = GsonUtil.GsonToBean(udunEvent.eventMsg, WalletCoinTradeRecordBean::class.java) as WalletCoinTradeRecordBean
            var walletId = trade.walletId.toString()
            val mainCoinType = walletCoinData[selectedIndex].mainCoinType
            val coinType = walletCoinData[selectedIndex].coinType
            val logo = walletCoinData[selectedIndex].logo
            val showCoinName = walletCoinData[selectedIndex].showCoinName
            val decimals = walletCoinData[selectedIndex].decimals
            getData(walletId, mainCoinType, coinType, logo, showCoinName, decimals)
            val bundle = Bundle()
            bundle.putSerializable("SelectedItem", trade)
            bundle.putSerializable("Symbol", symbol)
            bundle.putSerializable("showNewAddress", UserUtils.getCurrentType() == "0")
            showActivity(TransDetailActivityBrivovik::class.java, bundle)
        }
    }


    /**
     * The fields are assigned before getDefaultSendAddress because that request reads mainCoinType
     * and coinType from the fields, not from these parameters.
     */
    fun getData(walletId:String,mainCoinTye:String,coinType:String,logo:String,symbol:String,decimals:String){
        this.mainCoinType = mainCoinTye
        this.coinType = coinType
        this.decimals = decimals
        this.symbol = symbol
        Glide.with(applicationContext)
            .load(logo).into(coinLogo)
        coinName.text = getString(R.string.str_wallet_send) + " "+symbol
        getDefaultSendAddress()
    }
    /**
     * Requests the first page of up to ten addresses for the current coin with balanceOrder "1"
     * and type "1". A failure is ignored and leaves the current address and balance unchanged.
     */
    private fun getDefaultSendAddress(){
        EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("balanceOrder", "1")
            .params("walletId", walletId)
            .params("mainCoinType", mainCoinType)
            .params("coinType", coinType)
            .params("pageSize", "10")
            .params("pageNum", "1")
            .params("type", "1")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val array = data.optJSONArray("rows")
                    val addressCoinBeans = GsonUtil.jsonToList(array.toString(), AddressCoinBean::class.java)
                    if (addressCoinBeans != null) {
                        val len = addressCoinBeans.size
                        if (len > 0) {
                            // 默认选择第一个地址币种信息
                            if (selectedAddressCoinBean == null) {
                                selectedAddressCoinBean = addressCoinBeans[0]
                            }
                            // The change-address link is shown only when more than one address
                            // came back; INVISIBLE keeps its space in the layout.
                            if (len > 1) {
                                ll_change_send_address.visibility = View.VISIBLE
                            } else {
                                ll_change_send_address.visibility = View.INVISIBLE
                            }
                            showDefaultSendAddress()
                        }
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
            }))

        // 点击更换发送地址
        ll_change_send_address.clickWithDebounce {
            if (walletCoinData == null || walletCoinData.size <= selectedIndex) return@clickWithDebounce
            SenderAddressListDialog(
                this,
                walletId,mainCoinType,coinType
            ) {addressCoinBean: AddressCoinBean ->
                run {
                    // The dialog's choice replaces the selection, then the from-address and
                    // balance are redrawn from it.
                    selectedAddressCoinBean = addressCoinBean
                    showDefaultSendAddress()
                }
            }.show()
        }
    }
    // 如果有默认地址，加载该地址的币种信息
    fun showDefaultSendAddress() {
        // With no selected address nothing changes, so the fields keep their earlier values.
        var addressCoinBean = selectedAddressCoinBean
        //设置钱包地址
        if (addressCoinBean != null) {
            et_from_address!!.setText(StringUtils.removeEmpty(addressCoinBean.address))
            //设置 钱包金额
            var balance = BigDecimalUtils.toPlainString(
                MathUtils.subZeroAndDot(
                    MathUtils.getBigDecimalRundNumber(
                        addressCoinBean.balance,
                        decimals.toInt()
                    )
                )
            )
            walletAvaliable = balance
            tvWalletAvailable.text = "$walletAvaliable $symbol"
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 matches the scanner request started by the scan button. A missing or empty
        // PARSE_RESULT leaves the to-address as it was.
        if (requestCode == 1001){
            if(data!=null) {
                var address = data.getStringExtra("PARSE_RESULT")
                if (!TextUtils.isEmpty(address)) {
                    et_to_address!!.setText(StringUtils.removeEmpty(address))
                    checkSubMit()
                }
            }
        }
    }

    /**
     * The send button is enabled only when the amount parses to a float above zero and the
     * to-address is not empty. Example: "abc" fails to parse, so numChecked stays false and the
     * button is disabled; "0.5" with an address enables it.
     */
    fun checkSubMit() {
        var transferNum = amount!!.text.toString();
        var toAddress = et_to_address!!.text.toString();
        var numChecked = false
        // 金额无法解析时按 0 处理
        try {
            numChecked = transferNum.toFloat() > 0f
        } catch (e: Exception) {
        }
        if (numChecked and !StringUtils.isEmpty(toAddress)) {
            btnSend.isEnabled = true
            btnSend.setBackgroundResource(R.drawable.drawable_black_create_account)
        } else {
            btnSend.isEnabled = false
            btnSend.setBackgroundResource(R.drawable.drawable_gray_unlogin)
        }
    }

}
