/*
 * When the warning dialog is confirmed, opens a WhiteAddressAddDialog prefilled with a
 * WalletAddressBean holding the destination address and its coin types.
 */
package com.brivovik.views.card

import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.WhiteAddressAddDialog
import com.my.data.bean.WalletAddressBean

class WhiteAddressConfirmListener(
    val toAddress: String,
    val mainCoinType: String,
    val coinType: String,
    val activity: CardPersonCreatePayActivity
) : CommonWarnDialog.OnComfirmClickListener {
    override fun onConfirm() {
        WhiteAddressAddDialog(
            activity,
            WalletAddressBean().apply {
                address = toAddress
                // The labelled this is required here, because inside apply a plain mainCoinType
                // would resolve to the bean's own property.
                this.mainCoinType = this@WhiteAddressConfirmListener.mainCoinType
                this.coinType = this@WhiteAddressConfirmListener.coinType
                from = true
            },
            true
        ).show()
    }
}
