/*
 * Shows the current team's equity entries in a vertical RecyclerView. If there is no current team,
 * nothing is set up and the list stays empty.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.MemberBenefitAdapter
import com.brivovik.base.BaseDialog
import com.my.data.bean.Equity
import com.my.data.util.UserUtils

class MemberBenefitDialog(context: Context) : BaseDialog(context) {

    /**
     * This field stays null when there was no current team at initView.
     */
    var adapter: MemberBenefitAdapter? = null

    override fun setLayoutResId(): Int {
        return R.layout.dialog_member_benefit
    }

    override fun initView(view: View) {
        UserUtils.getCurrentTeam()?.let {
            val benefits: MutableList<Equity> = it.equity
            findViewById<RecyclerView>(R.id.rlMemberBenefit).layoutManager = LinearLayoutManager(context)
            adapter = MemberBenefitAdapter(benefits)
            findViewById<RecyclerView>(R.id.rlMemberBenefit).adapter = adapter
        }
    }
}
