/*
 * Suspends while GlobalScopeUtils builds a mnemonic string from fixed arguments.
 */
package com.brivovik.activity.main

import com.my.data.util.GlobalScopeUtils

suspend fun createMnemonicString(): String {
    return GlobalScopeUtils.createMnemonicFun("en", 15)
}
