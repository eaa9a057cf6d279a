/*
 * Stores the nonce reported by ETH signing on the activity, null included.
 */
package com.brivovik.activity.main

internal class EthSignNonceSetter(
    private val activity: MultiWalletSignActivityBrivovik
) : Function1<String?, Unit> {
    override fun invoke(nonce: String?) {
        activity.nonce = nonce
    }
}
