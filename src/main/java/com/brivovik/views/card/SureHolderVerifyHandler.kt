/*
 * Handles the confirm step of card creation for the selected holder. The incoming string is parsed
 * as a number and compared with the view model's creation fee. If the account is a team account
 * and the number is below a positive fee, only a warning dialog appears. Otherwise a password
 * dialog opens. Confirming it creates the card, then stores the returned id, starts the status
 * timer and hides the loading view.
 */
package com.brivovik.views.card

import android.view.View
import android.widget.Button
import com.brivovik.R
import com.brivovik.utils.ShowRegularUtils
import com.brivovik.views.common.dialog.CommonPwdVerifyDialog
import com.brivovik.views.common.dialog.CommonTipDialog
import com.my.data.util.UserUtils

internal class SureHolderVerifyHandler(
    private val activity: CardCreateActivity,
    private val btnSureCreate: Button,
    private val cardName: String?,
    private val firstName: String?,
    private val lastName: String?,
) : Function1<String?, Unit> {
    /**
     * A null string does nothing. A non-numeric string throws
     * NumberFormatException. A null viewModel makes the `!!` throw.
     */
    override fun invoke(pwd: String?) {
        pwd?.let { password ->
            val parsedPassword = password.toDouble()
            // Team accounts whose balance is below the creation fee only get a warning
            if (parsedPassword < activity.viewModel?.getCardCreatePay()!! && activity.viewModel?.getCardCreatePay()!! > 0.0 && !UserUtils.isPersoin()) {
                val title = activity.getString(R.string.str_warning)
                val message = activity.getString(R.string.card_account_not_enough, ShowRegularUtils.showMoney(activity, activity.viewModel?.getCardCreatePay()?.toString()))
                CommonTipDialog(
                    activity,
                    title,
                    message,
                    R.drawable.brivovik_warning_fa8a00,
                    unit = {}
                ).show()
                return@let Unit
            }
            val title = activity.getString(R.string.str_create_team) + activity.getString(R.string.card_name) + activity.getString(R.string.str_verify)
            CommonPwdVerifyDialog(activity, title) {
                // The button is disabled and hidden before the request starts, so it cannot send a
                // second create call.
                btnSureCreate.isClickable = false
                btnSureCreate.visibility = View.GONE
                activity.viewModel?.setAllowStopWaning(false)
                activity.viewModel?.createCard(cardName, firstName, lastName) {
                    // Runs the same steps as PersonalPayCardIdHandler, storing the id before the
                    // timer starts.
                    activity.viewModel?.setCardId(it)
                    activity.startCardStatusTimer()
                    activity.verifyLoading?.visibility = View.GONE
                }
            }.show()
        }
    }
}
