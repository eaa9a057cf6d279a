/*
 * Shows the amount being sent and a list of gas fee options, and returns the chosen option's gas
 * values through unit. One list entry acts as a custom option: tapping it seeds that entry from
 * another entry and opens GasfeeCustomeDialog, whose result is written back into datas. The send
 * button reads the adapter's selected index, so the values passed on are whatever datas holds at
 * that index at send time.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.EthSelectedGasFeeAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.my.data.bean.EthGasFeeBean
import com.my.mvvmhabit.utils.BigDecimalUtils

/**
 * datas is edited in place by the custom option, so the caller's list sees the changed gasWei and
 * gasLimit.
 */
class EthSelectedGasFeeDialog(
    context: Context,
    var mainCoinType: String,
    var coinType: String,
    var symbol: String,
    var tradeAmount: String,
    var datas: ArrayList<EthGasFeeBean>,
    val unit: (Double, String, String, String) -> Unit
) :
    BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {

    override fun setLayoutResId(): Int = R.layout.dialog_eth_selected_gasfee

    var gasFeeAdapter: EthSelectedGasFeeAdapter? = null

    override fun initView(view: View) {
        // Adding "0" normalizes tradeAmount before it is converted to a double. A zero or negative
        // amount leaves s empty, so the label becomes a space followed by the symbol.
        val amount = BigDecimalUtils.add(tradeAmount, "0").toString()
        val decimal = amount.toDouble()
        var s = ""
        if (decimal > 0.0) {
            val toPlainString = BigDecimalUtils.toPlainString("$decimal")
            s = "" + MathUtils.subZeroAndDot(toPlainString)
        }
        s = "$s $symbol"
        findViewById<TextView>(R.id.tvSendAmount).text = s
        initApdater()
        val btnSend = findViewById<Button>(R.id.btnSend)
        btnSend.clickWithDebounce {
            // A null adapter yields no index and the click does nothing. An out-of-range index is
            // ignored as well, and in both cases the dialog stays open.
            val selectedIndex = gasFeeAdapter?.getSelectedIndex()
            selectedIndex?.let {
                if (it < datas.size) {
                    val ethGasFeeBean = datas[it]
                    unit(
                        ethGasFeeBean.gasWei,
                        ethGasFeeBean.gasLimit,
                        ethGasFeeBean.gasFeeType,
                        ethGasFeeBean.showGasFeeInfo
                    )
                    dismiss()
                }
            }
        }
    }

    private fun initApdater() {
        val rlEthGasFee = findViewById<RecyclerView>(R.id.rl_eth_gas_fee)
        rlEthGasFee.layoutManager = LinearLayoutManager(context)
        gasFeeAdapter = EthSelectedGasFeeAdapter(datas, mainCoinType, coinType)
        findViewById<RecyclerView>(R.id.rl_eth_gas_fee).adapter = gasFeeAdapter
        gasFeeAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position < datas.size) {
                gasFeeAdapter?.setSelectedIndex(position)
                gasFeeAdapter?.notifyDataSetChanged()
                // The custom entry starts from the normal-speed values
                if (position == 3) {
                    val ethGasFeeBeanNoralSpeed = datas[1]
                    val ethGasFeeBean = datas[0]
                    // The price is datas[0].gasWei times its gasLimit times 10^-9. For example,
                    // 20.0 and "21000" give 420000 × 10^-9 = 0.00042.
                    val gasPrice = BigDecimalUtils.multiply(
                        BigDecimalUtils.multiply(
                            "${ethGasFeeBean.gasWei}", ethGasFeeBean.gasLimit
                        ).toPlainString(), Math.pow(10.0, -9.0)
                            .toString()
                    ).toPlainString()
                    // The custom item is reset before the editor opens. If the editor is closed
                    // without completing, the item keeps these values.
                    val item = datas[position]
                    item.gasWei = ethGasFeeBeanNoralSpeed.gasWei
                    item.gasLimit = ethGasFeeBeanNoralSpeed.gasLimit
                    gasFeeAdapter?.notifyItemChanged(position)
                    GasfeeCustomeDialog(
                        context,
                        ethGasFeeBeanNoralSpeed.gasWei,
                        ethGasFeeBeanNoralSpeed.gasLimit,
                        gasPrice,
                        object : GasfeeCustomeDialog.OnGasSetCompleteListener {
                            // Overwrites the custom item with the user's values and redraws only
                            // that row. The selection stays on it, so the send button passes these
                            // values on.
                            override fun onComplete(gasPrice: Double, gasLimit: String) {
                                val item = datas[position]
                                item.gasWei = gasPrice
                                item.gasLimit = gasLimit
                                gasFeeAdapter?.notifyItemChanged(position)
                            }
                        }).show()
                }
            }
        }

    }
}
