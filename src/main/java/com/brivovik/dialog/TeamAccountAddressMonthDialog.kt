/*
 * Lets the user pick a month option from a two-column grid, shows its price and places an order.
 * Pricing is asynchronous: undateRealPrice asks the host through getAmount, and the price comes
 * back through the amount LiveData, whose observer stores it in realPrice and writes it onto
 * btnRealPrice. With datas null the month row is hidden and one price request goes out for
 * selectedMonth 1. The button dismisses the dialog, which detaches the observer and clears amount,
 * then passes realPrice and selectedMonth to creatOrder.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.AddressMonthAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.AmountBean
import com.my.data.bean.TeamAccountEquityBean
import com.my.data.bean.TeamAddressMonthBean
import com.my.data.bean.TeamExpansion
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.StringUtils

class TeamAccountAddressMonthDialog(
    context: Context,
    val amount: MutableLiveData<AmountBean>,
    val numBean: TeamAccountEquityBean?,
    var bean: TeamExpansion,
    var datas: List<TeamAddressMonthBean>?,
    val creatOrder: (realPrice: String, month: Int) -> Unit,
    val getAmount: (realPrice: String, month: Int) -> Unit,
) : BaseDialog(context) {

    var index = 0
    var months: ArrayList<TeamAddressMonthBean> = ArrayList()
    var adapter: AddressMonthAdapter? = null
    /**
     * Keeps its default of 1 when datas is null, because no grid selection ever overwrites it.
     */
    var selectedMonth = 1
    var realPrice = "0"
    /**
     * Null values are skipped because dismiss writes null into amount; a non-null bean replaces
     * realPrice and relabels the button through str_name223 with str_name196 prefixed to the
     * price.
     */
    private val amountObserver = Observer<AmountBean?> { amountBean ->
        if (amountBean == null){
            return@Observer
        }
        realPrice = amountBean.realAmount
        findViewById<Button>(R.id.btnRealPrice).text =
            context.getString(R.string.str_name223,context.getString(R.string.str_name196) + realPrice)
    }

    override fun initView(view: View) {
        if(datas == null){
            findViewById<LinearLayout>(R.id.ll_month).visibility = View.GONE
            undateRealPrice()
        }else{
            initAdapter()
        }

        // A description of "-1" shows the str_name242 text instead of the raw value; a null
        // numBean or description leaves the view as laid out.
        numBean?.description?.let {
            if (it == "-1") {
                findViewById<TextView>(R.id.tv_selected_nums).setText(context.getString(R.string.str_name242))
            }else{
                findViewById<TextView>(R.id.tv_selected_nums).setText(it)
            }

        }

        findViewById<TextView>(R.id.tv_head).text =
            context.getString(R.string.str_project_ip_add) + context.getString(R.string.str_name181)

        val equityAnuum =
            context.getString(R.string.str_name234) + context.getString(R.string.str_name181) + context.getString(
                R.string.str_name001
            )

        //当前使用数量
        val currentCount = bean.used.toString()
        currentCount?.run {
            findViewById<TextView>(R.id.tv_current_used).setText(currentCount)
        }
        //额度
        val avage = bean.available.toString()
        var nums = ""
        // Unless available prints as "-1", the quota line shows the number followed by the
        // str_name235 text, e.g. 5 becomes "5" plus that text; "-1" shows the str_name242 text
        // instead, and the str_name184 text is prefixed below.
        nums = if (StringUtils.isEmpty(avage) || avage != "-1") {
            "${avage}${context.getString(R.string.str_name235)}"
        } else {
            "${context.getString(R.string.str_name242)}"
        }
        findViewById<TextView>(R.id.tvNums).setText("${context.getString(R.string.str_name184)}$nums")

        findViewById<TextView>(R.id.tvTitle).text = equityAnuum

        //创建订单
        val btnRealPrice = findViewById<Button>(R.id.btnRealPrice)
        // dismiss runs first, so the observer is gone and no later price can change realPrice
        // before creatOrder reads it; with no price received, "0" is sent.
        btnRealPrice.clickWithDebounce {
            dismiss()
            KeyboardUtils.hideKeyboard(findViewById<Button>(R.id.btnRealPrice))
            creatOrder?.invoke(realPrice,selectedMonth)
        }
    }

    /**
     * Copies datas into months and appends one default-constructed entry, so three supplied
     * options give four grid cells; updateUI(0) then preselects the first cell and sends the first
     * price request.
     */
    private fun initAdapter() {
        months.clear()
        datas?.run {
            months.addAll(datas!!)
            months.add(TeamAddressMonthBean())
            findViewById<RecyclerView>(R.id.rl_nums).layoutManager =
                GridLayoutManager(context, 2)
            adapter = AddressMonthAdapter(months, { monthSelected ->
                selectedMonth = monthSelected
                undateRealPrice()
            })
            adapter?.run {
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.llRoot -> {
                            updateUI(position)
                        }
                        else -> {}
                    }

                }
            }
            findViewById<RecyclerView>(R.id.rl_nums).adapter = adapter

            updateUI(0)
        }
    }

    /**
     * Leaves exactly one entry marked slected, e.g. position 1 of four cells marks months[1] and
     * clears the other three, takes its value as selectedMonth, requests a price and redraws. A
     * position outside months throws.
     */
    private fun updateUI(position: Int) {
        index = position
        months.forEachIndexed { index, payPlatModel ->
            if (index == position) {
                payPlatModel.slected = true
            } else {
                payPlatModel.slected = false
            }
        }

        selectedMonth = months[position].value
        undateRealPrice()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Asks for a price for selectedMonth, then shows whatever the amount LiveData delivers. The
     * request passes the previous realPrice, not a new one. A single observer is tied to the
     * hosting activity's lifecycle and removed on dismiss, and context must be an
     * AppCompatActivity or the cast throws.
     */
    private fun undateRealPrice() {
        getAmount?.invoke(realPrice,selectedMonth)
        amount?.observe(context!! as AppCompatActivity, amountObserver)

    }

    override fun setLayoutResId(): Int = R.layout.dialog_team_account_address_month

    /**
     * The observer is removed before amount is set to null, and the null write keeps the old
     * AmountBean from being delivered to the next observer of the same LiveData.
     */
    override fun dismiss() {
        super.dismiss()
        amount?.removeObserver(amountObserver)
        KeyboardUtils.hideKeyboard(findViewById<Button>(R.id.btnRealPrice))
        amount?.value = null
    }
}
