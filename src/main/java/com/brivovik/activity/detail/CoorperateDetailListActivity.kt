package com.brivovik.activity.detail

import android.os.Bundle
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.BetchToAddressesDialog
import com.my.data.bean.CoorperateApplyBean

/**
 * Lists the transfers of the batch apply in the extra "coorperate" with the same batch list the
 * audit screen shows (AUDIT_BATCH_TRADE_LIST by process instance). Closing the list closes the
 * screen.
 */
class CoorperateDetailListActivity : BrivovikBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apply = intent.getSerializableExtra("coorperate") as CoorperateApplyBean
        val dialog = BetchToAddressesDialog(this, apply.processInstanceId)
        dialog.setOnDismissListener { finish() }
        dialog.show()
    }
}
