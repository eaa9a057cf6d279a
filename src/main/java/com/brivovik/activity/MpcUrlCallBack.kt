/*
 * First step after CREATE_WALLET, which receives the new wallet's id as a Long. It fetches the MPC
 * URL from WALLET_MPC_URL and hands the URL, the id, the xpub, the name and the hash to
 * KeyGenCodeUrlCallBack. A failure shows the message and dismisses the loading dialog.
 */
package com.brivovik.activity

import com.brivovik.dialog.LoadingDialog
import com.my.data.BaseHost
import com.my.data.http.LongObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp

class MpcUrlCallBack(
    private val xpub: String,
    private val activity: AddTokenActivityBrivovik,
    private val loading: LoadingDialog,
    private val walletName :String?,
    private val hash: String
) : LongObjectCallBack.HttpInterface{
    override fun onSuccess(walletId: Long) {
        EasyHttp.get(BaseHost.WALLET_MPC_URL)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(KeyGenCodeUrlCallBack(walletId, xpub , activity , loading , walletName, hash)))
    }

    override fun onFail(code: String, msg: String, data: Long) {
        ToastUtils.showToast(msg)
        loading.dismiss()
    }

}
