/*
 * A two-button confirmation dialog whose icon, title, description and action label switch between
 * two sets depending on renew. Cancel only closes it, while the action button closes it and then
 * runs unit.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce

class TeamAccountRenewBtnDialog(context: Context,val renew:Boolean?,val unit:()->Unit ) : BaseDialog(context) {
    override fun setLayoutResId(): Int = R.layout.dialog_team_account_renew_btn

    override fun initView(view: View) {
        // These defaults apply when renew is false or null; only an explicit true switches to the
        // warning icon and the alternate strings, because renew==true is a nullable Boolean
        // comparison.
        var sResId = R.string.str_name217
        var btnResId = R.string.str_name218
        var img = R.drawable.oval_coin_trading_image_image
        // The title joins two string resources, and in both branches its first part is the same
        // resource used as the action button's label.
        var desc = context.getString(R.string.str_name218)+ context.getString(R.string.str_name188)
        if(renew==true){
            img = R.drawable.oval_warning_image
            desc = context.getString(R.string.str_name219)+ context.getString(R.string.str_name188)
            sResId = R.string.str_name216
            btnResId = R.string.str_name219
        }
        findViewById<ImageView>(R.id.ivIcon).setImageDrawable(context.getDrawable(img))
        findViewById<TextView>(R.id.tvTitle).text = desc
        findViewById<TextView>(R.id.tvDes).setText(sResId)
        findViewById<Button>(R.id.btnRenew).setText(btnResId)
        findViewById<Button>(R.id.btnCancel).clickWithDebounce {
            dismiss()
        }
        findViewById<Button>(R.id.btnRenew).clickWithDebounce {
            dismiss()
            unit()
        }
    }
}
