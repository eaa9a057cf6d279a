/*
 * Function object that opens the gas fee selection dialog for the activity's coin, passing the
 * typed send amount and the fee options, then writes the chosen gwei, gas limit, label and
 * description back into the activity.
 */
package com.brivovik.activity

import android.widget.EditText
import android.widget.TextView

import com.brivovik.R
import com.brivovik.dialog.EthSelectedGasFeeDialog
import com.my.data.bean.EthGasFeeBean

/**
 * 显示gasfee选择弹窗
 */
internal class ShowGasFeeAction(
    private val gasFees: HashMap<Int, Double>?,
    private val activity: TransSendNewActivityBrivovik,
    private val datas: ArrayList<EthGasFeeBean>
) : () -> Unit {

    override fun invoke() {
        // With no gas fee map nothing opens; the map is not passed to the dialog.
        if (gasFees == null) return
        EthSelectedGasFeeDialog(
            activity, activity.mainCoinType, activity.coinType, activity.symbol,
            activity.findViewById<EditText>(R.id.amount).text.toString(),  // send amount
            datas
        ) { gwei, gasLimit, type, info ->
            activity.ethGWei =  gwei!!
            activity.ethGasLimit = gasLimit
            activity.findViewById<TextView>(R.id.tvEthGasFeeType).text = type
            activity.findViewById<TextView>(R.id.tvEthGasFee).text = info
        }.show()
    }
}
