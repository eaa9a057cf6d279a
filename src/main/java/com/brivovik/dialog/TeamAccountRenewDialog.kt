/*
 * Shows a renewal dialog for a team package, with a horizontal list of the team's package prices,
 * a version description and a pay button. Choosing a package sets index, asks the caller for a
 * quote through getAmount, and observes the shared amount LiveData. Each update from amount fills
 * in the price, the discount and expansion rows, and the button label. The pay button dismisses
 * the dialog and hands the selected package and the last quoted real amount to createOrderUnit.
 * Dismissing also detaches the observer and clears amount.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.TeamAccountRenewAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.AmountBean
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.PackagePrice
import com.my.mvvmhabit.utils.StringUtils

class TeamAccountRenewDialog(
    context: Context,
    val amount: MutableLiveData<AmountBean>,
    val currentTeam: CurrentTeamBean,
    val createOrderUnit: (PackagePrice, String) -> Unit,
    val getAmount: (PackagePrice, String) -> Unit
) : BaseDialog(context) {

    /**
     * Position in currentTeam.packagePrice of the selected package. It starts at the first entry,
     * so an empty list throws in realPrice while initView runs.
     */
    var index = 0
    var adapter: TeamAccountRenewAdapter? = null
    /**
     * Last realAmount received from amount, or "0" until the first update arrives. It is passed
     * back to both getAmount and createOrderUnit.
     */
    var reapPrice = "0"

    override fun setLayoutResId(): Int = R.layout.dialog_team_account_renew

    override fun initView(view: View) {
        // The first quote is requested before the adapter exists, so updatePriceData only sets the
        // selection flags and skips the refresh.
        realPrice()
        updatePriceData()
        findViewById<TextView>(R.id.tvDes).text = context.getString(R.string.str_name176) +
                currentTeam?.versionName + context.getString(R.string.str_name225) +
                currentTeam?.versionDes
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvPrice).layoutManager = mLayoutManager
        adapter = TeamAccountRenewAdapter(currentTeam.packagePrice)
        findViewById<RecyclerView>(R.id.rvPrice).adapter = adapter
        // A tap on an item's rel_root moves the selection, requests a new quote and redraws the
        // highlight.
        adapter?.setOnItemChildClickListener { _, viewAdapter, position ->
            when (viewAdapter.id) {
                R.id.rel_root -> {
                    index = position
                    // This calls observe again with the same observer and owner, which LiveData
                    // ignores, so repeated taps never add a second observer.
                    realPrice()
                    updatePriceData()
                }
            }
        }
        findViewById<Button>(R.id.btnRealPrice).clickWithDebounce {
            dismiss()
            // If no quote has arrived yet, the order is created with "0".
            createOrderUnit.invoke(currentTeam.packagePrice[index], reapPrice)
        }
    }

    private fun updatePriceData() {
        try {
            for (i in 0 until currentTeam.packagePrice.size) {
                // Only the entry at index is flagged, so exactly one item shows as selected.
                currentTeam.packagePrice[i].isSelected = i == index
            }
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val amountObserver = Observer<AmountBean?> {
        it ?: return@Observer
        // The discount row is hidden when the discount is zero or negative.
        if (it.discountAmount.toFloat() <= 0) {
            findViewById<LinearLayout>(R.id.llDiscount).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llDiscount).visibility = View.VISIBLE
        }
        reapPrice = it.realAmount
        findViewById<Button>(R.id.btnRealPrice).text =
            context.getString(R.string.str_name223,
                ShowRegularUtils.showMoneyHalfUp(context, reapPrice)
            )
        // A non-empty packageDiffPrice takes precedence over totalAmount as the displayed price.
        if (!StringUtils.isEmpty(it.packageDiffPrice)) {
            findViewById<TextView>(R.id.tvPrice).text =
                ShowRegularUtils.showMoneyHalfUp(context, it.packageDiffPrice)
        } else {
            findViewById<TextView>(R.id.tvPrice).text =
                ShowRegularUtils.showMoneyHalfUp(context, it.totalAmount)
        }
        findViewById<TextView>(R.id.tvDiscount).text =
            context.getString(R.string.str_name224) + ShowRegularUtils.showMoneyHalfUp(
                context,
                it.discountAmount
            )
        if (it.equityDiffPrice != null && it.equityDiffPrice.isNotEmpty()) {
            // Only the first equity entry is used.
            val mRenevPrice = it.equityDiffPrice.get(0)
            // A null first entry stops here, after the fields above have already been updated.
            mRenevPrice ?: return@Observer
            var mPrice = context.getString(R.string.str_name196) + mRenevPrice.amount
            // Tag 2 puts the str_name224 label in front of the amount.
            if (mRenevPrice.tag == 2) {
                mPrice =
                    context.getString(R.string.str_name224) + context.getString(R.string.str_name196) + mRenevPrice.amount
            }
            // The expansion row is made visible only when number is positive.
            if (mRenevPrice.number > 0) {
                findViewById<LinearLayout>(R.id.llExpransion).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvExpansionPrice).text = mPrice
                findViewById<TextView>(R.id.tvExpansionPriceInfo).text =
                    context.getString(R.string.str_name199) + context.getString(R.string.str_name197) + context.getString(
                        R.string.str_name002
                    ) + mRenevPrice.number
            }
        }
    }

    private fun realPrice() {
        // The caller receives the previous reapPrice together with the newly selected package.
        getAmount.invoke(currentTeam.packagePrice.get(index), reapPrice)
        // The one observer is tied to the activity's lifecycle and removed on dismiss. The cast
        // throws if the dialog's context is not an AppCompatActivity.
        amount?.observe((context as AppCompatActivity), amountObserver)
    }

    override fun dismiss() {
        super.dismiss()
        amount.removeObserver(amountObserver)
        // Clear the shared amount so a later dialog doesn't show stale prices
        amount.value = null
    }
}
