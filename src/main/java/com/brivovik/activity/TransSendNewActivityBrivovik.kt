/*
 * Runs a screen that sends a coin from one wallet address to another. It checks the recipient,
 * estimates the network fee for the coin's series (TRX, ETH or BTC) and submits the transfer after
 * a wallet password check. Intent extras fill the two address beans. getWalletCoin requests the
 * coin list, and getData switches the coin and calls getDefaultSendAddress, which fills the
 * sender, shows the spendable balance and calls getGasFee. getGasFee verifies the recipient with
 * ChainLib before showGasFeeUI asks the matching fee manager. The fee fields it fills are read
 * later by the send button and gotoTrade, and most logic indexes walletCoinData[selectedIndex], so
 * it relies on the coin list being loaded.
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
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TrxGasFeeView
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.SenderAddressListDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.dialog.WhiteAddressListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.trade.BTCGasFeeManager
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHGasFeeManager
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TRXGasFeeManager
import com.brivovik.trade.TRXTradeManager
import com.brivovik.trade.TradeCommonManager
import com.brivovik.utils.MathUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.EthGasFeeBean
import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringMsgObjectCallBack
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uduncloud.crypto.ChainLib
import com.zhouyou.http.EasyHttp
import java.math.BigDecimal
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Holds the form state for one send: sender and recipient beans, the chosen coin's decimals and
 * symbol, the spendable balance and the last fee loaded for each series.
 */
class TransSendNewActivityBrivovik : BrivovikBaseActivity() {
    lateinit var walletId: String
    lateinit var mainCoinType: String
    lateinit var coinType: String
    var fromAddressCoinBean: AddressCoinBean? = null
    var toAddressCoinBean: AddressCoinBean? = null
    /**
     * Index into walletCoinData that names the coin being sent; every series check reads
     * walletCoinData[selectedIndex].
     */
    internal var selectedIndex = 0
    /**
     * Scale used when rounding the spendable balance; it stays "6" until getData replaces it with
     * the coin's own decimals.
     */
    internal var decimals = "6"
    /**
     * Spendable balance as a plain decimal string, written by showDefaultSendAddress and compared
     * with the typed amount before sending; "0" until a sender is shown.
     */
    private var walletAvaliable = "0"
    /**
     * Gas price and gas limit for ETH, both set from the ETHGasFeeManager callback in
     * showGasFeeUI; together they give the ETH fee used on send.
     */
    internal var ethGWei = 0.0
    internal var ethGasLimit: String? = null
    /**
     * TRX fee estimate passed as is to TRXTradeManager.sendTrade.
     */
    internal var trxEstimateFee: TrxEstimateFee? = null
    /**
     * Fees in main-coin units for TRX and BTC; each is passed as the fee limit to
     * TradeCommonManager and to its series' send call.
     */
    internal var trxRealGasFee: Double = 0.00
    internal var btcRealGasFee: Double = 0.00
    /**
     * Coins of the wallet; an empty list makes the guarded handlers do nothing.
     */
    internal var walletCoinData: ArrayList<WalletCoinBean> = arrayListOf()
    lateinit var symbol : String
    lateinit var loading: LoadingDialog
    /**
     * Job of the latest address verification, kept so onDestroy can cancel it.
     */
    private var verifyJob: Job? = null

    /**
     * Bit flags for the TRX fee state; the send button needs every bit of
     * TRXGasFeeManager.CHECK_GASFEE to be set.
     */
    var  trxCoinTypeGasFeeStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trans_send_new)
        supportActionBar?.setBackgroundDrawable(resources.getDrawable(R.color.color_0D1F211F))
        findViewById<LinearLayout>(R.id.llGasFee).visibility = View.GONE
        // initParams runs before initView, so the recipient text it prefills does not yet reach
        // the address watcher and the passed alias survives.
        initParams()
        initView()
        // This watcher reads walletCoinData[selectedIndex] only once the coin list holds the
        // selected index.
        findViewById<EditText>(R.id.amount).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit re-evaluates whether the send button is enabled.
                checkSubMit()
                // BTC fees depend on the amount, so they are re-estimated on every change
                if(selectedIndex < walletCoinData.size && "BTC" == walletCoinData[selectedIndex].series) {
                    getGasFee()
                }
            }

        })
        // Non-cancelable loading dialog shared by the fee lookups and the send flow; each path
        // that ends early dismisses it.
        loading = LoadingDialog(this, false)
        findViewById<ImageView>(R.id.activityFinish).clickWithDebounce{
            finish()
        }

        findViewById<LinearLayout>(R.id.addressBook).clickWithDebounce{
            // Without a loaded coin at selectedIndex the address book is not opened.
            if(selectedIndex >= walletCoinData.size) return@clickWithDebounce
            WhiteAddressListDialog(this, mainCoinType, coinType, ToAddressSelectedListener(this)).show()
        }
        findViewById<LinearLayout>(R.id.scan).clickWithDebounce{
              // The scanner starts only once the camera permission is granted; its result comes
              // back to onActivityResult under request code 1001.
              RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { t ->
                  if (t == true) {
                      startActivityForResult(Intent( this, ScanActivityBrivovik::class.java), 1001)
                  }
              }
        }
        findViewById<Button>(R.id.btnSend).clickWithDebounce{
            // The amount is normalized to a plain decimal string before checking, so it is
            // compared in one form with the balance and later sent in the same form.
            val amountStr = BigDecimalUtils.toPlainString(findViewById<EditText>(R.id.amount).text.toString())
            if ("0" == amountStr) {
                ToastUtils.showToast(R.string.str_amount_error)
                return@clickWithDebounce
            }
            // Both sides go through Double, e.g. available "1.5" with amount "2" fails here and
            // shows the insufficient funds toast.
            val avaliableDouble = walletAvaliable.toDouble()
            val amountDouble = amountStr.toDouble()
            if (avaliableDouble < amountDouble) {
                ToastUtils.showToast(getString(R.string.str_trade_insufficient_funds))
                return@clickWithDebounce
            }
            val address = toAddressCoinBean?.address!!
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast(getString(R.string.str_invalid_address))
                return@clickWithDebounce
            }
            var fromAddress = fromAddressCoinBean?.address!!
            // Sending to the sender's own address is refused; the comparison is exact and
            // case-sensitive.
            if (!StringUtils.isEmpty(fromAddress) && fromAddress == address) {
                ToastUtils.showToast(getString(R.string.str_address_wrong))
                return@clickWithDebounce
            }
            // ChainLib answers with a JSON string; the address is accepted only when both
            // "success" and "payload" are true, and a missing key reads as false.
            val verifyAddress = ChainLib.getInstance().verifyAddress(address, walletCoinData[selectedIndex].mainCoinType.toInt())
            val jsonObject = JSONObject(verifyAddress)
            val success = jsonObject.optBoolean("success")
            if (success) {
                val payLoad = jsonObject.optBoolean("payload")
                if (!payLoad) {
                    ToastUtils.showToast(getString(R.string.str_invalid_address))
                    return@clickWithDebounce
                } else {
                    var toLimitFee = 0.0
                    if("TRX" == walletCoinData[selectedIndex].series) {
                        // sending is only allowed once the TRX fee check flag is set
                        if ((trxCoinTypeGasFeeStatus and TRXGasFeeManager.CHECK_GASFEE) != TRXGasFeeManager.CHECK_GASFEE) {
                            ToastUtils.showToast(getString(R.string.str_gas_insufficent))
                            return@clickWithDebounce
                        }
                        toLimitFee = trxRealGasFee
                    }else if("ETH" == walletCoinData[selectedIndex].series) {
                        // gas price (gwei) * gas limit, converted to the main coin unit
                        toLimitFee = BigDecimalUtils.multiply(
                            BigDecimalUtils.multiply(ethGWei.toString(), ethGasLimit).toPlainString(),
                            Math.pow(10.0,-9.0).toString()
                        ).toDouble()
                    }else if("BTC" == walletCoinData[selectedIndex].series) {
                        // BTC uses the fee last loaded by showGasFeeUI; with none loaded it stays
                        // 0.0.
                        toLimitFee = btcRealGasFee
                    }
                    // Hands the sender, spendable balance, amount and series fee to
                    // TradeCommonManager.checkAllowSendTrade, which reports its outcome to
                    // CommonSendStatusHandler.
                    TradeCommonManager.checkAllowSendTrade(mainCoinType, coinType, fromAddress, walletAvaliable, amountStr, toLimitFee, CommonSendStatusHandler(this))
                }
            }else {
                ToastUtils.showToast(getString(R.string.str_invalid_address))
            }
        }
        // Starts loading the wallet's coin list, which the index checks above depend on.
        getWalletCoin(walletId, mainCoinType, coinType)
    }
    override fun onResume() {
        super.onResume()
        // Requests a reqId from the server each time the screen comes back to the front.
        getReqId()
    }

    override fun onStop() {
        super.onStop()
        // Clears the reqId kept in MMKV when the screen stops, so a stored value does not outlive
        // this visit.
        MMKVUtils.putString("reqId", "")
    }

    override fun onDestroy() {
        // Cancels any pending address check before teardown, so its result does not update a
        // destroyed screen.
        verifyJob?.cancel()
        super.onDestroy()
    }

    private fun getReqId(){
        EasyHttp.get(BaseHost.GET_REQ_ID)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONObjectCallBack(object  :  JSONObjectCallBack.HttpInterface{
                override fun onSuccess(data: JSONObject?) {
                }
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                }
            }))
    }

    fun getGasFee() {
        // For BTC a fee only makes sense with an amount: an empty, unparsable or non-positive
        // amount ends the lookup and closes the loading dialog.
        if("BTC" == walletCoinData[selectedIndex].series) {
            var amountStr = findViewById<EditText>(R.id.amount).text.toString()
            var amountDouble = 0.0f
            try {
                amountDouble = amountStr.toFloat()
            }catch (e: java.lang.Exception) {}
            if(amountDouble <= 0.0f) {
                if (loading.isShowing) loading.dismiss()
                return
            }
        }
        // All three fee panels are hidden first, so a fee for an older input is not left on screen
        // while a new one loads.
        findViewById<TrxGasFeeView>(R.id.llTrxGasFee).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llBtcGasFee).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llEthGasFee).visibility = View.GONE
        val address = toAddressCoinBean?.address!!
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(getString(R.string.str_invalid_address))
            if (loading.isShowing) loading.dismiss()
            return
        }
        var fromAddress = fromAddressCoinBean?.address
        // equals with ignoreCase false gives the same exact match as the send button's check.
        if (!StringUtils.isEmpty(fromAddress) && fromAddress.equals(address, false)) {
            ToastUtils.showToast(getString(R.string.str_address_wrong))
            if (loading.isShowing) loading.dismiss()
            return
        }

        // Verification runs on the IO dispatcher and its result is handled back on the main
        // thread; only a valid address reaches showGasFeeUI.
        verifyJob = GlobalScope.launch(Dispatchers.Main) {
            val verifyAddress = withContext(Dispatchers.IO) {
                ChainLib.getInstance().verifyAddress(address, toAddressCoinBean!!.mainCoinType.toInt())
            }
            val jsonObject = JSONObject(verifyAddress)
            val success = jsonObject.optBoolean("success")
            if (success) {
                val payLoad = jsonObject.optBoolean("payload")
                if (!payLoad) {
                    if (loading.isShowing) loading.dismiss()
                    ToastUtils.showToast(getString(R.string.str_invalid_address))
                    return@launch
                } else {
                    showGasFeeUI()
                }
            }else {
                // A failed verification closes the loading dialog without a toast, unlike an
                // invalid payload.
                if (loading.isShowing) loading.dismiss()
            }
        }
    }

    private fun initParams() {
        // walletId, mainCoinType and coinType are required extras; a missing one throws here.
        walletId = intent.extras!!.getString("walletId")!!
        mainCoinType = intent.extras!!.getString("mainCoinType")!!
        coinType = intent.extras!!.getString("coinType")!!
        // Both address beans are optional; a null sender is later filled from the server list, and
        // a null recipient is created once an address is typed.
        fromAddressCoinBean = intent.getSerializableExtra("addressCoinBean") as AddressCoinBean?
        toAddressCoinBean = intent.getSerializableExtra("toAddressCoinBean") as AddressCoinBean?
       if (toAddressCoinBean != null) {
            findViewById<EditText>(R.id.et_to_address).setText(StringUtils.removeEmpty(toAddressCoinBean!!.address))
        }
    }

    private fun initView() {
        findViewById<EditText>(R.id.et_to_address).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the recipient bean in step with the text field, so the send button, fee lookup
            // and gotoTrade all read the typed address.
            override fun afterTextChanged(s: Editable?) {
                // Editing the address clears the alias, since the text no longer matches the
                // chosen entry. A typed address without a passed recipient gets a new bean.
                if (toAddressCoinBean == null) toAddressCoinBean = AddressCoinBean().also { it.mainCoinType = mainCoinType }
                toAddressCoinBean?.alias = null
                toAddressCoinBean?.address = findViewById<EditText>(R.id.et_to_address).text.toString()
            }

        })
    }

    private fun getDefaultSendAddress() {
        val url = UserUtils.getCurrentUrl()
        // Only two rows are asked for, which is enough to tell whether more than one sender
        // address exists.
        EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST)
            .baseUrl(url)
            .params("balanceOrder", "1")
            .params("walletId", walletId)
            .params("mainCoinType", mainCoinType)
            .params("coinType", coinType)
            .params("pageSize", "2")
            .params("pageNum", "1")
            .params("type", "1")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface{
                override fun onSuccess(data: JSONObject?) {
                    val rows = data!!.optJSONArray("rows")
                    val addressCoinBeans = GsonUtil.jsonToList(rows.toString(), AddressCoinBean::class.java)
                    addressCoinBeans?.run {
                        if (addressCoinBeans.size > 0) {
                            // A sender passed in the intent is kept; the first server row is used
                            // only when none was given.
                            if (null == fromAddressCoinBean) {
                                fromAddressCoinBean = addressCoinBeans[0]
                            }
                            // only offer switching the sender when more than one address exists
                            if (addressCoinBeans.size > 1) {
                                findViewById<LinearLayout>(R.id.ll_change_send_address).visibility = View.VISIBLE
                            } else {
                                findViewById<LinearLayout>(R.id.ll_change_send_address).visibility = View.INVISIBLE
                            }
                            // With a sender set, the balance is shown and the fee estimate
                            // refreshed.
                            showDefaultSendAddress()
                            getGasFee()
                        }
                    }
                }

                override fun onFail(code: String, msg: String?, data: JSONObject?) {
                }
            }))
        // The sender picker only opens once the coin at selectedIndex is loaded; the choice goes
        // to DefaultSendAddressListener.
        findViewById<LinearLayout>(R.id.ll_change_send_address).clickWithDebounce{
            if (walletCoinData.size > selectedIndex) {
                SenderAddressListDialog(this, walletId, mainCoinType, coinType, DefaultSendAddressListener(this)).show()
            }
        }
    }

    fun showDefaultSendAddress() {
        fromAddressCoinBean?.run {
            findViewById<TextView>(R.id.et_from_address).text = StringUtils.removeEmpty(this.address)
            // The spendable amount is balance minus frozen, rounded to decimals through MathUtils
            // and kept as a plain string, e.g. balance "10.5" and frozen "0.25" give "10.25"; it
            // is what the send button compares against.
            walletAvaliable =
                BigDecimalUtils.toPlainString(MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(BigDecimalUtils.subtract(this.balance, this.frozen).toPlainString(), decimals.toInt())))
            findViewById<TextView>(R.id.tvWalletAvailable).text = "$walletAvaliable $symbol"
        }
    }

    private fun showGasFeeUI() {
        val amountStr = BigDecimalUtils.toPlainString(findViewById<EditText>(R.id.amount).text.toString())
        val toAddress = toAddressCoinBean?.address!!
        var fromAddress = fromAddressCoinBean?.address!!
        if("TRX" == walletCoinData[selectedIndex].series) {
            // TRX: a null stack means no fee data, so loading just closes; otherwise the fee view
            // gets the options and reports back through GasFeeEstimateHandler.
            TRXGasFeeManager.getTrxGasFee(this, fromAddress, toAddress, mainCoinType, coinType, fun(gasGWei: Stack<TRXGasFeeBean>?) {
                if (gasGWei == null) {
                    loading.dismiss()
                    return
                }
                val trxGasFeeView = findViewById<TrxGasFeeView>(R.id.llTrxGasFee)
                trxGasFeeView.setData(mainCoinType, coinType, walletAvaliable, "0", fromAddress, gasGWei, GasFeeEstimateHandler(this))
            })
        }else if("ETH" == walletCoinData[selectedIndex].series) {
            ETHGasFeeManager.getGasFeeLimitAndGasWei(fromAddress, mainCoinType, coinType, fun(gasGWei: Double, gasLimit: String, ethGWeis: HashMap<Int, Double>?) {
                val gasFee = arrayListOf<EthGasFeeBean>()
                ethGWeis?.run {
                    // The price map is read by keys 0 up to size minus one, so it must be keyed by
                    // position; each entry shares the single gasLimit.
                    for (i in 0 until ethGWeis.size) {
                        val d = ethGWeis[i]
                        val bean = EthGasFeeBean()
                        bean.gasWei = d
                        bean.gasLimit = gasLimit
                        gasFee.add(bean)
                    }
                }

                // trailing entry for a user-defined gas fee
                val tempCustom = EthGasFeeBean()
                // A gasWei of -1.0 marks the custom entry that follows the listed prices.
                tempCustom.gasWei = -1.0
                tempCustom.gasLimit = "0"
                gasFee.add(tempCustom)
                findViewById<LinearLayout>(R.id.llSelectedGasFee).clickWithDebounce(action = ShowGasFeeAction(ethGWeis, this, gasFee))
                // The default gwei and limit are stored before the real fee is fetched, so a send
                // uses them even if that lookup fails.
                this.ethGWei = gasGWei
                this.ethGasLimit = gasLimit
                // Only a positive gas price leads to the real fee lookup through
                // GasFeeLoadedCallback; otherwise the loading dialog closes.
                if (gasGWei > 0.00) {
                    ETHGasFeeManager.getRealGasFee(mainCoinType,  coinType, gasGWei.toString(), gasLimit, GasFeeLoadedCallback(this))
                }else {
                    loading.dismiss()
                    return
                }
            })
        }else if("BTC" == walletCoinData[selectedIndex].series) {
            BTCGasFeeManager.getBtcGasFee(fromAddress, toAddress, mainCoinType, coinType, amountStr.toString(), walletCoinData[selectedIndex].decimals, fun(btcGasWei: Double, usdPrice: Double) {
                // BTC closes the loading dialog at once and shows the fee panels only when the fee
                // is above zero.
                loading.dismiss()
                if (btcGasWei > 0) {
                    findViewById<LinearLayout>(R.id.llBtcGasFee).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llGasFee).visibility = View.VISIBLE
                    btcRealGasFee = btcGasWei
                    try {
                        // Rounds the fee half-up to the coin's decimals, e.g. 0.000123456 at 8
                        // decimals gives 0.00012346; if that throws, the unrounded value is kept.
                        btcRealGasFee = BigDecimalUtils.setScale(
                            btcRealGasFee.toString(),
                            walletCoinData[selectedIndex].decimals.toInt(),
                            BigDecimal.ROUND_HALF_UP
                        ).toDouble()
                    }catch (e: java.lang.Exception) {}
                    // Shows the fee with the main coin's symbol from the local coin table,
                    // followed by its USD value.
                    findViewById<TextView>(R.id.tv_btc_gas_fee).text = (MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(btcRealGasFee.toString())) + " " + SystemCoinDBUtils.querySystemCoin(mainCoinType, mainCoinType)?.mainSymbol + "≈ " + ShowRegularUtils.showMoney(this, usdPrice.toString()));
                }
            })
        }
    }
    /**
     * The coin list response goes to WalletCoinCallback together with the wallet and coin
     * identifiers.
     */
    private fun getWalletCoin(walletId: String, mainCoinType: String, coinType: String){
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(WalletCoinCallback(walletId, this, mainCoinType, coinType)))
    }
    fun gotoTrade() {
        loading.show()
        val url = UserUtils.getCurrentUrl()
        // Addresses, series and amount are taken once here, so edits made while the requests run
        // do not change what is sent.
        val toAddress = toAddressCoinBean?.address!!
        var fromAddress = fromAddressCoinBean?.address!!
        val series = walletCoinData[selectedIndex].series
        val sendAmount = BigDecimalUtils.toPlainString(findViewById<EditText>(R.id.amount).text.toString())
        // The server checks the recipient first; an empty msg lets the send go straight to the
        // password dialog.
        EasyHttp.get(BaseHost.CHECK_ADDRESS)
            .baseUrl(url)
            .params("address", toAddress)
            .params("mainCoinType", mainCoinType)
            .params("coinType", coinType)
            .execute(StringMsgObjectCallBack(object : StringMsgObjectCallBack.HttpInterface{
                override fun onSuccess(data: String?, msg: String?) {
                    if (TextUtils.isEmpty(msg)) {
                        loading.dismiss()
                        val dialog = WalletPwdVerifyDialog(this@TransSendNewActivityBrivovik)
                        val liveData = dialog.pwdLiveData
                        // The dialog reports through LiveData tied to this screen's lifecycle;
                        // true sends with the series' manager, and false only closes loading.
                        liveData.observe(this@TransSendNewActivityBrivovik, Observer {
                            if (it) {
                                if (!loading.isShowing)
                                    loading.show()
                                if ("TRX" == series) {
                                    TRXTradeManager.sendTrade(this@TransSendNewActivityBrivovik, fromAddress, toAddress, mainCoinType, coinType, walletId, sendAmount, decimals, trxRealGasFee, findViewById<EditText>(R.id.tradeRemark).text.toString(), true,0, trxEstimateFee, TrxSendStatusOnSuccessListener(this@TransSendNewActivityBrivovik))
                                }else if("ETH" == series) {
                                    // Without a gas limit no ETH send is made and loading closes.
                                    if (ethGasLimit == null) loading.dismiss()
                                    ethGasLimit?.let { gasLimit ->
                                        ETHTradeManager.sendTrade(this@TransSendNewActivityBrivovik, fromAddress, toAddress, mainCoinType, coinType, walletId, sendAmount, decimals, ethGWei, gasLimit, findViewById<EditText>(R.id.tradeRemark).text.toString(), true,0, EthSendDismissCallback(this@TransSendNewActivityBrivovik))
                                    }
                                }else if("BTC" == series) {
                                    BTCTradeManager.sendTrade(this@TransSendNewActivityBrivovik, fromAddress, toAddress, mainCoinType, coinType, walletId, sendAmount, decimals, findViewById<EditText>(R.id.tradeRemark).text.toString(), btcRealGasFee.toString(), true,0, BtcSendDismissCallback(this@TransSendNewActivityBrivovik))
                                }
                            }else {
                                loading.dismiss()
                            }
                        })
                        dialog.show()
                    } else {
                        // A non-empty msg leads to a query of the white address status, whose
                        // answer TradeSendHttpCallback handles along with that msg.
                        val currentUrl = UserUtils.getCurrentUrl()
                        EasyHttp.get(BaseHost.WHITE_ADDRESS_STATUS)
                            .baseUrl(currentUrl)?.let {
                                it.execute(JSONObjectCallBack(
                                    TradeSendHttpCallback(
                                        this@TransSendNewActivityBrivovik,
                                        msg,
                                        toAddress,
                                        series,
                                        fromAddress,
                                        sendAmount
                                    )
                                ))
                            }
                    }
                }
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    // The failure code "A0312" goes to the white address status query handled by
                    // TradeConfirmCallback; any other failure shows its message.
                    if(code != null && code == "A0312") {
                        EasyHttp.get(BaseHost.WHITE_ADDRESS_STATUS)
                            .baseUrl(url)?.execute(JSONObjectCallBack(
                                TradeConfirmCallback(
                                    this@TransSendNewActivityBrivovik,
                                    series,
                                    fromAddress,
                                    toAddress,
                                    sendAmount
                                )
                            ))
                    }else {
                        ToastUtils.showToast(msg)
                        loading.dismiss()
                    }
                }
            }))
    }

    /**
     * EventBus handler on the main thread; only events with code 1001 are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1001) {
            // Reloads the sender's balance and frozen amount from the server and redraws the
            // spendable balance; a parse error is only logged.
            EasyHttp.get(BaseHost.TRADE_GET_BY_ADDRESS)
                .baseUrl(UserUtils.getCurrentUrl())?.apply {
                    this.params("address", fromAddressCoinBean?.address).params("mainCoinType", mainCoinType).params("coinType", coinType).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject?) {
                            try {
                                data?.run {
                                    val balance = this.optString("balance")
                                    val frozen = this.optString("frozen")
                                    fromAddressCoinBean?.balance = balance
                                    fromAddressCoinBean?.frozen = frozen
                                    showDefaultSendAddress()
                                }
                            }catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        }
                    }))
                }
            // The event message is parsed as the trade record that the detail screen receives.
            val itemBean =  GsonUtil.GsonToBean<WalletCoinTradeRecordBean>(
                udunEvent.eventMsg,
                WalletCoinTradeRecordBean::class.java
            )
            val walletIdStr: String = itemBean.walletId.toString()
            // Reloads the current coin through getData, which also refreshes the sender and its
            // fee.
            val coinBean : WalletCoinBean = walletCoinData[selectedIndex]

            var tempMainCoinType = coinBean.mainCoinType
            var tempCoinType = coinBean.coinType
            var tempLogo = coinBean.logo
            var tempSymbol = coinBean.showCoinName
            var tempDecimals = coinBean.decimals
            getData(walletIdStr, tempMainCoinType, tempCoinType, tempLogo, tempSymbol, tempDecimals)
            val bundle = Bundle().apply {
                putSerializable("SelectedItem", itemBean)
                putSerializable("Symbol", symbol)
                // showNewAddress is true only when the current user type is "0".
                putSerializable("showNewAddress", UserUtils.getCurrentType().equals("0", false))
            }
            this@TransSendNewActivityBrivovik.showActivity(TransDetailActivityBrivovik::class.java, bundle)
        }
    }

    /**
     * Switches the form to a coin: updates its identifiers, decimals and symbol, redraws the logo
     * and title, then reloads the sender address.
     */
    fun getData(walletId: String, mainCoinTye : String, coinTye : String, logo: String, symbol : String, decimals: String) {
        mainCoinType = mainCoinTye
        coinType = coinTye
        this.decimals = decimals
        this.symbol = symbol
        // The application context is given to Glide, so the request is not tied to this activity.
        Glide.with(applicationContext).load(logo).into(findViewById<ImageView>(R.id.coinLogo))
        findViewById<TextView>(R.id.coinName).text = getString(R.string.str_wallet_send) + " " + symbol
        getDefaultSendAddress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a scan result with a non-empty PARSE_RESULT changes the recipient.
        if (requestCode == 1001 && data !=null) {
            val parseResult = data.getStringExtra("PARSE_RESULT")
            if (!TextUtils.isEmpty(parseResult)) {
                toAddressCoinBean?.alias = null
                toAddressCoinBean?.address = parseResult
                // setText also fires the address watcher, which creates the recipient bean if it
                // was null, so checkSubMit and getGasFee see the scanned address.
                findViewById<EditText>(R.id.et_to_address).setText(StringUtils.removeEmpty(parseResult))
                checkSubMit()
                getGasFee()
            }
        }
    }

    /**
     * Send is enabled only when the amount parses as a Float greater than 0 and the recipient
     * address is non-empty; a null recipient address counts as empty.
     */
    fun checkSubMit() {
        var amountStr = findViewById<EditText>(R.id.amount).text.toString()
        val toAddress = toAddressCoinBean?.address ?: ""
        var amountDouble = 0.0f
        // An empty or unparsable amount leaves 0.0, so the button stays disabled.
        try {
            amountDouble = amountStr.toFloat()
        }catch (e: java.lang.Exception) {}
        if (amountDouble > 0.0f && !StringUtils.isEmpty(toAddress)) {
            findViewById<Button>(R.id.btnSend).isEnabled = true
            findViewById<Button>(R.id.btnSend).setBackgroundResource(R.drawable.drawable_black_create_account)
        }else {
            findViewById<Button>(R.id.btnSend).isEnabled = false
            findViewById<Button>(R.id.btnSend).setBackgroundResource(R.drawable.drawable_gray_unlogin)
        }
    }
}
