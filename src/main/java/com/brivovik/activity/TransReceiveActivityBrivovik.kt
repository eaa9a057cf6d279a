/*
 * Shows a wallet's receive screen: coin logo, label, receiving address and a QR code of that
 * address. On create it reads the wallet and coin from the intent extras and fetches the wallet's
 * coin list. It then picks the coin whose main coin type and coin type match the request, or the
 * first coin if none match, and passes it to getData. getData shows the address passed in as an
 * extra when its coin types match; otherwise it asks the server for one. The address field written
 * on those paths is what the copy button copies, and the coin picker reruns getData for the chosen
 * coin.
 */
package com.brivovik.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.WalletCoinDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.ZXingUtil
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.WalletCoinBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import org.json.JSONObject

/**
 * 交易接收匹配
 */
class TransReceiveActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Optional address from the "addressCoinBean" extra; getData shows it directly only when both
     * its mainCoinType and coinType equal the selected coin's.
     */
    var addressCoinBean: AddressCoinBean? = null
    /**
     * Position in walletCoinData of the coin currently shown, set from the matched coin or from
     * the dialog's choice.
     */
    var selectedIndex: Int = 0
    /**
     * Stays empty until an address is loaded, so the copy button does nothing before then.
     */
    var address: String = ""
    /**
     * Filled by getWalletCoin; the coin picker opens only when it holds entries.
     */
    var walletCoinData = ArrayList<WalletCoinBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trans_receive)

        // Reads addressCoinBean before the request whose callback reaches getData.
        initParams()

        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }
        // Unlike mainCoinType and coinType, walletId is kept nullable here; the later walletId!!
        // calls need it non-null by then.
        var walletId: String? = intent.extras!!.getString("walletId")
        val mainCoinType: String = intent.extras!!.getString("mainCoinType")!!
        val coinType: String = intent.extras!!.getString("coinType")!!
        findViewById<TextView>(R.id.copyAddress).clickWithDebounce {

            if (!TextUtils.isEmpty(address)) {
                CommonUtils.copyText(this, address)
                ToastUtils.showToast(getString(R.string.str_copy_success))
            }
        }
        findViewById<LinearLayout>(R.id.changeCoinType).clickWithDebounce {
            if (walletCoinData.size > 0) {
                val walletCoinDialog = WalletCoinDialog(
                    1,
                    this,
                    walletCoinData,
                    object : WalletCoinDialog.OnClickListener {
                        override fun onClick(index: Int) {
                            // Keeps selectedIndex in step with the coin shown, so later reads of
                            // walletCoinData[selectedIndex] refer to it.
                            selectedIndex = index
                            getData(
                                walletId!!,
                                walletCoinData[selectedIndex].mainCoinType,
                                walletCoinData[selectedIndex].coinType,
                                walletCoinData[selectedIndex].logo,
                                walletCoinData[selectedIndex].showCoinName
                            )
                        }

                    })
                walletCoinDialog.show()
            }

        }

        getWalletCoin(walletId, mainCoinType, coinType)

    }

    private fun initParams() {
        // The nullable cast leaves null when the extra is absent, which sends getData to the
        // server lookup.
        addressCoinBean = intent.getSerializableExtra("addressCoinBean") as AddressCoinBean?
    }

    private fun getWalletCoin(walletId: String?, mainCoinType: String, coinType: String) {
        var httpUrl = UserUtils.getCurrentUrl()
        EasyHttp.get(BaseHost.WALLET_DETAIL)
            .baseUrl(httpUrl)
            .params("walletId", walletId.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val mWalletCoinList = GsonUtil.jsonToList<WalletCoinBean>(data.optJSONArray("coins").toString(), WalletCoinBean::class.java)
                    // Appends rather than replaces, so a second call would add duplicate entries.
                    walletCoinData.addAll(mWalletCoinList)

                    // With no coins nothing is displayed and address stays empty.
                    if (walletCoinData.size == 0) {
                        return
                    } else {
                        // Example: if the third entry matches both types, selectedIndex becomes 2;
                        // with no match it falls back to 0, the first coin.
                        val matchedCoin = walletCoinData.firstOrNull {
                            it.mainCoinType == mainCoinType && it.coinType == coinType
                        }
                        if (matchedCoin == null) {
                            selectedIndex = 0
                        } else {
                            selectedIndex = walletCoinData.indexOf(matchedCoin)
                        }
                        getData(walletId!!, walletCoinData[selectedIndex].mainCoinType, walletCoinData[selectedIndex].coinType, walletCoinData[selectedIndex].logo, walletCoinData[selectedIndex].showCoinName)

                    }
                }

                // On failure only a toast is shown; the list stays empty, so the picker stays
                // closed.
                override fun onFail(code: String, msg: String, data: JSONObject) {
                    ToastUtils.showToast(msg)
                }

            }))
    }

    internal fun getData(walletId: String, mainCoinTye: String, coinType: String, logo: String, symbol: String) {
        // Logo and labels change at once, while the address and QR code may still show the
        // previous coin until the lookup finishes.
        Glide.with(applicationContext).load(logo).into(
            findViewById<ImageView>(R.id.coinLogo)
        )
        (findViewById<TextView>(R.id.coinName)).text = getString(R.string.str_wallet_receive) + " " + symbol
        (findViewById<TextView>(R.id.coinWarn)).text = getString(R.string.str_trade_receive_hint, symbol)
        var httpUrl = UserUtils.getCurrentUrl()
        val addressCoin = addressCoinBean
        // Example: an extra whose mainCoinType and coinType equal the arguments takes the else
        // branch with no request; any null or mismatch makes the request.
        if (addressCoin == null || addressCoin.mainCoinType == null || (addressCoin.mainCoinType != mainCoinTye) || addressCoin.coinType == null || (addressCoin.coinType != coinType)) {
            // Asks for the first page of up to ten rows; only the first row is used.
            EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST)
                .baseUrl(httpUrl)
                .params("balanceOrder", "1")
                .params("walletId", walletId)
                .params("mainCoinType", mainCoinTye)
                .params("coinType", coinType)
                .params("pageSize", "10")
                .params("pageNum", "1")
                .params("type", "2")
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        val rows = data.optJSONArray("rows")
                        var mData = GsonUtil.jsonToList<AddressCoinBean>(rows.toString(), AddressCoinBean::class.java)
                        // An empty or missing rows array leaves the previous address and QR code
                        // unchanged.
                        if (mData != null && mData.size > 0) {
                            var rowObject = mData[0]
                            rowObject?.let {
                                if (it?.address != null) {
                                    findViewById<TextView>(R.id.receiveAddressText).text = it.address
                                    address = it.address
                                    // The QR bitmap side is 150dp converted to pixels by dip2px.
                                    val bitmap =
                                        ZXingUtil.createQRCode(it.address, CommonUtils.dip2px(this@TransReceiveActivityBrivovik, 150f))
                                    findViewById<ImageView>(R.id.receiveAddressImage).setImageBitmap(bitmap)
                                }
                            }

                        }
                    }

                    // Failures are ignored, so the previous address stays on screen.
                    override fun onFail(code: String, msg: String, data: JSONObject) {

                    }

                }))

        } else {
            addressCoin?.let {
                if (it?.address != null) {
                    address = it.address
                    findViewById<TextView>(R.id.receiveAddressText).text = it.address
                    val bitmap =
                        ZXingUtil.createQRCode(it.address, CommonUtils.dip2px(this@TransReceiveActivityBrivovik, 150f))
                    findViewById<ImageView>(R.id.receiveAddressImage).setImageBitmap(bitmap)
                }
            }

        }


    }

}
