/*
 * Applies an address picked in the whitelist dialog by copying its alias and address into the
 * activity's recipient bean and showing the address in the input field. It then rechecks whether
 * the form can be submitted and fetches the gas fee again for the new recipient.
 */
package com.brivovik.activity

import android.widget.EditText
import com.brivovik.R
import com.brivovik.dialog.WhiteAddressListDialog
import com.my.data.bean.WalletAddressBean
import com.my.mvvmhabit.utils.StringUtils

class ToAddressSelectedListener(private val activity: TransSendNewActivityBrivovik) :
    WhiteAddressListDialog.OnAddressSelectedListener {
    override fun onSeleted(address: WalletAddressBean) {
        activity.toAddressCoinBean?.alias = address.alias
        activity.toAddressCoinBean?.address = address.address
        activity.findViewById<EditText>(R.id.et_to_address).setText(
            StringUtils.removeEmpty(
                activity.toAddressCoinBean?.address
            )
        )
        activity.checkSubMit()
        activity.getGasFee()
    }
}
