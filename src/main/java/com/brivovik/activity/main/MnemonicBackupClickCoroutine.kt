package com.brivovik.activity.main

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.delay

/**
 * The multi-signer "backed up" tap: the caller has already hidden the words and shown the spinner;
 * after a second the spinner goes and the word check follows.
 */
internal suspend fun mnemonicBackupClickCoroutine(
    activity: CreateWalletConversationActivityBrivovik,
    mnemonicBackuped: Button,
    mnemonicList: LinearLayout,
    mnemonicLoading: AVLoadingIndicatorView
) {
    delay(1000)
    mnemonicLoading.hide()
    mnemonicLoading.visibility = View.INVISIBLE
    mnemonicBackuped.visibility = View.GONE
    activity.showMnemonicVerify()
}
