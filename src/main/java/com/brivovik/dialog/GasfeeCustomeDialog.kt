/*
 * Lets the user enter a custom gas price and gas limit, checks them and returns them through
 * OnGasSetCompleteListener. initView fills in both fields, focuses the price field and raises the
 * keyboard. Next on the price moves to the limit, and Done on the limit runs the check and
 * submits. dismiss hides the keyboard before closing.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.utils.MathUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.ToastUtils
import kotlinx.android.synthetic.main.dialog_gas_fee_custome.*
import kotlin.math.pow

class GasfeeCustomeDialog(
    context: Context,
    var gasPriceNormal: Double,
    var gasLimitNormal: String,
    var minGasFee: String,
    var listener: OnGasSetCompleteListener
) : BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_gas_fee_custome
    }

    override fun initView(view: View?) {
        gas_price.hint = "Gas" + context.getString(R.string.str_gas_price)
        gas_count.hint = "Gas" + context.getString(R.string.str_gas_count)
        gas_price.setText(MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(gasPriceNormal.toString(), 18)))
        gas_count.setText(gasLimitNormal)

        gas_price.requestFocus()
        gas_price.postDelayed({
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(gas_price, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
        gas_price.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    gas_count.requestFocus()
                }
                // Returns true for every action, so the price field consumes even actions other
                // than Next.
                return true
            }
        })

        gas_count.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val gasPriceInput = gas_price.text.toString()
                    if (TextUtils.isEmpty(gasPriceInput)) {
                        ToastUtils.showLong(context.getString(R.string.str_gas_wrong))
                        return true
                    }
                    val gasCountInput = gas_count.text.toString()
                    if (TextUtils.isEmpty(gasCountInput)) {
                        ToastUtils.showLong(context.getString(R.string.str_gas_wrong))
                        return true
                    }
                    // Fee is price × limit × 10^-9, computed with BigDecimalUtils and then turned
                    // into a Double. For example, price 20 and limit 21000 give 420000 × 10^-9 =
                    // 0.00042, which must be at least minGasFee.
                    val inputFee = BigDecimalUtils.multiply(BigDecimalUtils.multiply(gasPriceInput, gasCountInput).toPlainString(), (10.0.pow(-9)).toString()).toDouble()
                    if (inputFee < minGasFee.toDouble()) {
                        ToastUtils.showLong(context.getString(R.string.str_gas_wrong))
                        return true
                    }
                    // The price is passed on as a Double while the limit stays the raw text. The
                    // dialog closes only on this path, so any failed check leaves it open with a
                    // toast.
                    listener.onComplete(gasPriceInput.toDouble(),gasCountInput)
                    dismiss()
                }
                return true
            }
        })

    }

    /**
     * Hides the keyboard first, while the fields still belong to the showing dialog, then closes.
     */
    override fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }

    /**
     * 隐藏输入框键盘
     */
    private fun hideKeyBoard() {
        // If neither field has focus, no hide request is made.
        if (gas_price.hasFocus()) {
            val imm = gas_price.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(gas_price.windowToken, 0)
        } else if (gas_count.hasFocus()) {
            val imm = gas_count.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(gas_count.windowToken, 0)
        }
    }

    /**
     * 输入gas费回调
     */
    interface OnGasSetCompleteListener {
        fun onComplete(gasPrice: Double, gasLimit: String)
    }
}
