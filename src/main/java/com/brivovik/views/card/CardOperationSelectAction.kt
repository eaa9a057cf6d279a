/*
 * Handles a pick from the card operations menu by index: 0 opens the card details, 1 asks for
 * confirmation before a freeze or thaw, and any other index opens CardUpdateActivity. Details and
 * update are refused with a toast unless UserUtils.isPersoin() is true or the team holds the
 * matching privilege, while the freeze or thaw path has no check here. The actual request is left
 * to FreezeTipConfirmAction or ThawTipConfirmAction, which the dialog runs on confirm.
 */
package com.brivovik.views.card

import android.os.Bundle
import com.brivovik.R
import com.brivovik.views.common.dialog.CommonTipDialog
import com.my.data.common.AuthorityConstant
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import java.io.Serializable

internal class CardOperationSelectAction(
    private val fragment: CardFragment,
    private val cardStatus: String?
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (index == 0) {
            // Both conditions must hold to block, and when isPersoin() is true the team privilege
            // lookup is skipped by short-circuit evaluation.
            if (!UserUtils.isPersoin() && !AuthorityConstant.containsTeamPrivs(
                    "team:card:base:show"
                )
            ) {
                ToastUtils.showToast(fragment.requireContext().getString(R.string.str_no_authority))
                return
            }
            fragment.lookCardInfo()
        } else if (index == 1) {
            // Status "2" offers thawing, any other status offers freezing
            if (cardStatus != null && cardStatus == "2") {
                CommonTipDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.str_warning),
                    fragment.requireContext().getString(R.string.card_thaw_no_desc),
                    R.drawable.brivovik_warning_fa8a00,
                    null,
                    ThawTipConfirmAction(fragment)
                ).show()
            } else {
                CommonTipDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.str_warning),
                    fragment.requireContext().getString(R.string.card_freeze_no_desc),
                    R.drawable.brivovik_warning_fa8a00,
                    null,
                    FreezeTipConfirmAction(fragment)
                ).show()
            }
        } else {
            if (!UserUtils.isPersoin() && !AuthorityConstant.containsTeamPrivs(
                    "team:card:update"
                )
            ) {
                ToastUtils.showToast(fragment.requireContext().getString(R.string.str_no_authority))
                return
            }
            val bundle = Bundle()
            // The as Serializable? casts let null through, but a non-null value that is not
            // Serializable throws ClassCastException before the activity starts.
            bundle.putSerializable("equity", fragment.viewModel?.currentVersionEqulity as Serializable?)
            bundle.putSerializable("cardBean", fragment.viewModel?.cardModel?.get() as Serializable?)
            fragment.startActivity(CardUpdateActivity::class.java, bundle)
        }
    }
}
