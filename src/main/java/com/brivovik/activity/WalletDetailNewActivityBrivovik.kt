/*
 * Shows one wallet at a time, with its balance, its coins and its members. getWalletList chains
 * three requests, each started from the previous one's success callback, so systemCoins is filled
 * before any wallet's coins are filtered against it. The index selectedWallet points into
 * walletListData and is shared by the picker dialog, the send, receive and manage buttons, and the
 * coin rows. changeWalletCoin fires the coin request and the member request independently, and the
 * coin result rebuilds coinList with its own balance and price requests for each row. EventBus
 * events reload either the whole wallet list or only the current wallet.
 */
package com.brivovik.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.adapter.TeamStaffListAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.StackItemDecoration
import com.brivovik.dialog.WalletListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.SupportCoinUtils
import com.brivovik.utils.WalletUtils
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletCoinBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_wallet_detail_new.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class WalletDetailNewActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Index into walletListData for the shown wallet. It is seeded from the intent, set by the
     * picker, and never reset when the list reloads, so updateWalletDetail bounds-checks it.
     */
    var selectedWallet = 0
    /**
     * Assigned in onCreate before getWalletList runs, so no callback can reach it uninitialised.
     */
    lateinit var walletMemberAdapter: TeamStaffListAdapter
    var walletListData = java.util.ArrayList<WalletBean>()
    /**
     * Coins of the shown wallet that survive the systemCoins filter. The whole list is handed to
     * the coin detail screen.
     */
    var walletCoinData = java.util.ArrayList<WalletCoinBean>()
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then notified,
     * never replaced.
     */
    var walletMemeber = java.util.ArrayList<TeamStaffBean>()
    /**
     * Stays empty until the first request of getWalletList succeeds. Coins filtered before that
     * would all be dropped.
     */
    val systemCoins = java.util.ArrayList<SystemCoinBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_detail_new)

        leftIcon.clickWithDebounce {
            finish()
        }

        selectedWallet = intent.getIntExtra("selectedWallet", 0)

        // The horizontal member row uses StackItemDecoration.
        walletMember.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        walletMemberAdapter = TeamStaffListAdapter(walletMemeber)
        walletMember.adapter = walletMemberAdapter
        walletMember.addItemDecoration(StackItemDecoration())

        // The picker opens only once wallets are loaded. Picking one sets the index, the name, the
        // coins and the members together.
        walletList.clickWithDebounce {
            if (walletListData.size > 0) {
                WalletListDialog(this@WalletDetailNewActivityBrivovik, walletListData, selectedWallet, object : WalletListDialog.OnWalletChangeListener {
                    override fun onChange(index: Int) {
                        selectedWallet = index
                        val currWallet = walletListData[selectedWallet]
                        currentWalletName.text = currWallet.walletName
                        changeWalletCoin(currWallet.walletId.toString())
                    }

                }).show()
            }
        }

        // Send checks run in this order: the "wallet:send" privilege, a local record from
        // WalletDBUtils for this walletId, at least one coin, and then SupportCoinUtils support
        // for the series of the first coin only. Each failed check stops with a toast, except the
        // empty coin list, which returns silently.
        transSend.clickWithDebounce {
            if (walletListData.size > 0) {
                if (!AuthorityConstant.containsWalletPrivs(walletListData[selectedWallet].privs, "wallet:send")) {
                    ToastUtils.showToast(getString(R.string.str_no_authority))
                    return@clickWithDebounce
                }
                val walletId = walletListData[selectedWallet].walletId
                val walletBackupBean = WalletDBUtils.queryWallet(walletId)
                if (walletBackupBean == null) {
                    ToastUtils.showToast(getString(R.string.str_please_import_mpc))
                    return@clickWithDebounce
                }
                if (walletCoinData.size == 0)
                    return@clickWithDebounce
                val series = walletCoinData[0].series
                if (SupportCoinUtils.isCoinSupport(series)) {
                    val bundle = Bundle()
                    bundle.putString("walletId", walletId.toString())
                    bundle.putString("createdBy", walletListData[selectedWallet].createdBy)
                    bundle.putString("coinType", "coinType")
                    bundle.putString("mainCoinType", "mainCoinType")
                    showActivity(TransSendActivityBrivovik::class.java, bundle)
                } else {
                    ToastUtils.showToast(getString(R.string.str_unsupport_coin))
                }
            }
        }

        // Receive needs a coin and a wallet, and unlike send it checks no privilege and no local
        // record.
        tradeReceive.clickWithDebounce {
            if (walletCoinData.size == 0)
                return@clickWithDebounce
            if (walletListData.size > 0) {
                val walletId = walletListData[selectedWallet].walletId
                val bundle = Bundle()
                bundle.putString("walletId", walletId.toString())
                bundle.putString("coinType", "coinType")
                bundle.putString("mainCoinType", "mainCoinType")
                showActivity(TransReceiveActivityBrivovik::class.java, bundle)
            }
        }

        // The whole selected WalletBean is passed as a Serializable extra.
        mpcManage.clickWithDebounce {
            if (walletListData.size > 0) {
                val bundle = Bundle()
                bundle.putSerializable("wallet",walletListData[selectedWallet])
                showActivity(WalletManageDetailActivityBrivovik::class.java, bundle)
            }
        }

        // Pull-to-refresh reruns the full three-step chain. Each terminal callback turns the
        // indicator off.
        refresh.setOnRefreshListener {
            refresh.isRefreshing = true
            getWalletList()
        }

        getWalletList()
    }

    /**
     * Calls system coins on the current URL, then the exchange rate on BASE_URL, then a POST for
     * the wallet list on the team URL. A failure at any step shows a toast, stops the indicator
     * and skips the later steps, so old wallet data stays on screen.
     */
    private fun getWalletList() {
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST).baseUrl(UserUtils.getCurrentUrl()).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
            override fun onSuccess(data: JSONArray?) {
                val coins = GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)
                systemCoins.clear()
                systemCoins.addAll(coins)

                EasyHttp.get(BaseHost.EXCHANGE_RATE).baseUrl(BaseHost.BASE_URL).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // The saved rate name picks the JSON key: "1" selects USD, "0" selects CNY
                        // and "2" selects HKD. Any other name leaves the stored rate unchanged.
                        // optDouble yields NaN when the key is absent.
                        if ("1" == UserUtils.getCurrentRateName()) {
                            UserUtils.saveCurrentRateValue(data.optDouble("USD"))
                        } else if ("0" == UserUtils.getCurrentRateName()) {
                            UserUtils.saveCurrentRateValue(data.optDouble("CNY"))
                        } else if ("2" == UserUtils.getCurrentRateName()) {
                            UserUtils.saveCurrentRateValue(data.optDouble("HKD"))
                        }

                        EasyHttp.post(BaseHost.WALLET_LIST).baseUrl(UserUtils.getCurrentTeam().teamUrl).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(data: JSONArray) {
                                val list = GsonUtil.jsonToList(data.toString(), WalletBean::class.java)
                                walletListData.clear()
                                // Only wallets whose mode equals "C" are kept, so selectedWallet
                                // and the picker indexes refer to this filtered list.
                                walletListData.addAll(list.filter {
                                    "C" == it.mode
                                })
                                // The indicator is cleared once the coin and member requests are
                                // started, not when they finish.
                                updateWalletDetail()
                                refresh.isRefreshing = false
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                                refresh.isRefreshing = false
                                ToastUtils.showToast(msg)
                            }

                        }))
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject) {
                        ToastUtils.showToast(msg)
                        refresh.isRefreshing = false
                    }

                }))
            }

            override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                ToastUtils.showToast(msg)
                refresh.isRefreshing = false
            }

        }))

    }

    @SuppressLint("SetTextI18n")
    fun updateWalletDetail() {
        // Guards a stale index. For example, with three wallets left and selectedWallet at 3,
        // nothing is updated and the previous name, coins and members remain.
        if (walletListData.size > 0 && selectedWallet <= walletListData.size - 1) {
            val currWallet = walletListData[selectedWallet]
            currentWalletName.text = currWallet.walletName
            changeWalletCoin(currWallet.walletId.toString())
        }
    }

    /**
     * Issues two requests on the team URL whose callbacks may arrive in either order. The coin
     * callback replaces walletCoinData and redraws the rows, and the member callback replaces
     * walletMemeber.
     */
    fun changeWalletCoin(walletId: String) {
        EasyHttp.get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("walletId", walletId).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val balance = data.optDouble("balance")
                    currentWalletBalance.text = WalletUtils.getWalletAmount(balance)
                    val coins = GsonUtil.jsonToList(data.optJSONArray("coins").toString(), WalletCoinBean::class.java)
                    walletCoinData.clear()
                    // Keep only coins that are enabled in the system coin list
                    walletCoinData.addAll(coins.filter {
                        // A coin matches only when both mainCoinType and coinType are equal. A
                        // coin with no match, or whose match has isEnable other than "1", is
                        // dropped.
                        val systemCoin = systemCoins.firstOrNull { systemCoinBean ->
                            systemCoinBean.mainCoinType == it.mainCoinType && systemCoinBean.coinType == it.coinType
                        }
                        systemCoin != null && "1" == systemCoin.isEnable
                    })
                    // Rows are rebuilt only after walletCoinData holds the new coins, because row
                    // clicks index into it.
                    updateWalletCoin(walletId)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }

            }))
        EasyHttp.get(BaseHost.WALLET_USER_LIST).params("walletId", walletId.toString())
            .baseUrl(UserUtils.getCurrentTeam().teamUrl).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val list = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)
                    walletMemeber.clear()
                    // Large member lists show two members plus a total-count item
                    if (list.size >= 4) {
                        // Five members give three items: the first two, plus a marker bean with
                        // showType 1 and totalCount 5. Three members are all shown as they are.
                        walletMemeber.addAll(list.subList(0, 2))
                        val staffBean = TeamStaffBean()
                        staffBean.showType = 1
                        staffBean.totalCount = list.size
                        walletMemeber.add(staffBean)
                    } else
                        walletMemeber.addAll(list)
                    walletMemberAdapter.notifyDataSetChanged()
                }

                // On failure the previously shown members stay in the row.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                }
            }))
    }

    /**
     * Removes all views and inflates one row per coin. Each row starts a balance request, then a
     * price request, and both callbacks write to that row's own captured coinBalance, so replies
     * arriving out of order still land on the right row.
     */
    private fun updateWalletCoin(walletId: String) {
        coinList.removeAllViews()
        walletCoinData.forEach { walletCoinBean ->
            val coinItem = LayoutInflater.from(this).inflate(R.layout.layout_wallet_coin_item, coinList, false)
            val coinLogo = coinItem.findViewById<ImageView>(R.id.coin_logo)
            val coinName = coinItem.findViewById<TextView>(R.id.coin_name)
            val coinDesc = coinItem.findViewById<TextView>(R.id.coinDesc)
            val coinBalance = coinItem.findViewById<TextView>(R.id.coinBalance)
            Glide.with(this).load(walletCoinBean.logo).into(coinLogo)
            coinName.text = walletCoinBean.symbol
            coinDesc.text = walletCoinBean.coinName
            EasyHttp.get(BaseHost.WALLET_SINGLE_COIN_DETAIL)
                .baseUrl(UserUtils.getCurrentTeam().teamUrl).params("walletId", walletId)
                .params("mainCoinType", walletCoinBean.mainCoinType).params("coinType", walletCoinBean.coinType)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // A missing or empty balance becomes "0", so the multiplication below gets
                        // a number.
                        var walletBalance = data.optString("walletBalance")
                        if (StringUtils.isEmpty(walletBalance))
                            walletBalance = "0"
                        // The price comes from the current URL rather than the team URL, and it is
                        // keyed by the same coinType and mainCoinType pair.
                        EasyHttp.get(BaseHost.USDT_PRICE).baseUrl(UserUtils.getCurrentUrl())
                            .params("coinType", walletCoinBean.coinType)
                            .params("mainCoinType", walletCoinBean.mainCoinType).execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                override fun onSuccess(data: String) {
                                    // The balance string is multiplied by the price string, then
                                    // converted to a double for formatting. For example, "2" times
                                    // "1.5" passes 3.0 to getWalletAmount. If the price fails, the
                                    // row keeps its inflated text.
                                    val multiply = BigDecimalUtils.multiply(walletBalance, data)
                                    coinBalance.text = WalletUtils.getWalletAmount(multiply.toPlainString().toDouble())

                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                                }

                            }))
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }

                }))
            // The wallet is read through selectedWallet at click time, not at the time the row was
            // built.
            coinItem.clickWithDebounce {
                if (walletListData.size > 0) {
                    val currWallet = walletListData[selectedWallet]
                    val bundle = Bundle()
                    bundle.putLong("WalletId", currWallet.walletId)
                    val privs = walletListData[selectedWallet].privs
                    Log.d("coinItem", "coinItem: $privs")
                    // enableSend mirrors the same "wallet:send" check that the send button uses.
                    if (AuthorityConstant.containsWalletPrivs(privs, "wallet:send"))
                        bundle.putBoolean("enableSend", true)
                    else
                        bundle.putBoolean("enableSend", false)
                    // The full coin list is sent along with this row's position in it, found with
                    // indexOf.
                    bundle.putSerializable("coin", walletCoinData)
                    bundle.putInt("selectedIndex", walletCoinData.indexOf(walletCoinBean))
                    showActivity(CoinDetailActivityBrivovik::class.java, bundle)
                }
            }
            // Rows are appended in walletCoinData order, which matches the server order after
            // filtering.
            coinList.addView(coinItem)
        }
    }

    /**
     * Runs on the main thread because every branch ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // These three codes reload only the wallet list, without system coins or the rate, and
        // without touching the refresh indicator. The wallet is then redisplayed through
        // updateWalletDetail.
        if (udunEvent.eventCode == 1000 || udunEvent.eventCode == 1011
            || udunEvent.eventCode == 1001) {
            EasyHttp.post(BaseHost.WALLET_LIST).baseUrl(UserUtils.getCurrentTeam().teamUrl)
                .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray) {
                        val list = GsonUtil.jsonToList(data.toString(), WalletBean::class.java)
                        walletListData.clear()
                        walletListData.addAll(list.filter {
                            "C" == it.mode
                        })
                        updateWalletDetail()
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                        ToastUtils.showToast(msg)
                    }

                }))
        } else if (udunEvent.eventCode == 1018) {
            // Codes 1018 and 1008 both reload only the current wallet's coins and members.
            // getOrNull skips the reload when the list is empty or the index is out of range.
            walletListData.getOrNull(selectedWallet)?.let { changeWalletCoin(it.walletId.toString()) }
        } else if (udunEvent.eventCode == 1008) {
            walletListData.getOrNull(selectedWallet)?.let { changeWalletCoin(it.walletId.toString()) }
        }
    }

}
