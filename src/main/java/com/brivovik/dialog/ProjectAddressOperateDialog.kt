/*
 * Shows a project address's alias, address and available amount, and offers three actions: edit,
 * copy address and refresh amount. Each action row passes its AddressOperate value to unit and
 * then closes the dialog; the dialog itself does no editing, copying or refreshing. When data is
 * null no text is filled in, but the action rows still work.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.my.data.bean.ProjectAddressBean
import com.my.data.db.SystemCoinDBUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils

class ProjectAddressOperateDialog(
    context: Context?,
    val data: ProjectAddressBean?,
    val unit:(AddressOperate)->Unit
) : BaseDialog(context) {
    enum class AddressOperate{
        EDIT,
        COPYADDRESS,
        REFRESHAMOUNT
    }
    override fun initView(view: View) {
        showUI()
        listener()
    }

    private fun listener() {
        findViewById<LinearLayout>(R.id.llUpdateAddress).clickWithDebounce {
            clickCallBack(AddressOperate.EDIT)
        }
        findViewById<LinearLayout>(R.id.llCopyAddress).clickWithDebounce {
            clickCallBack(AddressOperate.COPYADDRESS)
        }
        findViewById<LinearLayout>(R.id.llRefresh).clickWithDebounce {
            clickCallBack(AddressOperate.REFRESHAMOUNT)
        }
    }

    private fun clickCallBack(address: AddressOperate) {
        unit.invoke(address)
        dismiss()
    }

    private fun showUI() {
        data?.let {
            // The shown amount starts as the plain-string result of BigDecimalUtils.subtract on
            // balance and frozen, taken before any rounding.
            var coinCount = BigDecimalUtils.subtract(it.balance, it.frozen).toPlainString()
            // If the coin lookup or the rounding throws, the stack trace is printed and the
            // unrounded value from above is shown instead.
            try {
                val decimals = SystemCoinDBUtils.querySystemCoin(
                    it.mainCoinType,
                    it.coinType
                ).decimals
                // Rounds to the decimals stored for this main coin and coin pair, then passes the
                // result through subZeroAndDot before display.
                coinCount = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(coinCount,decimals.toInt()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<TextView>(R.id.tvAlias).text = StringUtils.removeEmpty(it.alias)
            findViewById<TextView>(R.id.tvAddress).text = StringUtils.removeEmpty(it.address)
            // The amount is inserted into the s69 format string rather than shown alone.
            findViewById<TextView>(R.id.tvAvailableAmount).text = context.getString(R.string.s69,coinCount)
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_project_address_operate
    }
}
