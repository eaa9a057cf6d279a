/*
 * Holds the trade record for the detail screen and exposes the click commands its layout binds to.
 * The activity sets bean and tradeRecordModel to the same record, but the commands read only bean,
 * so replacing tradeRecordModel alone changes nothing they copy or open. Copy commands put a field
 * on the clipboard and show a toast only when that field is non-empty. The explorer command does
 * nothing until a record is set.
 */
package com.brivovik.views.project

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.brivovik.R
import com.brivovik.activity.BlockExploreActivityBrivovik
import com.brivovik.utils.CommonUtils
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.repository.ProjectRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.utils.ToastUtils
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class ProjectTradeRecordDetailViewModel @Inject constructor(
    val repository: ProjectRepository,
    val application: Application
) : BaseViewModel() {
    var bean: WalletCoinTradeRecordBean? = null

    /**
     * Closes the screen through the base view model's finish.
     */
    var finishClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction { finish() })

    /**
     * Copies through the application context; a null or empty thirdBusinessId does nothing and
     * shows no toast.
     */
    var copyThirdBusinessIdClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        if (!TextUtils.isEmpty(bean?.thirdBusinessId)) {
            CommonUtils.copyText(application, bean?.thirdBusinessId)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })

    /**
     * Opens the block explorer with the transaction id under tradeNumberStr and the main coin type
     * under type; either value may be null in the bundle.
     */
    var gotoBlockClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        if (bean == null) return@BindingAction
        val bundle = Bundle()
        bundle.putString("tradeNumberStr", bean?.txId)
        bundle.putString("type", bean?.mainCoinType)
        startActivity(BlockExploreActivityBrivovik::class.java, bundle)
    })

    var copyFromAddressClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        if (!TextUtils.isEmpty(bean?.fromAddress)) {
            CommonUtils.copyText(application, bean?.fromAddress)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })

    var copyToAddressClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        if (!TextUtils.isEmpty(bean?.toAddress)) {
            CommonUtils.copyText(application, bean?.toAddress)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })

    var copyTxidClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        if (!TextUtils.isEmpty(bean?.txId)) {
            CommonUtils.copyText(application, bean?.txId)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })

    val tradeRecordModel: ObservableField<WalletCoinTradeRecordBean?> =
        ObservableField<WalletCoinTradeRecordBean?>()
}
