/*
 * Backs a project callback detail screen by forwarding each action to ProjectRepository and
 * exposing that repository's own LiveData objects for the screen to observe. The screen must set
 * `type` and `item` before it calls these methods, because every request takes the project id and
 * record id from `item`. Results are not returned here but arrive through the exposed LiveData.
 * For the push call, the callback's result code is passed to the IdentifyVerifyManager singleton.
 */
package com.brivovik.views.project

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.bean.ProjectBillBean
import com.my.data.bean.ProjectCallBackDetailBean
import com.my.data.repository.ProjectRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import org.json.JSONObject
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class ProjectCallBackDetailViewModel @Inject constructor(
    val repository: ProjectRepository,
    val application: Application
) :
    BaseViewModel() {

    var errorLogModel: ObservableField<String> = ObservableField()
    var detailModel: ObservableField<ProjectCallBackDetailBean> = ObservableField()
    var itemModel: ObservableField<ProjectBillBean> = ObservableField()

    //返回键
    var finishClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction { finish() })

    /**
     * These are references to the repository's LiveData objects rather than copies, so values that
     * the repository posts reach this screen's observers.
     */
    val callbackDetail: SingleLiveEvent<ProjectCallBackDetailBean> = repository.callbackDetail
    val errorCallBackIdentifyVerify: SingleLiveEvent<JSONObject?> = repository.errorCallBackIdentifyVerify
    val errorCallbackIgnore: MutableLiveData<Boolean> = repository.errorCallbackIgnore
    val errorCallbackPush: MutableLiveData<Boolean> = repository.errorCallbackPush
    val errorLog: SingleLiveEvent<String> = repository.errorLog
    var type: ProjectRepository.CallBackType? = null
    var item: ProjectBillBean? = null
    var detail: ProjectCallBackDetailBean? = null

    fun getCallBackDetail() {
        // If `type` is unset, this throws. If `item` is null, null ids are passed to the
        // repository.
        repository.getCallbackDetail(type!!, item?.projectId, item?.id)
    }

    fun putErrorCallbackIgnore() {
        repository.putErrorCallbackIgnore(item?.projectId, item?.id)
    }

    /**
     * This `type` parameter shadows the callback-type property. The email and google values are
     * forwarded unchanged.
     */
    fun postErrorCallbackPush(type: Int, email: String?, google: String?) {
        repository.postErrorCallbackPush(item?.projectId, item?.id, item?.callUrl, type, email, google) { code  ->
            if (code == "00000") {
                IdentifyVerifyManager.getInstance().onCodeCorrect()
            } else {
                IdentifyVerifyManager.getInstance().onCodeError(code)
            }
        }
    }

    fun getErrorLog_2() {
        repository.getErrorLog(item?.projectId, item?.id)
    }
}
