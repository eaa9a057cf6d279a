/*
 * Wallet management screen for one wallet received through the intent. It offers a rename action
 * that opens a rename dialog and a copy action that puts the wallet id on the clipboard and
 * confirms with a toast. The rename row is visible only when the wallet's privileges include
 * wallet:operate.
 */
package com.brivovik.activity

import android.os.Bundle
import android.widget.LinearLayout

import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.ProjectRenameDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.WalletBean
import com.my.data.common.AuthorityConstant
import com.my.mvvmhabit.utils.ToastUtils

/**
 *
 * 文件名: WalletInfoManageActivityBrivovik
 *
 * 描述:
 * 1. 功能说明:
 * - 钱包管理界面
 */

class WalletInfoManageActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_info_manage)
        // The starting intent must carry a WalletBean under the key wallet; without it this cast
        // throws and the screen cannot open.
        val bean = intent.getSerializableExtra("wallet") as WalletBean
        findViewById<LinearLayout>(R.id.walletRename).clickWithDebounce {
            ProjectRenameDialog(this,
                bean.walletId,
                bean.walletName,
                1
            ).show()
        }
        findViewById<LinearLayout>(R.id.copyNum).clickWithDebounce {
            // Copies the numeric wallet id as text.
            CommonUtils.copyText(this, bean.walletId.toString())
            ToastUtils.showToast(getString(R.string.str_copy_success))
        }
        // The click listener is attached either way; hiding the row is what blocks renaming
        // without the privilege.
        if(AuthorityConstant.containsWalletPrivs(bean.privs, "wallet:operate")){
            findViewById<LinearLayout>(R.id.walletRename).visibility = LinearLayout.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.walletRename).visibility = LinearLayout.GONE
        }
    }
}
