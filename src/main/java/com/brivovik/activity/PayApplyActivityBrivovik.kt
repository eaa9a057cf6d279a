/*
 * Builds a payment-application form: the user picks a wallet coin from a spinner, enters an amount
 * on a number keyboard limited to that coin's decimal precision, and gives a receiving address
 * that ChainLib checks. onCreate wires the listeners, then getApplyList reads the PayApplyBean
 * from the intent and getWalletCoin loads the system coin list and then the wallet detail into
 * walletCoinData, which backs the spinner adapter. Every listener looks up the coin through the
 * spinner's selected position, so they depend on that list being filled. When the intent carries
 * both coin types and an address, the form is prefilled and locked.
 */
package com.brivovik.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.NumberKeyBoard
import com.brivovik.dialog.TransferInputDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.PayApplyBean
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.WalletCoinBean
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.uduncloud.crypto.ChainLib
import com.zhouyou.http.EasyHttp

import org.json.JSONArray
import org.json.JSONObject

class PayApplyActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Set in onCreate before getApplyList starts any request, so the network callbacks can always
     * call notifyDataSetChanged on it.
     */
    lateinit var adapter: ArrayAdapter<WalletCoinBean>
    private var selectedCoinIndex = 0
    /**
     * The same list object is handed to the adapter, so getWalletCoin clears and refills it in
     * place and only needs to notify the adapter.
     */
    var walletCoinData = ArrayList<WalletCoinBean>()
    /**
     * Receives the latest system coin list from getWalletCoin, copied before the wallet-detail
     * request is sent.
     */
    private val systemCoins = ArrayList<SystemCoinBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_apply)
        adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, walletCoinData)
        findViewById<AppCompatSpinner>(R.id.typeSpinner).adapter = adapter
        findViewById<ImageView>(R.id.left_icon).clickWithDebounce {
            finish()
        }

        // The address picker needs the selected coin's mainCoinType and coinType, so with no
        // loaded coins it only shows a toast.
        findViewById<LinearLayout>(R.id.address).clickWithDebounce {
            if (walletCoinData.size > 0) {
                val transferInputDialog = TransferInputDialog(this,
                    1, walletCoinData[findViewById<AppCompatSpinner>(R.id.typeSpinner).selectedItemPosition].mainCoinType,
                    walletCoinData[findViewById<AppCompatSpinner>(R.id.typeSpinner).selectedItemPosition].coinType)
                transferInputDialog.inputData.observe(this) {
                    // verifyAddress returns a JSON string; the address is accepted only when both
                    // "success" and "payload" are true. A false "payload" shows a toast, and a
                    // false "success" is ignored without feedback.
                    val data = ChainLib.getInstance().verifyAddress(it, walletCoinData[findViewById<AppCompatSpinner>(R.id.typeSpinner).selectedItemPosition].mainCoinType.toInt())
                    val jsonObject = JSONObject(data)
                    if (jsonObject.optBoolean("success")) {
                        if (jsonObject.optBoolean("payload")) {
                            findViewById<EditText>(R.id.receive_address).setText(it)
                        } else {
                            ToastUtils.showToast(getString(R.string.str_wrong_receive_address))
                        }
                    }
                }
                transferInputDialog.show()
            } else {
                ToastUtils.showToast(getString(R.string.str_no_audit_data))
            }

        }

        // Each keyboard change is either copied into the amount TextView or rejected by resetting
        // the keyboard to the last accepted amount text, so the TextView always holds the last
        // input within precision.
        findViewById<NumberKeyBoard>(R.id.apply_amount).inputData.observe(this) {
            Log.d("getNumberOfDecimalPlace", "onCreate: $it")
            val numberOfDecimalPlace = MathUtils.getNumberOfDecimalPlace(it)
            // A result of -1 from getNumberOfDecimalPlace leaves both the keyboard and the amount
            // text as they are.
            if (numberOfDecimalPlace == -1) {
                return@observe
            }
            // Used when the coin lookup throws, including when walletCoinData is empty and the
            // spinner has no selection.
            var decimals = "6"
            try {
                decimals = SystemCoinDBUtils.querySystemCoin(walletCoinData[findViewById<AppCompatSpinner>(R.id.typeSpinner).selectedItemPosition].mainCoinType, walletCoinData[findViewById<AppCompatSpinner>(R.id.typeSpinner).selectedItemPosition].coinType).decimals
                try {
                    Log.d("getNumberOfDecimalPlace", "decimals: ${decimals}")
                } catch (e: Exception) {
                    Log.d("getNumberOfDecimalPlace", "e: ${e}")
                }
            } catch (e: Exception) {
                Log.d("getNumberOfDecimalPlace", "e: ${e}")
                // Example with the default precision "6": input "1.1234567" has 7 decimal places,
                // which is more than 6, so the toast appears and the keyboard goes back to the
                // previous amount.
                if (numberOfDecimalPlace > decimals.toInt()) {
                    ToastUtils.showToast(getString(R.string.str_input_exceed_accuracy))
                    findViewById<NumberKeyBoard>(R.id.apply_amount).setInput(findViewById<TextView>(R.id.amount).text.toString())
                    return@observe
                } else {
                    findViewById<TextView>(R.id.amount).text = it
                    return@observe
                }
            }
            if (numberOfDecimalPlace > decimals.toInt()) {
                ToastUtils.showToast(getString(R.string.str_input_exceed_accuracy))
                findViewById<NumberKeyBoard>(R.id.apply_amount).setInput(findViewById<TextView>(R.id.amount).text.toString())
                return@observe
            } else {
                findViewById<TextView>(R.id.amount).text = it
            }
        }

        // Shrinks the amount font as the text grows: fewer than 12 characters use 52f, 12 to 17
        // use 30f, and longer or empty text keeps whatever size was last set.
        findViewById<TextView>(R.id.amount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (!TextUtils.isEmpty(text)) {
                    if (text.length < 12) {
                        findViewById<TextView>(R.id.amount).textSize = 52f
                    } else if (text.length < 18) {
                        findViewById<TextView>(R.id.amount).textSize = 30f
                    }
                }
            }

        })
        findViewById<Button>(R.id.apply).clickWithDebounce {
            // Without loaded coins there is no selected coin to check the address against, so the
            // click does nothing.
            if(walletCoinData.size==0){
                return@clickWithDebounce
            }
            val amount = findViewById<TextView>(R.id.amount).text.toString()
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showToast(getString(R.string.str_amount_error))
                return@clickWithDebounce
            }
            // Rejects amounts such as "0" or "0.00" that parse to zero.
            if (amount.toDouble() == 0.0) {
                ToastUtils.showToast(getString(R.string.str_amount_error))
                return@clickWithDebounce
            }
            val address = findViewById<EditText>(R.id.receive_address).text.toString()
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast(getString(R.string.str_wrong_receive_address))
                return@clickWithDebounce
            }
            // The address field can be typed into when the form is not locked, so the address is
            // checked again here and not only when it comes from the picker dialog.
            val data = ChainLib.getInstance().verifyAddress(address, walletCoinData[findViewById<AppCompatSpinner>(R.id.typeSpinner).selectedItemPosition].mainCoinType.toInt())
            val jsonObject = JSONObject(data)
            if (jsonObject.optBoolean("success")) {
                if (jsonObject.optBoolean("payload")) {
                    val remark = findViewById<EditText>(R.id.remark).text.toString()
                    TextUtils.isEmpty(remark)
                } else {
                    ToastUtils.showToast(getString(R.string.str_address_error))
                }
            }
        }

        getApplyList()
    }

    private fun getApplyList() {
        // The caller must put a PayApplyBean under "PayApply"; the cast assumes it is present and
        // of that type.
        val payApplyBean = intent.getSerializableExtra("PayApply") as PayApplyBean
        findViewById<TextView>(R.id.coinName).text = payApplyBean.categoryName
        // Prefill mode needs all three of coinType, mainCoinType and toAddress. If any one is
        // empty, the form opens free to edit.
        if (TextUtils.isEmpty(payApplyBean.coinType) || TextUtils.isEmpty(payApplyBean.mainCoinType) || TextUtils.isEmpty(payApplyBean.toAddress)) {
            getWalletCoin(payApplyBean, false)
        } else {
            getWalletCoin(payApplyBean, true)
        }

    }

    /**
     * Runs two requests in sequence: the wallet-detail request is sent only from the system-coin
     * success callback, because the filter below needs that list. A failure at either step shows
     * the server message as a toast and leaves the spinner as it was.
     */
    private fun getWalletCoin(payApplyBean: PayApplyBean, isJump: Boolean) {
            EasyHttp.get(BaseHost.SYSTEM_COIN_LIST).baseUrl(UserUtils.getCurrentUrl()).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val jsonToList = GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)
                    systemCoins.clear()
                    systemCoins.addAll(jsonToList)
                    (EasyHttp.get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getCurrentUrl()).params("walletId", payApplyBean.walletId.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            // Reads the wallet's coins from the "coins" array of the detail
                            // response.
                            val list = GsonUtil.jsonToList<WalletCoinBean>(data.optJSONArray("coins").toString(), WalletCoinBean::class.java)
                            walletCoinData.clear()
                            // keep only wallet coins whose system coin entry exists and is enabled
                            walletCoinData.addAll(list.asSequence().filter { wallet ->
                                val firstOrNull = jsonToList.firstOrNull { system ->
                                    system.mainCoinType == wallet.mainCoinType && system.coinType == wallet.coinType
                                }
                                // A wallet coin is kept only when a system coin with the same
                                // mainCoinType and coinType exists and its isEnable is "1". Coins
                                // with no match or any other flag value are dropped from the
                                // spinner.
                                firstOrNull != null && "1" == firstOrNull.isEnable
                            }.toList())


                            adapter.notifyDataSetChanged()
                            if (isJump) {
                                // In prefill mode, selects the first filtered coin whose types
                                // match the intent's bean, animating the change.
                                findViewById<AppCompatSpinner>(R.id.typeSpinner).setSelection(walletCoinData.indexOfFirst {
                                    it.coinType == payApplyBean.coinType && it.mainCoinType == payApplyBean.mainCoinType
                                }, true)
                            } else {
                                findViewById<AppCompatSpinner>(R.id.typeSpinner).setSelection(0, true)
                            }
                            // Prefill mode locks the address field and the spinner and hides the
                            // address picker, so the prefilled coin and address cannot be changed.
                            // Otherwise the address is cleared and all three are enabled.
                            if (isJump) {
                                findViewById<EditText>(R.id.receive_address).setText(payApplyBean.toAddress)
                                findViewById<EditText>(R.id.receive_address).isEnabled = false
                                findViewById<AppCompatSpinner>(R.id.typeSpinner).isEnabled = false
                                findViewById<LinearLayout>(R.id.address).visibility = View.GONE
                            } else {
                                findViewById<EditText>(R.id.receive_address).setText("")
                                findViewById<EditText>(R.id.receive_address).isEnabled = true
                                findViewById<AppCompatSpinner>(R.id.typeSpinner).isEnabled = true
                                findViewById<LinearLayout>(R.id.address).visibility = View.VISIBLE
                            }
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            ToastUtils.showToast(msg)
                        }

                    })))
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }

            }))
        }

}
