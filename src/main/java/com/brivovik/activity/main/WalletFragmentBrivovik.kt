/*
 * Shows the current team's wallets and routes the user to the send, receive, coin and
 * wallet-management screens. Loading is a chain of callbacks: getWalletList fetches the system
 * coin list and then the wallet list, updateWalletDetail renders the selected wallet,
 * changeWalletCoin fetches and filters that wallet's coins, and updateWalletCoin builds one row
 * per coin with its own balance and price requests. The methods share selectedWallet as an index
 * into walletListData, walletCoinData as the filtered coins of that wallet, and systemCoins as the
 * filter. EventBus events reload or re-render this state; registration happens in initViews and is
 * undone in onDestroy.
 */
package com.brivovik.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.activity.CoinDetailActivityBrivovik
import com.brivovik.activity.SelectToAddressActivity
import com.brivovik.activity.TokenManageActivityBrivovik
import com.brivovik.activity.TransReceiveActivityBrivovik
import com.brivovik.base.BrivovikBaseFragment
import com.brivovik.dialog.WalletCoinDialog
import com.brivovik.dialog.WalletListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.brivovik.utils.WalletUtils
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletMPCBean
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

import kotlinx.android.synthetic.main.fragment_wallet.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class WalletFragmentBrivovik : BrivovikBaseFragment() {

    /**
     * Position in walletListData of the wallet on screen. It is not adjusted when the list is
     * reloaded, so updateWalletDetail treats an index past the end as the empty state.
     */
    var selectedWallet = 0
    /**
     * Cleared and refilled on each successful wallet list response, so it always holds the latest
     * server order.
     */
    var walletListData = ArrayList<WalletBean>()
    /**
     * Holds only the selected wallet's coins whose matching system coin has isEnable "1". The
     * send, receive and manage buttons do nothing while it is empty.
     */
    var walletCoinData = ArrayList<WalletCoinBean>()
    /**
     * Filled before the wallet list request is sent, so the filter in changeWalletCoin uses this
     * load's system coins.
     */
    val systemCoins = ArrayList<SystemCoinBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so registration happens only
        // if it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The offset is 0 only while the app bar is fully expanded and negative once it collapses.
        // Refresh is therefore possible only at the top, and a downward swipe first expands the
        // bar.
        mAppBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            refresh.isEnabled = verticalOffset >= 0
        }

        // getWalletList reloads both lists; each of its success and failure paths turns the
        // spinner off again.
        refresh.setOnRefreshListener {
            refresh.isRefreshing = true
            getWalletList()
        }

        // Opening management requires at least one enabled coin. The index check stops a stale
        // selectedWallet from reading past the end of walletListData.
        wallet_manage.clickWithDebounce {
            if (walletCoinData.size > 0) {
                if (selectedWallet >= walletListData.size) return@clickWithDebounce

                val bundle1 = Bundle()
                bundle1.putInt("walletSize", walletListData.size)
                bundle1.putSerializable("wallet", walletListData[selectedWallet])
                showActivity(WalletManageNewActivityBrivovik::class.java, bundle1)
            }
        }

        changeWallet.clickWithDebounce {
            WalletListDialog(requireContext(), walletListData, selectedWallet,
                object : WalletListDialog.OnWalletChangeListener {
                    override fun onChange(index: Int) {
                        // The dialog's index is stored before the header is redrawn, because every
                        // later click handler reads walletListData[selectedWallet].
                        selectedWallet = index
                        val bean = walletListData[selectedWallet]
                        current_wallet_name.text = bean.walletName
                        UserUtils.setCurrentWallet(bean)
                        // Only mode "C" (single-sign) and "M" (multi-sign) update the label and
                        // status icon; any other mode leaves both as they were.
                        if ("C" == bean.mode) {
                            wallet_type.text = getString(R.string.str_single_sign_wallet)
                            updateSingleMpcStatus(bean)
                        } else if ("M" == bean.mode) {
                            wallet_type.text = getString(R.string.str_multi_sign_wallet)
                            updateMultiMpcStatus(bean)
                        }
                        changeWalletCoin(bean.walletId.toString())
                    }
                }).show()
        }

        // Single-sign wallets need the wallet:send privilege and a local MPC record in
        // WalletDBUtils before sending. Multi-sign wallets need only the local record.
        gotoSend.clickWithDebounce {
            if (walletCoinData.size > 0) {
                if (selectedWallet >= walletListData.size) return@clickWithDebounce
                val walletId = walletListData[selectedWallet].walletId
                val mode = walletListData[selectedWallet].mode
                if ("C" == mode) {
                    if (!AuthorityConstant.containsWalletPrivs(
                            walletListData[selectedWallet].privs,
                            "wallet:send"
                        )
                    ) {
                        ToastUtils.showToast(getString(R.string.str_no_authority))
                        return@clickWithDebounce
                    }
                    if (WalletDBUtils.queryWallet(walletId) == null) {
                        ToastUtils.showToast(getString(R.string.str_please_import_mpc))
                        return@clickWithDebounce
                    }
                    if (walletCoinData.size == 0) return@clickWithDebounce
                    // The dialog's click index is a position in walletCoinData, so the chosen
                    // coin's fields are read from that list when the click arrives.
                    WalletCoinDialog(
                        0,
                        requireContext(),
                        walletCoinData,
                        object : WalletCoinDialog.OnClickListener {
                            override fun onClick(index: Int) {
                                val bundle1 = Bundle()
                                bundle1.putString("logo", walletCoinData[index].logo)
                                bundle1.putString("symbol", walletCoinData[index].symbol)
                                bundle1.putLong("walletId", walletId)
                                bundle1.putString("mainCoinType", walletCoinData[index].mainCoinType)
                                bundle1.putString("coinType", walletCoinData[index].coinType)
                                showActivity(SelectToAddressActivity::class.java, bundle1)
                            }
                        }).show()
                } else if ("M" == mode) {
                    if (WalletDBUtils.queryWallet(walletId) == null) {
                        ToastUtils.showToast(getString(R.string.str_please_import_mpc))
                        return@clickWithDebounce
                    }

                    WalletCoinDialog(
                        0,
                        requireContext(),
                        walletCoinData,
                        object : WalletCoinDialog.OnClickListener {
                            override fun onClick(index: Int) {
                                val bundle1 = Bundle()
                                bundle1.putString("logo", walletCoinData[index].logo)
                                bundle1.putString("symbol", walletCoinData[index].symbol)
                                bundle1.putLong("walletId", walletId)
                                bundle1.putString("mainCoinType", walletCoinData[index].mainCoinType)
                                bundle1.putString("coinType", walletCoinData[index].coinType)
                                // Only the multi-sign path adds type 1, which tells the address
                                // screen which kind of wallet is sending.
                                bundle1.putInt("type", 1)
                                showActivity(SelectToAddressActivity::class.java, bundle1)
                            }
                        }).show()
                }
            }
        }
        // Receive checks no privilege and no local MPC record. The wallet id goes into the bundle
        // as a string here, while the send and token screens get a long.
        gotoReceive.clickWithDebounce {
            if (walletCoinData.size > 0) {
                WalletCoinDialog(
                    1,
                    requireContext(),
                    walletCoinData,
                    object : WalletCoinDialog.OnClickListener {
                        override fun onClick(index: Int) {
                            val bundle = Bundle()
                            bundle.putString("walletId", walletListData[selectedWallet].walletId.toString())
                            bundle.putString("coinType", walletCoinData[index].coinType)
                            bundle.putString("mainCoinType", walletCoinData[index].mainCoinType)
                            showActivity(TransReceiveActivityBrivovik::class.java, bundle)
                        }
                    }).show()
            }
        }

        token_manage.clickWithDebounce {
            if (walletListData.size <= 0) return@clickWithDebounce

            // The privilege check applies only to "C" wallets. For example, an "M" wallet without
            // wallet:coin:operate still opens token management.
            if (!AuthorityConstant.containsWalletPrivs(
                    walletListData[selectedWallet].privs,
                    "wallet:coin:operate"
                ) && "C" == walletListData[selectedWallet].mode
            ) {
                ToastUtils.showToast(getString(R.string.str_no_authority))
                return@clickWithDebounce
            }

            val bundle1 = Bundle()
            bundle1.putLong("walletId", walletListData[selectedWallet].walletId)
            showActivity(TokenManageActivityBrivovik::class.java, bundle1)
        }
        getWalletList()
    }

    /**
     * The two requests are nested, so the wallet list is fetched only after the system coins
     * arrive; if the first request fails the second is never sent. The ?. on refresh tolerates
     * callbacks that arrive after the view is gone.
     */
    private fun getWalletList() {
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST).baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val list = GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)
                    systemCoins.clear()
                    systemCoins.addAll(list)

                    EasyHttp.post(BaseHost.WALLET_LIST).baseUrl(UserUtils.getCurrentUrl())
                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(walletData: JSONArray) {
                                val walletListBeans =
                                    GsonUtil.jsonToList(walletData.toString(), WalletBean::class.java)
                                // Records in UserUtils whether the team has no wallets, based on
                                // this response alone.
                                UserUtils.setCurentWalletIsEmpty(walletListBeans.size == 0)
                                walletListData.clear()
                                walletListData.addAll(walletListBeans)
                                // The list is replaced before updateWalletDetail runs, so the
                                // range check there sees the new size.
                                updateWalletDetail()
                                refresh?.isRefreshing = false
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                                refresh?.isRefreshing = false
                                ToastUtils.showToast(msg)
                            }
                        }))
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                    refresh?.isRefreshing = false
                }
            }))
    }

    /**
     * Returns early when the fragment is detached, because the synthetic view properties would be
     * unavailable then. The empty state covers both an empty list and a stale index. For example,
     * selectedWallet 2 with two wallets gives 2 > 1, so the empty view is shown even though
     * wallets exist.
     */
    fun updateWalletDetail() {
        if (!isAdded) return
        if (walletListData.size <= 0 || selectedWallet > walletListData.size - 1) {
            current_wallet_balance.text = WalletUtils.getWalletAmount(0.0)
            llWalletHead.visibility = View.INVISIBLE
            cl_wallet_content.visibility = View.GONE
            llWalletEmpty.visibility = View.VISIBLE

            // The add button is hidden but keeps its space unless the team grants
            // team:user:wallet:add.
            if (!AuthorityConstant.containsTeamPrivs("team:user:wallet:add")) {
                add_wallet.visibility = View.INVISIBLE
            } else {
                add_wallet.visibility = View.VISIBLE
            }
            // The listener is attached again each time this branch runs, and the new one replaces
            // the previous one.
            add_wallet.clickWithDebounce {
                val intent = Intent(context, CreateWalletConversationActivityBrivovik::class.java)
                context?.startActivity(intent)
            }
            current_wallet_name.text = ""
            // Clearing the coins makes the send, receive and manage buttons do nothing until a
            // wallet is loaded.
            walletCoinData.clear()
            coin_list.removeAllViews()
            return
        }

        llWalletHead.visibility = View.VISIBLE
        cl_wallet_content.visibility = View.VISIBLE
        llWalletEmpty.visibility = View.GONE
        val bean = walletListData[selectedWallet]
        current_wallet_name.text = bean.walletName
        // Stores the shown wallet in UserUtils so code outside this screen can read the current
        // wallet.
        UserUtils.setCurrentWallet(bean)
        if ("C" == bean.mode) {
            wallet_type.text = getString(R.string.str_single_sign_wallet)
            updateSingleMpcStatus(bean)
        } else if ("M" == bean.mode) {
            wallet_type.text = getString(R.string.str_multi_sign_wallet)
            updateMultiMpcStatus(bean)
        }
        // Balance and coin rows are loaded from the network; the header above is filled from the
        // cached bean straight away.
        changeWalletCoin(bean.walletId.toString())
    }

    /**
     * For multi-sign wallets the status icon depends only on whether a local MPC record exists;
     * there is no server check.
     */
    fun updateMultiMpcStatus(wallet: WalletBean) {
        val mpcWallet = WalletDBUtils.queryWallet(wallet.walletId)
        if (mpcWallet == null) {
            wallet_active.setImageResource(R.drawable.light_signed_not_imported)
        } else {
            wallet_active.setImageResource(R.drawable.light_signed_imported)
        }
    }

    /**
     * Single-sign status is decided by the server. If the check returns no bean, or an mpcId that
     * differs from the local one, the local record is deleted and the icon shows not imported. For
     * example, local "17" and server 17 compare equal after toString, but server 18 removes the
     * record. On failure the icon is left unchanged.
     */
    fun updateSingleMpcStatus(wallet: WalletBean) {
        val mpcWallet = WalletDBUtils.queryWallet(wallet.walletId)
        if (mpcWallet == null) {
            wallet_active.setImageResource(R.drawable.light_signed_not_imported)
        } else {
            // The local key share is only valid while the server still reports the same MPC id
            EasyHttp.get(BaseHost.CHECK_MPC)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("walletId", wallet.walletId.toString())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        val walletMPCBean =
                            GsonUtil.GsonToBean(data.toString(), WalletMPCBean::class.java)
                        if (walletMPCBean == null) {
                            wallet_active.setImageResource(R.drawable.light_signed_not_imported)
                            WalletDBUtils.deleteWallet(mpcWallet, wallet.mode)
                        } else {
                            if (mpcWallet.mpcId == walletMPCBean.mpcId.toString()) {
                                wallet_active.setImageResource(R.drawable.light_signed_imported)
                            } else {
                                wallet_active.setImageResource(R.drawable.light_signed_not_imported)
                                WalletDBUtils.deleteWallet(mpcWallet, wallet.mode)
                            }
                        }
                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {
                    }
                }))
        }
    }

    /**
     * Uses the team URL from getCurrentTeam, not getCurrentUrl. org.json's optDouble yields NaN
     * when balance is absent, and that value is passed to getWalletAmount as is.
     */
    fun changeWalletCoin(walletId: String) {
        EasyHttp.get(BaseHost.WALLET_DETAIL)
            .baseUrl(UserUtils.getCurrentTeam()?.teamUrl)
            .params("walletId", walletId)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val balance = data.optDouble("balance")
                    current_wallet_balance.text = WalletUtils.getWalletAmount(balance)
                    val coins = data.optJSONArray("coins")
                    val walletCoinBeans =
                        GsonUtil.jsonToList(coins.toString(), WalletCoinBean::class.java)

                    walletCoinData.clear()
                    // Keep only the coins that are enabled in the system coin list
                    val enabledList = mutableListOf<WalletCoinBean>()
                    // A coin is kept only when a system coin matches both mainCoinType and
                    // coinType and has isEnable "1". Coins with no matching system coin are
                    // dropped, so an empty systemCoins list empties the wallet's coin list.
                    walletCoinBeans.forEach { wallet ->

                        systemCoins.firstOrNull {
                            it.mainCoinType == wallet.mainCoinType && it.coinType == wallet.coinType
                        }?.let { system ->
                            if ("1" == system.isEnable) {
                                enabledList.add(wallet)
                            }
                        }
                    }
                    walletCoinData.addAll(enabledList)
                    updateWalletCoin(walletId)
                }

                // On failure the list is cleared and re-rendered, so rows from the previously
                // shown wallet do not stay on screen.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    walletCoinData.clear()
                    updateWalletCoin(walletId)
                }
            }))
    }

    /**
     * Rebuilds every row from walletCoinData. Each row sends a balance request and then a price
     * request, so N coins cause up to 2N calls. The callbacks close over that row's views, so
     * out-of-order responses still update the correct row.
     */
    private fun updateWalletCoin(walletId: String) {
        // Returns when the fragment has no activity, because inflation and the coin_list view need
        // a live host.
        if (activity == null) return
        coin_list.removeAllViews()
        for (coin in walletCoinData) {
            val item =
                LayoutInflater.from(context).inflate(R.layout.layout_wallet_coin_item, coin_list, false)
            val coinLogo = item.findViewById<ImageView>(R.id.coin_logo)
            val coinSymbol = item.findViewById<TextView>(R.id.coin_symbol)
            val coinName = item.findViewById<TextView>(R.id.coin_name)
            val coinBalance = item.findViewById<TextView>(R.id.coinBalance)
            val tvWalletBalance = item.findViewById<TextView>(R.id.tvWalletBalance)
            context?.let {
                Glide.with(it).load(coin.logo).into(coinLogo)
            }
            coinSymbol.text = coin.symbol
            coinName.text = coin.coinName

            EasyHttp.get(BaseHost.WALLET_SINGLE_COIN_DETAIL)
                .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                .params("walletId", walletId)
                .params("mainCoinType", coin.mainCoinType)
                .params("coinType", coin.coinType)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        val walletBalance = data.optString("walletBalance")
                        // The displayed balance is rounded to the coin's decimals, which are
                        // parsed with toInt on coin.decimals.
                        tvWalletBalance.text = MathUtils.subZeroAndDot(
                            MathUtils.getBigDecimalRundNumber(
                                walletBalance,
                                coin.decimals.toInt()
                            )
                        )
                        // An empty balance is multiplied as "0", so the fiat value becomes zero
                        // instead of failing.
                        val balance = if (StringUtils.isEmpty(walletBalance)) "0" else walletBalance
                        EasyHttp.get(BaseHost.USDT_PRICE).baseUrl(UserUtils.getCurrentUrl())
                            .params("coinType", coin.coinType)
                            .params("mainCoinType", coin.mainCoinType)
                            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                override fun onSuccess(price: String) {
                                    try {
                                        // For example, balance "2.5" times price "4" gives "10.0",
                                        // which is converted to a double for formatting. If the
                                        // multiplication or conversion throws, the row keeps the
                                        // text from its layout.
                                        val balanceUsdt = BigDecimalUtils.multiply(balance, price).toPlainString()
                                        coinBalance.text =
                                            WalletUtils.getWalletAmount((balanceUsdt).toDouble())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                }
                            }))
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }
                }))
            // enableSend is true if the wallet has wallet:send or is mode "M", and false
            // otherwise; for example, a "C" wallet without the privilege opens the coin detail
            // with sending off.
            item.clickWithDebounce {
                if (walletListData.size > 0) {
                    val bundle = Bundle()
                    bundle.putLong("WalletId", walletListData[selectedWallet].walletId)
                    bundle.putString("walletMode", walletListData[selectedWallet].mode)
                    bundle.putString("walletCreateBy", walletListData[selectedWallet].createdBy)
                    if (AuthorityConstant.containsWalletPrivs(walletListData[selectedWallet].privs, "wallet:send")) {
                        bundle.putBoolean("enableSend", true)
                    } else if (!StringUtils.isEmpty(walletListData[selectedWallet].mode) && "M" == walletListData[selectedWallet].mode) {
                        bundle.putBoolean("enableSend", true)
                    } else {
                        bundle.putBoolean("enableSend", false)
                    }
                    // The whole coin list is passed with the clicked position, so the detail
                    // screen can move between coins. indexOf returns the first element equal to
                    // coin.
                    bundle.putSerializable("coin", walletCoinData)
                    bundle.putInt("selectedIndex", walletCoinData.indexOf(coin))
                    showActivity(CoinDetailActivityBrivovik::class.java, bundle)
                }
            }
            coin_list.addView(item)
        }
    }

    override fun onDestroy() {
        // Matches the registration in initViews, so events stop reaching this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread because each branch touches views. Code 1018 re-renders cached data,
     * 1000 renames the shown wallet, and 95270002 and 1005 reset the selection to the first wallet
     * before reloading. Codes 1011, 1022 and 95270001 reload while keeping the current index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1018) {
            updateWalletDetail()
        } else if (udunEvent.eventCode == 1000) {
            try {
                // The rename applies only while coins are loaded. A null eventMsg leaves the name
                // unchanged, and any exception, such as a stale index, is caught and ignored.
                if (walletCoinData.size > 0) {
                    val bean = walletListData[selectedWallet]
                    val newName = udunEvent.eventMsg
                    if (newName != null) {
                        current_wallet_name.text = newName
                        bean.walletName = newName
                    }
                }
            } catch (e: Exception) {
            }
        } else if (udunEvent.eventCode == 95270002) {
            selectedWallet = 0
            getWalletList()
        } else if (udunEvent.eventCode == 1011) {
            getWalletList()
        } else if (udunEvent.eventCode == 1005) {
            selectedWallet = 0
            getWalletList()
        } else if (udunEvent.eventCode == 1022) {
            getWalletList()
        } else if (udunEvent.eventCode == 95270001) {
            getWalletList()
        }
    }
}
