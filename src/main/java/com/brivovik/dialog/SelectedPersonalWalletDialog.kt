/*
 * Shows a dialog that lists the user's wallets, one inflated row for each entry in walletListData,
 * and hands the tapped row's index back through unit. Each row's balance is fetched with a
 * wallet-detail request that is submitted to a single-thread executor. A successful reply stores
 * the balance on that WalletBean and shows it on the row. A tap compares the stored balance with
 * needPay, so a short wallet only shows a toast and the dialog stays open. dismiss shuts the
 * executor down before closing.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.WalletUtils
import com.my.data.BaseHost
import com.my.data.bean.WalletBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import java.util.concurrent.Executors
import org.json.JSONObject

class SelectedPersonalWalletDialog(
    context: Context,
    var walletListData: ArrayList<WalletBean>,
    val needPay: Double,
    var selectedWallet: Int,
    var unit: ((selectedWallet: Int) -> Unit),
) : BaseDialog(context) {

    /**
     * One worker thread, so the balance requests for the rows are submitted one after another in
     * list order; it is shut down in dismiss.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun setLayoutResId(): Int {
        return R.layout.dialog_selected_personal_wallet
    }

    override fun initView(view: View) {
        // Clears rows left from an earlier initView so that running it again does not duplicate
        // entries.
        findViewById<LinearLayout>(R.id.walletList).removeAllViews()

        for(i in 0 until walletListData.size) {
            val item = walletListData[i]
            // The list is passed as parent with attachToRoot false, so the row gets its layout
            // params from the list but is only added by addView at the end of the loop.
            val walletItem = LayoutInflater.from(context).inflate(
                R.layout.dialog_selected_wallet_item, findViewById(R.id.walletList), false
            )
            val llRoot = walletItem.findViewById<LinearLayout>(R.id.llRoot)
            val tvWalletName = walletItem.findViewById<TextView>(R.id.tvWalletName)
            val tvWalletBalance = walletItem.findViewById<TextView>(R.id.tvWalletBalance)
            tvWalletName.text = StringUtils.removeEmpty(item.walletName)

            //获取余额
            executor.execute {
                EasyHttp.get(BaseHost.WALLET_DETAIL)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("walletId", item.walletId.toString())
                    .execute(
                        JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                // optDouble gives NaN when "balance" is missing or is not a
                                // number.
                                val balance = data.optDouble("balance")
                                // Kept on the bean because the click check below reads
                                // item.balance, not the text on the row.
                                item.balance = balance
                                tvWalletBalance.text = WalletUtils.getWalletAmount(balance)
                            }

                            // A failed request leaves item.balance and the balance text as they
                            // were.
                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                            }
                        })
                    )
            }

            // selectedWallet is an index into walletListData, so only the row at that position
            // gets the highlight background.
            if(selectedWallet == i) {
                llRoot.setBackgroundResource(R.drawable.shape_corner16_081f211f)
            }else {
                llRoot.setBackgroundResource(R.color.white)
            }

            walletItem.clickWithDebounce {
                // Example: balance 5.0 and needPay 8.0 shows the not-enough toast and returns
                // without dismissing or invoking unit.
                if(item.balance < needPay) {
                    ToastUtils.showToast(R.string.card_wallet_pay_not_enough)
                    return@clickWithDebounce
                }
                // Dismissing first shuts the executor and closes the dialog before the caller
                // receives the index i.
                dismiss()
                unit.invoke(i)
            }
            findViewById<LinearLayout>(R.id.walletList).addView(walletItem)
        }
    }

    override fun dismiss() {
        executor.shutdown()
        super.dismiss()
    }
}
