/*
 * Shows a bottom list of the user's wallets, with one inflated row per entry in walletListData.
 * For each row it fills in the name and sign-mode badge, fetches the balance from the
 * wallet-detail endpoint on a single background thread, and works out the imported icon. It
 * compares the local database with the server's MPC record through MpcImportCheckCallback. Tapping
 * a row closes the dialog and reports its index to the listener. Dismissing shuts the executor
 * down.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.WalletUtils
import com.my.data.BaseHost
import com.my.data.bean.WalletBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SimpleWalletListDialog(
    context: Context,
     var walletListData:ArrayList<WalletBean>,
     var listener:OnWalletChangeListener
): BaseDialog(context) {
    /**
     * Balance requests are submitted here one per row, and the thread runs them in the order the
     * rows are built.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    override fun setLayoutResId(): Int {
        return R.layout.dialog_simple_wallet_list
    }

    override fun initView(view: View) {
        val walletList = findViewById<LinearLayout>(R.id.walletList)
        // Clearing first keeps rows from piling up if initView runs again on the same layout.
        walletList.removeAllViews()
        repeat(walletListData.size) { index ->
            val wallet = walletListData[index]
            // Inflated without attaching so the layout params come from walletList. The row is
            // added only at the end of the loop.
            val li = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_list_item,findViewById(R.id.walletList),false)
            val walletMode = li.findViewById<TextView>(R.id.walletMode)
            val walletName = li.findViewById<TextView>(R.id.walletName)
            val walletBalance = li.findViewById<TextView>(R.id.walletBalance)
            val selected = li.findViewById<ImageView>(R.id.selected)
            val walletActive = li.findViewById<ImageView>(R.id.walletActive)
            val walletIcon = li.findViewById<ImageView>(R.id.walletIcon)

            walletName.text = wallet.walletName
            // These defaults describe a single-sign wallet. Only mode "M" switches them to the
            // multi-sign look, and a null or any other mode keeps them.
            var colorResId = R.color.color_green
            var bgResId = R.drawable.shape_green2_border
            var text = context.getString(R.string.str_single_sign)
            walletIcon.setImageResource(R.drawable.oval_wallet_single)

            if (wallet.mode != null) {
                if ("M" == wallet.mode) {
                    walletIcon.setImageResource(R.drawable.oval_wallet_multi)
                    text = context.getString(R.string.str_muti_sign)
                    colorResId = R.color.color_6937F5
                    bgResId = R.drawable.shape_blue_border
                }
            }
            walletMode.setTextColor(context.resources.getColor(colorResId))
            walletMode.setBackgroundResource(bgResId)
            walletMode.text = text

            // Each task only starts a request for its own walletId. The balance text is filled in
            // when the JSONObjectCallBack reports success, and a failure leaves it unchanged.
            executor.execute {
                //查询钱包详情
                EasyHttp.get(BaseHost.WALLET_DETAIL)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("walletId", wallet.walletId.toString())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            // optDouble gives NaN when "balance" is missing or not a number, and
                            // that NaN is what gets passed to the formatter.
                            val totalBalance = data.optDouble("balance")
                            walletBalance.setText(WalletUtils.getWalletAmount(totalBalance))
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                        }
                    }))
            }

            // The index captured for this row is its position in walletListData, so the listener
            // can look up the same WalletBean. The dialog is dismissed before the listener runs.
            li.clickWithDebounce {
                dismiss()
                listener.onChange(index)
            }
            // 查询本地是否存在该钱包
            val wallet1 = WalletDBUtils.queryWallet(wallet.walletId)

            // A wallet with no local record is shown as not imported, and no server check is made.
            if (wallet1 == null) {
                walletActive.setImageResource(R.drawable.light_signed_not_imported)
            } else {
                // With a null mode the status icon stays whatever the row layout sets.
                if (wallet.mode != null) {
                    if ("M" == wallet.mode) {
                        // Multi-sign wallets that exist locally count as imported without asking
                        // the server. Other modes ask for the MPC record, which may also delete
                        // the local copy.
                        walletActive.setImageResource(R.drawable.light_signed_imported)
                    } else {
                        //查询该钱包的mpcId
                        EasyHttp.get(BaseHost.CHECK_MPC)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .params("walletId", wallet.walletId.toString())
                            .execute(
                                JSONObjectCallBack(
                                    MpcImportCheckCallback(
                                        walletActive,
                                        wallet1,
                                        wallet
                                    )
                                )
                            )
                    }
                }
            }
            walletList.addView(li)
        }
    }

    override fun dismiss() {
        // After shutdown the executor takes no new tasks, so initView must not run again on this
        // instance once it is dismissed.
        executor.shutdown()
        super.dismiss()
    }


    /**
     * Receives the position in walletListData of the row the user tapped.
     */
    interface  OnWalletChangeListener {
        fun onChange(index:Int)
    }
}
