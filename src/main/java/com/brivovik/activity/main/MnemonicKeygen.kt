/*
 * Runs key generation with the activity's url, config and code, returning whatever
 * GlobalScopeUtils.keygenFun returns.
 */
package com.brivovik.activity.main

import com.my.data.util.GlobalScopeUtils

internal class MnemonicKeygen(private val activity: CreateWalletConversationActivityBrivovik) {

    suspend fun run() = GlobalScopeUtils.keygenFun(activity.url, activity.config, activity.code)
}
