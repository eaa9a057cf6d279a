/*
 * Runs a card recharge screen. It takes the card, an optional preselected coin, a fee rate and a
 * tab type from the launching intent and stores them in the view model. From there the screen
 * works in two ways. In one, the user picks a coin and then a network through chained dialogs, and
 * the screen shows that network's address as text and as a QR code. In the other, the user types
 * an amount; it is checked against a minimum balance, then goes through a confirmation dialog and
 * a password dialog before postCardTransIn is called. A request id fetched in onCreate is stored
 * under "reqId" and overwritten with an empty string in onStop.
 */
package com.brivovik.views.card

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.brivovik.R
import com.brivovik.databinding.ActivityCardRechargeBinding
import com.brivovik.dialog.CardNetCoinDialog
import com.brivovik.dialog.CardRechargeCoinDialog
import com.brivovik.dialog.CardTransInDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.brivovik.utils.ShowRegularUtils
import com.brivovik.utils.ZXingUtil
import com.brivovik.views.common.dialog.CommonPwdVerifyDialog
import com.my.data.BaseHost
import com.my.data.bean.CardBean
import com.my.data.bean.CardRechargeCoinBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.MMKVUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.VibratorUtils
import com.zhouyou.http.EasyHttp
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(com.my.mvvmhabit.base.BaseActivity::class)
class CardRechargeActivity: Hilt_CardRechargeActivity<ActivityCardRechargeBinding?, CardRechargeViewModel?>() {
    override fun initVariableId(): Int {
        return 2
    }

    private val viewModel: CardRechargeViewModel by viewModels()

    private val binding: ActivityCardRechargeBinding
        get() = _binding as ActivityCardRechargeBinding

    override fun setViewModel(): CardRechargeViewModel {
        return viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_card_recharge
    }

    /**
     * initView and netListener read the type, fee rate and selected coin, so these view model
     * fields must be filled here before those run.
     */
    override fun initParam() {
        val type = intent.getIntExtra("type", 0)
        // The cast is non-nullable, so a missing or null "cardBean" extra throws here, while
        // "selectCoin" may be absent and stays null.
        val cardmodel = intent.getSerializableExtra("cardBean") as CardBean
        val selectCoin = intent.getSerializableExtra("selectCoin") as CardRechargeCoinBean?
        val currentRechargeFee = intent.getStringExtra("currentRechargeFee")
        viewModel.feeRate.set(currentRechargeFee)
        viewModel.cardModel.set(cardmodel)
        viewModel.selectCoinModel.set(selectCoin)
        viewModel.selectedTab(type)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.color_0D1F211F)
        window.navigationBarColor = resources.getColor(R.color.color_0D1F211F)
        getReqId()
    }

    /**
     * On success the returned "id" is written under "reqId"; on failure nothing is written.
     */
    private fun getReqId() {
        EasyHttp.get(BaseHost.GET_REQ_ID)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val id = data.getString("id")
                    id?.let { MMKVUtils.putString("reqId", it) }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * The id is fetched again only in onCreate, so after the screen comes back from onStop without
     * being recreated, "reqId" holds an empty string.
     */
    override fun onStop() {
        super.onStop()
        MMKVUtils.putString("reqId", "");
    }

    override fun initView() {
        if(viewModel.type== -1) {
            binding.llTab.visibility= View.GONE
            binding.tvRecharge.visibility=View.VISIBLE
        }
        viewModel.getAccountBalanceInfo()
        // If msg does not parse as a double, minBalance keeps its previous value, but both warning
        // labels are still filled from the raw msg.
        viewModel.getMinBalance { msg ->
            try {
                viewModel.minBalance = msg.toDouble()
            } catch (e: Exception) {

            }
            binding.tvMinFee2.text = getString(R.string.card_recharge_warning, ShowRegularUtils.showMoney(this, msg) )
            binding.tvMinFee.text = getString(R.string.card_recharge_warning, ShowRegularUtils.showMoney(this, msg))
        }
        initFeeRate()
        netListener()
        teamListenre()
    }

    /**
     * If feeRate is null or not numeric, rate stays -1 and the label shows -100 before the suffix.
     * A rate of 0.5 becomes "50.0" before MathUtils.subZeroAndDot.
     */
    private fun initFeeRate() {
        var rate = -1.0f
        try {
            rate = viewModel.feeRate.get()!!.toFloat()
        } catch (e: Exception) {
        }
        val stringBuilder =
            StringBuilder(MathUtils.subZeroAndDot((rate * 100).toString() + ""))
                .append(getString(R.string.str_name200)).append(getString(R.string.common_space))
        binding.tvFeeRate.text = stringBuilder.toString()
    }

    private fun teamListenre() {
        // The confirm action of CardTransInDialog opens the password dialog, and passing it posts
        // the amount. The button is disabled and the screen finishes only when the post reports
        // complete as true.
        binding.btnSubmit.clickWithDebounce {
            VibratorUtils.vibrator(this)
            val amount = binding.tvAmount.text.toString()
            val feeRate = viewModel.feeRate.get()
            CardTransInDialog(this, feeRate, amount) {
                val pwdDialog = CommonPwdVerifyDialog(
                    this,
                    getString(R.string.card_type_change) + getString(R.string.str_verify)
                ) {
                    viewModel.postCardTransIn(amount) { complete ->
                        if (complete) {
                            binding.btnSubmit.isClickable = false
                            finish()
                        }
                    }
                }
                pwdDialog.show()
            }.show()
        }
        // This must come after clickWithDebounce, because registering a click listener makes an
        // Android view clickable again.
        binding.btnSubmit.isClickable=false
        // Each input change is written to tvAmount, which then serves as the last accepted value.
        // Validity is judged only on that value: the button is enabled exactly when it parses and
        // is at least minBalance.
        binding.applyAmount.inputData.observe(this) { string ->
            var clickAble = true
            try {
                // Keep at most two decimal places by restoring the previous amount
                if (string.contains(".")) {
                    val index = string.indexOf(".")
                    val length = string.length
                    // Example: for "12.345" the dot is at index 2 and the length is 6, so 6-2-1 =
                    // 3 digits follow the dot. The input is reset to tvAmount, and the button
                    // state is left as it was. "12.34" gives 2 and passes.
                    if (length - index - 1 > 2) {
                        binding.applyAmount.setInput(binding.tvAmount.text.toString())
                        return@observe
                    }
                }
                binding.tvAmount.text = string
                val parseDouble = string.toDouble()
                clickAble = parseDouble >= viewModel.minBalance
            } catch (e: NumberFormatException) {
                clickAble = false
                e.printStackTrace()
            }

            binding.btnSubmit.isClickable = clickAble
            if (clickAble) {
                binding.btnSubmit.setBackgroundResource(R.drawable.shape_corner30_1f211f)
            } else {
                binding.btnSubmit.setBackgroundResource(R.drawable.shape_corner30_331f211f)
            }
        }
    }

    private fun netListener() {
        // When the intent brought a preselected coin, the network dialog for its chains opens
        // straight away.
        val selectCoinModel: CardRechargeCoinBean? = viewModel.selectCoinModel.get()
        selectCoinModel?.let {
            val netCoinDialog = CardNetCoinDialog(this, it.chains) { addressInfo ->
                viewModel.selectNetModel.set(addressInfo)
                initRechargeAddress()
            }
            netCoinDialog.show()
        }
        binding.rlCoinType.clickWithDebounce {
            // cardRechargeDatas is filled asynchronously by initData, so a click before that
            // callback shows whatever list the view model held before.
            val cardRechargData = viewModel.cardRechargeDatas
            val selectCoinDialog =
                CardRechargeCoinDialog(this, cardRechargData) { cardRechargeCoinBean ->
                    viewModel.selectCoinModel.set(cardRechargeCoinBean)
                    val netCoinDialog =
                        CardNetCoinDialog(this, cardRechargeCoinBean.chains) { addressInfo ->
                            viewModel.selectNetModel.set(addressInfo)
                            initRechargeAddress()
                        }
                    netCoinDialog.show()
                }
            selectCoinDialog.show()
        }
        // A network can only be picked after a coin, because the chains come from the selected
        // coin.
        binding.rlNet.clickWithDebounce {
            viewModel.selectCoinModel.get()?.let {
                val netCoinDialog = CardNetCoinDialog(this, it.chains) { addressInfo ->
                    viewModel.selectNetModel.set(addressInfo)
                    initRechargeAddress()
                }
                netCoinDialog.show()
            } ?: run { ToastUtils.showToast(R.string.str_select_coin) }
        }

        binding.tvAddressCopy.clickWithDebounce {
            VibratorUtils.vibrator(this)
            // Copying happens only when the trimmed address text is not empty, so nothing is
            // copied before a network has been chosen.
            var addressText = binding.tvAddress.text.trim().toString()
            if (!TextUtils.isEmpty(addressText)) {
                CommonUtils.copyText(this, addressText)
                ToastUtils.showToast(getString(R.string.str_copy_success))
            }
        }
    }


    /**
     * Called after each network choice. It hides the warning, draws a QR code of the network
     * address sized at 150dp converted to pixels, and shows the address text with its copy button.
     */
    fun initRechargeAddress() {
        binding.tvWarning.visibility= View.GONE
        val netModel=viewModel.selectNetModel.get()
        val address = netModel?.address
        val bmp = ZXingUtil.createQRCode(
            address,
            CommonUtils.dip2px(this, 150f)
        )
        binding.ivReceiveAddressImage.setImageBitmap(bmp)
        binding.tvAddress.visibility = View.VISIBLE
        binding.tvAddressCopy.visibility = View.VISIBLE
        binding.tvAddress.text = StringUtils.removeEmpty(viewModel.selectNetModel.get()?.address)
    }


    override fun initViewObservable() {
        // Keeps the view model's balance field in step with each value emitted by the account
        // amount LiveData.
        viewModel.getAccountAmount().observe(this) { amount ->
            viewModel.balance.set(amount)
        }
    }

    override fun initData() {
        // Each callback replaces the whole list that the coin dialog uses.
        viewModel.getCardRechargeCoinList { datas ->
            viewModel.cardRechargeDatas = datas
        }
    }
}
