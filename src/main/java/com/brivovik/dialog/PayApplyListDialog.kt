/*
 * Shows a pick list of pay apply entries, one inflated row per bean, with a check mark on the row
 * at the preset index. In single pay mode every row can be picked. In multi pay mode each row
 * starts disabled, and only entries with no target address get an asynchronous wallet detail
 * lookup that can enable them. Picking an enabled row reports its list index through
 * OnSelectListener and closes the dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.PayApplyBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class PayApplyListDialog(context: Context,val payType:PayApplyTypeDialog.PayType ,var typeList: ArrayList<PayApplyBean>, var index: Int, var listener: OnSelectListener) : BaseDialog(context) {
    override fun initView(view: View) {
        findViewById<TextView>(R.id.tv_wallet_type).text = context.getString(R.string.str_name142)
        for (bean in typeList){
            // Each row is inflated with teamList as parent for its layout params but is not
            // attached yet; it is added only after its click handler is set. Child 0 is treated as
            // an icon, child 1 as the label and child 2 as the check mark.
            val item =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.layout_setting_item,
                        findViewById(R.id.teamList),
                        false
                    ) as LinearLayout
            (item.getChildAt(1) as TextView).text = bean.categoryName
            (item.getChildAt(0) as ImageView).visibility = View.GONE
            (item.getChildAt(2) as ImageView).visibility = if (index == typeList.indexOf(bean)) View.VISIBLE else View.GONE
            // The click lambda below captures this variable, so a later change from the network
            // callback takes effect without rebinding the listener.
            var clickable = true
            if (payType==PayApplyTypeDialog.PayType.SINGLEPAY)
            {
                clickable = true
                (item.getChildAt(1) as TextView).setTextColor(context.resources.getColor(R.color.color_main_text_color))
            }else{
                // In multi pay mode a row whose toAddress is set is never enabled, because no
                // request is made for it.
                clickable = false
                // Without a target address the item stays selectable only when the wallet type is "C"
                if (StringUtils.isEmpty(bean.toAddress)) {
                    EasyHttp.get(BaseHost.WALLET_DETAIL)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .params("walletId", bean.walletId.toString())
                        .execute(
                            JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    when (data.optString("type")) {

                                        "C" -> {
                                            clickable = true
                                            (item.getChildAt(1) as TextView).setTextColor(
                                                context.resources.getColor(R.color.color_main_text_color)
                                            )
                                        }

                                        else -> {
                                            clickable = false
                                            (item.getChildAt(1) as TextView).setTextColor(
                                                context.resources.getColor(R.color.color_661F211F)
                                            )
                                        }
                                    }
                                }

                                // A failed lookup changes nothing, so the row stays disabled with
                                // its default text color.
                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                }
                            }))
                }
            }
            item.clickWithDebounce {
                if (!clickable)
                    return@clickWithDebounce
                Log.d("changeCoin", "onCreate: click")
                // indexOf returns the first equal element, so with duplicate beans the reported
                // index and the check mark both follow the first match.
                listener.onSelect(typeList.indexOf(bean))
                dismiss()
            }
            findViewById<LinearLayout>(R.id.teamList).addView(item)
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_invite_list
    }

    /**
     * Receives the position in typeList of the picked row.
     */
    interface OnSelectListener{
        fun onSelect(index: Int)
    }
}
