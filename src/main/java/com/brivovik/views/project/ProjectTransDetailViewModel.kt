/*
 * Backs a transaction detail screen: the caller sets auditId and bean, and the layout binds its
 * controls to the commands declared here. Each copy command reads one field of bean when it is
 * clicked, copies it to the clipboard through CommonUtils and shows a success toast.
 * getTransDetail_2 asks the repository to load the detail for auditId, and the result arrives on
 * transDetail rather than as a return value. transModel is an observable holder for binding, and
 * nothing in this class writes to it.
 */
package com.brivovik.views.project

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.my.data.bean.ProjectTransBean
import com.my.data.repository.ProjectRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.ToastUtils
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class ProjectTransDetailViewModel @Inject constructor(
    val repository: ProjectRepository,
    val application: Application
) : BaseViewModel() {
    //页面传参
    var auditId: Long? = null
    /**
     * Every copy command reads this at click time, so whatever was last assigned is what gets
     * copied, and a null bean turns every copy command into a no-op.
     */
    var bean : ProjectTransBean? = null


    var finishClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        finish()
    })

    var copyFromAddressClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        // TextUtils.isEmpty is true for both null and an empty string, so a missing bean or a
        // blank address skips the copy and the toast together.
        if (!TextUtils.isEmpty(bean?.fromAddress)) {
            CommonUtils.copyText(application, bean?.fromAddress)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })
    var copyToAddressClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (!TextUtils.isEmpty(bean?.toAddress)) {
            CommonUtils.copyText(application, bean?.toAddress)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })
    var copyTxidClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (!TextUtils.isEmpty(bean?.txid)) {
            CommonUtils.copyText(application, bean?.txid)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })
    var copyThirdBusinessIdClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (!TextUtils.isEmpty(bean?.thirdBusinessId)) {
            CommonUtils.copyText(application, bean?.thirdBusinessId)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })
    var copyCallUrlCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (!TextUtils.isEmpty(bean?.callUrl)) {
            CommonUtils.copyText(application, bean?.callUrl)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })
    var copyIpCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (!TextUtils.isEmpty(bean?.ip)) {
            CommonUtils.copyText(application, bean?.ip)
            ToastUtils.showToast(R.string.str_copy_success)
        }
    })

    /**
     * A binding observes this field, so a value set here reaches the views through data binding.
     */
    val transModel: ObservableField<ProjectTransBean> = ObservableField<ProjectTransBean>()

    /**
     * This is the repository's event that delivers the loaded detail, so observe it before calling
     * getTransDetail_2.
     */
    val transDetail: SingleLiveEvent<ProjectTransBean>? = repository?.transDetail

    fun getTransDetail_2(){
        // auditId is passed as it is, including null if the caller never set it, and the loaded
        // detail is posted to the transDetail event.
        repository?.getTransDetail(auditId)
    }
}
