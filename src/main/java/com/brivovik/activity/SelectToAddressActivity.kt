/*
 * Lets the user choose where to send a coin: they type or scan an address, or tap one from two
 * server lists shown under tabs. onCreate reads the intent extras, builds the views and tabs, then
 * resolves the source address. If no source was passed in, it fetches the wallet's address list,
 * takes the first row, refreshes that row's balance and loads the list for the current tab.
 * onResume asks the server again for the source's balance each time the screen comes back. Typed,
 * scanned and tapped destinations all end in goToSend, and typed or scanned ones must first pass a
 * local address check.
 */
package com.brivovik.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.adapter.SelectToAddressAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.google.android.material.tabs.TabLayout
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.WalletAddressBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest

import org.json.JSONObject

/**
 * Screen for choosing the destination of a send. The source address is either passed in or
 * defaults to the first one the server returns. type picks the next screen: 0 opens
 * TransSendNewActivityBrivovik, any other value opens TransSendApplyActivityBrivovik.
 */
class SelectToAddressActivity : BrivovikBaseActivity() {
    /**
     * Source of the send. It is null until the intent extra or the first row of the default-list
     * call sets it; getWalletInfo does nothing while it is null, and goToSend forwards whatever it
     * holds.
     */
    var fromAddress: AddressCoinBean? = null
    private var walletId: Long = 0L
    private var logo: String? = null
    private var symbol: String? = null
    private var mainCoinType: String? = null
    private var coinType: String? = null
    /**
     * Read from the intent "type" extra with a default of 0. Inside getData a parameter with the
     * same name hides it, and there it means the tab index.
     */
    private var type = 0

    /**
     * One list instance is shared with the adapter; getData clears and refills it in place, so the
     * adapter sees new rows without being rebuilt.
     */
    private var walletAddressData: ArrayList<WalletAddressBean> = ArrayList()
    /**
     * Titles in tab order: index 0 gets the whitelist request in getData, and index 1 gets the
     * other list.
     */
    private var addressTabs: ArrayList<String> = ArrayList()
    private var adapter: SelectToAddressAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_to_address)
        initParams()
        initView()
        // Must run after initView, because this call's callbacks read the TabLayout's selected
        // position and update the adapter and list views.
        getDefaultSendAddress()
    }

    override fun onResume() {
        super.onResume()
        // On first launch with no passed-in source, fromAddress is still null here, so this does
        // nothing; the default-list callback then calls getWalletInfo itself once a source is
        // known.
        getWalletInfo()
    }

    private fun getWalletInfo() {
        if (fromAddress != null) {
            EasyHttp.get(BaseHost.TRADE_GET_BY_ADDRESS)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("address", fromAddress?.address)
                .params("mainCoinType", mainCoinType)
                .params("coinType", coinType)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    // Writes balance and frozen onto the same AddressCoinBean that goToSend later
                    // puts in the next screen's bundle, so a send started after this callback
                    // carries the refreshed values.
                    override fun onSuccess(trxBalance: JSONObject) {
                        try {
                            val balance = trxBalance.optString("balance")
                            val frozen = trxBalance.optString("frozen")
                            fromAddress?.setBalance(balance)
                            fromAddress?.setFrozen(frozen)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Failures are ignored, and fromAddress keeps the balance it already had.
                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
                }))
        }
    }

    private fun getDefaultSendAddress() {
        if (fromAddress != null) {
            // A passed-in source skips the lookup and loads tab 0 directly; TabLayout selects the
            // first added tab, so this matches the tab on screen.
            getData(0)
            return
        }
        val baseUrl = UserUtils.getCurrentUrl()
        // Asks for page 1 with up to 10 rows; only the first row is used.
        EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST)
            .baseUrl(baseUrl)
            .params("balanceOrder", "1")
            .params("walletId", walletId.toString())
            .params("mainCoinType", mainCoinType)
            .params("coinType", coinType)
            .params("pageSize", "10")
            .params("pageNum", "1")
            .params("type", "1")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val array = data.optJSONArray("rows")
                    val list = GsonUtil.jsonToList(
                        array.toString(), AddressCoinBean::class.java
                    )
                    // If the list is empty, fromAddress stays null, no balance is fetched and no
                    // address list is loaded; a later send passes a null source.
                    if (list != null && list.size > 0) {
                        fromAddress = list[0]
                        getWalletInfo()
                        // Uses the currently selected tab, so if the user switched tabs while this
                        // request ran, the list still matches the visible tab.
                        getData(findViewById<TabLayout>(R.id.address_tab).selectedTabPosition)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    fun initParams() {
        walletId = intent.getLongExtra("walletId", 0L)
        logo = intent.getStringExtra("logo")
        symbol = intent.getStringExtra("symbol")
        mainCoinType = intent.getStringExtra("mainCoinType")
        coinType = intent.getStringExtra("coinType")
        type = intent.getIntExtra("type", 0)
        // The nullable cast turns a missing extra into null, and that null makes
        // getDefaultSendAddress run its server lookup.
        fromAddress = intent.getSerializableExtra("addressCoinBean") as AddressCoinBean?
    }

    fun initView() {
        if(logo!=null) {
            Glide.with(applicationContext).load(logo).into(findViewById<ImageView>(R.id.coin_logo))
        }
        if(symbol!=null) {
            val tvCoinName = findViewById<TextView>(R.id.coin_name)
            // Builds the title from the send string, one space and the symbol; with symbol "ETH"
            // the title ends in " ETH".
            tvCoinName.text = getString(R.string.str_wallet_send) + " " + symbol
        }
        val activityFinish = findViewById<ImageView>(R.id.activity_finish)
        activityFinish.clickWithDebounce {
            // Hides the keyboard from the address field before closing, so it does not stay open
            // over the previous screen.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_to_address).windowToken, 0)
            finish()
        }
        val llScan = findViewById<LinearLayout>(R.id.llScan)
        llScan.clickWithDebounce {
            // Asks for camera permission on every tap; if it is refused, nothing happens and no
            // message is shown.
            RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe({ granted: Boolean ->
                    if (granted) {
                        // 1001: request code for the scanner result
                        startActivityForResult(Intent(this, ScanActivityBrivovik::class.java), 1001)
                    }
                })
        }

        val btnSubmit = findViewById<Button>(R.id.btn_submit)
        btnSubmit.clickWithDebounce {
            val address = findViewById<EditText>(R.id.et_to_address).text.toString()
            if(StringUtils.isEmpty(address)) {
                ToastUtils.showToast(R.string.s41)
                return@clickWithDebounce
            }
            // verifyAddressFun returns a JSON string. The address passes only when both "success"
            // and "payload" are true; {"success":true,"payload":false} and any result with success
            // false show the same invalid-address toast.
            val verifyResult = GlobalScopeUtils.verifyAddressFun(address, mainCoinType!!)
            val json = JSONObject(verifyResult)
            if (json.optBoolean("success")) {
                if (!json.optBoolean("payload")) {
                    ToastUtils.showToast(getString(R.string.str_invalid_address))
                    return@clickWithDebounce
                }

                goToSend(address, null)
            } else {
                ToastUtils.showToast(getString(R.string.str_invalid_address))
            }
        }

        initTabs()
    }

    private fun initTabs() {
        addressTabs.clear()
        addressTabs.add(getString(R.string.str_address_manage))
        addressTabs.add(getString(R.string.s48))

        for (tab in addressTabs) {
            // Adds the tabs in list order, so tab position 0 is the address-management tab and
            // position 1 is s48.
            findViewById<TabLayout>(R.id.address_tab).addTab(
                findViewById<TabLayout>(R.id.address_tab).newTab().setText(tab)
            )
        }
        findViewById<TabLayout>(R.id.address_tab)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        findViewById<EditText>(R.id.et_to_address).windowToken,
                        0
                    )
                    // Selecting a tab hides the keyboard and reloads that tab's list; reselecting
                    // the current tab does nothing.
                    tab?.position?.let { getData(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        findViewById<RecyclerView>(R.id.rv_addressList).layoutManager = LinearLayoutManager(this)
        adapter = SelectToAddressAdapter(walletAddressData)
        // The bounds check skips a click whose position no longer fits walletAddressData, for
        // example after a reload made the list shorter.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position < walletAddressData.size) {
                val address: String = walletAddressData[position].address
                val alias: String? = walletAddressData[position].alias
                goToSend(address, alias)
            }
        }
        findViewById<RecyclerView>(R.id.rv_addressList).adapter = adapter
    }

    private fun goToSend(toAddress: String, alias: String?) {
        // The destination carries address, alias and the chain the send screen verifies it on.
        // Alias is null for typed or scanned addresses.
        val item = AddressCoinBean()
        item.address = toAddress
        item.alias = alias
        item.mainCoinType = mainCoinType

        // Both branches put the same keys in the bundle and differ only in the target screen.
        // walletId is passed as a String here, though it is read as a Long extra in initParams.
        if (type == 0) {
            val bundle = Bundle()
            bundle.putSerializable("toAddressCoinBean", item)
            bundle.putString("walletId", walletId.toString())
            bundle.putString("toAddress", toAddress)
            bundle.putString("coinType", coinType)
            bundle.putString("mainCoinType", mainCoinType)
            bundle.putSerializable("addressCoinBean", fromAddress)
            showActivity(TransSendNewActivityBrivovik::class.java, bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("walletId", walletId.toString())
            bundle.putSerializable("toAddressCoinBean", item)
            bundle.putString("toAddress", toAddress)
            bundle.putString("coinType", coinType)
            bundle.putString("mainCoinType", mainCoinType)
            bundle.putSerializable("addressCoinBean", fromAddress)
            showActivity(TransSendApplyActivityBrivovik::class.java, bundle)
        }
    }

    /**
     * type is the tab index. Tab 0 asks for page 1 with 50 rows; tab 1 asks for 50 rows and sends
     * no page number.
     */
    private fun getData(type: Int) {
        val request = if (type == 0) {
            val baseUrl = UserUtils.getCurrentUrl()

            EasyHttp.get(BaseHost.WHITE_ADDRESS_LIST)
                .baseUrl(baseUrl)
                .params("mainCoinType", mainCoinType)
                .params("coinType", coinType)
                .params("pageSize", "50")
                .params("pageNum", "1")
        } else {
            val baseUrl = UserUtils.getCurrentUrl()

            EasyHttp.get(BaseHost.PAY_TRADEADDRESS_LIST)
                .baseUrl(baseUrl)
                .params("mainCoinType", mainCoinType)
                .params("coinType", coinType)
                .params("pageSize", "50")
        }
        request
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val array = data.optJSONArray("rows")
                    val addressList = GsonUtil.jsonToList(
                        array.toString(), WalletAddressBean::class.java
                    )
                    // Replaces the shared list's contents, then swaps in the empty layout when
                    // there are zero rows, so only one of the two views is visible.
                    walletAddressData.clear()
                    walletAddressData.addAll(addressList)
                    if (walletAddressData.size == 0) {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_addressList).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rv_addressList).visibility = View.VISIBLE
                    }

                    adapter?.notifyDataSetChanged()
                }

                // On failure the list and the empty view stay as they were, and only the server's
                // message is shown.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles the scanner's request code, and only when result data came back; resultCode
        // is not checked.
        if (requestCode == 1001 && data != null) {
            val result = data.getStringExtra("PARSE_RESULT")
            if (!TextUtils.isEmpty(result)) {
                // The scanned text goes into the field first, so the user still sees it if the
                // check below rejects it.
                findViewById<EditText>(R.id.et_to_address).setText(result)
                if(StringUtils.isEmpty(result)) {
                    ToastUtils.showToast(R.string.s41)
                    return
                }
                // Runs the same two-flag check as the submit button.
                val verifyResult = GlobalScopeUtils.verifyAddressFun(result!!, mainCoinType!!)
                val json = JSONObject(verifyResult)
                if (json.optBoolean("success")) {
                    if (!json.optBoolean("payload")) {
                        ToastUtils.showToast(getString(R.string.str_invalid_address))
                        return
                    }

                    // A valid scan goes straight to the send screen without the user pressing
                    // submit.
                    goToSend(result, null)
                } else {
                    ToastUtils.showToast(getString(R.string.str_invalid_address))
                }
            }
        }
    }
}
