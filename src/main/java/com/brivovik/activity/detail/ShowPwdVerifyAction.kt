/*
 * Gates the audit password dialog behind two checks in order: the apply must allow rejection, then
 * the user must hold the team:signature privilege. Only the first failing check's message is
 * shown. When both pass, a correct password is handled by ProjectAuditPwdListener.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.my.data.common.AuthorityConstant
import com.my.mvvmhabit.utils.ToastUtils

internal class ShowPwdVerifyAction(
    private val activity: CoorperateSignDetailActivityBrivovik
) : () -> Unit {
    override fun invoke() {
        val apply = activity.apply
        val bean = apply
        if (!bean.isEnableReject) {
            ToastUtils.showToast(activity.getString(R.string.s58))
        } else if (!AuthorityConstant.containsTeamPrivs("team:signature")) {
            ToastUtils.showToast(activity.getString(R.string.str_no_authority))
        } else {
            val dialog = WalletPwdVerifyDialog(activity, true)
            dialog.setOnPwdCorrectListener(ProjectAuditPwdListener(activity, dialog))
            dialog.show()
        }
    }
}
