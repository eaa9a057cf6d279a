/*
 * Runs a screen that pays a card amount (needPay from the intent) in crypto. The user picks a coin
 * and then a network, which shows that network's receiving address and QR code. getWalletCoinList
 * then chains calls: it matches the wallet coin, fetches the default send address and balance, and
 * verifies the receiving address. It then shows the series-specific gas fee. The send button runs
 * checks and calls TradeCommonManager. gotoTrade then checks the address and asks for the wallet
 * password before sendTrade hands off to the TRX, ETH or BTC trade manager. Every step reads and
 * writes shared view-model fields, so selectNetModel must be set before any wallet step, and each
 * later step depends on the fields the earlier ones stored.
 */
package com.brivovik.views.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brivovik.R
import com.brivovik.databinding.ActivityCardPersonCreatePayBinding
import com.brivovik.dialog.CardNetCoinDialog
import com.brivovik.dialog.CardRechargeCoinDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.trade.BTCGasFeeManager
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHGasFeeManager
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TRXGasFeeManager
import com.brivovik.trade.TRXTradeManager
import com.brivovik.trade.TradeCommonManager
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.brivovik.utils.WalletUtils
import com.brivovik.utils.ZXingUtil
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.CardRechargeCoinBean
import com.my.data.bean.EthGasFeeBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletCoinBean
import com.my.data.db.SystemCoinDBUtils
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringMsgObjectCallBack
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.VibratorUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Hilt-injected activity that keeps its working state in CardPersonCreatePayViewModel rather than
 * passing it between methods. Network callbacks therefore read whatever the view model holds when
 * they run.
 */
@AndroidEntryPoint(com.my.mvvmhabit.base.BaseActivity::class)
class CardPersonCreatePayActivity : Hilt_CardPersonCreatePayActivity<ActivityCardPersonCreatePayBinding, CardPersonCreatePayViewModel>() {

    /**
     * Returns the same lazily created instance as the viewModel property, so the base class and
     * this activity share one state holder.
     */
    override fun setViewModel(): CardPersonCreatePayViewModel = viewModel

    internal val viewModel: CardPersonCreatePayViewModel by viewModels()

    /**
     * Casts the base class's _binding on every access, so it can only be used after the base class
     * has inflated the layout.
     */
    internal val binding: ActivityCardPersonCreatePayBinding
        get() = _binding as ActivityCardPersonCreatePayBinding

    /**
     * Copies the intent extras into the view model. Missing extras fall back to 0, 0L, null and
     * 0.0. initView later hides the tab row when viewModel.type is -1.
     */
    override fun initParam() {
        val type = intent.getIntExtra("type", 0)
        val cardId = intent.getLongExtra("cardId", 0)
        // The nullable cast lets a missing "selectCoin" extra become null, so no coin is
        // preselected and no network picker opens in listener.
        val rechargeCoin = intent.getSerializableExtra("selectCoin") as CardRechargeCoinBean?
        val trxGasFee = intent.getDoubleExtra("needPay", 0.0)
        viewModel.needPay = trxGasFee
        viewModel.cardId = cardId
        viewModel.selectCoinModel.set(rechargeCoin)
        viewModel.selectedTab(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading dialog must exist before gotoTrade and sendTrade run, because they use the
        // lateinit field without checking it.
        loading = LoadingDialog(this, false)
        // Requests a request id on creation; sender requests another on every send click.
        getReqId()
    }

    private fun getReqId() {
        // Uses BaseHost.BASE_URL, while the wallet and address calls below use
        // UserUtils.getCurrentUrl().
        EasyHttp.get(BaseHost.GET_REQ_ID)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONObjectCallBack(ReqIdCallback()))
    }

    override fun onStop() {
        super.onStop()
        // Blanks the stored "reqId" whenever the screen stops.
        MMKVUtils.putString("reqId", "")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_card_person_create_pay

    override fun initVariableId(): Int = 2

    override fun initViewObservable() {

    }

    override fun initView() {
        // A type of -1 hides the whole tab row.
        if (viewModel.type == -1) {
            binding.llTab.visibility = View.GONE
        }
        listener()
    }

    private fun listener() {
        // Registers the send button handler before the other click handlers.
        sender()
        binding.rlWallet.clickWithDebounce {
            // Loads the wallet list for the user to choose the paying wallet.
            viewModel.getWalletList(WalletListHandler(this))
        }
        // When a coin was passed in, the network picker opens straight away during setup. Its
        // selection steps match the rlNet handler below.
        if (viewModel.selectCoinModel.get() != null) {
            CardNetCoinDialog(
                this,
                viewModel.selectCoinModel.get()?.chains
            ) {
                // Storing the chain first matters: initRechargeAddress and the whole wallet chain
                // read selectNetModel.
                viewModel.selectNetModel.set(it)
                binding.etToAddress.setText(StringUtils.removeEmpty(it.address))
                viewModel.showWallet.set(View.VISIBLE)
                initRechargeAddress()
            }.show()
        }
        // Opens the coin picker over cardRechargeDatas as loaded by initData. Before that load
        // finishes, the list holds whatever the view model started with.
        binding.rlCoinType.clickWithDebounce {
            // Picking a coin opens its network picker at once (CoinSelectHandler).
            CardRechargeCoinDialog(this, viewModel.cardRechargeDatas, CoinSelectHandler(this)).show()
        }

        // Returns cardId with RESULT_OK without sending anything itself. onEvent returns the same
        // result for event code 1001.
        binding.btnChainPay.clickWithDebounce {
            VibratorUtils.vibrator(this@CardPersonCreatePayActivity)
            val intent = Intent()
            intent.putExtra("cardId", viewModel.cardId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.rlNet.clickWithDebounce {
            // The network list comes from the selected coin's chains, so a coin must be chosen
            // first.
            if (viewModel.selectCoinModel.get() == null) {
                ToastUtils.showToast(R.string.str_select_coin)
                return@clickWithDebounce
            }
            CardNetCoinDialog(this, viewModel.selectCoinModel.get()?.chains) {
                viewModel.selectNetModel.set(it)
                binding.etToAddress.setText(StringUtils.removeEmpty(it.address))
                viewModel.showWallet.set(View.VISIBLE)
                initRechargeAddress()
            }.show()
        }

        binding.tvAddressCopy.clickWithDebounce {
            VibratorUtils.vibrator(this@CardPersonCreatePayActivity)
            // Copies only a non-empty trimmed address and otherwise does nothing.
            val shareAddress = binding.tvAddress.text.toString().trim()
            if (!TextUtils.isEmpty(shareAddress)) {
                CommonUtils.copyText(this, shareAddress)
                ToastUtils.showToast(getString(R.string.str_copy_success))
            }
        }
    }

    /**
     * Enables the chain-pay button and hides the warning. It then draws a QR code of the selected
     * network's address, 150 dp converted to pixels, and shows the same address as text.
     */
    fun initRechargeAddress() {
        binding.btnChainPay.isClickable = true
        binding.btnChainPay.setBackgroundResource(R.drawable.shape_corner30_1f211f)
        binding.tvWarning.visibility = View.GONE
        val address = viewModel.selectNetModel.get()?.address
        var mBitmap = ZXingUtil.createQRCode(
            address,
            CommonUtils.dip2px(this, 150f)
        )
        binding.ivReceiveAddressImage.setImageBitmap(mBitmap)
        binding.tvAddress.visibility = View.VISIBLE
        binding.tvAddressCopy.visibility = View.VISIBLE
        binding.tvAddress.text =
            StringUtils.removeEmpty(viewModel.selectNetModel.get()?.address)
    }

    override fun initData() {
        // Caches the recharge coin list in the view model for the coin picker.
        viewModel.getCardRechargeCoinList {
            viewModel.cardRechargeDatas = it
        }
    }

    /**
     * Loads the coins of the selected wallet and keeps the one whose mainCoinType and coinType
     * both equal the selected network's. If none match, trading is hidden and
     * selectedWalletCoinBean is cleared; otherwise the chain continues to getDefaultSendAddress.
     */
    fun getWalletCoinList() {
        EasyHttp.get(BaseHost.WALLET_DETAIL)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("walletId", viewModel.selectWallet.get()?.walletId?.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val datas: List<WalletCoinBean> = GsonUtil.jsonToList(
                        data.optJSONArray("coins").toString(),
                        WalletCoinBean::class.java
                    )
                    // If walletCoinData is null, clear and addAll are skipped and firstOrNull
                    // yields null, so the not-supported branch runs.
                    viewModel.walletCoinData?.clear()
                    viewModel.walletCoinData?.addAll(datas)
                    // Despite its name, index holds the matching coin bean, not a position.
                    val index = viewModel.walletCoinData?.firstOrNull {
                        it.mainCoinType == viewModel.selectNetModel.get()?.mainCoinType
                                && it.coinType == viewModel.selectNetModel.get()?.coinType
                    }
                    if (index == null) {
                        ToastUtils.showToast(R.string.common_not_support_coin)
                        viewModel.showTrade.set(View.GONE)
                        viewModel.selectedWalletCoinBean = null
                    } else {
                        viewModel.selectedWalletCoinBean = index
                        getDefaultSendAddress()
                    }
                }

                override fun onFail(code: String, msg: String, data: JSONObject?) {
                }
            })
            )
    }

    /**
     * 根据每个钱包的币种获取默认的发送地址
     */
    private fun getDefaultSendAddress() {
        // Asks for the wallet's addresses for the selected network's mainCoinType and coinType
        // with pageSize 2. Only the first returned row becomes the send-from address.
        EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("balanceOrder", "1")
            .params("walletId", viewModel.selectWallet.get()?.walletId?.toString())
            .params("mainCoinType", viewModel.selectNetModel.get()?.mainCoinType)
            .params("coinType", viewModel.selectNetModel.get()?.coinType)
            .params("pageSize", "2")
            .params("pageNum", "1")
            .params("type", "1")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val jsonArray = data.optJSONArray("rows")
                    val addressCoinBeans: List<AddressCoinBean> =
                        GsonUtil.jsonToList(
                            jsonArray.toString(),
                            AddressCoinBean::class.java
                        )
                    // With no rows nothing is updated and getGasFee is not called, so values from
                    // an earlier selection stay in the view model.
                    if (addressCoinBeans != null && addressCoinBeans.size > 0) {
                        viewModel.fromAddressCoinBean = addressCoinBeans[0]
                        binding.etFromAddress.setText(
                            StringUtils.removeEmpty(
                                viewModel.fromAddressCoinBean?.address
                            )
                        )
                        // Available amount is balance minus frozen, rounded by MathUtils to the
                        // coin's decimals. For example, balance 10.5 and frozen 0.25 with 6
                        // decimals give 10.25. If decimals is null, the value is null.
                        val canUseAmount: String? =
                            viewModel.selectedWalletCoinBean?.decimals?.let {
                                MathUtils.getBigDecimalRundNumber(
                                    BigDecimalUtils.subtract(
                                        viewModel.fromAddressCoinBean?.balance,
                                        viewModel.fromAddressCoinBean?.frozen
                                    ).toPlainString(), it.toInt()
                                )
                            }
                        viewModel.walletAvaliable =
                            BigDecimalUtils.toPlainString(
                                MathUtils.subZeroAndDot(
                                    canUseAmount
                                )
                            )
                        // Fee display happens only once a send-from address and balance exist.
                        getGasFee()
                    }
                }

                override fun onFail(code: String, msg: String, data: JSONObject?) {
                }
            })
            )
    }

    private fun getGasFee() {
        // Hides all three fee rows first so a row from a previously selected series does not stay
        // on screen.
        binding.llTrxGasFee.visibility = View.GONE
        binding.llBtcGasFee.visibility = View.GONE
        binding.llEthGasFee.visibility = View.GONE
        val toAddress = viewModel.selectNetModel.get()?.address
        // An empty receiving address stops here and hides trading.
        if (TextUtils.isEmpty(toAddress)) {
            ToastUtils.showToast(getString(R.string.str_invalid_address))
            viewModel.showTrade.set(View.GONE)
            return
        }
        val fromAddress = viewModel.fromAddressCoinBean?.address
        // Sending to the address that would pay is rejected and trading is hidden.
        if (!StringUtils.isEmpty(fromAddress) && fromAddress.equals(toAddress)) {
            viewModel.showTrade.set(View.GONE)
            ToastUtils.showToast(getString(R.string.str_address_wrong))
            return
        }

        // verifyAddress runs on the IO dispatcher and its JSON reply is read on Main. When
        // "success" is false nothing changes; only a false "payload" hides trading with a toast.
        lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                verifyAddress(this@CardPersonCreatePayActivity, toAddress)
            }
            val json = JSONObject(result)
            if (json.optBoolean("success")) {
                if (json.optBoolean("payload")) {
                    showGasFeeUI()
                } else {
                    viewModel.showTrade.set(View.GONE)
                    ToastUtils.showToast(getString(R.string.str_invalid_address))
                }
            }
        }
    }

    /**
     * Expects the network, send-from address and matched wallet coin set by the earlier steps,
     * because each is read with !!. The series of the matched coin chooses the fee path; any
     * series other than TRX, ETH or BTC shows no fee.
     */
    private fun showGasFeeUI() {
        val toAmount: String = viewModel.needPay.toString()
        val toAddress = viewModel.selectNetModel.get()?.address!!
        val fromAddress: String = viewModel.fromAddressCoinBean?.address!!
        val mainCoinSymbol = viewModel.selectNetModel.get()?.mainCoinType!!
        val coinSymbol = viewModel.selectNetModel.get()?.coinType!!
        val series = viewModel.selectedWalletCoinBean?.series
        val symbol: String = viewModel.selectedWalletCoinBean?.symbol!!
        val decimals: String = viewModel.selectedWalletCoinBean?.decimals!!
        // For TRX, trading is not made visible here, unlike the ETH and BTC branches.
        if ("TRX" == series) {
            TRXGasFeeManager.getTrxGasFee(
                this, fromAddress,
                toAddress, mainCoinSymbol, coinSymbol
            ) {
                // A null TRX fee leaves the row hidden. Trading becomes visible only from the
                // setData callback (GasFeeStatusHandler).
                if (it != null) {
                    binding.llTrxGasFee.setData(
                        mainCoinSymbol,
                        coinSymbol, viewModel.walletAvaliable, toAmount, fromAddress, it,
                        GasFeeStatusHandler(this, mainCoinSymbol, coinSymbol)
                    )
                }
            }
        } else if ("ETH" == series) {
            // ETH shows trading before the fee reply arrives.
            viewModel.showTrade.set(View.VISIBLE)
            ETHGasFeeManager.getGasFeeLimitAndGasWei(
                fromAddress,
                mainCoinSymbol,
                coinSymbol
            ) { gasFee, gasLimit, gasWeis ->
                val ethBeans = ArrayList<EthGasFeeBean>()
                if (gasWeis != null) {
                    for (i in 0 until gasWeis.size) {
                        val wei = gasWeis[i]
                        val ethBean = EthGasFeeBean()
                        ethBean.gasWei = wei
                        ethBean.gasLimit = gasLimit
                        ethBeans.add(ethBean)
                    }
                }
                val ethBean = EthGasFeeBean()
                ethBean.gasWei = -1.0
                ethBean.gasLimit = "0"
                ethBeans.add(ethBean)

                // The handler is rebound on each fee fetch. The dialog opens only if gas prices
                // were returned (GasFeeDialogShower).
                binding.llSelectedGasFee.clickWithDebounce(action = GasFeeDialogShower(
                    gasWeis, this, mainCoinSymbol, coinSymbol, symbol, toAmount, ethBeans
                ))
                // The default fee and limit are stored for sender's fee estimate and for
                // ETHTradeManager.sendTrade. The precise fee is fetched only when the default is
                // positive.
                viewModel.ethGWei = gasFee
                viewModel.ethGasLimit = gasLimit
                if (gasFee > 0) {
                    ETHGasFeeManager.getRealGasFee(
                        mainCoinSymbol,
                        coinSymbol,
                        gasFee.toString(),
                        gasLimit,
                        GasFeeNormalUpdater(this)
                    )
                }
            }
        } else if ("BTC" == series) {
            viewModel.showTrade.set(View.VISIBLE)
            BTCGasFeeManager.getBtcGasFee(
                fromAddress,
                toAddress,
                mainCoinSymbol,
                coinSymbol,
                toAmount,
                decimals
            ) { gasSat, gasFee ->
                if (gasSat > 0) {
                    binding.llBtcGasFee.visibility = View.VISIBLE
                    binding.llGasFee.visibility = View.VISIBLE
                    viewModel.btcRealGasFee = gasSat
                    binding.tvBtcGasFee.text = gasSat.toString() + " " + SystemCoinDBUtils.querySystemCoin(
                        mainCoinSymbol,
                        mainCoinSymbol
                    )?.mainSymbol + "≈ " + WalletUtils.getWalletAmount(gasFee, 2)
                }
            }
        }
    }

    private fun sender() {
        // The checks run in a fixed order: a local wallet for the send-from address, then a
        // balance of at least needPay, then the series fee. Any failure shows a toast and stops
        // before checkAllowSendTrade.
        binding.btnSend.clickWithDebounce {
            // Fetches a fresh request id on each click, since onStop blanks the stored one.
            getReqId()
            val selectWallet =
                WalletDBUtils.queryWallet(viewModel.fromAddressCoinBean?.walletId!!)
            if (selectWallet == null) {
                ToastUtils.showToast(getString(R.string.str_please_import_mpc))
                return@clickWithDebounce
            }
            val amount = viewModel.walletAvaliable.toDouble()
            // Example: an available 10 with needPay 12 stops here. The fee itself is checked later
            // by checkAllowSendTrade.
            if (amount < viewModel.needPay) {
                ToastUtils.showToast(getString(R.string.str_trade_insufficient_funds))
                return@clickWithDebounce
            }
            var gas = 0.0
            // The fee depends on the series. TRX uses trxRealGasFee after the status check. ETH
            // uses ethGWei × ethGasLimit × 10^-9, so 20 gwei × 21000 gives 0.00042. BTC uses
            // btcRealGasFee, and any other series leaves 0.0.
            val series = viewModel.selectedWalletCoinBean?.series
            if ("TRX" == series) {
                val status = viewModel.trxCoinTypeGasFeeStatus
                // Every bit of CHECK_GASFEE must be set in the TRX status, not just some of them.
                if ((status and TRXGasFeeManager.CHECK_GASFEE) != TRXGasFeeManager.CHECK_GASFEE) {
                    ToastUtils.showToast(getString(R.string.str_gas_insufficent))
                    return@clickWithDebounce
                }
                gas = viewModel.trxRealGasFee
            } else if ("ETH" == series) {
                // gwei * gasLimit, converted to the main coin unit
                gas = BigDecimalUtils.multiply(
                    BigDecimalUtils.multiply(
                        viewModel.ethGWei.toString(),
                        viewModel.ethGasLimit
                    ).toPlainString(),
                    Math.pow(10.0, -9.0).toString()
                ).toDouble()
            } else if ("BTC" == series) {
                gas = viewModel.btcRealGasFee
            }
            val toAddress = viewModel.selectNetModel.get()?.address!!
            val fromAddress = viewModel.fromAddressCoinBean?.address!!
            val mainCoinSymbol = viewModel.selectNetModel.get()?.mainCoinType!!
            val coinSymbol = viewModel.selectNetModel.get()?.coinType!!
            val walletBalance = viewModel.walletAvaliable
            val toAmount = viewModel.needPay.toString()
            // Receives the balance, amount and fee computed above, and SendStatusHandler receives
            // the outcome.
            TradeCommonManager.checkAllowSendTrade(
                mainCoinSymbol,
                coinSymbol,
                fromAddress,
                walletBalance,
                toAmount,
                gas,
                // gotoTrade runs only on a positive result; a short balance or fee is told in a
                // toast.
                SendStatusHandler(this)
            )

        }
    }

    /**
     * Assigned in onCreate and shared by gotoTrade and sendTrade to show progress across their
     * requests.
     */
    lateinit var loading: LoadingDialog

    /**
     * Shows loading, takes a snapshot of the current selection, then checks the receiving address
     * with CHECK_ADDRESS. The password dialog and sendTrade use these snapshot values, so later
     * view-model changes do not reach this trade.
     */
    fun gotoTrade() {
        loading.show()
        val baseUrl = UserUtils.getCurrentUrl()
        val toAddress = viewModel.selectNetModel.get()?.address!!
        val fromAddress = viewModel.fromAddressCoinBean?.address!!
        val mainCoinSymbol = viewModel.selectNetModel.get()?.mainCoinType!!
        val coinSymbol: String = viewModel.selectNetModel.get()?.coinType!!
        val series = viewModel.selectedWalletCoinBean?.series
        // walletId comes from the send-from address bean, not from the wallet picked on screen.
        val walletId = viewModel.fromAddressCoinBean?.walletId?.toString()!!
        val decimal = viewModel.selectedWalletCoinBean?.decimals!!
        val toAmount = viewModel.needPay.toString()
        EasyHttp.get(BaseHost.CHECK_ADDRESS)
            .baseUrl(baseUrl)
            .params("address", toAddress)
            .params("mainCoinType", mainCoinSymbol)
            .params("coinType", coinSymbol)
            .execute(StringMsgObjectCallBack(object : StringMsgObjectCallBack.HttpInterface {
                override fun onSuccess(data: String, msg: String) {

                    // An empty msg means the address check raised nothing. Loading is dismissed
                    // before the password dialog so the dialog is not covered.
                    if (TextUtils.isEmpty(msg)) {
                        loading.dismiss()
                        var pwdDialog = WalletPwdVerifyDialog(this@CardPersonCreatePayActivity)
                        // Each password result delivered to this activity calls sendTrade with the
                        // captured values and the verification flag.
                        pwdDialog.pwdLiveData.observe(
                            this@CardPersonCreatePayActivity,
                            Observer {
                                sendTrade(
                                    series,
                                    fromAddress,
                                    toAddress,
                                    mainCoinSymbol,
                                    coinSymbol,
                                    walletId,
                                    toAmount,
                                    decimal,
                                    it
                                )
                            })
                        pwdDialog.show()
                    } else {
                        val baseUrl = UserUtils.getCurrentUrl()
                        // A non-empty msg leads to a whitelist status request.
                        // GotoTradeWarnCallback receives msg together with the same captured
                        // values.
                        EasyHttp.get(BaseHost.WHITE_ADDRESS_STATUS)
                            .baseUrl(baseUrl)
                            .execute(JSONObjectCallBack(GotoTradeWarnCallback(
                                this@CardPersonCreatePayActivity, msg, toAddress, mainCoinSymbol,
                                coinSymbol, series, fromAddress, walletId, toAmount, decimal
                            )))
                    }
                }

                override fun onFail(code: String, msg: String, data: JSONObject?) {
                    // A0312 also fetches the whitelist status, then asks for the password
                    // (GotoTradeCallback) with no msg. Every other failure shows a toast and stops.
                    if (code == "A0312") {
                        EasyHttp.get(BaseHost.WHITE_ADDRESS_STATUS)
                            .baseUrl(baseUrl)
                            .execute(JSONObjectCallBack(GotoTradeCallback(
                                this@CardPersonCreatePayActivity, series, fromAddress, toAddress,
                                mainCoinSymbol, coinSymbol, walletId, toAmount, decimal
                            )))
                        return
                    }
                    // Any other failure shows the server message and ends the attempt.
                    ToastUtils.showToast(msg)
                    loading.dismiss()
                }
            })
            )
    }

    /**
     * Sends the trade for the wallet series once the password check has passed.
     */
    private fun sendTrade(
        series: String?,
        fromAddress: String,
        toAddress: String,
        mainCoinType: String,
        coinType: String,
        walletId: String,
        sendAmount: String,
        decimals: String,
        verified: Boolean
    ) {
        // A failed password check only closes the loading dialog.
        if (verified) {
            // Loading was dismissed before the password dialog opened, so it is shown again for
            // the send.
            if (!loading.isShowing) {
                loading.show()
            }
            if ("TRX" == series) {
                // TRX passes the stored real fee and trxEstimateFee. Each manager's completion
                // callback closes the loading dialog.
                TRXTradeManager.sendTrade(
                    this,
                    fromAddress,
                    toAddress,
                    mainCoinType,
                    coinType,
                    walletId,
                    sendAmount,
                    decimals,
                    viewModel.trxRealGasFee,
                    "",
                    true,
                    0L,
                    viewModel.trxEstimateFee
                ) {
                    loading.dismiss()
                }
            } else if ("ETH" == series) {
                // ETH sends only when the fee fetch has set ethGasLimit.
                viewModel.ethGasLimit?.let { gasLimit ->
                    ETHTradeManager.sendTrade(
                        this,
                        fromAddress,
                        toAddress,
                        mainCoinType,
                        coinType,
                        walletId,
                        sendAmount,
                        decimals,
                        viewModel.ethGWei,
                        gasLimit,
                        "",
                        true,
                        0L
                    ) {
                        loading.dismiss()
                    }
                }
            } else if ("BTC" == series) {
                // BTC passes the stored fee as a string after the empty-string argument, in a
                // different position from TRX and ETH.
                BTCTradeManager.sendTrade(
                    this,
                    fromAddress,
                    toAddress,
                    mainCoinType,
                    coinType,
                    walletId,
                    sendAmount,
                    decimals,
                    "",
                    viewModel.btcRealGasFee.toString(),
                    true,
                    0L
                ) {
                    loading.dismiss()
                }
            }
        } else {
            loading.dismiss()
        }
    }

    /**
     * Receives EventBus events on the main thread. Code 1001 ends the screen with RESULT_OK and
     * cardId, the same as the chain-pay button, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {

        when (udunEvent.eventCode) {
            1001 -> {
                val intent = Intent()
                intent.putExtra("cardId", viewModel.cardId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {}
        }
    }
}
