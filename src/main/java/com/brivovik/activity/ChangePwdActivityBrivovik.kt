/*
 * Shows one button whose label tells whether a wallet password already exists, and opens a reset
 * dialog or a set dialog when it is tapped. The check runs again on every tap, so the choice
 * follows the current state rather than the state at creation.
 */
package com.brivovik.activity

import android.os.Bundle
import android.widget.Button
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.WalletPwdResetDialog
import com.brivovik.dialog.WalletPwdSetDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.util.UserUtils
import kotlinx.android.synthetic.main.activity_change_pwd.*

class ChangePwdActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pwd)
        if (UserUtils.userPwdExist()) {
            modify.text = getString(R.string.str_reset)
        } else {
            modify.text = getString(R.string.str_set)
        }
        modify.clickWithDebounce {
            if (UserUtils.userPwdExist()) {
                val resetDialog = WalletPwdResetDialog(this)
                resetDialog.show()
            } else {
                val pwdDialog = WalletPwdSetDialog(this)
                // Only a true result from the set dialog switches the label to reset.
                pwdDialog.pwdLiveData.observe(this, {
                    if (it!!) {
                        modify.text = getString(R.string.str_reset)
                    }
                })
                pwdDialog.show()
            }
        }
    }
}
