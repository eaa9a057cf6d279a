/*
 * Shows a team's used and available counts above a vertical list of TeamAccountEquityBean entries,
 * and hands the entry the user taps back through unit. initView fills the texts from bean, then
 * builds an AddressNumsAdapter over datas and wires its child-click listener. The dialog closes
 * before the callback runs.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.AddressNumsAdapter
import com.brivovik.base.BaseDialog
import com.my.data.bean.TeamAccountEquityBean
import com.my.data.bean.TeamExpansion
import kotlinx.android.synthetic.main.dialog_team_account_address_nums.*

class TeamAccountAddressNumsDialog(
    context: Context,
    var bean: TeamExpansion,
    var datas: List<TeamAccountEquityBean>,
    val unit: (TeamAccountEquityBean) -> Unit
) : BaseDialog(context) {
    var adapter: AddressNumsAdapter? = null

    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_account_address_nums
    }

    override fun initView(view: View) {
        val str1 = context.getString(R.string.str_project_ip_add)
        val locationStr =
            context.getString(R.string.str_name234) + context.getString(R.string.str_name181) + context.getString(
                R.string.str_name001
            )
        bean.used.toString()?.let {
            tv_current_used.text = it
        }
        // The text is str_name184 + available + str_name235; for example, available 3 places "3"
        // between those two strings.
        tv_nums.text =
            context.getString(R.string.str_name184) + bean.available + context.getString(R.string.str_name235)
        tv_head.text = str1 + context.getString(R.string.str_name181)
        tv_title.text = locationStr
        rl_nums.layoutManager = LinearLayoutManager(context)
        adapter = AddressNumsAdapter(datas)
        // Only taps on the row's llRoot child act. The position is checked against datas.size, so
        // a position past the list never reaches datas[position].
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llRoot -> {
                    dismiss()
                    if (position < datas.size) {
                        unit.invoke(datas[position])
                    }
                }
            }
        }
        rl_nums.adapter = adapter
    }
}
