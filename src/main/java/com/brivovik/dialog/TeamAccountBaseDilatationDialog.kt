/*
 * Lets the user enter an expansion amount for one team equity on an on-screen number keyboard,
 * shows its price, and starts an order. Each keyboard input updates number, then realPrice() asks
 * the caller through getAmount for a price and observes the shared amount LiveData. That observer
 * writes realAmount into realPrice and the pay button text. Paying passes the latest price and
 * number to createOrderUnit. dismiss detaches the observer and clears amount, so the LiveData
 * holds no stale value.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivovik.R
import com.brivovik.base.BaseActivity
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.AmountBean
import com.my.data.bean.TeamExpansion
import kotlinx.android.synthetic.main.dialog_team_account_base_dilatation.*

class TeamAccountBaseDilatationDialog(
    context: Context,
    val amount: MutableLiveData<AmountBean>,
    val expansionBbean: TeamExpansion?,
    val createOrderUnit: (String, Int) -> Unit,
    val getAmount: (String?, Int) -> Unit,
) :
    BaseDialog(context) {
    // Starts at "0", so the pay button shows a zero price, and paying does nothing until an amount
    // arrives.
    var realPrice: String? = "0"
    var number = 0
    var flag: Boolean = false
    // Null values, including the one dismiss writes, are ignored, so realPrice and the button text
    // stay as they were.
    private val amountObserver = Observer<AmountBean?> { realAmount ->
        realAmount?.let {
            realPrice = it.realAmount

            btn_pay.text = context.getString(R.string.str_name223, ShowRegularUtils.showMoneyHalfUp(context, realPrice))
        }
    }
    override fun setLayoutResId() = R.layout.dialog_team_account_base_dilatation
    override fun initView(view: View) {
        expansionBbean?.let {
            val usedStr = it.used.toString()
            val ipStr = context.getString(R.string.str_name184) + it.available.toString() +  context.getString(R.string.str_name235)
            var equityCodeStr : String?= null
            // Maps equityCode to a title and a description. team_user_num also sets flag. Any
            // other code, or a null code, leaves both texts unchanged.
            var str2 = it.equityCode?.let {
                when(it) {
                    "team_single_wallet" -> {
                        equityCodeStr = context.getString(R.string.str_name234) + context.getString(R.string.str_single_sign_wallet) + context.getString(R.string.str_name001)
                        context.getString(R.string.str_name236)
                    }
                    "team_multi_wallet" -> {
                        equityCodeStr = context.getString(R.string.str_name234) + context.getString(R.string.str_multi_sign_wallet) + context.getString(R.string.str_name001)
                        context.getString(R.string.str_name236)
                    }
                    "team_flow_num" -> {
                        equityCodeStr = context.getString(R.string.str_name234) + context.getString(R.string.str_name132) + context.getString(R.string.str_name001)
                        context.getString(R.string.str_name237)
                    }
                    "team_user_num" -> {
                        equityCodeStr = context.getString(R.string.str_name234) + context.getString(R.string.str_name199) + context.getString(R.string.str_name001)
                        flag = true
                        context.getString(R.string.str_name238)
                    }
                    else -> {
                        null
                    }
                }
            }
            equityCodeStr?.let {
                tv_title.text = it
            }
            usedStr?.let {
                tv_current_used.text = it
            }
            ipStr?.let {
                tv_nums.text = it
            }
            str2?.let {
                tv_des.text = it
            }

            btn_pay.text = context.getString(R.string.str_name223, ShowRegularUtils.showMoneyHalfUp(context, realPrice))
            // The context must be a BaseActivity, because it is cast to one to act as the
            // lifecycle owner.
            number_key_board.inputData.observe(context as BaseActivity, { input ->

                val length: Int = MathUtils.getNumberOfDecimalPlace(input)
                // A -1 from getNumberOfDecimalPlace drops the input without changing number or the
                // price.
                if (length == -1) {

                } else {
                    // Text that is not an integer becomes 0, and values above 100 are capped; for
                    // example, 250 is shown and priced as 100.
                    number = try {
                        input.toInt()
                    } catch (e: Exception) {
                        0
                    }
                    if (number > 100) {
                        number = 100
                    }
                    tv_amount.text = "$number"

                    realPrice()
                }

            })
            btn_pay.clickWithDebounce {
                realPrice?.let {
                    // Pays only for a positive price, so a zero price neither closes the dialog
                    // nor creates an order.
                    if (it.toFloat() > 0) {
                        dismiss()

                        createOrderUnit(it, number)
                    }
                }
            }
        }
    }

    private fun realPrice() {
        getAmount(realPrice, number)
        // LiveData ignores a repeat observe of the same observer with the same owner, so calling
        // this on every input keeps a single registration.
        amount?.let {
            it.observe(context as AppCompatActivity, amountObserver)
        }

    }

    override fun dismiss() {
        super.dismiss()
        amount.removeObserver(amountObserver)
        amount.value = null

    }
}
