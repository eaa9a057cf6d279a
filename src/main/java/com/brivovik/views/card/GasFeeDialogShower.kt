/*
 * Works as a no-argument function. When gasFees is non-null, it opens EthSelectedGasFeeDialog with
 * the coin and amount data. On selection, it stores the gWei and gas limit in the activity's view
 * model and shows the fee type and summary text.
 */
package com.brivovik.views.card

import com.brivovik.dialog.EthSelectedGasFeeDialog
import com.my.data.bean.EthGasFeeBean

/**
 *@description 显示 Eth GasFee 选择弹窗，并把选中的结果写回页面
 */
class GasFeeDialogShower(
    val gasFees: HashMap<Int, Double>?,
    private val activity: CardPersonCreatePayActivity,
    private val mainCoinType: String,
    private val coinType: String,
    private val symbol: String,
    private val sendAmount: String,
    private val datas: ArrayList<EthGasFeeBean>
) : () -> Unit {
    override fun invoke() {
        // gasFees is not handed to the dialog; it only decides whether the dialog opens at all.
        gasFees?.let {
            EthSelectedGasFeeDialog(
                activity,
                mainCoinType,
                coinType,
                symbol,
                sendAmount,
                datas
            ) { gWei, gasLimit, gasFeeType, showGasFeeInfo ->
                activity.viewModel?.ethGWei = gWei
                activity.viewModel?.ethGasLimit = gasLimit
                activity.binding.tvEthGasFeeType.text = gasFeeType
                activity.binding.tvEthGasFee.text = showGasFeeInfo
            }.show()
        }
    }
}
