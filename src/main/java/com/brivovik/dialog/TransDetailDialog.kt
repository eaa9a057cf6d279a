/*
 * Shows the details of one wallet trade record in a dialog. initView copies the record's fields
 * into views, formats amount and fee with the coin's decimals from the local coin table, and wires
 * the copy, block-explorer and remark buttons. When businessType is "4" or "5", the flag field
 * switches the dialog to a paged collection list loaded from the server, and pageNum is shared by
 * the search, refresh and load-more handlers. Receive addresses, third business ids and process
 * ids are each drawn into a LinearLayout that a "more" button expands or collapses through a
 * boolean field. The receive list waits on a server address check when the team holds the
 * add-address privilege.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.activity.BlockExploreActivityBrivovik
import com.brivovik.adapter.WalletCollectionAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.brivovik.views.common.view.item.CommonItemSender
import com.my.data.BaseHost
import com.my.data.bean.InitiatorDetail
import com.my.data.bean.SystemCoinDBBean
import com.my.data.bean.WalletAddressBean
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.bean.WalletCollectionBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringMsgObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zhouyou.http.EasyHttp
import org.json.JSONArray
import org.json.JSONObject

/**
 * 交易详情对话框
 * */
class TransDetailDialog(context: Context ,// 当前选择的钱包数据
                                                                        var selectedItem: WalletCoinTradeRecordBean,
                                                                        var symbol: String
) :
    BaseDialog(context) {
    /**
     * Created in showCollectionUI, which runs only when flag is nonzero. updateCollectionInfo
     * creates it before the first request, because the request callback calls notifyDataSetChanged
     * on it.
     */
    lateinit var adapter: WalletCollectionAdapter
    /**
     * Toggled by the tvMore button. While false, updateRecieveAddressAdapter draws only the first
     * receive address.
     */
    var expand: Boolean = false
    /**
     * Stays 0 for ordinary records and is set to 4 or 5 from businessType. It chooses the
     * collection endpoint and the record-count label, and it is passed to the adapter.
     */
    var flag: Int = 0
    /**
     * Toggled by tvProcessNumMore. While false, only the first process id row is drawn.
     */
    var processNumexpand: Boolean = false
    /**
     * Toggled by tvThirdNumsMore. While false, only the first third business id row is drawn.
     */
    var thirdNumsexpand: Boolean = false
    /**
     * The same instance is handed to WalletCollectionAdapter, so changes here show up after
     * notifyDataSetChanged. It is cleared on page 1 and appended to on later pages.
     */
    var collections: java.util.ArrayList<WalletCollectionBean> = java.util.ArrayList()
    /**
     * One-based page index for the collection request. Search and refresh reset it to 1, load-more
     * increments it, and a failed request for a later page decrements it again.
     */
    private var pageNum = 1

    override fun setLayoutResId(): Int {
        return R.layout.dialog_trans_detail
    }

    /**
     * The order of steps matters. flag is set from businessType before the coin block checks flag
     * != 0, so the collection list only loads for business types "4" and "5".
     */
    override fun initView(rootView: View) {
        if (selectedItem == null) {
            return
        }

        val businessType = selectedItem?.businessType
        // llNormal starts hidden. It stays hidden when businessType is null, because neither
        // branch below runs then.
        findViewById<LinearLayout>(R.id.llNormal).visibility = View.GONE


        if (businessType != null) {
            // Example: businessType "5" gives flag 5, shows llGuiji and puts memo in tvGuiji. Any
            // other non-null value shows the normal layout and leaves flag at 0.
            if (businessType.equals("4") || businessType.equals("5")) {
                flag = businessType.toInt()

                findViewById<LinearLayout>(R.id.llGuiji).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llNormal).visibility = View.GONE

                val memo = selectedItem?.memo
                if (memo != null) {
                    findViewById<TextView>(R.id.tvGuiji).text = memo
                }
            } else {
                findViewById<LinearLayout>(R.id.llGuiji).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llNormal).visibility = View.VISIBLE


            }
        }



        val tradeType = selectedItem?.tradeType
        // Looks the coin up by main coin type plus coin type. If no row is found, no logo or title
        // is set at all.
        val systemCoinDBBean: SystemCoinDBBean? = SystemCoinDBUtils.querySystemCoin(
            selectedItem?.mainCoinType,
            selectedItem?.coinType
        )
        if (systemCoinDBBean != null) {
            Glide.with(context).load(systemCoinDBBean.logo)
                .into(findViewById<ImageView>(R.id.coinLogo))
            Glide.with(context).load(systemCoinDBBean.logo)
                .into(findViewById<ImageView>(R.id.coinLogoSmall))

            // In the collection case only the large title gets the str_name152 prefix;
            // coinNameSmall is left untouched. updateCollectionInfo then starts the paged request.
            if (flag != 0) {
                findViewById<TextView>(R.id.coinName).text =
                    context.getString(R.string.str_name152) + " " + systemCoinDBBean.showCoinName


                updateCollectionInfo()
            } else {
                // tradeType "1" gets the str_receive prefix and "2" gets str_send. Any other value
                // leaves both titles unset.
                if ("1" == tradeType) {
                    findViewById<TextView>(R.id.coinName).text =
                        context.getString(R.string.str_receive) + " " + systemCoinDBBean.showCoinName
                    findViewById<TextView>(R.id.coinNameSmall).text =
                        context.getString(R.string.str_receive) + " " + systemCoinDBBean.showCoinName
                } else if ("2" == tradeType) {
                    findViewById<TextView>(R.id.coinName).text =
                        context.getString(R.string.str_send) + " " + systemCoinDBBean.showCoinName
                    findViewById<TextView>(R.id.coinNameSmall).text =
                        context.getString(R.string.str_send) + " " + systemCoinDBBean.showCoinName
                }
            }
        }
        // The raw strings are kept as fallbacks. If the coin lookup or rounding throws, for
        // example when the coin row is missing and getDecimals is called on null, the unformatted
        // amount and fee are shown.
        var amount = selectedItem?.tradeAmount
        var fee = selectedItem?.fee
        try {
            val systemCoin = SystemCoinDBUtils.querySystemCoin(
                selectedItem?.mainCoinType,
                selectedItem?.coinType
            )
            // The amount is rounded to the coin's decimals count and then passed through
            // subZeroAndDot. The same raw amount therefore shows a different precision for coins
            // with different decimals.
            amount = MathUtils.subZeroAndDot(
                MathUtils.getBigDecimalRundNumber(
                    amount,
                    systemCoin.getDecimals().toInt()
                )
            )
            fee =
                MathUtils.subZeroAndDot(
                    MathUtils.getBigDecimalRundNumber(
                        fee,
                        systemCoin.getDecimals().toInt()
                    )
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The sign follows the direction: "+" for tradeType "1" and "-" for "2". Only the compact
        // header appends the symbol given to the constructor. Other trade types leave both amount
        // views unset.
        if ("1" == tradeType) {
            findViewById<TextView>(R.id.tradeAmountSmall).text =
                "+" + amount + " " + symbol
            findViewById<TextView>(R.id.tradeAmount).text = "+" + amount
        } else if ("2" == tradeType) {
            findViewById<TextView>(R.id.tradeAmountSmall).text = "-" + amount + " " + symbol
            findViewById<TextView>(R.id.tradeAmount).text = "-" + amount
        }
        // tradeStatus "0", "1" and "2" each set their own string and color. Any other status keeps
        // the layout's default text.
        if ("0" == selectedItem?.tradeStatus) {
            findViewById<TextView>(R.id.tvStatus).text =
                context.getString(R.string.str_trade_unconfirm)
            findViewById<TextView>(R.id.tvStatus).setTextColor(
                context.resources.getColor(
                    R.color.color_eb9114
                )
            )
        } else if ("1" == selectedItem?.tradeStatus) {
            findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.str_success)
            findViewById<TextView>(R.id.tvStatus).setTextColor(
                context.resources.getColor(
                    R.color.color_14EB91
                )
            )
        } else if ("2" == selectedItem?.tradeStatus) {
            findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.str_trade_fail)
            findViewById<TextView>(R.id.tvStatus).setTextColor(
                context.resources.getColor(
                    R.color.color_eb146e
                )
            )
        }
        // The alias is wrapped in parentheses after the address. For example, address "abc" with
        // alias "Ops" shows "abc(Ops)", and an empty alias shows just "abc". With no sender
        // address, the whole sender row is hidden.
        if (!StringUtils.isEmpty(selectedItem?.fromAddress)) {
            val fromAddressAlias: String = selectedItem?.fromAddressAlias ?: ""
            var aliasStr = ""
            if (!StringUtils.isEmpty(fromAddressAlias)) {
                aliasStr = "($fromAddressAlias)"
            }
            findViewById<TextView>(R.id.sendAddress).text = selectedItem?.fromAddress + aliasStr
        } else {
            findViewById<LinearLayout>(R.id.llSenderAddess).setVisibility(View.GONE)
        }

        if (StringUtils.isEmpty(fee)) {
            findViewById<TextView>(R.id.gasFee).text = ""
        } else {
            try {
                // The fee symbol comes from a lookup that uses mainCoinType for both keys, so it
                // is the main chain coin's mainSymbol. A zero fee such as "0.000" is shown as "0 "
                // plus that symbol.
                if (fee!!.toDouble() == 0.0) {
                    findViewById<TextView>(R.id.gasFee).text = "0 " + SystemCoinDBUtils
                        .querySystemCoin(
                            selectedItem?.mainCoinType,
                            selectedItem?.mainCoinType)?.mainSymbol
                } else {
                    findViewById<TextView>(R.id.gasFee).text = MathUtils.subZeroAndDot(fee) +
                            " " + SystemCoinDBUtils.querySystemCoin(
                        selectedItem?.mainCoinType,
                        selectedItem?.mainCoinType
                    )?.mainSymbol
                }
                findViewById<LinearLayout>(R.id.llGasFee).visibility = View.VISIBLE
            } catch (e: java.lang.Exception) {
            }
        }

        // Only incoming records (tradeType "1") change the start-time title.
        if ("1" == tradeType) {
            findViewById<TextView>(R.id.tvStartTimeTitle).text =
                context.getString(R.string.str_name145)
        }
        findViewById<TextView>(R.id.tradeNu).text =
            selectedItem?.id.toString()
        findViewById<TextView>(R.id.tradeHash).text = selectedItem?.txId
        // For incoming records, blockTime is read as seconds and multiplied by 1000 before
        // formatting. For example, "1700000000" becomes 1700000000000 ms. Other records show
        // createdTime as it is.
        if ("1" == tradeType) {
            if (!StringUtils.isEmpty(selectedItem?.blockTime)) {
                findViewById<TextView>(R.id.startTime).text =
                    CommonUtils.getTime(
                        selectedItem.blockTime.toLong() * 1000
                    )
            }
        } else {
            findViewById<TextView>(R.id.startTime).text = selectedItem?.createdTime
        }
        // The completion row appears only for records that are not incoming and have a blockTime,
        // and it uses the same seconds-to-milliseconds conversion.
        if (!TextUtils.isEmpty(selectedItem?.blockTime) && "1" != tradeType) {
            findViewById<LinearLayout>(R.id.completeTimeLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.completeTime).text =
                CommonUtils.getTime(selectedItem.blockTime.toLong() * 1000)
        }
        // A remark is shown only when non-empty. The edit callback below makes it visible later.
        if (!StringUtils.isEmpty(selectedItem?.remark)) {
            findViewById<TextView>(R.id.tradeRemark).text = selectedItem?.remark
            findViewById<TextView>(R.id.tradeRemark).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.activityFinish).clickWithDebounce {
            dismiss()
        }

        findViewById<TextView>(R.id.copySendAddress).clickWithDebounce {
            if (selectedItem != null) {
                CommonUtils.copyText(context, selectedItem?.fromAddress)
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
        // Opens BlockExploreActivityBrivovik with the tx id under "tradeNumberStr" and the main
        // coin type under "type".
        findViewById<TextView>(R.id.blockExplore).clickWithDebounce {
            if (selectedItem != null) {
                val bundle = Bundle()
                bundle.putString("tradeNumberStr", selectedItem?.txId)
                bundle.putString("type", selectedItem?.mainCoinType)
                val tradeRecordIntent =
                    Intent(
                        context,
                        BlockExploreActivityBrivovik::class.java
                    )
                tradeRecordIntent.putExtras(bundle)
                context.startActivity(tradeRecordIntent)
            }
        }
        findViewById<TextView>(R.id.copyTrandHash).clickWithDebounce {
            if (!StringUtils.isEmpty(selectedItem?.txId)) {
                CommonUtils.copyText(context, selectedItem?.txId)
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
        // The callback updates both the view and selectedItem.remark. Later reads of the record,
        // such as reopening the remark editor, then see the new text.
        findViewById<TextView>(R.id.changeTradeRemark).clickWithDebounce {
            if (selectedItem != null) {
                val dialog = TradeRemarkDialog(
                    context,
                    selectedItem?.id, selectedItem?.remark
                ) { remark ->
                    findViewById<TextView>(R.id.tradeRemark).text = remark
                    findViewById<TextView>(R.id.tradeRemark).visibility = View.VISIBLE
                    selectedItem!!.remark = remark
                }
                dialog.show()
            }
        }

        // The header height is only known after layout, so it is read in a posted runnable. Until
        // that runs, height is 0 and the show threshold is -10.
        var height = 0
        findViewById<LinearLayout>(R.id.tradeCoinInfo).post(Runnable {
            height =
                findViewById<LinearLayout>(R.id.tradeCoinInfo).measuredHeight
        })
        // Scrolling down past the header height minus 10 px shows the compact header, and
        // scrolling up into the top 10 px hides it. Example: with height 300, a downward scroll
        // reaching 290 shows it. It is set INVISIBLE rather than GONE, so it keeps its space.
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY >= height - 10 && scrollY > oldScrollY) {
                findViewById<LinearLayout>(R.id.smallCoinInfo).visibility = View.VISIBLE
            }
            if (scrollY <= 10 && scrollY < oldScrollY) {
                findViewById<LinearLayout>(R.id.smallCoinInfo).visibility = View.INVISIBLE
            }
        }


        // Each of these calls fills its own section. The receive section may be filled later,
        // after checkShowAddReceiveAddress's request returns.
        checkShowAddReceiveAddress()
        updateThirdNums()
        findViewById<CommonItemSender>(R.id.viewItemSender).setInitiatorDetail(selectedItem?.initiatorDetail)
        initProcessNum()
    }

    /**
     * showCollectionUI must run before getCollectionList so that adapter is assigned when the
     * response arrives.
     */
    private fun updateCollectionInfo() {
        showCollectionUI()

        getCollectionList()

        listener()
    }

    private fun listener() {
        // A search resets to page 1 and reloads, sending the typed text as collectId, and hides
        // the keyboard. The listener returns false, so the editor's default handling still runs.
        findViewById<EditText>(R.id.search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager =
                    context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                //输入法同时也要隐藏
                inputMethodManager.hideSoftInputFromWindow(
                    findViewById<EditText>(R.id.search).windowToken,
                    0
                )
                pageNum = 1
                getCollectionList()
            }

            false
        }

        // A pull-to-refresh starts again from page 1. A load-more asks for the next page, which
        // onSuccess appends to collections.
        findViewById<SmartRefreshLayout>(R.id.collectionRefresh)
            .setOnRefreshListener { refreshLayout: RefreshLayout? ->
                pageNum = 1
                getCollectionList()
            }

        findViewById<SmartRefreshLayout>(R.id.collectionRefresh)
            .setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
                pageNum++
                getCollectionList()
            }
    }

    private fun showCollectionUI() {
        findViewById<RecyclerView>(R.id.rvCollectionList).layoutManager = LinearLayoutManager(
            context
        )
        // The adapter gets the same collections instance that getCollectionList clears and fills.
        // It also gets flag, so it knows which business type it lists.
        adapter = WalletCollectionAdapter(collections, flag)
        findViewById<RecyclerView>(R.id.rvCollectionList).adapter = adapter

        // Positions are checked against collections.size because a reload can shrink the list
        // between a draw and a click.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.llCopyCollectAddress) {
                if (position < collections.size) {
                    val item: WalletCollectionBean = collections.get(position)
                    CommonUtils.copyText(context, item.collectId)
                    ToastUtils.showToast(context.getString(R.string.str_copy_success))
                }
            } else if (view.id == com.brivovik.R.id.llSender) {
                if (position < collections.size) {
                    val item = collections[position]

                    // Copies the collection item's flat initiator fields into an InitiatorDetail
                    // for SenderDetailDialog.
                    val initiatorDetail = InitiatorDetail().apply {
                        name = item.initiatorName
                        email = item.initiatorEmail
                        setDeviceType(item.initiatorDeviceType)
                        deviceId = item.initiatorDeviceId
                        ip = item.initiatorIp
                    }

                    SenderDetailDialog(context, initiatorDetail).show()
                }
            }
        }
    }

    /**
     * flag 4 requests BaseHost.WALLET_FEEPAGE and every other flag requests
     * BaseHost.WALLET_COLLCTION. Pages hold 3 rows, and the search box text is sent as collectId
     * even when it is empty.
     */
    private fun getCollectionList() {
        var url = BaseHost.WALLET_COLLCTION
        if (flag == 4) {
            url = BaseHost.WALLET_FEEPAGE
        }

        // The base URL is the current team's teamUrl, with a non-null assertion on the team. The
        // record's wallet, coin and project ids filter the list.
        EasyHttp.get(url)
            .params("pageNum", pageNum.toString())
            .params("pageSize", "3")
            .params("collectId", findViewById<EditText>(R.id.search).text.toString())
            .params("walletId",selectedItem?.walletId.toString())
            .params("mainCoinType",selectedItem?.mainCoinType)
            .params("coinType",selectedItem?.coinType)
            .params("projectId", selectedItem?.projectId.toString())
            .baseUrl(UserUtils.getCurrentTeam()!!.teamUrl)

            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(jsonObject: JSONObject) {
                    // Both finish calls are made because either a refresh or a load-more gesture
                    // may have started this request.
                    findViewById<SmartRefreshLayout>(R.id.collectionRefresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.collectionRefresh).finishLoadMore()
                    // "rows" holds the page and "total" the full count. Only flags 4 and 5 get a
                    // label, which is str_name159 or str_name160 followed by the total.
                    val list: JSONArray = jsonObject.optJSONArray("rows")
                    val total = jsonObject.optInt("total")
                    var str: String? = null
                    if (flag == 4) {
                        str = context.getString(R.string.str_name159) + total
                    } else if (flag == 5) {
                        str = context.getString(R.string.str_name160) + total
                    }
                    if (str != null) {
                        findViewById<TextView>(R.id.tvRecord).text = str
                    }
                    // Page 1 replaces the list and later pages append. Example: a search returns 3
                    // rows on page 1, then load-more adds page 2's rows after them.
                    if (pageNum == 1) {
                        collections.clear()
                    }

                    val tempList =
                        GsonUtil.jsonToList(list.toString(), WalletCollectionBean::class.java)
                    collections.addAll(tempList)

                    // The list is hidden only when the first page is empty. An empty later page
                    // keeps the earlier rows visible.
                    if (collections.size == 0 && pageNum == 1) {
                        findViewById<RecyclerView>(R.id.rvCollectionList).visibility = View.GONE
                    } else {
                        findViewById<RecyclerView>(R.id.rvCollectionList).visibility = View.VISIBLE
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFail(code: String?, msg: String?, jsonObject: JSONObject?) {
                    // Rolling back pageNum makes the next load-more ask for the same page again.
                    // Example: page 3 fails, pageNum returns to 2, and the next load-more requests
                    // 3.
                    if (pageNum > 1) {
                        pageNum--
                    }
                    findViewById<SmartRefreshLayout>(R.id.collectionRefresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.collectionRefresh).finishLoadMore()
                }
            }))
    }

    /**
     * Clears the container and inflates rows from scratch on each call. The flag parameter shadows
     * the field and only controls the add-to-whitelist button. When collapsed, only index 0 is
     * drawn.
     */
    private fun updateRecieveAddressAdapter(flag: Boolean, addresses: List<String>) {
        findViewById<LinearLayout>(R.id.llFromAddressList).removeAllViews()
        for (i in addresses.indices) {
            val address = addresses[i]
            if (expand || i <= 0) {
                if (!StringUtils.isEmpty(address)) {
                    val view =
                        LayoutInflater.from(context).inflate(
                            R.layout.common_item_address_item,
                            findViewById<LinearLayout>(R.id.llFromAddressList),
                            false
                        )
                    val appAddressSubTv = view.findViewById<TextView>(R.id.appAddressSubTv)
                    val appAddressDetailTv =
                        view.findViewById<TextView>(R.id.appAddressDetailTv)
                    val llItemCopy = view.findViewById<LinearLayout>(R.id.llItemCopy)
                    val llAddToWhite = view.findViewById<LinearLayout>(R.id.llAddToWhite)
                    val divider = view.findViewById<View>(R.id.v_divider)
                    // The divider is hidden only when there is exactly one address.
                    if (addresses.size == 1) {
                        divider.visibility = View.GONE
                    }
                    if (flag) {
                        llAddToWhite.visibility = View.VISIBLE
                    } else {
                        llAddToWhite.visibility = View.GONE
                    }
                    // If the text already contains "(", the record's toAddressAlias is dropped.
                    // Otherwise a non-empty alias is wrapped in parentheses and placed before the
                    // address.
                    var toAddressAlias: String? = selectedItem?.toAddressAlias
                    if (address.contains("(")) {
                        toAddressAlias = ""
                    } else {
                        if (!StringUtils.isEmpty(toAddressAlias)) {
                            toAddressAlias = "($toAddressAlias)"
                        }
                    }
                    // Text containing "-" is split there, and only the first two parts are used.
                    // Example: "abc-def" shows "abc" in the detail view and "-def" in the sub
                    // view. The alias prefix is not applied in this branch.
                    if (address.contains("-")) {
                        appAddressSubTv.visibility = View.VISIBLE
                        val stringArray =
                            address.split("-").toTypedArray()
                        appAddressDetailTv.text = stringArray[0]
                        appAddressSubTv.text = "-" + stringArray[1]
                    } else {
                        appAddressDetailTv.text = StringUtils.removeEmpty(toAddressAlias) + address
                    }
                    llItemCopy.clickWithDebounce {
                        // The copied text drops everything up to the first ")". Example:
                        // "(Ops)abc" copies "abc". Text without ")" is copied whole.
                        val addressStr = if (address.contains(")")) {
                            address.split(")").toTypedArray()[1]
                        } else {
                            address
                        }
                        CommonUtils.copyText(context, addressStr)
                        ToastUtils.showToast(context.getString(R.string.str_copy_success))
                    }
                    llAddToWhite.clickWithDebounce {
                        // The whitelist entry carries the full row text as its address, plus the
                        // record's main coin type and coin type.
                        val whiteAddressBean =
                            WalletAddressBean()
                        whiteAddressBean.address = address
                        whiteAddressBean.mainCoinType = (selectedItem?.mainCoinType)
                        whiteAddressBean.coinType = (selectedItem?.coinType)
                        whiteAddressBean.setFrom(true)
                        // The cast requires the dialog's context to be a BrivovikBaseActivity.
                        WhiteAddressAddDialog(
                            context as BrivovikBaseActivity,
                            whiteAddressBean, true
                        ).show()
                    }
                    findViewById<LinearLayout>(R.id.llFromAddressList).addView(view)
                }
            }
        }
    }

    /**
     * Batch records build one text per entry of batchDetail's "to" array: the alias formatted with
     * str_name004, then the address, then the str_name224 label and the amount. Other records
     * split toAddress on commas. Any exception, such as malformed JSON or a null toAddress, hides
     * the receive section.
     */
    private fun updateReceiveAddress(flag: Boolean) {
        try {
            var addresses = ArrayList<String>()
            if (selectedItem?.isBatch == 1) { //批量交易
                val jsonStr = selectedItem?.batchDetail
                val jsonObject = JSONObject(jsonStr)
                val array: JSONArray = jsonObject.get("to") as JSONArray
                val size: Int = array.length()
                for (i in 0 until size) {
                    val ritem = array.get(i) as JSONObject
                    val toAddr = ritem.optString("to")
                    val amount: String = ritem.optString("amount")
                    val alias: String = ritem.optString("alias")
                    var text = ""
                    if (!StringUtils.isEmpty(alias)) {
                        text += context.getString(R.string.str_name004, alias)
                    }

                    if (!StringUtils.isEmpty(toAddr)) {
                        text += toAddr
                    }

                    if (!StringUtils.isEmpty(amount)) {
                        text += context.getString(R.string.str_name224) + amount
                    }

                    addresses.add(text)
                }
            } else {
                val toAddress = selectedItem.toAddress
                // Example: "a,,b" splits into ["a", "", "b"], and the filter below reduces it to
                // ["a", "b"].
                addresses = ArrayList<String>(toAddress.split(","))
            }
            addresses = ArrayList<String>(addresses.filter { !StringUtils.isEmpty(it) })
            if (addresses.size > 0) {
                // With more than one address, the more button shows the count with s31 and
                // switches to s32 when expanded. Each toggle redraws the list. A single address
                // gets a white background instead.
                if (addresses.size > 1) {
                    findViewById<TextView>(R.id.tvMore).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvMore).text =
                        context.getString(R.string.s31, addresses.size.toString())
                    findViewById<TextView>(R.id.tvMore).clickWithDebounce {
                        expand = !expand
                        if (expand) {
                            findViewById<TextView>(R.id.tvMore).text =
                                context.getString(R.string.s32, addresses.size.toString())
                        } else {
                            findViewById<TextView>(R.id.tvMore).text =
                                context.getString(R.string.s31, addresses.size.toString())
                        }
                        updateRecieveAddressAdapter(flag, addresses)
                    }
                } else {
                    findViewById<LinearLayout>(R.id.llRecive).setBackgroundColor(
                        context.resources.getColor(
                            R.color.white
                        )
                    )
                }
                // The first draw uses the current value of expand, which starts false, so only the
                // first row appears.
                updateRecieveAddressAdapter(flag, addresses)
            } else {
                findViewById<LinearLayout>(R.id.llRecive).visibility = View.GONE
            }
        } catch (e: Exception) {
            findViewById<LinearLayout>(R.id.llRecive).visibility = View.GONE
        }
    }

    /**
     * Only teams holding "team:address:add" query CHECK_ADDRESS for the record's toAddress. A
     * reply of exactly "true" hides the add-to-whitelist buttons, and any other or empty reply
     * shows them. Without the privilege the buttons are always hidden. A failed request draws no
     * receive rows.
     */
    private fun checkShowAddReceiveAddress() {
        if (AuthorityConstant.containsTeamPrivs("team:address:add")) {
            EasyHttp.get(BaseHost.CHECK_ADDRESS)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("address", selectedItem?.toAddress)
                .params("mainCoinType", selectedItem?.mainCoinType)
                .params("coinType", selectedItem?.coinType)
                .execute(
                    StringMsgObjectCallBack(object : StringMsgObjectCallBack.HttpInterface {
                        override fun onSuccess(str: String?, msg: String?) {
                            var bool = false
                            if (TextUtils.isEmpty(str) || !str.equals("true")) {
                                bool = true
                            }
                            updateReceiveAddress(bool)
                        }

                        override fun onFail(code: String?, msg: String?, jsonObject: JSONObject?) {
                        }
                    }))
        } else {
            updateReceiveAddress(false)
        }
    }


    /**
     * Redraws the third business id rows from scratch. It shows every row when thirdNumsexpand is
     * true and only the first otherwise, and each row has its own copy button.
     */
    private fun updateThirdNumsAdapter(thirdNums: List<String>) {
        findViewById<LinearLayout>(R.id.llThirdNumsList).removeAllViews()

        for (i in thirdNums.indices) {
            val tnum = thirdNums[i]
            if (thirdNumsexpand || i <= 0) {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_more_third_nums,
                    findViewById<LinearLayout>(R.id.llThirdNumsList),
                    false
                )

                val tvThirdNums: TextView = view.findViewById(R.id.tvThirdNums)
                val tvCopyThirdNums: TextView = view.findViewById(R.id.tvCopyThirdNums)
                val divider: View = view.findViewById(R.id.view)
                if (thirdNums.size == 1) {
                    divider.visibility = View.GONE
                }

                tvThirdNums.text = tnum


                tvCopyThirdNums.clickWithDebounce {
                    if (tnum != null) {
                        CommonUtils.copyText(context, tnum)
                        ToastUtils.showToast(context.getString(R.string.str_copy_success))
                    }
                }

                findViewById<LinearLayout>(R.id.llThirdNumsList).addView(view)
            }
        }
    }


    /**
     * The section is hidden for incoming records. An empty thirdBusinessId returns without
     * changing its visibility. Otherwise the ids are split on commas.
     */
    private fun updateThirdNums() {
        val tradeType = selectedItem?.tradeType
        if (!StringUtils.isEmpty(tradeType) && tradeType.equals("1")) {
            findViewById<LinearLayout>(R.id.llThirdNums).visibility = View.GONE
            return
        }

        try {
            val thirdBusinessId = selectedItem?.thirdBusinessId
            if (StringUtils.isEmpty(thirdBusinessId)) {
                return
            }
            findViewById<LinearLayout>(R.id.llThirdNums).visibility = View.VISIBLE
            val thirdNums = thirdBusinessId?.split(",")
            if (thirdNums == null) {
                return
            }
            if (thirdNums.size > 0) {
                // Example: "x,y" gives two ids, so the more button shows 2 and toggles between s31
                // and s32. A single id gets a white background instead.
                if (thirdNums.size > 1) {
                    findViewById<TextView>(R.id.tvThirdNumsMore).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvThirdNumsMore).text =
                        context.getString(R.string.s31, thirdNums.size.toString())
                    findViewById<TextView>(R.id.tvThirdNumsMore).clickWithDebounce {
                        thirdNumsexpand = !thirdNumsexpand
                        if (thirdNumsexpand) {
                            findViewById<TextView>(R.id.tvThirdNumsMore).text =
                                context.getString(R.string.s32, thirdNums.size.toString())
                        } else {
                            findViewById<TextView>(R.id.tvThirdNumsMore).text =
                                context.getString(R.string.s31, thirdNums.size.toString())
                        }
                        updateThirdNumsAdapter(thirdNums)
                    }
                } else {
                    findViewById<LinearLayout>(R.id.llThirdNums).setBackgroundColor(
                        context.resources.getColor(
                            R.color.white
                        )
                    )
                }
                updateThirdNumsAdapter(thirdNums)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The process section is hidden for incoming records and for records without a
     * processInstanceId. Otherwise it is split on commas and drawn collapsed at first.
     */
    private fun initProcessNum() {
        val tradeType: String? = selectedItem?.tradeType
        if (!StringUtils.isEmpty(tradeType) && tradeType.equals("1")) {
            findViewById<LinearLayout>(R.id.coorperateNuLayout).visibility = View.GONE
            return
        }

        if (!StringUtils.isEmpty(selectedItem?.processInstanceId)) {
            findViewById<LinearLayout>(R.id.coorperateNuLayout).visibility = View.VISIBLE
            val processInstanceId: String = selectedItem?.processInstanceId!!
            val processNums = processInstanceId.split(",")
            if (processNums.size > 0) {
                // With two or more ids, the more button toggles processNumexpand and redraws. A
                // single id only changes the background to white.
                if (processNums.size > 1) {
                    findViewById<TextView>(R.id.tvProcessNumMore).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvProcessNumMore).text =
                        context.getString(R.string.s31, processNums.size.toString())
                    findViewById<TextView>(R.id.tvProcessNumMore).clickWithDebounce {
                        processNumexpand = !processNumexpand
                        if (processNumexpand) {
                            findViewById<TextView>(R.id.tvProcessNumMore).text =
                                context.getString(R.string.s32, processNums.size.toString())
                        } else {
                            findViewById<TextView>(R.id.tvProcessNumMore).text =
                                context.getString(R.string.s31, processNums.size.toString())
                        }
                        updateProcessNumsAdapter(processNums.toList())
                    }

                } else {
                    findViewById<LinearLayout>(R.id.coorperateNuLayout).setBackgroundColor(
                        context.resources.getColor(
                            R.color.white
                        )
                    )
                }
                updateProcessNumsAdapter(processNums.toList())
            }
        } else {
            findViewById<LinearLayout>(R.id.coorperateNuLayout).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the process id rows each call, drawing all ids when processNumexpand is true and
     * only index 0 otherwise. The divider is hidden when there is exactly one id.
     */
    private fun updateProcessNumsAdapter(processNums: List<String>) {
        val llProcessNumList =
            findViewById<LinearLayout>(R.id.llProcessNumList)
        llProcessNumList.removeAllViews()

        for (i in processNums.indices) {
            val tnum = processNums[i]
            if (processNumexpand || i <= 0) {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_processnum_detail,
                    llProcessNumList,
                    false
                )

                val tvProcessNum: TextView = view.findViewById(R.id.coorperateNu)
                val tvCopyProcessNum: TextView = view.findViewById(R.id.copyCoorperateNu)
                val view_all_line: View = view.findViewById(R.id.view)
                if (processNums.size == 1) {
                    view_all_line.visibility = View.GONE
                }

                tvProcessNum.text = tnum

                tvCopyProcessNum.clickWithDebounce {
                    if (tnum != null) {
                        CommonUtils.copyText(context, tnum)
                        ToastUtils.showToast(
                            context.getString(R.string.str_copy_success)
                        )
                    }
                }

                llProcessNumList.addView(view)
            }
        }
    }
}
