/*
 * A single payment-application screen: the user picks a coin, types an amount on a custom number
 * keyboard, enters, picks or scans a receiving address, and submits after a wallet password check.
 * onCreate reads a PayApplyBean from the intent, wires every listener, then calls getWalletCoin,
 * which chains two requests and fills walletCoinData with the wallet's enabled coins. selectedCoin
 * indexes that list and is read by nearly every handler, and several handlers return early until
 * the list is filled. The layout switches between an amount panel and an address panel with
 * animations. Submission validates the amount and the address, verifies the password, posts JSON
 * to PAY_APPLY, broadcasts a UdunEvent and finishes.
 */
package com.brivovik.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.NumberKeyBoard
import com.brivovik.dialog.WalletCoinDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.dialog.WhiteAddressListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.PayApplyBean
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.my.data.bean.WalletCoinBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uduncloud.crypto.ChainLib
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class PayApplySingleActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Read from the "PayApply" intent extra; supplies walletId and processDefId for the requests,
     * and optional preset coin types and address that lock the coin choice and the address field.
     */
    lateinit var payApply: PayApplyBean
    /**
     * Holds the enabled coins built by getWalletCoin; it stays empty until both requests succeed,
     * and holds a single entry when payApply presets a coin.
     */
    val walletCoinData = ArrayList<WalletCoinBean>()
    /**
     * Index into walletCoinData; -1 until getWalletCoin loads coins, then 0, or whatever index a
     * coin dialog returns.
     */
    var selectedCoin = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_apply_new)

        // The launching intent is expected to carry a PayApplyBean under "PayApply"; everything
        // below reads from it.
        payApply = intent.getSerializableExtra("PayApply") as PayApplyBean

        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }

        // The keyboard publishes its whole input string; it is checked against the selected coin's
        // precision before being mirrored into the amount view.
        findViewById<NumberKeyBoard>(R.id.number_key_board).inputData.observe(this, Observer {
            //此时更新textview
            if (walletCoinData.size <= 0) {
                // Without loaded coins there is no decimals value to check against, so the input
                // is ignored.
                return@Observer
            }

            val n = MathUtils.getNumberOfDecimalPlace(it)
            if (n == -1) {
                // A result of -1 from MathUtils makes the observer skip the update entirely.
                return@Observer
            }

            // For example, with decimals "2" an input whose decimal count is 3 is rejected, while
            // a count of 2 or fewer is shown.
            if (n > walletCoinData[selectedCoin].decimals.toInt()) {
                //超过位数了
                ToastUtils.showToast(getString(R.string.str_input_exceed_accuracy))
                // Rolls the keyboard's own input back to what the amount view shows, so the
                // rejected digit is dropped and both stay in sync.
                findViewById<NumberKeyBoard>(R.id.number_key_board).setInput(findViewById<TextView>(R.id.amount).text.toString())
            } else {
                findViewById<TextView>(R.id.amount).setText(it)
            }
        })

        // Shrinks the amount font as the text grows so long numbers fit.
        findViewById<TextView>(R.id.amount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val s = s.toString()
                if (TextUtils.isEmpty(s)) {
                    return
                }

                // For example, 10 characters give 52f and 15 give 30f; 18 or more, or empty text,
                // leave the size as it was.
                if (s.length < 12) {
                    findViewById<TextView>(R.id.amount).textSize = 52f
                } else if (s.length < 18) {
                    findViewById<TextView>(R.id.amount).textSize = 30f
                }
            }

        })

        // Coin switcher shown beside the amount; disabled by getWalletCoin when the coin is
        // preset.
        findViewById<LinearLayout>(R.id.change_coin_type).clickWithDebounce {
            if (walletCoinData.size <= 0) return@clickWithDebounce
            val dialog = WalletCoinDialog(0, this, walletCoinData, object : WalletCoinDialog.OnClickListener {
                override fun onClick(index: Int) {
                    // Both the view and the keyboard are reset, since the keyboard keeps its own
                    // copy of the input and an amount typed for the old coin's precision must not
                    // carry over.
                    findViewById<TextView>(R.id.amount).text = "0"
                    findViewById<NumberKeyBoard>(R.id.number_key_board).setInput("0")
                    // Brings the amount panel back if the address panel is showing.
                    if (findViewById<LinearLayout>(R.id.trans_amount_layout).visibility == View.INVISIBLE) {
                        findViewById<LinearLayout>(R.id.trans_amount_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.trans_other_layout).visibility = View.INVISIBLE
                        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.dialog_in_anim)
                        findViewById<LinearLayout>(R.id.trans_amount_layout).startAnimation(animation)
                    }

                    // Both logo views and both name views are refreshed so the two panels agree.
                    selectedCoin = index
                    Glide.with(applicationContext).load(walletCoinData[selectedCoin].logo).into(findViewById<ImageView>(R.id.coin_logo))
                    Glide.with(applicationContext).load(walletCoinData[selectedCoin].logo).into(findViewById<ImageView>(R.id.selected_coin_logo))
                    findViewById<TextView>(R.id.tv_coin_name).text = walletCoinData[selectedCoin].showCoinName
                    findViewById<TextView>(R.id.coin_name).text = walletCoinData[selectedCoin].showCoinName
                }
            })
            dialog.show()
        }

        //click to select coin
        findViewById<RelativeLayout>(R.id.rl_coin_name).clickWithDebounce {
            // Same dialog as above, reached from the coin-name row.
            if (walletCoinData.size <= 0) return@clickWithDebounce
            //user select coin
            if (findViewById<ImageView>(R.id.right_arraw).visibility == View.VISIBLE) {
                // The dialog opens only while right_arraw is visible, which getWalletCoin hides
                // when payApply presets a coin.
                val dialog: WalletCoinDialog = WalletCoinDialog(0, this, walletCoinData, object : WalletCoinDialog.OnClickListener {
                    override fun onClick(index: Int) {
                        if (walletCoinData.size > 0) {
                            selectedCoin = index
                            Glide.with(applicationContext).load(walletCoinData[selectedCoin].logo).into(findViewById<ImageView>(R.id.coin_logo))
                            Glide.with(applicationContext).load(walletCoinData[selectedCoin].logo).into(findViewById<ImageView>(R.id.selected_coin_logo))
                            findViewById<TextView>(R.id.coin_name).text = walletCoinData[selectedCoin].showCoinName
                            findViewById<TextView>(R.id.tv_coin_name).text = walletCoinData[selectedCoin].showCoinName

                            // Unlike the switcher above, the amount is reset to "0" only when the
                            // amount panel was hidden, and coin_change_layout is shown as well.
                            if (findViewById<LinearLayout>(R.id.trans_amount_layout).visibility == View.INVISIBLE) {
                                findViewById<LinearLayout>(R.id.trans_amount_layout).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.trans_other_layout).visibility = View.INVISIBLE
                                val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.dialog_in_anim)
                                findViewById<LinearLayout>(R.id.trans_amount_layout).startAnimation(animation)
                                findViewById<LinearLayout>(R.id.coin_change_layout).visibility = View.VISIBLE

                                findViewById<TextView>(R.id.amount).text = "0"
                                findViewById<NumberKeyBoard>(R.id.number_key_board).setInput("0")
                            }
                        }
                    }
                })
                dialog.show()
            }
        }

        findViewById<LinearLayout>(R.id.address_book).clickWithDebounce {
            if (walletCoinData.size <= 0) return@clickWithDebounce
            // The address book is filtered by the selected coin's mainCoinType and coinType; the
            // chosen address goes into receive_address, which runs its watcher.
            val dialog = WhiteAddressListDialog(this, walletCoinData[selectedCoin].mainCoinType, walletCoinData[selectedCoin].coinType, object : WhiteAddressListDialog.OnAddressSelectedListener {
                override fun onSeleted(address: WalletAddressBean) {
                    findViewById<EditText>(R.id.receive_address).setText(address.address)
                }
            })
            dialog.show()
        }
        findViewById<LinearLayout>(R.id.scan).clickWithDebounce {
            // The scanner opens only when camera permission is granted; its result comes back in
            // onActivityResult under request 1001.
            RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { aBoolean ->
                if (aBoolean) {
                    val intent = Intent(this, ScanActivityBrivovik::class.java)
                    startActivityForResult(intent, 1001)
                }
            }
        }

        // Tapping the amount from the address panel slides the amount panel back in and shows the
        // coin switcher.
        findViewById<TextView>(R.id.amount).clickWithDebounce {
            if (findViewById<LinearLayout>(R.id.trans_amount_layout).visibility == View.INVISIBLE) {
                findViewById<LinearLayout>(R.id.trans_amount_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.trans_other_layout).visibility = View.INVISIBLE
                val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.dialog_in_anim)
                findViewById<LinearLayout>(R.id.trans_amount_layout).startAnimation(animation)
                findViewById<LinearLayout>(R.id.coin_change_layout).visibility = View.VISIBLE
            }
        }

        // Moves from the amount panel to the address panel after a positive amount is entered.
        findViewById<Button>(R.id.goto_address).clickWithDebounce {
            val amount = findViewById<TextView>(R.id.amount).text.toString()
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showToast(getString(R.string.str_trade_amount))
                return@clickWithDebounce
            }

            if (amount.toDouble() <= 0) {
                ToastUtils.showToast(getString(R.string.str_trade_amount))
                return@clickWithDebounce
            }
            // The panels are swapped in onAnimationEnd so the exit animation plays on a visible
            // view.
            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.dialog_out_anim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    findViewById<LinearLayout>(R.id.trans_amount_layout).visibility = View.INVISIBLE
                    findViewById<LinearLayout>(R.id.trans_other_layout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.coin_change_layout).visibility = View.GONE

                    // The apply button is darkened here only when payApply presets the main coin
                    // type, the coin type and the address; otherwise the address watcher sets it.
                    if (StringUtils.isEmpty(payApply.mainCoinType) ||
                            StringUtils.isEmpty(payApply.coinType) ||
                            StringUtils.isEmpty(payApply.toAddress)) {
                        return
                    }

                    // The background is only visual; the goto_apply click handler does not read
                    // it.
                    findViewById<LinearLayout>(R.id.goto_apply).setBackgroundResource(R.drawable.shape_circle_black)

                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
            findViewById<LinearLayout>(R.id.trans_amount_layout).startAnimation(animation)
        }

        // Darkens the apply button when coins are loaded and the address is non-empty, and dims it
        // otherwise.
        findViewById<EditText>(R.id.receive_address).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (walletCoinData.size > 0 && s.toString().length > 0) {
                    findViewById<LinearLayout>(R.id.goto_apply).setBackgroundResource(R.drawable.shape_circle_black)
                } else {
                    findViewById<LinearLayout>(R.id.goto_apply).setBackgroundResource(R.drawable.shape_a1f211f_circle)
                }
            }

        })

        // Starts the asynchronous coin load; the handlers above rely on walletCoinData once it
        // returns.
        getWalletCoin()

        //地址
        if (!StringUtils.isEmpty(payApply.toAddress)) {
            // setText runs the address watcher, so whether the button darkens here depends on
            // walletCoinData already being filled; the field is then locked and the address book
            // and scanner are hidden.
            findViewById<EditText>(R.id.receive_address).setText(payApply.toAddress)
            findViewById<EditText>(R.id.receive_address).setEnabled(false)
            findViewById<LinearLayout>(R.id.address_book).visibility = View.GONE
            findViewById<LinearLayout>(R.id.scan).visibility = View.GONE
        }

        // 申请
        findViewById<LinearLayout>(R.id.goto_apply).clickWithDebounce {
            // Checks the amount first, then the address, then the password, before any request is
            // sent.
            val amount = findViewById<TextView>(R.id.amount).text.toString()
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showToast(getString(R.string.str_trade_amount))
                return@clickWithDebounce
            }

            if (amount.toDouble() <= 0) {
                ToastUtils.showToast(getString(R.string.str_trade_amount))
                return@clickWithDebounce
            }

            // 校验地址格式
            val toAddress = findViewById<EditText>(R.id.receive_address).text.toString()
            if (TextUtils.isEmpty(toAddress)) {
                // An empty address returns without any message.
                return@clickWithDebounce
            }
            // ChainLib returns a JSON string: "success" false returns silently, while "success"
            // true with "payload" false shows the invalid-address toast.
            val verifyAddress = ChainLib.getInstance().verifyAddress(toAddress, walletCoinData[selectedCoin].mainCoinType.toInt())
            val jsonMessage = JSONObject(verifyAddress)
            var success = jsonMessage.optBoolean("success")
            if (success) {
                success = jsonMessage.optBoolean("payload")
                if (!success) {
                    ToastUtils.showToast(getString(R.string.str_invalid_address))
                    return@clickWithDebounce
                }
            } else {
                return@clickWithDebounce
            }

            // 备注
            val remark = findViewById<EditText>(R.id.apply_remark).text.toString()

            // The request is built only inside onCorrect, after the password dialog accepts the
            // password.
            val dialog = WalletPwdVerifyDialog(this)
            dialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    val params = JSONObject().apply {
                        // The same remark text is sent as both "alias" and "remark".
                        put("alias", remark)
                        // The amount view is read again at this point and normalised with
                        // subZeroAndDot, rather than reusing the value checked above.
                        put("amount", MathUtils.subZeroAndDot(findViewById<TextView>(R.id.amount).text.toString()))
                        put("coinType", walletCoinData[selectedCoin].coinType)
                        put("mainCoinType", walletCoinData[selectedCoin].mainCoinType)
                        put("remark", remark)
                        put("toAddress", toAddress)
                        put("walletId", payApply.walletId)
                    }

                    // processDefId goes in the query string, and the JSON body carries the rest;
                    // the base URL comes from UserUtils.
                    EasyHttp.post("${BaseHost.PAY_APPLY}?processDefId=${payApply.processDefId}")
                            .baseUrl(UserUtils.getCurrentUrl())
                            .headers("Content-Type", "application/json")
                            .upJson(params.toString())
                            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                override fun onSuccess(data: String) {
                                    ToastUtils.showToast(getString(R.string.str_success))
                                    // Broadcasts UdunEvent code 1013 to EventBus subscribers
                                    // before the screen closes.
                                    EventBus.getDefault().post(UdunEvent(1013, ""))
                                    finish()
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                    // On failure only the server message is shown and the screen
                                    // stays open for another try.
                                    ToastUtils.showToast(msg)
                                }

                            }))
                }
            })
            dialog.show()
        }
    }

    /**
     * Loads the system coin list, then the wallet detail for payApply.walletId, and keeps only the
     * wallet coins the system list marks as enabled.
     */
    private fun getWalletCoin() {
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST).baseUrl(UserUtils.getCurrentUrl())
                .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray?) {
                        // systemCoins is captured by the nested callback and used in the filter
                        // below.
                        val systemCoins = GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)

                        EasyHttp.get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getCurrentUrl())
                                .params("walletId", payApply.walletId.toString())
                                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject) {
                                        // The wallet detail's "coins" array becomes the candidate
                                        // list.
                                        val wlData = GsonUtil.jsonToList(data.optJSONArray("coins").toString(), WalletCoinBean::class.java)
                                        // Clearing first keeps a repeated load from duplicating
                                        // entries.
                                        walletCoinData.clear()
                                        // keep only the wallet coins that are enabled in the system coin list
                                        val temp = wlData
                                                .filter {
                                                    // A wallet coin matches only when both mainCoinType
                                                    // and coinType equal a system entry, and it is kept
                                                    // only if that entry's isEnable is "1".
                                                    val sb = systemCoins.firstOrNull { sc -> sc.mainCoinType.equals(it.mainCoinType) && sc.coinType.equals(it.coinType) }

                                                    if (sb != null && "1".equals(sb.isEnable)) {
                                                        true
                                                    } else {
                                                        false
                                                    }
                                                }
                                        walletCoinData.addAll(temp)
                                        // With no enabled coins the UI is left untouched and
                                        // selectedCoin keeps its old value.
                                        if (walletCoinData.size > 0) {
                                            selectedCoin = 0

                                            if (!StringUtils.isEmpty(payApply.mainCoinType)) {
                                                // A preset coin is looked up by both type fields in
                                                // the filtered list.
                                                selectedCoin = walletCoinData.indexOfFirst {
                                                    (payApply.mainCoinType.equals(it.mainCoinType) && payApply.coinType.equals(it.coinType))
                                                }
                                                if (selectedCoin == -1) {
                                                    // If the preset coin is missing or disabled the list
                                                    // is emptied, so the guarded handlers stay inert.
                                                    walletCoinData.clear()
                                                    return
                                                }
                                                // Reduces the list to the preset coin alone at index
                                                // 0, then hides the arrows and disables the switcher
                                                // so the coin cannot change.
                                                val temp = walletCoinData[selectedCoin]
                                                walletCoinData.clear()
                                                walletCoinData.add(temp)
                                                selectedCoin = 0
                                                findViewById<ImageView>(R.id.right_arraw).visibility = View.GONE
                                                findViewById<LinearLayout>(R.id.change_coin_type).isEnabled = false
                                                findViewById<ImageView>(R.id.bottom_arraw).visibility = View.GONE
                                            } else {
                                                // Without a preset coin the user may choose freely,
                                                // so the arrows and the switcher are enabled.
                                                findViewById<ImageView>(R.id.right_arraw).visibility = View.VISIBLE
                                                findViewById<LinearLayout>(R.id.change_coin_type).isEnabled = true
                                                findViewById<ImageView>(R.id.bottom_arraw).visibility = View.VISIBLE
                                            }

                                            // Shows the selected coin's logo and name on both
                                            // panels.
                                            Glide.with(applicationContext).load(walletCoinData[selectedCoin].logo).into(findViewById<ImageView>(R.id.coin_logo))
                                            Glide.with(applicationContext).load(walletCoinData[selectedCoin].logo).into(findViewById<ImageView>(R.id.selected_coin_logo))
                                            findViewById<TextView>(R.id.coin_name).text = walletCoinData[selectedCoin].showCoinName
                                            findViewById<TextView>(R.id.tv_coin_name).text = walletCoinData[selectedCoin].showCoinName

                                        }
                                    }

                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                        // A failure shows the message and leaves walletCoinData
                                        // empty.
                                        ToastUtils.showToast(msg)
                                    }

                                }))

                    }

                    override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                        // If the system list fails, the wallet detail request is never made.
                        ToastUtils.showToast(msg)
                    }

                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1001 is the scanner started from the scan button; its text comes back under
        // "PARSE_RESULT".
        if (requestCode == 1001 && data != null) {
            val result = data.getStringExtra("PARSE_RESULT")
            if (!TextUtils.isEmpty(result)) {
                // Only a non-empty result replaces the address, and setText runs the address
                // watcher.
                findViewById<EditText>(R.id.receive_address).setText(result)
            }
        }
    }
}
