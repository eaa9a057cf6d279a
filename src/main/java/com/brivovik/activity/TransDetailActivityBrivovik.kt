/*
 * Shows one wallet trade record passed in the launching intent. onCreate reads the "SelectedItem"
 * record and the "Symbol" string once, writes them into the layout's views, and then wires
 * debounced click handlers. Those handlers copy addresses, the hash or the cooperation number,
 * open the block explorer screen, edit the remark, or offer the receiving address to
 * WhiteAddressAddDialog. When the team holds "team:address:add", the receiving address is sent to
 * the server, and the replies decide whether add2White is shown. The back arrow and the back key
 * both go through back().
 */
package com.brivovik.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.brivovik.R
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.brivovik.activity.main.PersonalSpaceActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.SenderDetailDialog
import com.brivovik.dialog.TradeRemarkDialog
import com.brivovik.dialog.WhiteAddressAddDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.InitiatorDetail
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.StringMsgObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_trans_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class TransDetailActivityBrivovik : BrivovikBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trans_detail)
        iv_finish.clickWithDebounce {
            back()
        }
        // The intent must carry extras, or the !! throws. The cast on the next line throws if
        // "SelectedItem" is missing or holds another type.
        var extras = intent.extras!!
        var selectedItem: WalletCoinTradeRecordBean = extras.getSerializable("SelectedItem") as WalletCoinTradeRecordBean
        var symbol = extras.getString("Symbol")
        // initSender runs before the other fields are filled, so the sender row is hidden or
        // populated first.
        initSender(selectedItem)
        // Type "1" prefixes the amount with "+" and type "2" with "-". Any other type leaves
        // trade_amount as the layout set it. For example, amount "1.5", symbol "ETH" and type "2"
        // give "-1.5 ETH".
        when (selectedItem.tradeType) {
            "1" -> {
                trade_amount.setText("+" + selectedItem.tradeAmount + " " + symbol)
            }
            "2" -> {
                trade_amount.setText("-" + selectedItem.tradeAmount + " " + symbol)
            }
        }
        // Only statuses "0", "1" and "2" are mapped, to unconfirmed, success and failed, each with
        // its own color. Other values leave the view untouched.
        when (selectedItem.tradeStatus) {
            "0" -> {
                tradeStatus.setText(getString(R.string.str_trade_unconfirm))
                tradeStatus.setTextColor(resources.getColor(R.color.color_eb9114))
            }
            "1" -> {
                tradeStatus.setText(getString(R.string.str_success))
                tradeStatus.setTextColor(resources.getColor(R.color.color_14EB91))
            }
            "2" -> {
                tradeStatus.setText(getString(R.string.str_trade_fail))
                tradeStatus.setTextColor(resources.getColor(R.color.color_eb146e))
            }
        }
        send_address.setText(selectedItem.fromAddress)
        receive_address.setText(selectedItem.toAddress)
        if (StringUtils.isEmpty(selectedItem.fee)) {
            gasFee.setText("")
        } else {
            try {
                // A fee that parses to zero, such as "0.000", is shown as "0 " plus the symbol and
                // skips the rounding path below. Any other fee is rounded with precision 6 and
                // passed through subZeroAndDot.
                if (selectedItem.fee.toDouble() == 0.0) {
                    gasFee.setText("0 " + SystemCoinDBUtils.querySystemCoin(selectedItem.mainCoinType, selectedItem.mainCoinType)?.symbol)
                } else {
                    gasFee.setText(MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(selectedItem.fee, 6)) + " " + SystemCoinDBUtils.querySystemCoin(selectedItem.mainCoinType, selectedItem.mainCoinType)?.symbol)
                }
            } catch (e: Exception) {

            }
        }
        tradeNu.setText(selectedItem.id.toString())
        tradeHash.setText(selectedItem.txId)
        startTime.setText(selectedItem.createdTime)
        // blockTime is treated as seconds and multiplied by 1000 before CommonUtils.getTime, so
        // "1700000000" becomes 1700000000000 milliseconds. toLong sits outside any try, so a
        // non-empty blockTime must be numeric. This code only ever makes the row visible.
        if (!TextUtils.isEmpty(selectedItem.blockTime)) {
            complete_time_layout.visibility = View.VISIBLE
            completeTime.setText(CommonUtils.getTime(selectedItem.blockTime.toLong() * 1000))
        }
        tradeRemark.setText(selectedItem.remark)
        // The cooperation row is shown only for a non-empty processInstanceId. The copy handler
        // below checks the same condition again before copying.
        if (!StringUtils.isEmpty(selectedItem.processInstanceId)) {
            coorperate_nu_layout.visibility = View.VISIBLE
            coorperateNu.setText(selectedItem.processInstanceId)
        }

        //复制发起地址
        copySendAddress.clickWithDebounce {
            if (selectedItem != null) {
                CommonUtils.copyText(
                    this@TransDetailActivityBrivovik,
                    selectedItem.fromAddress
                )
                ToastUtils.showToast(resources.getString(R.string.str_copy_success))
            }
        }
        //复制接收地址
        copyReceiveAddress.clickWithDebounce {
            if (selectedItem != null) {
                CommonUtils.copyText(this@TransDetailActivityBrivovik, selectedItem.toAddress)
                ToastUtils.showToast(resources.getString(R.string.str_copy_success))
            }
        }
        //查看区块链
        blockExplore.clickWithDebounce {
            if (selectedItem != null) {
                val bundle = Bundle()
                bundle.putString("tradeNumberStr", selectedItem.txId)
                bundle.putString("type", selectedItem.mainCoinType)
                showActivity(BlockExploreActivityBrivovik::class.java, bundle)
            }
        }
        //复制交易hash
        copyTrandHash.clickWithDebounce {
            if (selectedItem != null) {
                CommonUtils.copyText(this@TransDetailActivityBrivovik, selectedItem.txId)
                ToastUtils.showToast(resources.getString(R.string.str_copy_success))
            }
        }
        //复制协作编号
        copyCoorperateNu.clickWithDebounce {
            if (selectedItem != null && !StringUtils.isEmpty(selectedItem.processInstanceId)) {
                CommonUtils.copyText(this@TransDetailActivityBrivovik, selectedItem.processInstanceId)
                ToastUtils.showToast(resources.getString(R.string.str_copy_success))
            }
        }
        //交易备注
        changeTradeRemark.clickWithDebounce {
            if (selectedItem != null) {
                // The dialog gets the record id and the current remark. Its callback writes the
                // new remark to the view and back into selectedItem, so opening the dialog again
                // starts from the edited remark.
                var tradeRemarkDialog = TradeRemarkDialog(this@TransDetailActivityBrivovik, selectedItem.id, selectedItem.remark) { remark ->
                    tradeRemark.setText(remark)
                    selectedItem.setRemark(remark)
                }
                tradeRemarkDialog.show()
            }
        }
        //添加地址到白名单
        add2White.clickWithDebounce {
            // The address bean is built from the receiving side of the trade, so the dialog is
            // offered toAddress together with the trade's mainCoinType and coinType.
            var addressBean = WalletAddressBean()
            addressBean.address = selectedItem.toAddress
            addressBean.mainCoinType = selectedItem.mainCoinType
            addressBean.coinType = selectedItem.coinType
            addressBean.from = true
            var dialog = WhiteAddressAddDialog(this@TransDetailActivityBrivovik, addressBean, true)
            dialog.show()
        }

        //检查地址是否已在当前地址簿中
        if (AuthorityConstant.containsTeamPrivs("team:address:add")) {
            // Both this request and checkShowAddReceiveAddress set add2White's visibility from the
            // same address check, so they agree whichever response arrives last.
            EasyHttp.get(BaseHost.CHECK_ADDRESS)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("address", selectedItem.toAddress)
                .params("mainCoinType", selectedItem.mainCoinType)
                .params("coinType", selectedItem.coinType)
                .execute(StringMsgObjectCallBack(object : StringMsgObjectCallBack.HttpInterface {
                    override fun onSuccess(data: String?, msg: String?) {
                        // This callback can only show the button, never hide it. It needs a
                        // non-empty msg and a data value other than "true", so a null data also
                        // shows it.
                        if (!TextUtils.isEmpty(msg) && !"true".equals(data)) {
                            add2White.visibility = View.VISIBLE
                        }
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    }

                }))
            // The second request uses the same endpoint and parameters. Unlike the callback above,
            // it also hides the button when the address is already known.
            checkShowAddReceiveAddress(selectedItem)
        }
    }

    /**
     * After back() runs, the superclass result is still returned, so the default back-key handling
     * also takes place.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            back()
        return super.onKeyDown(keyCode, event)
    }

    private fun back() {
        // Current type "0" returns to BrivovikMainActivityBrivovik; any other type returns to
        // PersonalSpaceActivityBrivovik.
        if (UserUtils.getCurrentType().equals("0")) {
            ActivityManage.finishActivityEndWith(BrivovikMainActivityBrivovik::class.java)
        } else {
            ActivityManage.finishActivityEndWith(PersonalSpaceActivityBrivovik::class.java)
        }
    }

    /**
     * llSenderInfo is hidden up front. It becomes visible only when initiatorDetail parses into a
     * non-empty list of InitiatorDetail. An empty list leaves the row hidden. A parse or
     * formatting exception hides it again in the catch.
     */
    private fun initSender(selectedItem: WalletCoinTradeRecordBean) {
        llSenderInfo.setVisibility(View.GONE)
        try {
            val initiatorDetails: List<InitiatorDetail> = GsonUtil.jsonToList<InitiatorDetail>(selectedItem.initiatorDetail, InitiatorDetail::class.java)
            if (initiatorDetails != null && initiatorDetails.size > 0) {
                llSenderInfo.setVisibility(View.VISIBLE)
                // Only the first initiator is shown and passed to SenderDetailDialog. Any further
                // entries in the list are ignored.
                val detail = initiatorDetails[0]
                tvInitiatorDetail.clickWithDebounce {
                    SenderDetailDialog(this@TransDetailActivityBrivovik, detail).show()
                }
                val email: String = StringUtils.removeEmpty(detail.email)
                // Initiators of type "1" get the email appended through the str_name004 format
                // string. Every other type, including an empty one, shows only the name. Both name
                // and email are passed through StringUtils.removeEmpty first.
                if (!StringUtils.isEmpty(detail.type) && detail.type.equals("1")) {
                    tvInitiatorDetail.setText(StringUtils.removeEmpty(detail.name) +
                            getString(R.string.str_name004, email))
                } else {
                    tvInitiatorDetail.setText(
                        StringUtils.removeEmpty(detail.name)
                    )
                }

            }
        } catch (e: Exception) {
            llSenderInfo.setVisibility(View.GONE)
        }
    }

    /**
     * The same address check is sent again with toAddress, mainCoinType and coinType, and
     * add2White's visibility is settled from the reply.
     */
    private fun checkShowAddReceiveAddress(selectedItem: WalletCoinTradeRecordBean) {
        EasyHttp.get(BaseHost.CHECK_ADDRESS)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("address", selectedItem.toAddress)
            .params("mainCoinType", selectedItem.mainCoinType)
            .params("coinType", selectedItem.coinType)
            .execute(StringMsgObjectCallBack(object : StringMsgObjectCallBack.HttpInterface {
                override fun onSuccess(data: String?, msg: String?) {
                    // A data value of exactly "true" hides the button. Any other successful reply,
                    // including an empty one, shows it. A failed request leaves the visibility
                    // unchanged.
                    if (!TextUtils.isEmpty(data) && data.equals("true")) {
                        add2White.visibility = View.GONE
                    } else {
                        add2White.visibility = View.VISIBLE
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                }

            }))
    }

    //接收eventbus事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        val code: Int = udunEvent.eventCode
    }
}
