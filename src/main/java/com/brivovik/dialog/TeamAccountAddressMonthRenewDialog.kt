/*
 * Offers renewal over a chosen month option: the user picks an entry in a two-column grid, the
 * host is asked for a price through getAmount, and the price arrives through the amount LiveData,
 * whose observer keeps it in realPrice and shows it on btnRealPrice. updateUI moves the single
 * selection flag, sets month and requests a price; with datas null the grid row is hidden and one
 * request goes out for month 0. The button dismisses the dialog and passes realPrice and month to
 * createOrderUnit.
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
import com.my.data.bean.TeamAddressMonthBean
import com.my.data.bean.TeamExpansion
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.StringUtils

class TeamAccountAddressMonthRenewDialog(
    context: Context,
    val amount: MutableLiveData<AmountBean>,
    var bean: TeamExpansion,
    var datas: List<TeamAddressMonthBean>?,
    val createOrderUnit: (realPrice: String,month: Int) -> Unit,
    val getAmount: (realPrice: String,month: Int) -> Unit,
) : BaseDialog(context) {

    var index = 0
    var months: ArrayList<TeamAddressMonthBean> = ArrayList()
    var adapter: AddressMonthAdapter? = null
    /**
     * Month passed to getAmount and createOrderUnit; stays 0 when datas is null since no cell is
     * ever selected.
     */
    var month = 0
    var realPrice = "0"

    /**
     * Ignores the null that dismiss writes into amount; otherwise stores realAmount and relabels
     * the button with it.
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
            // With a grid present the selected-count text is hidden, though it still receives
            // dilatationValue.
            findViewById<TextView>(R.id.tv_selected_nums).visibility = View.GONE
            findViewById<TextView>(R.id.tv_selected_nums).text = bean.dilatationValue.toString()
        }

        findViewById<TextView>(R.id.tv_head).text = context.getString(R.string.str_name257)
        val equityAnuum = context.getString(R.string.str_name234) + context.getString(R.string.str_name181) + context.getString(R.string.str_name001)
        //当前使用数量
        val currentCount = bean.used.toString()
        currentCount?.run {
            findViewById<TextView>(R.id.tv_current_used).setText(currentCount)
        }
        //额度
        val avage = bean.available.toString()
        var nums = ""
        // Unless available prints as "-1", shows the number plus the str_name235 text, e.g. 12
        // gives "12" and that text; "-1" shows the str_name242 text. The str_name184 text is
        // prefixed below.
        nums = if (StringUtils.isEmpty(avage) || avage != "-1") {
            "${avage}${context.getString(R.string.str_name235)}"
        } else {
            "${context.getString(R.string.str_name242)}"
        }
        findViewById<TextView>(R.id.tvNums).setText("${context.getString(R.string.str_name184)}$nums")

        findViewById<TextView>(R.id.tvTitle).text = equityAnuum

        //立即续费
        val btnRealPrice = findViewById<Button>(R.id.btnRealPrice)
        // dismiss detaches the observer and hides the keyboard before createOrderUnit gets the
        // last received price, or "0" if none came.
        btnRealPrice.clickWithDebounce {
            dismiss()
           createOrderUnit.invoke(realPrice,month)
        }
    }

    private fun initAdapter() {
        months.clear()
        datas?.run {
            months.addAll(datas!!)
            // One default-constructed entry is appended after the supplied options, so the grid
            // always has one more cell than datas.
            months.add(TeamAddressMonthBean())
            findViewById<RecyclerView>(R.id.rl_nums).layoutManager =
                GridLayoutManager(context, 2)
            // Both this callback and a tap on a row (llRoot) update month and request a new
            // price.
            adapter = AddressMonthAdapter(months, { monthSelected ->
                month = monthSelected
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
     * Marks only months[position] as slected, e.g. position 2 clears cells 0, 1 and 3, then takes
     * its value as month, requests a price and redraws; an out-of-range position throws.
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

        month = months[position].value
        undateRealPrice()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Each call requests a price for month using the old realPrice and attaches the dialog's single
     * observer to the activity lifecycle. The cast fails unless context is an AppCompatActivity.
     */
    private fun undateRealPrice() {
        getAmount.invoke(realPrice,month)
        amount?.observe(context!! as AppCompatActivity, amountObserver)

    }

    override fun setLayoutResId(): Int = R.layout.dialog_team_account_address_month

    /**
     * Removing the observer first and then clearing amount keeps a stale AmountBean from reaching
     * whoever observes this LiveData next.
     */
    override fun dismiss() {
        super.dismiss()
        amount?.removeObserver(amountObserver)
        KeyboardUtils.hideKeyboard(findViewById<Button>(R.id.btnRealPrice))
        amount?.value = null
    }
}
