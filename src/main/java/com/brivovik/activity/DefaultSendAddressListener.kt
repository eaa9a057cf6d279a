/*
 * Stores the delivered default sending address on the activity, then shows it and fetches the gas
 * fee.
 */
package com.brivovik.activity

import com.my.data.bean.AddressCoinBean

//默认发送地址使用回调方法,
class DefaultSendAddressListener(private val brivovik: TransSendNewActivityBrivovik) :
    (AddressCoinBean) -> Unit {
    override fun invoke(it: AddressCoinBean) {
        brivovik.fromAddressCoinBean = it
//获取默认发送地址展示信息。
        brivovik.showDefaultSendAddress()
        brivovik.getGasFee()
    }
}
