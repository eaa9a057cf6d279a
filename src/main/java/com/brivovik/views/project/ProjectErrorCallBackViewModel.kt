/*
 * Holds the paging state and fixed filters for the failed-callback list and forwards each page
 * request to ProjectRepository. Its result streams are the repository's own objects, so whatever
 * the repository posts reaches the activity's observers.
 */
package com.brivovik.views.project

import android.app.Application
import android.view.View
import androidx.databinding.ObservableInt
import com.my.data.bean.ProjectBillBean
import com.my.data.repository.ProjectRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class ProjectErrorCallBackViewModel @Inject constructor(
    val repository: ProjectRepository, val application: Application
) :
    BaseViewModel() {
    /*******************************************************************************************************
     *参数
     *******************************************************************************************************/

    //项目id
    var projectId: Long? = null

    //搜索内容
    var keyword: String? = null

    //时间排序
    val timeOrder = 2

    //金额排序
    val amountOrder = -1

    //业务类型
    val businessType = -1

    //主币种
    val mainCoinType: String? = null

    //币种
    val coinType: String? = null

    /*******************************************************************************************************
     * binding扩展
     *******************************************************************************************************/
    //显示空页面
    var showEmpty: ObservableInt = ObservableInt(View.GONE)
    /**
     * Accumulates every loaded page. The activity's adapter displays this exact list, and in the
     * code shown only refresh clears it.
     */
    var errorDatas: java.util.ArrayList<ProjectBillBean> = arrayListOf()


    /*******************************************************************************************************
     * 监听者
     *******************************************************************************************************/
    //忽略失败回调的结果
    val errorCallbackIgnore = repository.errorCallbackIgnore

    //推送失败回调的结果
    val errorCallbackPush = repository.errorCallbackPush

    //失败的回调订单列表
    val errorCallBackList = repository.errorCallBackList

    //失败的回调订单总数
    var errorCallBackTotal = repository.errorCallBackTotal

    //页码
    var pageNum = 1

    //分页大小
    val pageSize = 10

    /**
     * Clears the rows and restarts at page 1. The activity calls this on first load, on pull-down,
     * and after an ignore or push result of true.
     */
    fun refresh() {
        errorDatas.clear()
        pageNum = 1
        getList()
    }

    /**
     * The page advances unconditionally: after refresh and two load-mores, pageNum is 3, the third
     * page of 10.
     */
    fun getNext() {
        pageNum += 1
        getList()
    }

    /**
     * Sends the current page with the fixed filters; keyword stays null unless something assigns
     * it, so no search text is sent by default.
     */
    fun getList() {
        repository.getProjectErrorCallBack(
            projectId,
            pageNum,
            pageSize,
            keyword,
            timeOrder,
            amountOrder,
            businessType,
            mainCoinType,
            coinType
        )
    }
}
