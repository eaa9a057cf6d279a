/*
 * Hides the loading indicator for any integer code received, ignoring the code's value.
 */
package com.brivovik.activity.main

internal class LoadingDismissByCode(
    private val activity: MultiWalletSignActivityBrivovik
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        activity.loading.dismiss()
    }
}
