/*
 * Fills a read-only detail dialog from an optional ProjectBean, writing its name, id, creation
 * time, creator with email and forbidden status into text views. Tapping the copy icon puts the id
 * on the clipboard and shows a toast. The project's sets decide which monitoring sections appear,
 * and their text.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.ProjectBean
import com.my.data.bean.ProjectSetBean
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils

class ProjectDetailDialog(context: Context,val project:ProjectBean?):BaseDialog(context) {
    override fun initView(view: View) {
        // A null project skips all binding, so the layout shows whatever its XML defines,
        // including both monitoring sections at their default visibility.
        project?.let { project ->
            findViewById<TextView>(R.id.tvName).setText(StringUtils.removeEmpty(project.projectName))
            findViewById<TextView>(R.id.tvNumber).setText(StringUtils.removeEmpty(project.projectId))
            findViewById<TextView>(R.id.tvCreateTime).setText(StringUtils.removeEmpty(project.createdTime))
            findViewById<TextView>(R.id.tvCreater).setText(StringUtils.removeEmpty(project.createdBy + context.getString(
                R.string.str_name004,project.email
            )))
            val tvStatus = findViewById<TextView>(R.id.tvStatus)
            // Only isForbidden equal to 1 counts as forbidden; 0, null or any other value shows
            // the unforbidden text.
            tvStatus.setText(context.getString(if (project.isForbidden ==1) R.string.str_project_forbidden else R.string.str_project_unforbidden))
            findViewById<ImageView>(R.id.ivNumberCopy).clickWithDebounce {
                CommonUtils.copyText(context,project.projectId.toString())
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
            // viewProject appears only for two or more sets; null, empty or single-set lists hide
            // it.
            if(project.sets!=null && project.sets!!.size>1){
                findViewById<View>(R.id.viewProject).visibility = View.VISIBLE
            }else{
                findViewById<View>(R.id.viewProject).visibility = View.GONE
            }

            // Both sections start hidden and each is shown only when a set of its type exists, so
            // a project with no sets shows neither.
            findViewById<LinearLayout>(R.id.llTrans).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llAddress).visibility = View.GONE
            project.sets?.let {  projectSets ->
                for (i in projectSets.indices) {
                    val set:ProjectSetBean = projectSets.get(i)
                    // Sets are applied in list order, so if two sets share a type the later one's
                    // text overwrites the earlier.
                    if(set.type ==1){//地址监控
                        findViewById<LinearLayout>(R.id.llAddress).visibility = View.VISIBLE
                        val tvAddressInfo = findViewById<TextView>(R.id.tvAddressInfo)
                        tvAddressInfo.setText(context.getString(R.string.str_addr) + context.getString(R.string.str_name001) +StringUtils.removeEmpty(set.walletName))
                    }
                    if(set.type ==2){//交易提醒
                        findViewById<LinearLayout>(R.id.llTrans).visibility = View.VISIBLE
                        // A type 2 set always reveals the transaction row, but only subType 4 or 3
                        // writes its text; any other subType leaves tvTransInfo as it was.
                        if(set.subType==4){// 钱包监控
                            val tvTransInfo = findViewById<TextView>(R.id.tvTransInfo)
                            tvTransInfo.setText(context.getString(R.string.str_wallet) + context.getString(R.string.str_name001) + StringUtils.removeEmpty(set.walletName))
                        }
                        if(set.subType==3){//币种监控
                            val tvTransInfo = findViewById<TextView>(R.id.tvTransInfo)
                            tvTransInfo.setText(context.getString(R.string.str_name132) + context.getString(R.string.str_name001) + StringUtils.removeEmpty(set.categoryName))
                        }
                    }
                }
            }
        }
    }
    override fun setLayoutResId(): Int {
        return R.layout.dialog_project_detail
    }
}
