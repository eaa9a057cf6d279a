/*
 * Shows an order's payable amount, order id, creation time, description and the account balance.
 * It confirms payment only when the balance covers the amount. Both money values are formatted
 * through ShowRegularUtils.showMoneyHalfUp for display, while the pay button compares the raw
 * strings as BigDecimal. If the balance is too low, the button shows a toast; otherwise it closes
 * the dialog and runs unit.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.adapter.TeamAccountRenewAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.TeamAccountOrderBean
import com.my.mvvmhabit.utils.ToastUtils

class TeamAccountPayDialog(
    context: Context,
    val orderBean: TeamAccountOrderBean,
    val accountBanlance:String,
    val unit: () -> Unit
) :
    BaseDialog(context) {
    var adapter: TeamAccountRenewAdapter? = null
    var index = 0
    override fun setLayoutResId(): Int = R.layout.dialog_team_account_pay

    override fun initView(view: View) {
        findViewById<TextView>(R.id.tvNeedPay).text =
            ShowRegularUtils.showMoneyHalfUp(context,orderBean.amount)
        // Nullable order fields are written only when present, so absent ones keep the layout's
        // default text.
        orderBean.orderId?.let {
            findViewById<TextView>(R.id.tvOrder).text = it
        }
        orderBean.createdTime?.let {
            findViewById<TextView>(R.id.tvTime).text = it
        }
        orderBean.description?.let {
            findViewById<TextView>(R.id.tvDes).text = it
        }
        findViewById<TextView>(R.id.tvRemainInfo).text = context.getString(R.string.str_name179)+
                ShowRegularUtils.showMoneyHalfUp(context,accountBanlance)
        findViewById<Button>(R.id.btnRealPrice).clickWithDebounce {
            // With a null amount the click does nothing: no toast and no dismissal.
            orderBean.amount?.let {
                // Both strings are parsed as BigDecimal, so a non-numeric value throws
                // NumberFormatException. An equal balance passes; for example, 10 against 10
                // proceeds to payment.
                if (accountBanlance.toBigDecimal() < it.toBigDecimal()) {
                    //如果余额不足
                    ToastUtils.showToast(R.string.str_name239)
                }else{
                    // Closing before unit means the caller's payment step starts after the dialog
                    // is already going away.
                    dismiss()
                    unit()
                }
            }
        }
    }

}
