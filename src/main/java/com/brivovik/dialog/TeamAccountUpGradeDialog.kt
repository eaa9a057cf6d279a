/*
 * Shows team upgrade packages as a dialog. It splits them into the one in use and the ones that
 * can be upgraded to, shows up to two upgrade versions as tabs, and lists the selected version's
 * prices and benefits. Choosing a version or a price passes the chosen PackagePrice and the last
 * real amount to getAmount. The amount LiveData observer then fills the price, discount, button
 * and expansion views from the returned AmountBean. The confirm button dismisses the dialog, which
 * detaches the observer and clears the LiveData, then passes the choice to createOrder.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.MemberBenefitAdapter
import com.brivovik.adapter.TeamAccountRenewAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.AmountBean
import com.my.data.bean.Equity
import com.my.data.bean.PackagePrice
import com.my.data.bean.TeamUpgradeBean
import com.my.data.util.LanguageUtil
import com.my.mvvmhabit.utils.StringUtils
import kotlinx.android.synthetic.main.dialog_team_account_upgrade.*

class TeamAccountUpGradeDialog(context: Context, val list: List<TeamUpgradeBean>,val amount:MutableLiveData<AmountBean>,
                               val createOrder: (packagePrice: PackagePrice,amount:String) -> Unit, val getAmount:(packagePrice: PackagePrice,amount:String) -> Unit) : BaseDialog(context) {

    // Chosen package price, set to a version's first price by updateVersionItem or to the clicked
    // one by a price click; read by realPrice and the confirm button.
    var packagePrice:PackagePrice? = null
    // Turned on when the bean in current use has packageName "professional_type", and never turned
    // off again.
    var flag: Boolean = false  // true,隐藏不该显示的UI

    var firstVersion: TeamUpgradeBean? = null  // 第一个版本 TeamUpgradeBean
    var secondVersion: TeamUpgradeBean? = null // 第二个版本 TeamUpgradeBean

    val updateDatas = ArrayList<TeamUpgradeBean>() // 可升级的版本 分组
    var currentVersion: TeamUpgradeBean? = null // 当前使用版本信息 TeamUpgradeBean
    var adapter: TeamAccountRenewAdapter? = null
    // Position of the selected price within the shown version's packagePrices; reset to 0 each
    // time a version is shown.
    var index = 0
    // Holds realAmount from the last observed AmountBean; it starts at "0", so the first getAmount
    // call passes "0".
    var reapPrice: String = "0"


    /**
     * 获取数据进行分类
     */

    fun initData() {
        // Beans with currentUsed 0 keep their list order in updateDatas; any other value makes the
        // bean currentVersion, so if several qualify, the last one wins.
        list.forEach {
            if (it.currentUsed == 0){
                updateDatas.add(it)  // 可升级的版本 分组
            }else{
                currentVersion = it
            }

            it.packageName?.let { name ->
                if (name == "professional_type" && it.currentUsed == 1){
                    flag = true
                }
            }
        }
    }






    // Builds a new horizontal adapter for the version's prices on every call, replacing the
    // previous one.
    private fun updateMonthsAdapter(item: TeamUpgradeBean?) {
        item?.let { upDatas ->
            upDatas.packagePrices?.let { it ->
                val ms = LinearLayoutManager(context)
                ms.orientation = RecyclerView.HORIZONTAL
                rvPrice.layoutManager = ms
                adapter = TeamAccountRenewAdapter(it)
                rvPrice.adapter = adapter

                adapter?.let { item ->
                    item.setOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            R.id.rel_root -> {
                                // Clicking position 2 sets index to 2, picks packagePrices[2],
                                // requests its amount, and then updatePriceData marks only entry 2
                                // as selected.
                                index = position

                                packagePrice = upDatas.packagePrices?.get(index)
                                realPrice()
                                updatePriceData(it)
                            }

                        }

                    }
                }
            }
        }

    }


    private fun updateBenefitAdapter(it: List<Equity>?) {
        // Without equity the benefit list keeps whatever adapter it had before.
        it?.let {
            rlMemberBenefit.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            val adapter = MemberBenefitAdapter(it)
            rlMemberBenefit.adapter = adapter
        }
    }


    /**
     *  更新版本的item的UI
     */
    private fun updateVersionItem(item: TeamUpgradeBean?) {
        item?.let { upDatas ->
            index = 0
            // Expects packagePrices, when present, to hold at least one entry, since the first one
            // is read directly.
            packagePrice = upDatas.packagePrices?.get(index) // 获取包
            // In flag mode no price list is built, so the first price is the only one that can be
            // ordered.
            if (flag){
                tvPriceInfo.text = context.getString(R.string.str_name240)
                hsPrice.visibility = View.GONE
                llDiscount.visibility = View.GONE
                realPrice()
                updateBenefitAdapter(upDatas.equity)
            }else{
                realPrice()
                updatePriceData(upDatas.packagePrices)
                updateMonthsAdapter(upDatas)
                updateBenefitAdapter(upDatas.equity)
            }
        }
    }



    private fun initVersonUI(){
        // Tabs are set up only for one or two upgradable versions; for any other count, no tab
        // gets text or a click handler.
        if (updateDatas.size == 1 || updateDatas.size == 2){
            firstVersion = updateDatas[0]  // 设置默认第一个版本是升级版本
            firstVersion?.let {
                it.packageName?.let {
                   val text = LanguageUtil().getTranslateText(it)
                    tvVersion1.text = text
                }
            }
            if (updateDatas.size == 2){
                secondVersion = updateDatas[1] // 设置第二个版本是升级版本
                secondVersion?.let {
                    it.packageName?.let {
                        val text = LanguageUtil().getTranslateText(it)
                        tvVersion2.text = text
                    }
                }
            }
            llVersion2.visibility = if (updateDatas.size == 2) View.VISIBLE else View.GONE

            // The vVersion1 and vVersion2 views mark which tab is active.
            llVersion1.clickWithDebounce {
                vVersion1.visibility = View.VISIBLE
                vVersion2.visibility = View.INVISIBLE
                updateVersionItem(firstVersion)
            }


            llVersion2.clickWithDebounce {
                vVersion1.visibility = View.INVISIBLE
                vVersion2.visibility = View.VISIBLE
                updateVersionItem(secondVersion)
            }
        }

    }

    override fun initView(view: View) {
        // Must run first, because initVersonUI and updateVersionItem read updateDatas and
        // firstVersion.
        initData()
        if (updateDatas.size == 0 && updateDatas.size > 2){
            return
        }
        initVersonUI()
        // The first upgradable version is shown by default; if there is none, firstVersion stays
        // null and nothing is filled.
        updateVersionItem(firstVersion)


        btnRealPrice.clickWithDebounce {
            // Dismissing first detaches the observer, so createOrder receives the reapPrice from
            // the last amount observed before the click.
            dismiss()
            packagePrice?.let {item ->
                createOrder.invoke(item, reapPrice)
            }
        }
    }








    private fun updatePriceData(upDatas: List<PackagePrice>?) {
        if (upDatas == null) {
            return
        }
        try {
            // With index 1 over three prices, the selected flags become false, true, false.
            for (i in 0 until upDatas.size) {
                upDatas[i].selected = i == index
            }
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private val amountObserver = Observer<AmountBean?> {
        // Null values, such as the one dismiss writes, are ignored.
        it ?: return@Observer
        // The package difference price is shown when present; otherwise totalAmount is shown.
        if (!StringUtils.isEmpty(it.packageDiffPrice)){
           tvPrice.text = ShowRegularUtils.showMoneyHalfUp(context, it.packageDiffPrice)
        }else{
            tvPrice.text = ShowRegularUtils.showMoneyHalfUp(context, it.totalAmount)
        }


        // The discount row shows only for a positive amount: "0" hides it, "5" shows it.
        if (it.discountAmount.toFloat() <= 0) {
            llDiscount.visibility = View.GONE
        }else{
            llDiscount.visibility = View.VISIBLE
        }
        tvDiscount.text = context.getString(R.string.str_name224) + ShowRegularUtils.showMoneyHalfUp(context, it.discountAmount)


        reapPrice = it.realAmount
        btnRealPrice.text = context.getString(R.string.str_name223, ShowRegularUtils.showMoneyHalfUp(context, reapPrice))


        // Only the first equityDiffPrice entry is used; tag 2 adds the str_name224 prefix. This
        // observer never hides the expansion row again once shown.
        it.equityDiffPrice?.let {item ->
            if (item.isNotEmpty()){
                item[0]?.let {data ->
                    var price = context.getString(R.string.str_name196)+ data.amount
                    if (data.tag == 2){
                        price = context.getString(R.string.str_name224)+context.getString(R.string.str_name196)+ data.amount
                    }

                    if (data.number > 0){
                        llExpransion.visibility = View.VISIBLE
                        tvExpansionPrice.text = price
                        tvExpansionPriceInfo.text = context.getString(R.string.str_name199)+ context.getString(R.string.str_name197)+ context.getString(R.string.str_name002)+ data.number
                    }
                }
            }
        }
    }

    // Requests the amount and then observes it on the activity's lifecycle, so context must be an
    // AppCompatActivity; LiveData ignores re-adding the same observer with the same owner.
    private fun realPrice() {
        packagePrice?.let {
           getAmount.invoke(it,reapPrice)
        }
        amount?.observe(context as AppCompatActivity, amountObserver)
    }


    override fun dismiss() {
        super.dismiss()
        // Clearing the value keeps a later observer of this LiveData from receiving this dialog's
        // last amount when it attaches.
        amount.removeObserver(amountObserver)
        amount.value = null
    }
    override fun setLayoutResId(): Int = R.layout.dialog_team_account_upgrade

}
