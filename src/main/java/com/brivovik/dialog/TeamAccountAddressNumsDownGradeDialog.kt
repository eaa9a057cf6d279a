/*
 * Lets the user pick one TeamAccountEquityBean from a two-column grid and confirm it with a submit
 * button. The selection is kept both in index and in each bean's isSelected flag, and updateUI
 * rewrites both and refreshes the adapter. Tapping a cell only marks it; the callback fires only
 * from btn_submit. The first entry is selected before the adapter exists, so its flags are already
 * set when the grid first binds.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.brivovik.R
import com.brivovik.adapter.AddressNumsDownGradeAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.TeamAccountEquityBean
import com.my.data.bean.TeamExpansion
import com.my.mvvmhabit.utils.StringUtils
import kotlinx.android.synthetic.main.dialog_team_account_address_nums_down_grade.*

class TeamAccountAddressNumsDownGradeDialog(
    context: Context,
    var bean: TeamExpansion,
    var datas: List<TeamAccountEquityBean>,
    val unit: (TeamAccountEquityBean) -> Unit
) : BaseDialog(context) {


    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_account_address_nums_down_grade
    }

    override fun initView(view: View) {

        tv_head.text = context.getString(R.string.str_name244)
        // The dialog closes even when datas is empty. The index check then skips unit, so datas[0]
        // is never read on an empty list.
        btn_submit.clickWithDebounce {
            dismiss()
            if(index< datas.size)
                unit.invoke(datas[index])
        }
        val locationStr =
            context.getString(R.string.str_name234) + context.getString(R.string.str_name181) + context.getString(
                R.string.str_name001
            )
        bean.used.toString()?.let {
            tv_current_used.text = it
        }
        val maxStr = bean.available.toString()

        var temp2Str = ""
        // Any available value except "-1" is shown as a count; for example, 8 gives str_name184 +
        // "8" + str_name235. Exactly "-1" shows str_name242 instead, with no number.
        tv_nums.text = if(StringUtils.isEmpty(maxStr) || maxStr != "-1") {
            temp2Str = maxStr + context.getString(R.string.str_name235)
            context.getString(R.string.str_name184) + temp2Str
        }else {
            context.getString(R.string.str_name184) + context.getString(R.string.str_name242)
        }
        tv_title.text = locationStr
        rl_nums.layoutManager = GridLayoutManager(context,2)
        updateUI(0)

        adapter = AddressNumsDownGradeAdapter(datas)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llRoot -> {
                    updateUI(position)
                }
            }
        }
        rl_nums.adapter = adapter
    }
    var index = 0
    var adapter: AddressNumsDownGradeAdapter? = null
    // Marks only the bean at position as selected and clears every other one. A position outside
    // datas leaves no bean selected, but index still takes that position.
    private fun updateUI(position: Int){
        index = position
        for (i in 0 until datas.size){
            val bean = datas[i]
            if(i == position){
                bean.isSelected = true
            }
            else {
                bean.isSelected = false
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
