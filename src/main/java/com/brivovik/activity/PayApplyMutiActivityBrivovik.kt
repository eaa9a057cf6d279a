/*
 * Builds a batch payment request for one wallet coin: it loads the wallet's coins, keeps only
 * those also found in the local system coin table, and lets the user fill a stack of rows, each
 * with a receive address, amount and remark. mutiPayList and the children of ll_content are kept
 * in the same order, so a list index is also a child view index, and touchIndex marks the single
 * expanded row being edited. Every redraw goes through updateItem, which calls initItem again and
 * so rebinds each listener with the row's current position. Submitting checks every row, sums the
 * amounts and shows a summary dialog, then a wallet password dialog, then posts the batch as JSON.
 * On success it posts a UdunEvent and closes.
 */
package com.brivovik.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.MutiPayApplyDialog
import com.brivovik.dialog.WalletCoinDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.dialog.WhiteAddressListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.ItemPayApplyBean
import com.my.data.bean.MutiPayApplyBean
import com.my.data.bean.PayApplyBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.my.data.bean.WalletCoinBean
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uduncloud.crypto.ChainLib
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest

import kotlinx.android.synthetic.main.activity_pay_apply_muti.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class PayApplyMutiActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Read in initParams from the "PayApply" extra; supplies walletId for the coin request, an
     * optional preset mainCoinType/coinType and the processDefId sent with the batch.
     */
    private lateinit var payApply : PayApplyBean
    /**
     * Index into mutiPayList of the expanded row; scan results are written into that row, and
     * focus changes move it.
     */
    private var touchIndex = 0
    /**
     * Coins of the wallet that also exist in the local coin table; selectedCoin indexes into it
     * and stays -1 until the coins have loaded.
     */
    var walletCoinData = arrayListOf<WalletCoinBean>()
    var selectedCoin = -1
    /**
     * One bean per row, in the same order as the child views of ll_content; the beans themselves
     * are sent as the batch audits.
     */
    private var mutiPayList = arrayListOf<ItemPayApplyBean>()


    /**
     * initParams must run before getWalletCoin, because the request reads payApply.walletId.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_apply_muti)
        initParams()
        clickListener()
        getWalletCoin()



    }

    /**
     * Resets the form to one empty row keyed by flag 1; called after the coins load and again
     * whenever the coin changes, so rows typed for one coin are dropped.
     */
    fun initMutiAdapter() {
        mutiPayList.clear()
        touchIndex = 0
        ll_content.removeAllViews()
        var bean = ItemPayApplyBean()
        bean.flag = 1
        mutiPayList.add(bean)
        addItem(bean)
    }


    /**
     * Appends the view at the end of ll_content, so the bean must already be the last entry of
     * mutiPayList for view and list indexes to match.
     */
    private fun addItem(bean: ItemPayApplyBean) {
        var applyItem = LayoutInflater.from(this).inflate(R.layout.item_muti_pay_apply,ll_content,false)
        initItem(applyItem,bean)
        ll_content.addView(applyItem)
    }

    /**
     * Rows are matched by flag rather than by object, so flags act as row keys and must differ
     * between rows; returns -1 when no row carries that flag.
     */
    private fun getPosition(bean: ItemPayApplyBean): Int {
        for (i in 0 until mutiPayList.size) {
            var bn = mutiPayList.get(i)
            if (bn.flag == bean.flag) {
                return  i
            }
        }
        return  -1
    }

    /**
     * Fills one row view from its bean and sets its listeners, which capture position as it is at
     * this call; that is why a deletion rebinds every row.
     */
    private fun initItem(applyItem : View?, bean: ItemPayApplyBean) {
        if (applyItem == null) {
            return
        }
        var rootView = applyItem.findViewById<LinearLayout>(R.id.root)
        var llScan = applyItem.findViewById<LinearLayout>(R.id.llScan)
        var llAddressBook = applyItem.findViewById<LinearLayout>(R.id.llAddressBook)
        var etReceiveAddress = applyItem.findViewById<EditText>(R.id.etReceiveAddress)
        var etApplyAmount = applyItem.findViewById<EditText>(R.id.etApplyAmount)
        var etApplyRemark = applyItem.findViewById<EditText>(R.id.etApplyRemark)
        val tvNum = applyItem.findViewById<TextView>(R.id.tvNum)
        val tvApplyAmount = applyItem.findViewById<TextView>(R.id.tvApplyAmount)
        val tvApplyRemark = applyItem.findViewById<TextView>(R.id.tvApplyRemark)
        var ivDel = applyItem.findViewById<ImageView>(R.id.ivDel)

        var position = getPosition(bean)
        // The expanded row shows the scan and address book buttons and hides delete; every other
        // row shows the read-only amount and remark labels and the delete icon.
        if (position == touchIndex) {
            tvApplyAmount.visibility = View.GONE
            tvApplyRemark.visibility = View.GONE
            llScan.visibility = View.VISIBLE
            llAddressBook.visibility = View.VISIBLE
            ivDel.visibility = View.GONE
        }else {
            tvApplyAmount.visibility = View.VISIBLE
            tvApplyRemark.visibility = View.VISIBLE
            llScan.visibility = View.GONE
            llAddressBook.visibility = View.GONE
            ivDel.visibility = View.VISIBLE
        }

        etReceiveAddress.setText(StringUtils.removeEmpty(bean.toAddress))
        etApplyAmount.setText(MathUtils.subZeroAndDot(StringUtils.removeEmpty(bean.amount)))
        etApplyRemark.setText(StringUtils.removeEmpty(bean.auditRemark))
        // The shown number comes from flag, not from position, so after deleting row 2 of three
        // rows the others still read 1 and 3.
        tvNum.text = getString(R.string.s40) + StringUtils.removeEmpty(bean.flag)

        // touchIndex is set before scanning so that onActivityResult writes the scanned address
        // into this row; 1001 is the request code checked there.
        llScan.clickWithDebounce {
            touchIndex = position
            var rxPermissions = RxPermissions(this@PayApplyMutiActivityBrivovik)
            rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        startActivityForResult(
                            Intent(this@PayApplyMutiActivityBrivovik, ScanActivityBrivovik::class.java),
                            1001
                        )

                    }

                }
        }
        // Does nothing until coins are loaded; the chosen whitelist address and its alias are
        // stored in this row's bean and the row is redrawn.
        llAddressBook.clickWithDebounce {
            touchIndex = position

            if (walletCoinData.size <= 0) {
                return@clickWithDebounce
            }

            var mainCoinType = walletCoinData[selectedCoin].mainCoinType
            var coinType = walletCoinData[selectedCoin].coinType
            var listener = object : WhiteAddressListDialog.OnAddressSelectedListener{
                override fun onSeleted(address: WalletAddressBean) {
                    bean?.toAddress = address.address
                    bean?.alias = address.alias
                    updateItem(bean)


                }
            }
            var whiteListDialog = WhiteAddressListDialog(this@PayApplyMutiActivityBrivovik,mainCoinType,coinType,listener)
            whiteListDialog.show()

        }

        // setTouchData first saves the typed text of the expanded row, so the rebinding below does
        // not overwrite it with stale bean values. The view and the bean are removed at the same
        // index to keep both lists aligned. touchIndex moves down when it sat at or after the
        // removed row, e.g. touchIndex 2 and delete of row 1 gives 1. Every remaining row is then
        // rebound so its listeners capture the new position.
        ivDel.clickWithDebounce {
            setTouchData()
            var deletedItem = ll_content.getChildAt(position)
            ll_content.removeView(deletedItem)

            mutiPayList.removeAt(position)
            if (touchIndex >= position) {
                touchIndex -= 1
            }
            mutiPayList.forEach { updateItem(it) }
        }

        // Gaining focus in another row makes this row the expanded one, collapses the previous row
        // if it still exists and expands this one. Losing focus copies the text into the bean and
        // redraws only when it changed or was null.
        etReceiveAddress.setOnFocusChangeListener { buttonView, hasFocus ->
            if (hasFocus) {
                if (touchIndex != position) {
                    var preTouch = touchIndex
                    touchIndex = position
                    if (preTouch < mutiPayList.size) {
                        var bn = mutiPayList[preTouch]
                        updateItem(bn)
                    }


                    updateItem(bean)
                }


            }else {
                var input = etReceiveAddress.text.toString()
                if (bean.toAddress != input || bean.toAddress == null) {
                    bean.toAddress = input
                    updateItem(bean)
                }
            }

        }
        // Same focus handling as the address field, with the amount also limited to the coin's
        // decimal places when focus leaves.
        etApplyAmount.setOnFocusChangeListener { buttonView, hasFocus ->
            if (hasFocus) {
                if (touchIndex != position) {
                    var preTouch = touchIndex
                    touchIndex = position
                    if (preTouch < mutiPayList.size) {
                        var bn = mutiPayList[preTouch]
                        updateItem(bn)
                    }

                    updateItem(bean)
                }


            }else {
                var input = etApplyAmount.text.toString()
                if (bean.amount != input || bean.amount == null) {

                    //最大精度
                    val inputAccuracy: Int = MathUtils.getNumberOfDecimalPlace(input)
                    // decimals belongs to the selected coin. For example, with 6 decimals the
                    // input "1.1234567" has 7 places, so a toast is shown and the text is rounded
                    // to 6 places before it is stored.
                    val item2 = walletCoinData.let { it[selectedCoin].decimals }
                    if (inputAccuracy > item2.toInt()) {
                        ToastUtils.showToast(R.string.str_input_exceed_accuracy)
                        input = MathUtils.getBigDecimalRundNumber(
                            input, item2.toInt()
                        )
                        etApplyAmount.setText(input)
                    }
                    bean?.amount = MathUtils.subZeroAndDot(input)
                    updateItem(bean)
                }

            }

        }


        // Same focus handling as the address field, for the remark.
        etApplyRemark.setOnFocusChangeListener { buttonView, hasFocus ->
            if (hasFocus) {
                if (touchIndex != position) {
                    var preTouch = touchIndex
                    touchIndex = position
                    if (preTouch < mutiPayList.size) {
                        var bn = mutiPayList[preTouch]
                        updateItem(bn)
                    }

                    updateItem(bean)
                }




            }else {
                var input = etApplyRemark.text.toString()
                if (bean.auditRemark != input || bean.auditRemark == null) {
                    bean.auditRemark = input
                    updateItem(bean)
                }

            }



        }

        // Pressing Enter on a remark commits it and checks the row. Index -1 makes checkAddress
        // and checkAmount show their toasts without a row number. An invalid address is cleared
        // from the row. Returning false leaves the key event to the default handling.
        etApplyRemark.setOnKeyListener { v, keyCode, event ->

             if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {

                 bean.auditRemark = etApplyRemark.text.toString()
                 var isCorrentAddress = checkAddress(-1,bean.toAddress)
                 var amount = bean.amount
                 var isCorrentAmount = checkAmount(-1,amount)
                 if (!isCorrentAddress) {
                     bean.toAddress = ""
                     updateItem(bean)
                 }

                 if (isCorrentAmount) {
                     try {
                         amount = bean.amount
                         // Passing the amount through BigDecimal normalises its text with all its
                         // digits, for example "007.50" becomes "7.50" and then "7.5".
                         var correctD = amount.toBigDecimal().toPlainString()
                         bean.amount = MathUtils.subZeroAndDot(correctD)
                         updateItem(bean)
                     }catch (e : Exception) {

                     }
                 }

                // A new row is added only from the last row, only while there are fewer than 99
                // rows, and only when the address and amount are both valid. The new row takes
                // flag + 1 and becomes the expanded row.
                if (position == mutiPayList.size - 1 && mutiPayList.size < 99 && isCorrentAmount && isCorrentAddress) {
                    touchIndex = position + 1
                    var bn = ItemPayApplyBean()
                    bn.flag = bean.flag + 1
                    mutiPayList.add(bn)
                    updateItem(bean)
                    addItem(bn)
                }
            }
            false
        }

    }

    fun checkAmount(index : Int,amount:String) : Boolean {
        var index = index + 1
        var isCorrect = true
        if (StringUtils.isEmpty(amount)) {
            if (index > 0) {
                ToastUtils.showToast(getString(R.string.s44,"${index}") + getString(R.string.str_trade_amount))
            }else  ToastUtils.showToast(getString(R.string.str_trade_amount))
            return false
        }
        try {
            if (amount.toDouble() <= 0) {
                if (index > 0) {
                    ToastUtils.showToast(getString(R.string.s44,"${index}") + getString(R.string.str_trade_amount))
                }else  ToastUtils.showToast(getString(R.string.str_trade_amount))
                return false
            }
        }catch (e: Exception) {
            if (index > 0) {
                ToastUtils.showToast(getString(R.string.s44,"${index}") + getString(R.string.str_trade_amount))
            }else  ToastUtils.showToast(getString(R.string.str_trade_amount))
            isCorrect = false
        }

        return isCorrect
    }

    /**
     * Same row numbering as checkAmount. An empty address fails at once. Otherwise ChainLib checks
     * it against the selected coin's main coin type as an int and returns JSON. The address fails
     * only when "success" is true and "payload" is false, or when the call or the parsing throws;
     * a result with "success" false passes.
     */
    fun checkAddress(index: Int,address: String?) : Boolean {
        var index = index + 1
        var isCorrect = true
        if (StringUtils.isEmpty(address)) {
            if (index > 0) {
                ToastUtils.showToast(getString(R.string.s44,"${index}") + getString(R.string.s41))
            }else ToastUtils.showToast(getString(R.string.s41))
            return false
        }

        try {
            val result: String = ChainLib.getInstance().verifyAddress(
                address,
                walletCoinData.get(selectedCoin).mainCoinType.toInt()
            )
            var json = JSONObject(result)
            if (json.optBoolean("success")) {
                if (!json.optBoolean("payload")) {
                    if (index > 0) {
                        ToastUtils.showToast(getString(R.string.s44,"${index}") + getString(R.string.str_invalid_address))
                    }else ToastUtils.showToast(getString(R.string.str_invalid_address))
                    return false
                }
            }
        }catch (e: Exception) {
            if (index > 0) {
                ToastUtils.showToast(getString(R.string.s44,"${index}") + getString(R.string.str_invalid_address))
            }else ToastUtils.showToast(getString(R.string.str_invalid_address))
            isCorrect = false
        }

        return isCorrect
    }


    /**
     * Redraws a row by running initItem again on the child view at the bean's list index; beans
     * that are no longer in the list are ignored.
     */
    fun updateItem(bean : ItemPayApplyBean) {
        var position = getPosition(bean)
        if (position == -1 || position >= mutiPayList.size) {
            return
        }
        var applyItem = ll_content.getChildAt(position)
        initItem(applyItem,bean)
    }

    /**
     * The summary dialog hands back a remark, which replaces the batch remark only when it is not
     * null. A password dialog follows, and only after a correct password is the JSON body built
     * and posted. The loading dialog is closed on both success and failure. Success posts event
     * 1013 and finishes the screen.
     */
    fun submit(mutiBean : MutiPayApplyBean) {

        MutiPayApplyDialog(this,mutiBean,walletCoinData[selectedCoin],{
            remark ->
            var dialog = WalletPwdVerifyDialog(this,false)
            dialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    remark?.let {
                        mutiBean.remark = it
                    }
                    var dialog = LoadingDialog(this@PayApplyMutiActivityBrivovik)
                    dialog.show()


                    var array = JSONArray()
                    mutiBean.audits.forEach {
                        var json = JSONObject()
                        // Each row's address, amount and remark goes into its own JSON object, in
                        // mutiPayList order.
                        json.put("amount", MathUtils.subZeroAndDot(it.amount))
                        json.put("toAddress",it.toAddress)
                        json.put("auditRemark",it.auditRemark)
                        array.put(json)
                    }

                    var json = JSONObject()
                    json.put("count",mutiBean.count)
                    json.put("coinType",mutiBean.coinType)
                    json.put("mainCoinType",mutiBean.mainCoinType)
                    json.put("processDefId",mutiBean.processDefId)
                    json.put("remark",mutiBean.remark)
                    json.put("totalAmount",MathUtils.subZeroAndDot(mutiBean.totalAmount))
                    json.put("audits",array)
                    EasyHttp.post(BaseHost.FLOWABLE_PROCESS_BATCH)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .headers("Content-Type", "application/json")
                        .upJson(json.toString())
                        .execute(
                            JSONObjectCallBack(
                                object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject?) {
                                        dialog.dismiss()
                                        ToastUtils.showToast(getString(R.string.str_success))
                                        EventBus.getDefault().post(UdunEvent(1013,""))
                                        finish()

                                    }

                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                        dialog.dismiss()
                                        ToastUtils.showToast(msg)
                                    }
                                }
                            )
                        )
                }

            })
            dialog.show()



        }).show()
    }

    /**
     * Copies the expanded row's field text into its bean directly, since the focus-loss listeners
     * may not have run for the field still being edited. The same decimal limit as the amount
     * field applies. Any exception is swallowed, but the row is still redrawn.
     */
    private fun setTouchData() {
        if (touchIndex < ll_content.childCount && touchIndex < mutiPayList.size) {
            var item = ll_content.getChildAt(touchIndex)
            if (item != null) {
                val etReceiveAddress = item.findViewById<EditText>(R.id.etReceiveAddress)
                val etApplyAmount = item.findViewById<EditText>(R.id.etApplyAmount)
                val etApplyRemark = item.findViewById<EditText>(R.id.etApplyRemark)

                var bean = mutiPayList.get(touchIndex)
                try {
                    bean.toAddress = etReceiveAddress.text.toString()
                    bean.auditRemark = etApplyRemark.text.toString()
                    var input = etApplyAmount.text.toString()
                    //最大精度
                    val inputAccuracy: Int = MathUtils.getNumberOfDecimalPlace(input)
                    val item2 = walletCoinData.let { it[selectedCoin].decimals }
                    if (inputAccuracy > item2.toInt()) {
                        ToastUtils.showToast(R.string.str_input_exceed_accuracy)
                        input = MathUtils.getBigDecimalRundNumber(
                            input, item2.toInt()
                        )
                        etApplyAmount.setText(input)
                    }
                    bean.amount = MathUtils.subZeroAndDot(input)
                }catch (e : java.lang.Exception) {

                }
                updateItem(bean)

            }

        }
    }

    /**
     * init the listener
     */
    private fun clickListener() {
        iv_close.clickWithDebounce {
            finish()
        }
        // Does nothing until a coin is selected. Rows are checked in order and submission stops at
        // the first bad one, whose toast names row i + 1. Amounts are added as text through
        // BigDecimalUtils, so "1.5" and "2.25" give "3.75".
        tv_submit.clickWithDebounce {
            if (selectedCoin < 0 || selectedCoin >= walletCoinData.size) {
                return@clickWithDebounce
            }
            setTouchData()

            var total = "0"
            for (i in 0 until mutiPayList.size) {
                var item = mutiPayList.get(i)

                var isCorrentAddress = checkAddress(i,item.toAddress)
                if (!isCorrentAddress) {
                    return@clickWithDebounce
                }

                var amount = StringUtils.removeEmpty(item.amount)
                var isCorrentAmount = checkAmount(i,amount)

                if (!isCorrentAmount) {
                    return@clickWithDebounce
                }

                var addRe = BigDecimalUtils.add(total,item.amount)
                total = addRe.toPlainString()
            }

            var bn = MutiPayApplyBean()
            bn.audits = mutiPayList
            bn.count = mutiPayList.size
            bn.coinType = walletCoinData[selectedCoin].coinType
            bn.mainCoinType = walletCoinData[selectedCoin].mainCoinType
            bn.totalAmount = total
            bn.processDefId = payApply.processDefId

            // When any two rows share an address, a warning dialog appears and submit runs only if
            // the user confirms.
            var copyList = mutiPayList.map {
                it.toAddress
            }
            var isAllUnique =  copyList.distinct().size == copyList.size
            if (isAllUnique) {
                submit(bn)

            }else {

                CommonWarnCancelDialog(this@PayApplyMutiActivityBrivovik,getString(R.string.str_warning),getString(R.string.s60),R.drawable.face_id_with_interactive,object : CommonWarnCancelDialog.OnComfirmClickListener{
                    override fun onConfirm() {
                        submit(bn)
                    }
                }).show()
            }





        }
        // The coin picker opens only while the arrow is visible, which is the case only when no
        // coin was preset; choosing a coin resets all rows.
        ll_select_coin_name.clickWithDebounce {
            if (walletCoinData.size > 0) {
                if (iv_right_arraw.visibility == View.VISIBLE) {
                    var listener = object : WalletCoinDialog.OnClickListener{
                        override fun onClick(position: Int) {
                            if (walletCoinData != null && walletCoinData.isNotEmpty()) {
                                selectedCoin = position
                                Glide.with(applicationContext).load(
                                    walletCoinData[selectedCoin].logo
                                ).into(iv_selected_coin_logo)
                                tv_coin_name.text = walletCoinData[selectedCoin].coinName
                                initMutiAdapter()

                            }
                        }
                    }
                    val walletCoinDialog = WalletCoinDialog(0,this@PayApplyMutiActivityBrivovik,walletCoinData, listener)
                    walletCoinDialog.show()
                }
            }

        }

    }

    /**
     * The screen needs a PayApplyBean under "PayApply"; the cast throws if the extra is missing or
     * of another type.
     */
    private fun initParams() {

        payApply =  intent.getSerializableExtra("PayApply") as PayApplyBean
    }
    /**
     *  get the wallet coins from server
     */
    private fun getWalletCoin() {

        // The local coin table is read before the request and used to filter the wallet's coins: a
        // coin is kept only when both mainCoinType and coinType match a local entry. If no coin is
        // left, no rows are built and selectedCoin stays -1, so submit does nothing.
        var systemData = SystemCoinDBUtils.queryAll()
        val getRequest: GetRequest =
            EasyHttp.get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getCurrentUrl())
        getRequest.params(
            "walletId",
            payApply.walletId.toString()
        ).execute(
            JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val arr = data.optJSONArray("coins")
                    val data = GsonUtil.jsonToList<WalletCoinBean>(
                        arr.toString(),
                        WalletCoinBean::class.java
                    )

                    walletCoinData.clear()
                    walletCoinData.addAll(data.filter {
                        var isInSys = false
                        for (bean in systemData) {
                            if (bean.mainCoinType == it.mainCoinType && bean.coinType == it.coinType) {
                                isInSys = true
                                break
                            }
                        }
                        isInSys
                    })

                    if (walletCoinData.size > 0) {
                        selectedCoin = 0
                        // With a preset coin, the list shrinks to the matching coin, or to the
                        // first coin when none matches. For example, a match at index 2 of three
                        // coins leaves only that coin, with selectedCoin 0, and the picker arrow
                        // is hidden.
                        if (!StringUtils.isEmpty(payApply.mainCoinType)) {
                            //select coin
                            for (i in 0 until walletCoinData.size) {
                                var item = walletCoinData.get(i)
                                if (payApply.mainCoinType == item.mainCoinType && payApply.coinType == item.coinType) {
                                    selectedCoin = i
                                    break
                                }
                            }
                            var item = walletCoinData.get(selectedCoin)
                            walletCoinData.clear()
                            walletCoinData.add(item)
                            selectedCoin = 0
                            iv_right_arraw.visibility = View.GONE
                        }else {
                            iv_right_arraw.visibility = View.VISIBLE
                        }


                        Glide.with(applicationContext).load(
                            walletCoinData[selectedCoin].logo
                        ).into(iv_selected_coin_logo)
                        tv_coin_name.text = walletCoinData[selectedCoin].coinName
                        initMutiAdapter()
                    }

                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the scan request 1001. A non-empty "PARSE_RESULT" becomes the address of
        // the expanded row, and the row is redrawn 50 ms later through scrollView.
        if (requestCode == 1001 && data != null) {
            val re = data.getStringExtra("PARSE_RESULT")

            if (!TextUtils.isEmpty(re)) {
                if (touchIndex > -1 && touchIndex < mutiPayList.size) {
                    val bean = mutiPayList[touchIndex]
                    bean?.toAddress = re
                    scrollView.postDelayed({updateItem(bean)},50)

                }


            }

        }
    }
}
