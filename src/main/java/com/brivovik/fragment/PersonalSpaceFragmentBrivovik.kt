/*
 * Shows the user's personal wallet space: a chosen wallet's name and total balance, plus one row
 * per coin with its balance and converted value. Loading is a chain of requests. getWalletList
 * fetches the system coin catalog, then the wallet list (keeping mode "C" only), then exchange
 * rates, and then hands off to updateWalletDetail. That calls changeWalletCoin, which filters the
 * wallet's coins against the catalog and lets updateWalletCoin build the rows. The four
 * class-level fields (walletListData, walletCoinData, systemCoins, selectedWallet) carry state
 * between these steps, the click handlers and the EventBus handler, which restarts all or part of
 * the chain.
 */
package com.brivovik.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.activity.CoinDetailActivityBrivovik
import com.brivovik.activity.TokenManageActivityBrivovik
import com.brivovik.activity.main.CreateWalletConversationActivityBrivovik
import com.brivovik.activity.main.LeftPersonalWalletDrawerPopup
import com.brivovik.activity.personal_space.PersonalWalletManageDetailActivityBrivovik
import com.brivovik.base.BrivovikBaseFragment
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.WalletListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.brivovik.utils.WalletUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletMPCBean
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
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class PersonalSpaceFragmentBrivovik : BrivovikBaseFragment() {


    /**
     * Holds only wallets whose mode is "C". The whole list is replaced only after the
     * exchange-rate request succeeds, and selectedWallet indexes into it.
     */
    var walletListData = ArrayList<WalletBean>()
    /**
     * Coins of the current wallet that match an enabled catalog entry. The whole list is passed to
     * the coin detail screen together with the tapped coin's index.
     */
    var walletCoinData = ArrayList<WalletCoinBean>()
    /**
     * Coin catalog from SYSTEM_COIN_LIST, refilled at the start of every getWalletList.
     * changeWalletCoin drops any wallet coin not found here, so an empty catalog means no coin
     * rows.
     */
    val systemCoins = ArrayList<SystemCoinBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_space
    }

    /**
     * Wires up all click handlers, then either shows the empty panel or starts loading. The
     * isRegistered guard keeps the same subscriber from being registered with EventBus twice if
     * initViews runs again.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The avatar is filled with photo and nickname only when a current user exists; otherwise
        // it keeps its default state.
        UserUtils.getCurrentUser()?.let {
            requireView().findViewById<TeamAvaterView>(R.id.ucAvater).setData(it.profilePhoto,UserUtils.getCurrentUser().nickName)
        };
        // The drawer popup is built once here and reused by every avatar click; the click shows it
        // only if it is not already visible.
        val popup = XPopup.Builder(context)
            .asCustom(LeftPersonalWalletDrawerPopup(requireContext()) as BasePopupView)
        // Sets XPopup's navigation bar color to white for its popups.
        XPopup.setNavigationBarColor(Color.parseColor("#ffffff"))

        requireView().findViewById<TeamAvaterView>(R.id.ucAvater).clickWithDebounce {
            if (popup != null && !popup.isShow) {
                popup.show()
            }
        }

        //创建钱包
        requireView().findViewById<Button>(R.id.create_wallet).clickWithDebounce {
            val data = Bundle()
            showActivity(CreateWalletConversationActivityBrivovik::class.java, data)
        }

        //钱包管理
        requireView().findViewById<LinearLayout>(R.id.wallet_manage).clickWithDebounce {
            // Acts only once wallets are loaded, and passes the whole selected WalletBean as a
            // Serializable under "wallet".
            if (walletListData.size > 0) {
                val data = Bundle()
                data.putSerializable("wallet", walletListData[selectedWallet])
                showActivity(PersonalWalletManageDetailActivityBrivovik::class.java, data)
            }
        }

        //添加币种
        requireView().findViewById<TextView>(R.id.tvAddCain).clickWithDebounce {
            if (walletListData.size > 0) {
                val data = Bundle()
                // The token screen gets the selected wallet's id and name as separate extras
                // rather than the bean.
                data.putLong("walletId", walletListData[selectedWallet].walletId)
                data.putString("walletName", walletListData[selectedWallet].walletName)
                showActivity(TokenManageActivityBrivovik::class.java, data)
            }
        }

        // Pull-to-refresh reruns the full request chain. The spinner is turned off in every
        // failure callback, after exchange-rate success, or in the branch where no wallets are
        // left.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = true
            getWalletList()
        }

        //切换钱包
        requireView().findViewById<LinearLayout>(R.id.wallet_list).clickWithDebounce {
            if (walletListData.size > 0) {
                // The dialog gets the list and the current index. On change it repeats the steps
                // of updateWalletDetail (store index, save current wallet, set name, reload coins)
                // but without the range check, so it depends on the dialog handing back a valid
                // index.
                val dialog = WalletListDialog(
                    requireContext(), this.walletListData, selectedWallet,
                    object : WalletListDialog.OnWalletChangeListener {
                        override fun onChange(index: Int) {
                            selectedWallet = index
                            var wallet = walletListData[selectedWallet]
                            UserUtils.setCurrentWallet(wallet)
                            requireView().findViewById<TextView>(R.id.current_wallet_name)
                                .setText(wallet.walletName)
                            // Appending "" leaves the decimal string form of the id, which
                            // changeWalletCoin later turns back into a Long for checkMpc.
                            changeWalletCoin(wallet.walletId.toString() + "")
                        }
                    }
                )
                dialog.show()
            }
        }

        val blockchain = UserUtils.getPersonalUrl()
        Log.d("PersonalSpaceFragment", "initViews: " + blockchain)

        // With no personal URL, nothing is requested and the empty panel stays. Otherwise the
        // detail panel is shown at once, though getWalletList may switch back to the empty panel
        // if no "C" wallets come back.
        if (StringUtils.isEmpty(blockchain)) {
            requireView().findViewById<LinearLayout>(R.id.empty_wallet).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.wallet_detail).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.empty_wallet).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.wallet_detail).visibility = View.VISIBLE
            getWalletList()
        }

    }

    /**
     * Runs three requests strictly in sequence, each started only from the previous one's success.
     * The catalog comes first because the coin filter in changeWalletCoin reads it. The catalog
     * uses the current URL, the wallet list the personal URL, and rates BASE_URL. A failure at any
     * step shows a toast, stops the spinner and leaves walletListData as it was.
     */
    private fun getWalletList() {

        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    var items =
                        GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)
                    // Cleared before adding, so repeated refreshes do not pile up duplicate
                    // catalog entries.
                    systemCoins.clear()
                    systemCoins.addAll(items)

                    EasyHttp.post(BaseHost.WALLET_LIST)
                        .baseUrl(UserUtils.getPersonalUrl())
                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(data: JSONArray) {
                                // The response can arrive after the fragment's view is gone;
                                // returning here keeps requireView from throwing
                                // IllegalStateException.
                                if (view == null) return
                                var items = GsonUtil.jsonToList(
                                    data?.toString(),
                                    WalletBean::class.java
                                )

                                // Filters by mode. For example, 3 returned wallets of which 2 have
                                // mode "C" give a wList of size 2, and only those 2 are ever
                                // listed or selectable.
                                var wList: List<WalletBean> = ArrayList<WalletBean>()
                                for (item in items) {
                                    if ("C" == item.mode) {
                                        wList += item
                                    }
                                }

                                // With at least one wallet, the detail panel is shown and rates
                                // are fetched before the list is swapped in.
                                if (wList != null && wList.size > 0) {
                                    requireView().findViewById<LinearLayout>(R.id.empty_wallet).visibility =
                                        View.GONE
                                    requireView().findViewById<LinearLayout>(R.id.wallet_detail).visibility =
                                        View.VISIBLE

                                    EasyHttp.get(BaseHost.EXCHANGE_RATE)
                                        .baseUrl(BaseHost.BASE_URL)
                                        .execute(JSONObjectCallBack(object :
                                            JSONObjectCallBack.HttpInterface {
                                            override fun onSuccess(data: JSONObject) {

                                                // Saves the rate matching the stored rate name: "2"
                                                // takes HKD, "1" USD, "0" CNY. Any other name leaves
                                                // the saved rate untouched. optDouble yields NaN
                                                // when the key is absent.
                                                if ("2" == UserUtils.getCurrentRateName()) {
                                                    UserUtils.saveCurrentRateValue(
                                                        data!!.optDouble("HKD")
                                                    )
                                                } else if ("1" == UserUtils.getCurrentRateName()) {
                                                    UserUtils.saveCurrentRateValue(
                                                        data!!.optDouble("USD")
                                                    )
                                                } else if ("0" == UserUtils.getCurrentRateName()) {
                                                    UserUtils.saveCurrentRateValue(
                                                        data!!.optDouble("CNY")
                                                    )
                                                }

                                                // The only place walletListData is replaced. If the
                                                // rate request fails, the newly loaded wList is
                                                // discarded and the old list stays.
                                                walletListData.clear()
                                                walletListData.addAll(wList)
                                                // This view check comes after the list update, so
                                                // the new data is kept even when the view is gone
                                                // and only the UI work is skipped.
                                                if (view == null) return
                                                requireView().findViewById<SwipeRefreshLayout>(
                                                    R.id.refresh
                                                ).isRefreshing = false
                                                // Starts the coin load for the kept or reset
                                                // selection.
                                                updateWalletDetail()
                                            }

                                            override fun onFail(
                                                code: String?,
                                                msg: String?,
                                                data: JSONObject
                                            ) {
                                                ToastUtils.showToast(msg)
                                                view?.findViewById<SwipeRefreshLayout>(
                                                    R.id.refresh
                                                )?.isRefreshing = false
                                            }

                                        }))

                                } else {
                                    // No "C" wallets: the spinner stops and the empty panel shows,
                                    // while walletListData keeps whatever it held before.
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing =
                                        false
                                    requireView().findViewById<LinearLayout>(R.id.empty_wallet).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<LinearLayout>(R.id.wallet_detail).visibility =
                                        View.GONE
                                }
                            }

                            override fun onFail(
                                code: String?,
                                msg: String?,
                                data: JSONArray?
                            ) {
                                ToastUtils.showToast(msg)
                                view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing =
                                    false
                            }
                        }))

                }

                override fun onFail(
                    code: String?,
                    msg: String?,
                    data: JSONArray?
                ) {
                    ToastUtils.showToast(msg)
                    view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
                }
            }))


    }

    /**
     * Index into walletListData. It is kept across reloads and reset to 0 when the replaced list
     * no longer reaches it.
     */
    var selectedWallet = 0

    /**
     * Does nothing for an empty list. Otherwise it applies the selection (clamped to 0 when out of
     * range) the same way the wallet switch dialog does.
     */
    fun updateWalletDetail() {
        if (walletListData.size > 0) {
            // Falls back to the first wallet when the reloaded list no longer reaches the kept
            // index. For example, with selectedWallet 3 and a list of 2, wallet 0 is shown.
            if (selectedWallet > (walletListData.size - 1)) {
                selectedWallet = 0
            }
            if (selectedWallet <= (walletListData.size - 1)) {
                var wallet = walletListData.get(selectedWallet)
                // Saving the wallet in UserUtils before loading coins keeps the app-wide current
                // wallet in step with the label shown here.
                UserUtils.setCurrentWallet(wallet)
                requireView().findViewById<TextView>(R.id.current_wallet_name)
                    .setText(wallet.walletName)
                changeWalletCoin(wallet.walletId.toString() + "")
            }
        }
    }

    /**
     * Runs only for wallets present in the local database. It deletes the local record when the
     * server returns no MPC data for the wallet or a different mpcId. Request failures are
     * ignored, so the local record is kept.
     */
    private fun checkMpc(sWalletId: Long) {
        var dbWallet = WalletDBUtils.queryWallet(sWalletId)
        if (dbWallet != null) {
            EasyHttp.get(BaseHost.CHECK_MPC)
                .baseUrl(UserUtils.getPersonalUrl())
                .params("walletId", "${sWalletId}")
                .execute(JSONObjectCallBack(object :
                    JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        var mData = GsonUtil.GsonToBean(data?.toString(),WalletMPCBean::class.java)
                        if(mData==null){
                            WalletDBUtils.deleteWallet(dbWallet,"")
                        }else{
                            // The server's mpcId is turned into a string so it can be compared
                            // with the stored value; any difference, including format, counts as a
                            // mismatch.
                            if(dbWallet.mpcId != mData.mpcId.toString()){
                                WalletDBUtils.deleteWallet(dbWallet,"")
                            }
                        }

                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {

                    }
                }))
        }
    }

    /**
     * When the personal URL equals BASE_URL, a formatted zero balance is shown and no request is
     * made. The coin rows and walletCoinData are then left as they were.
     */
    fun changeWalletCoin(walletId: String) {
        var baseUrl = UserUtils.getPersonalUrl()

        if (baseUrl != null && baseUrl == BaseHost.BASE_URL) {
            requireView().findViewById<TextView>(R.id.current_wallet_balance)
                .setText(WalletUtils.getWalletAmount(0.0))
            return
        }

        // The detail response carries the wallet's total "balance" and a "coins" array.
        EasyHttp.get(BaseHost.WALLET_DETAIL)
            .baseUrl(baseUrl)
            .params("walletId", walletId)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    if (view == null) return
                    // optDouble gives NaN if "balance" is missing, and that value goes straight
                    // into the formatter.
                    var balance = data?.optDouble("balance")
                    requireView().findViewById<TextView>(R.id.current_wallet_balance)
                        .setText(WalletUtils.getWalletAmount(balance))

                    var coins = GsonUtil.jsonToList(
                        data?.optJSONArray("coins").toString(), WalletCoinBean::class.java
                    )

                    walletCoinData.clear()

                    var wcoin = ArrayList<WalletCoinBean>()
                    // Keeps a coin only if the catalog has an entry with the same mainCoinType and
                    // coinType and isEnable "1". For example, wallet coins A and B, with A enabled
                    // in the catalog and B absent, leave only A.
                    for (c in coins) {
                        var coin = systemCoins.find { item ->
                            item.mainCoinType == c.mainCoinType &&
                                    item.coinType == c.coinType
                        }
                        if (coin != null && "1" == coin.isEnable) {
                            wcoin.add(c)
                        }
                    }
                    walletCoinData.addAll(wcoin)
                    // Rows are rebuilt before the MPC check; checkMpc does not wait for any row's
                    // requests.
                    updateWalletCoin(walletId)

                    //检查mpcId是否正确
                    checkMpc(walletId.toLong())
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))

    }

    /**
     * Skipped when the fragment has no context. Otherwise it empties the container and inflates
     * one row per coin. Each row then fires its own balance request and, on success, a price
     * request, and fills its own views whenever the responses arrive.
     */
    private fun updateWalletCoin(walletId: String) {
        if (context != null) {
            requireView().findViewById<LinearLayout>(R.id.coin_list).removeAllViews()
            for (coin: WalletCoinBean in walletCoinData!!) {
                val view = LayoutInflater.from(
                    context
                )
                    .inflate(
                        R.layout.layout_wallet_coin_item,
                        requireView().findViewById<LinearLayout>(R.id.coin_list),
                        false
                    )
                val logo = view.findViewById<ImageView>(R.id.logo)
                val name = view.findViewById<TextView>(R.id.name)
                val coinName = view.findViewById<TextView>(R.id.coin_name)
                val coinBanlance = view.findViewById<TextView>(R.id.coinBalance)
                val tvWalletBalance = view.findViewById<TextView>(R.id.tvWalletBalance)

                Glide.with(requireContext()).load(coin.logo).into(logo)
                name.text = coin.symbol
                coinName.text = coin.coinName

                var baseUrl = UserUtils.getPersonalUrl()

                EasyHttp.get(BaseHost.WALLET_SINGLE_COIN_DETAIL)
                    .baseUrl(baseUrl)
                    .params("walletId", walletId)
                    .params("mainCoinType", coin.mainCoinType)
                    .params("coinType", coin.coinType)
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            // The shown balance is rounded to the coin's decimals with trailing
                            // zeros removed, before the empty check; "0" replaces an empty balance
                            // only for the value calculation below.
                            var balance = data?.optString("walletBalance")
                            tvWalletBalance.text = MathUtils.subZeroAndDot(
                                MathUtils.getBigDecimalRundNumber(balance, coin.decimals.toInt())
                            )
                            if (StringUtils.isEmpty(balance)) {
                                balance = "0"
                            }
                            // The price comes from the current URL as a plain string. The value is
                            // balance × price in BigDecimal, then turned into a Double for
                            // formatting, so balance "2.5" at price "4" gives 10.0.
                            EasyHttp.get(BaseHost.USDT_PRICE)
                                .baseUrl(UserUtils.getCurrentUrl())
                                .params("coinType", coin.coinType)
                                .params("mainCoinType", coin.mainCoinType)
                                .execute(StringObjectCallBack(object :
                                    StringObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: String) {
                                        try {
                                            var usdtPrice = data
                                            var total = BigDecimalUtils.multiply(
                                                balance, usdtPrice
                                            )
                                            var usdtBalance =
                                                WalletUtils.getWalletAmount(total.toPlainString().toDouble())
                                            coinBanlance.setText(usdtBalance)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    // A failed price request leaves the row's value text unchanged
                                    // without any toast.
                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                                    }
                                }))
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            ToastUtils.showToast(msg)
                        }

                    }))


                // Sends the selected wallet's id under "WalletId" (capital W, unlike "walletId"
                // elsewhere), enableSend always true, the whole coin list and this coin's position
                // in it. privs is read only for the log.
                view.clickWithDebounce {
                    if (walletListData.size > 0) {
                        val data = Bundle()
                        data.putLong("WalletId", walletListData.get(selectedWallet).walletId)
                        var privs = walletListData.get(selectedWallet).privs
                        Log.d("coinItem", "coinItem: " + privs)
                        data.putBoolean("enableSend", true)
                        data.putSerializable("coin", walletCoinData as Serializable)
                        data.putInt("selectedIndex", walletCoinData.indexOf(coin))
                        showActivity(CoinDetailActivityBrivovik::class.java, data)
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.coin_list).addView(view)
            }
        }
    }


    /**
     * Unregistering here pairs with the registration in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. The five listed codes rerun the full load, code 1018 reloads only
     * the coins of the wallet at selectedWallet, and all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UdunEvent) {
        if (event.eventCode == 95271000
            ||
            event.eventCode == 95271011
            ||
            event.eventCode == 1022
            ||
            event.eventCode == 95271022
            ||
            event.eventCode == 1001
        ) {
            getWalletList()
        } else if (event.eventCode == 1018) {
            changeWalletCoin(walletListData.get(selectedWallet).walletId.toString() + "")
        }
    }
}
