/*
 * A dialog three quarters of the screen tall that sums up a multi-pay application: the coin logo,
 * the number of audits with the total amount and coin name, and a remark field. Submitting passes
 * the remark to the callback and closes the dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.MutiPayApplyBean
import com.my.data.bean.WalletCoinBean

class MutiPayApplyDialog(
    context: Context?, val mutiBean: MutiPayApplyBean,
    val walletCoinBean: WalletCoinBean?, val unit: ((String) -> Unit)
) : BaseDialog(context, CommonUtils.getScreenHeight() * 3 / 4) {
    override fun setLayoutResId(): Int {
        return R.layout.dialog_muti_pay_apply
    }

    private var loading: LoadingDialog? = null

    override fun initView(view: View?) {
        // With no audits it returns before filling any view or attaching the submit handler, so
        // the dialog cannot submit.
        if (mutiBean == null || mutiBean.audits == null || mutiBean.audits!!.size <= 0) {
            return
        }
        Glide.with(context).asBitmap()
            .load(walletCoinBean?.logo)
            .into(findViewById<ImageView>(R.id.ivCoinLogo))
        // A totalAmount of 12.5 with coin "ABC" gives "12.5ABC", and with no coin name just
        // "12.5".
        val numberAndCoin = "${mutiBean.totalAmount}${walletCoinBean?.coinName ?: ""}"
        findViewById<TextView>(R.id.tvApplyTotal).text =
            context.getString(R.string.s45, "${mutiBean.audits!!.size}", numberAndCoin)
        if (walletCoinBean?.coinName != null) {
            findViewById<TextView>(R.id.tvCoinName).text = walletCoinBean?.coinName
        }
        findViewById<LinearLayout>(R.id.llSubmit)?.let {
            it.clickWithDebounce {
                val remark = findViewById<EditText>(R.id.etRemark).text.toString()
                // The remark is handed to the caller before the dialog closes, and it may be
                // empty.
                this.unit(remark)
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        loading?.dismiss()
    }
}
