/*
 * Handles choosing a multi-sign wallet. It sets the activity's walletType to "M" and passes both
 * choice views from the given view to stopHelpWalletClick. It then starts multi-wallet creation
 * through the activity.
 */
package com.brivovik.activity.main

import android.view.View
import android.widget.TextView
import com.brivovik.R

class MultiSignWalletSelected(
    private val activity: CreateWalletConversationActivityBrivovik,
    private val walletNameNewerType: View
) : () -> Unit {
    override fun invoke() {
        activity.walletType = "M"
        val singleSignWallet = walletNameNewerType.findViewById<TextView>(R.id.singleSignWallet)
        val multiSignWallet = walletNameNewerType.findViewById<TextView>(R.id.multiSignWallet)
        activity.stopHelpWalletClick(singleSignWallet, multiSignWallet)
        activity.createMultiWallet()
    }
}
