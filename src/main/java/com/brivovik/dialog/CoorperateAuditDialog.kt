/*
 * The dialog fills its summary from the apply and stays registered with the default EventBus from
 * initView until dismiss. Its buttons only pass the work on to the owner, through
 * ShowPwdVerifyAction or WalletListAction. The dialog then waits for the result event and does not
 * call the server itself.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import com.brivovik.R
import com.brivovik.activity.detail.CoorperateSignDetailActivityBrivovik
import com.brivovik.activity.detail.ShowPwdVerifyAction
import com.brivovik.activity.detail.WalletListAction
import com.brivovik.base.BaseDialog
import com.brivovik.databinding.DialogAuditDetailBinding
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.CoorperateApplyBean
import com.my.data.bean.UdunEvent
import com.my.data.db.SystemCoinDBUtils
import com.my.mvvmhabit.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Confirms one action on a signing apply, shown over its detail screen (owner). Action 1 rejects
 * it (permission check, password, PROJECT_AUDIT type 2); action 2 signs it (permission, local
 * share and balance checks, then the owner's sign chain). Event 1013, posted when the server took
 * the action, closes the dialog and reports true to the listener.
 */
class CoorperateAuditDialog(
    val apply: CoorperateApplyBean,
    context: Context,
    val owner: CoorperateSignDetailActivityBrivovik,
    val action: Int,
    val listener: Listener
) : BaseDialog(context) {

    interface Listener {
        fun onRefresh(boolean: Boolean)
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_audit_detail
    }

    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        val binding = DialogAuditDetailBinding.bind(view)
        // The amount line is written only when the coin pair is found in the local system coin
        // table; otherwise the layout's own text remains.
        val querySystemCoin = SystemCoinDBUtils.querySystemCoin(apply.bizParam.mainCoinType, apply.bizParam.coinType)
        querySystemCoin?.apply {
            binding.totalCount.text = "${apply.bizParam.tradeAmount} $showCoinName"
        }
        // An empty category name keeps the layout's default business type.
        if (!StringUtils.isEmpty(apply.categoryName)) {
            binding.businessType.text = apply.categoryName
        }
        binding.businessTime.text = apply.createdTime
        binding.businessRemark.text = StringUtils.removeEmpty(apply.bizParam.remark)
        val name = if (StringUtils.isEmpty(apply.createdByName)) "" else apply.createdByName
        binding.userAvatar.setData(apply.profilePhoto, name)
        binding.userName.text = apply.createdByName

        // Any action other than 1 is treated as signing, so exactly one of the two buttons is
        // shown.
        if (action == 1) {
            binding.audit.visibility = View.GONE
            binding.reject.clickWithDebounce { ShowPwdVerifyAction(owner).invoke() }
        } else {
            binding.reject.visibility = View.GONE
            binding.audit.text = context.getString(R.string.str_coorperate_sign)
            binding.audit.clickWithDebounce { WalletListAction(owner).invoke() }
        }
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Only code 1013 closes the dialog. The listener is never told false, so after a failure
        // the dialog stays open.
        if (udunEvent.eventCode == 1013) {
            // dismiss runs first, so the dialog is already unregistered when the listener
            // refreshes the owner.
            dismiss()
            listener.onRefresh(true)
        }
    }
}
