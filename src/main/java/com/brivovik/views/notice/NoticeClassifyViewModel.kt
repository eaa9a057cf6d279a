/*
 * Supplies the notice category screen. On creation it asks CommonRepository for the "NOTICE_GROUP"
 * dictionary. It exposes that result as NoticeClassifyBean objects through dictDatas. Per-category
 * page and unread-total queries go to NoticeRepository and report back through callbacks, not
 * LiveData.
 */
package com.brivovik.views.notice

import android.app.Application
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.my.data.bean.NoticeBean
import com.my.data.bean.NoticeClassifyBean
import com.my.data.repository.CommonRepository
import com.my.data.repository.NoticeRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.utils.gson.GsonUtil
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class NoticeClassifyViewModel @Inject constructor(
    private val repository: NoticeRepository,
    private val commonRepository: CommonRepository,
    val application: Application
) :
    BaseViewModel() {
    var finishClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        finish()
    })
    val showEmpty = ObservableInt()
    val showDataList = ObservableInt()

    /**
     * Converts by serializing the repository value back to JSON and parsing it as a
     * NoticeClassifyBean list. The mapping reruns on every new dictionary emission while observed.
     */
    val dictDatas: LiveData<List<NoticeClassifyBean>> =
        commonRepository.dictDatas.map { dictData ->
            val data = GsonUtil.jsonToList(
                GsonUtil.GsonString(dictData),
                NoticeClassifyBean::class.java
            ) as List<NoticeClassifyBean>
            data
        }

    /**
     * The dictionary request fires as soon as the ViewModel is built, before any observer attaches
     * to dictDatas.
     */
    init {
        getList()
    }

    fun getList() {
        commonRepository?.requestDictData("NOTICE_GROUP")
    }

    fun getNoticePage(categoryKey: String, isRead: Int, unit: (NoticeBean) -> Unit) {
        // Always fetches only the first page of 10 for the category; the callback receives
        // NoticeBean values.
        repository?.getNoticePage(categoryKey, isRead, pageNum = 1, pageSize = 10, unit)
    }

    fun getNoticeTotal(categoryKey: String,unit: (Long) -> Unit){
        // Always passes 0 as the second argument; the count reaches the caller through unit.
        repository?.getNoticeTotal(categoryKey,0,unit)
    }

}
