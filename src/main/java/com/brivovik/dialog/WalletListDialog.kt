/*
 * Lists the user's wallets in a dialog, marking the selected one, each wallet's sign mode and
 * whether it has a local database record, and fills in each balance from a separate request.
 * Balance requests go through a single-thread executor, so they start one at a time in list order.
 * Row taps, the create entry and event 1011 all close the dialog through dismiss, which
 * unregisters from EventBus and shuts that executor down. A tapped row reports its list index to
 * OnWalletChangeListener, and another request fills in the hidden-wallet count.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brivovik.R
import com.brivovik.activity.WalletHiddenListActivityBrivovik
import com.brivovik.activity.main.CreateWalletConversationActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.WalletUtils
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.zhouyou.http.EasyHttp

import java.util.ArrayList
import java.util.concurrent.Executors

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class WalletListDialog(
    context: Context, var walletListData: ArrayList<WalletBean>, var selectedWallet: Int,
    var listener: OnWalletChangeListener,
) : BaseDialog(context) {
    /**
     * Single worker thread: balance lookups queue behind each other instead of running in
     * parallel, and the thread is shut down in dismiss.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun initView(view: View) {
        // Registration is guarded so a second initView call does not register twice, and onEvent
        // only receives events while the dialog is registered.
        EventBus.getDefault().apply {
            if (!isRegistered(this@WalletListDialog)) register(this@WalletListDialog)
        }
        UserUtils.getCurrentType()
        // 新建钱包的入口
        findViewById<LinearLayout>(R.id.wallet_create).clickWithDebounce {
            // Closes the dialog before launching the activity, which also unregisters it and stops
            // the balance executor.
            dismiss()
            if (UserUtils.isPersoin())
                Intent(context, CreateWalletConversationActivityBrivovik::class.java).apply {
                    context.startActivity(this)
                }
            else {
                Intent(context, CreateWalletConversationActivityBrivovik::class.java).apply {
                    context.startActivity(this)
                }
            }
        }
        if (UserUtils.isPersoin()) {
            findViewById<LinearLayout>(R.id.hiddenList).visibility = View.GONE
        }
        // The team privilege decides the create entry only when the current type is "0" and
        // isPersoin() is false; every other combination shows it.
        if (UserUtils.getCurrentType() == "0" && !UserUtils.isPersoin()) {
            if (AuthorityConstant.containsTeamPrivs("team:user:wallet:add")) {
                findViewById<LinearLayout>(R.id.wallet_create).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.wallet_create).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.wallet_create).visibility = View.VISIBLE
        }

        // Clears old rows so each initView call builds exactly one row per wallet.
        findViewById<LinearLayout>(R.id.walletList).removeAllViews()
        walletListData.forEachIndexed { index, wallet ->
            val walletItem = LayoutInflater.from(context).inflate(
                R.layout.dialog_wallet_list_item, findViewById(R.id.walletList), false
            )
            val walletModelText = walletItem.findViewById<TextView>(R.id.walletModelText)
            val walletName = walletItem.findViewById<TextView>(R.id.walletName)
            val walletBalance = walletItem.findViewById<TextView>(R.id.walletBalance)
            val walletSelected = walletItem.findViewById<ImageView>(R.id.selected)
            val walletActive = walletItem.findViewById<ImageView>(R.id.walletActive)
            val ovalWallet = walletItem.findViewById<ImageView>(R.id.ovalWallet)

            if (UserUtils.isPersoin()) {
                walletModelText.visibility = View.GONE
            }
            walletName.text = wallet.walletName
            // A null result means the wallet has no local record, which both modes show as not
            // imported.
            var walletDB = WalletDBUtils.queryWallet(wallet.walletId)
            // Modes other than "C" and "M" match no branch and keep the layout's default icons and
            // label.
            when (wallet.mode) {
                "C" -> {
                    ovalWallet.setImageResource(R.drawable.oval_wallet_single)
                    walletModelText.text = context.getString(R.string.str_single_sign)
                    walletModelText.setTextColor(context.resources.getColor(R.color.color_green))
                    walletModelText.setBackgroundResource(R.drawable.shape_green2_border)
                    if (walletDB == null) {
                        walletActive.setImageResource(R.drawable.light_signed_not_imported)
                    } else {
                        // Only single-sign wallets with a local record are checked against the
                        // server; WalletMpcCallback sets the icon and may delete the local record.
                        EasyHttp.get(BaseHost.CHECK_MPC).baseUrl(UserUtils.getCurrentUrl())
                            .params("walletId", wallet.walletId.toString())
                            .execute(JSONObjectCallBack(WalletMpcCallback(walletActive, walletDB!!, wallet)))
                    }
                }
                "M" -> {
                    ovalWallet?.setImageResource(R.drawable.oval_wallet_multi)
                    walletModelText.text = context.getString(R.string.str_muti_sign)
                    walletModelText.setTextColor(context.resources.getColor(R.color.color_6937F5))
                    walletModelText.setBackgroundResource(R.drawable.shape_blue_border)
                    if (walletDB == null) {
                        walletActive.setImageResource(R.drawable.light_signed_not_imported)
                    } else {
                        // Multi-sign wallets are judged by the local record alone, with no server
                        // check.
                        walletActive.setImageResource(R.drawable.light_signed_imported)
                    }
                }
            }

            //查询钱包余额
            executor.execute {
                // Each balance task captures its own row's TextView, so every response fills the
                // right row whatever order the responses arrive in.
                loadWalletBalance(wallet, walletBalance)
            }


            //当前选中的钱包
            if (selectedWallet == index) {
                walletSelected.visibility = View.VISIBLE
            } else {
                walletSelected.visibility = View.INVISIBLE
            }

            walletItem.clickWithDebounce {
                dismiss()
                if (listener != null) {
                    // Passes the wallet's position in walletListData after the dialog has already
                    // been dismissed.
                    listener!!.onChange(index)
                }
            }
            findViewById<LinearLayout>(R.id.walletList).addView(walletItem)
        }

        EasyHttp.get(BaseHost.WALLET_HIDDEN_LIST).baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    // Shows the array length followed by the suffix string, for example 3 hidden
                    // wallets give "3" plus str_nums_hided; on failure the layout text stays.
                    findViewById<TextView>(R.id.hiddenCount).text =
                        data!!.length()
                            .toString() + context.getString(R.string.str_nums_hided)
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                }
            }))
        // 隐藏页面
        findViewById<LinearLayout>(R.id.hiddenList).clickWithDebounce {
            // Unlike the other entries, this opens the hidden list without dismissing the dialog.
            Intent(context, WalletHiddenListActivityBrivovik::class.java).apply {
                context.startActivity(this)
            }
        }


    }

    /**
     * Requests one wallet's detail and writes its balance into the given row.
     */
    private fun loadWalletBalance(wallet: WalletBean, walletBalance: TextView) {
        EasyHttp.get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getCurrentUrl())
            .params("walletId", wallet.walletId.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // optDouble yields NaN when balance is missing or not numeric, and that value
                    // goes to getWalletAmount unchanged.
                    var balance = data!!.optDouble("balance")
                    walletBalance.text = WalletUtils.getWalletAmount(balance)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                }
            }))
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_list
    }

    override fun dismiss() {
        // Unregisters before closing so no further UdunEvent reaches a dismissed dialog.
        EventBus.getDefault().unregister(this)
        // shutdown still lets queued balance tasks run but accepts no new ones.
        executor.shutdown()
        super.dismiss()
    }

    interface OnWalletChangeListener {
        fun onChange(index: Int)
    }

    /**
     * Delivered on the main thread, so dismiss can touch views; code 1011 closes the dialog and
     * any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        when (udunEvent.eventCode) {
            1011 -> {
                dismiss()
            }
        }

    }


}
