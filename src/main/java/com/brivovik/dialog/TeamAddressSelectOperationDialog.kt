/*
 * A dialog offering up to three address-package actions: upgrade, downgrade and renew. Each row is
 * visible only when the matching flag on `memberExpansion` equals 1, and a null `memberExpansion`
 * hides all three. A tap first checks the team privilege; without it a toast is shown and the
 * dialog stays open. With it, the dialog is dismissed and `unit` receives the matching
 * `AddressNumsType`.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.TeamExpansion
import com.my.data.common.AuthorityConstant
import com.my.data.repository.AddressNumsType
import com.my.mvvmhabit.utils.ToastUtils

class TeamAddressSelectOperationDialog(
    context: Context,
    val memberExpansion: TeamExpansion?,
    val unit: (operationType: AddressNumsType) -> Unit
) : BaseDialog(context) {
    /**
     * Layout that `BaseDialog` inflates for this dialog.
     */
    override fun setLayoutResId(): Int = R.layout.dialog_team_address_select_operation

    override fun initView(view: View?) {

        // With a null `memberExpansion` the comparison is false, so the row is gone.
        findViewById<LinearLayout>(R.id.llDownGrade).visibility =
            if (memberExpansion?.isDowngrade == 1) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llupGrade).visibility =
            if (memberExpansion?.isUpgrade == 1) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llRenew).visibility =
            if (memberExpansion?.isRenew == 1) View.VISIBLE else View.GONE
        //升级
        findViewById<LinearLayout>(R.id.llupGrade).clickWithDebounce {
            // All three actions check the same privilege string, so a single grant enables
            // upgrade, downgrade and renew alike.
            if (!AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            // The dialog is dismissed before the callback runs.
            dismiss()
            unit.invoke(AddressNumsType.UPGRADE)
        }
        //降级
        findViewById<LinearLayout>(R.id.llDownGrade).clickWithDebounce {
            if (!AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            dismiss()
            // `DWONGRADE` is the enum constant's name as declared.
            unit.invoke(AddressNumsType.DWONGRADE)
        }
        //续费
        findViewById<LinearLayout>(R.id.llRenew).clickWithDebounce {
            if (!AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            dismiss()
            unit.invoke(AddressNumsType.RENEW)
        }
    }


}
