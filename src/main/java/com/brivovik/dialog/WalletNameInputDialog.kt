/*
 * Inflates dialog_wallet_name_input through BaseDialog's single-argument constructor and sets up
 * no views or listeners.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import com.brivovik.R
import com.brivovik.base.BaseDialog

class WalletNameInputDialog(context: Context) : BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_name_input
    }

    override fun initView(view: View) {

    }
}
