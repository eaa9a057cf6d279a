/*
 * Shows roles in a RecyclerView, one row per PrivBean, and builds each role's permission rows by
 * hand inside its row. In view mode a permission shows an icon coloured by isSelected. In edit
 * mode, which changeMode switches on, it shows a checkbox instead. Toggling a checkbox writes
 * isSelected straight into the shared beans, keeps the "1" and "0" isDefault permissions
 * consistent, and then redraws every role. The beans stay the ones the caller passed in, so edits
 * are visible to the caller without copying back.
 */
package com.brivovik.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.my.data.bean.PrivBean
import com.my.data.util.LanguageUtil

class TeamRoleItemAdapter :
    RecyclerView.Adapter<TeamRoleItemAdapter.TeamRoleHolder> {
    private val context: Context
    private val roleList: ArrayList<PrivBean>
    private var languageUtil: LanguageUtil = LanguageUtil()
    /**
     * Chooses between icon and checkbox for every permission row at bind time; changing it
     * directly does not redraw rows already shown.
     */
    var editMode: Boolean = false

    constructor(context: Context, roleList: ArrayList<PrivBean>, editMode: Boolean) : super() {
        this.context = context
        this.roleList = roleList
        this.editMode = editMode
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamRoleHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_team_authority_title, parent, false)
        return TeamRoleHolder(view)
    }

    /**
     * Only ever turns edit mode on, and rebinds all roles so each permission swaps its icon for a
     * checkbox.
     */
    fun changeMode() {
        editMode = true
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TeamRoleHolder, position: Int) {
        val item = roleList[position]
        holder.bind(item)

    }

    override fun getItemCount(): Int = roleList.size

    /**
     * Holds the role title and a container that bind refills with one inflated child layout per
     * permission.
     */
    inner class TeamRoleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val roleName: TextView
        private val privListLayout: LinearLayout

        init {
            roleName = itemView.findViewById(R.id.roleName)
            privListLayout = itemView.findViewById(R.id.privListLayout)
        }

        fun bind(privBean: PrivBean) {
            roleName.text = languageUtil.getTranslateText(privBean.privName)
            var privList = privBean.privList
            // Holders are recycled, so a previous role's permission rows are cleared first;
            // otherwise they would pile up under the new role.
            privListLayout.removeAllViews()
            for (i in privList.indices) {
                var perms = privList[i]
                val layout: RelativeLayout = LayoutInflater.from(context).inflate(R.layout.layout_team_authority_item, privListLayout, false) as RelativeLayout
                val privName: TextView = layout.findViewById(R.id.priName)
                privName.text = languageUtil.getTranslateText(perms.privName)
                val authorityObtained: ImageView = layout.findViewById(R.id.authorityObtained)
                val authorityChange: CheckBox = layout.findViewById(R.id.authorityChange)

                // 颜色 圆点
                if (perms.isSelected == true) {
                    // Selected permissions get the main text colour and a filled check icon, and
                    // the others get hint colour and a gray icon.
                    privName.setTextColor(context.resources.getColor(R.color.color_main_text_color))
                    authorityObtained.setImageDrawable(context.resources.getDrawable(R.drawable.ic_checked_basis))
                } else {
                    privName.setTextColor(context.resources.getColor(R.color.color_hint_text_color))
                    authorityObtained.setImageDrawable(context.resources.getDrawable(R.drawable.ic_checked_basis_gray))
                }
                if (editMode) {
                    authorityObtained.visibility = View.GONE
                    authorityChange.visibility = View.VISIBLE
                } else {
                    authorityObtained.visibility = View.VISIBLE
                    authorityChange.visibility = View.GONE
                }

                // The state is set before the listener is attached, so restoring it on bind does
                // not run the dependency rules below.
                authorityChange.isChecked = perms.isSelected
                authorityChange.setOnCheckedChangeListener { _, isChecked ->
                    perms.isSelected = isChecked

                    // Checking an item whose isDefault is null first marks it "0", so it is then
                    // treated like the other "0" items.
                    if (isChecked){
                        if (perms.isDefault == null){
                            perms.isDefault = "0"
                        }
                        // Checking a "0" item also selects the first item marked "1". For example,
                        // with A as "1" and B as "0", checking B selects A too; checking A alone
                        // changes nothing else.
                        if (perms.isDefault.equals("0")){
                            // 如果当前是独有的，那么就单独修改依赖项
                            var dPerms = privList.firstOrNull { it.isDefault.equals("1") }
                            if (dPerms != null){
                                dPerms.isSelected = isChecked
                                var indexOf = privList.indexOf(dPerms)
                                privList[indexOf] = dPerms
                            }
                        }
                    }else{
                        // Unchecking the "1" item clears every "0" item, so none stays selected
                        // without it. Unchecking a "0" item affects no other item.
                        if (perms.isDefault.equals("1")){
                            val filter = privList.filter { it.isDefault.equals("0") }
                            for (i in filter.indices) {
                                filter[i].isSelected = isChecked
                                privList[privList.indexOf(filter[i])] = filter[i]
                            }
                        }
                    }
                    // Rebinds every role so the permissions changed as dependents show their new
                    // state; all child rows are inflated again.
                    notifyDataSetChanged()
                }

                privListLayout.addView(layout)
            }

        }
    }
}
