/*
 * Prepares what one team account order's detail screen shows and passes the screen's actions on to
 * TeamAccountRepository. The screen hands a TeamAccountOrderBean to setEntity. It turns the
 * order's numeric sources and status codes into a label, icon, colors and visibility flags, held
 * in observable fields for data binding. cancelOrder acts on that entity, while pay acts on the
 * repository's pending order, read once at construction.
 */
package com.brivovik.views.team.account.order

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.TeamAccountOrderBean
import com.my.data.repository.OrderRefresh
import com.my.data.repository.TeamAccountRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class TeamAccountOrderDetailViewModel @Inject constructor(private val teamAccountRepository: TeamAccountRepository, val application: Application) : BaseViewModel() {
    /**
     * Empty until setEntity is called; cancelOrder does nothing while it is empty.
     */
    val entity :ObservableField<TeamAccountOrderBean?>  = ObservableField()
    /**
     * Read only once, when the view model is built, so later changes to the repository's order are
     * not seen here. accountAmount below is a getter and reads the current value on every access.
     */
    val waitOrder = teamAccountRepository.order.value
    val accountAmount get() = teamAccountRepository.accountAmount.value

    init {
        // Load the latest account balance
        teamAccountRepository.getAccountBalanceInfo()
    }

    val iconLogo = ObservableField<Drawable?>()
    val sources = ObservableField<Int>()
    val statusResId = ObservableField<Int>()
    val statusColorId = ObservableField<Int>()
    val statusBgId = ObservableField<Drawable?>()
    val amountInfo = ObservableField<String?>()
    val showButtonView = ObservableInt()
    val showCompleteView = ObservableInt()
    val showUploadView = ObservableInt()

    var finishClickCommand: BindingCommand<Any?> = BindingCommand<Any?>(BindingAction { finish() })
    /**
     * Passes the current entity's orderId to CommonUtils.copyText and then always shows the
     * copy-success toast.
     */
    val copyClickCommand: BindingCommand<Any?> = BindingCommand<Any?>(BindingAction {
        val orderId = entity?.get()?.orderId
        CommonUtils.copyText(application,orderId)
        ToastUtils.showToast(application.getString(R.string.str_copy_success))
    })

    /**
     * Passes the refresh signal straight to the repository; this view model keeps no copy of it.
     */
    fun setRefresh(refresh : OrderRefresh){
        teamAccountRepository.setRefresh(refresh)
    }

    fun setEntity(data : TeamAccountOrderBean){
        entity?.set(data)
        // All three flags are reset to GONE before the status checks below, so flags left over
        // from a previously set entity don't stay visible.
        showButtonView.set(View.GONE)
        showCompleteView.set(View.GONE)
        showUploadView.set(View.GONE)
        amountInfo.set(ShowRegularUtils.showMoneyHalfUp(application,data.amount))
        var iconResId = R.drawable.renew_mini
        var typeResId = R.string.content_default
        // Maps the numeric source code to a label and an icon. For example, sources 9 gives
        // interestDowngrade with down_mini, and any code outside 0 to 10 gets content_default with
        // the circle shape.
        when(data.sources){
            0 -> {
                typeResId = R.string.str_name189
                iconResId = R.drawable.upgrade_lightning_mini
            }
            1 -> {
                typeResId = R.string.str_name67
                iconResId = R.drawable.recharge_mini
            }
            2 -> {
                typeResId = R.string.str_name176
                iconResId = R.drawable.renew_mini
            }
            3 -> {
                typeResId = R.string.str_name197
                iconResId = R.drawable.expand_mini
            }
            4 ->{
                typeResId = R.string.interestRenew
                iconResId = R.drawable.renew_mini
            }
            5 -> {
                typeResId = R.string.collectActive
                iconResId = R.drawable.fee_mini
            }
            6 -> {
                typeResId = R.string.backstageRecharge
                iconResId = R.drawable.upgrade_lightning_mini
            }
            7 -> {
                typeResId = R.string.collectEnergyFee
                iconResId = R.drawable.fee_mini
            }
            8 -> {
                typeResId = R.string.interestUpgrade
                iconResId = R.drawable.upgrade_lightning_mini
            }
            9 ->{
                typeResId = R.string.interestDowngrade
                iconResId = R.drawable.down_mini
            }
            10 -> {
                typeResId = R.string.collectTapeFee
                iconResId = R.drawable.fee_mini
            }
            else -> {
                typeResId = R.string.content_default
                iconResId = R.drawable.shape_a1f211f_circle
            }
        }
        iconLogo.set(application.getDrawable(iconResId))
        sources.set(typeResId)
        // These defaults apply to any status other than 1, 2 or 4: content_default text, the main
        // text color and the shape_apikey background.
        var bgResId = R.drawable.shape_apikey
        var statusTextResId = R.string.content_default
        var colorResId = R.color.color_main_text_color
        when(data.status){
            // Status 1 is the only case that shows the button view, and status 4 is the only one
            // that shows the upload view.
            1-> {
                colorResId = R.color.color_fa8a00
                statusTextResId = R.string.str_name204
                bgResId = R.drawable.shape_fa8a00_border
                showButtonView.set(View.VISIBLE)
            }
            2 -> {
                statusTextResId = R.string.str_coorperate_cancel
                bgResId = R.drawable.shape_black_border
            }
            4-> {
                statusTextResId = R.string.str_name203
                colorResId = R.color.color_green
                bgResId = R.drawable.shape_green2_border
                showUploadView.set(View.VISIBLE)
            }
        }
        // The complete view depends only on a non-empty updatedTime, not on status, so it can show
        // alongside the button or upload view.
        if (!StringUtils.isEmpty(data.updatedTime)){
            showCompleteView.set(View.VISIBLE)
        }
        statusResId.set(statusTextResId)
        statusColorId.set(application.resources.getColor(colorResId))
        statusBgId.set(application.getDrawable(bgResId))
    }

    fun cancelOrder(){
        entity?.get()?.let {
            val orderId = it.orderId
            teamAccountRepository.orderCancelPay(orderId,true)
        }
    }
    /**
     * Pays the order captured in waitOrder, not entity; nothing happens if that order or its
     * orderId is null.
     */
    fun pay(){
        waitOrder?.let {
            it.orderId?.let { orderId ->
                teamAccountRepository.orderPay(orderId,true)
            }
        }
    }
    /**
     * The repository's own event object is exposed directly, so values the repository posts reach
     * this screen's observers.
     */
    val detailOrderStatus: SingleLiveEvent<Boolean> = teamAccountRepository.detailOrderStatus
}
