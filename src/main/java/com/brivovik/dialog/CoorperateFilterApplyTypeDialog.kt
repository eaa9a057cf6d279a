/*
 * Shows a dialog two thirds of the screen tall that lists apply types from the server and hands
 * the tapped one to a listener. initView sends a GET request to PAY_APPLY_LIST at the user's
 * current base URL and sets the title at once, without waiting for the reply. On success the
 * callback rebuilds typeList with a synthetic "all" entry first, then inflates one row per entry
 * into dataList. On failure it only shows a toast.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.PayApplyBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray

class CoorperateFilterApplyTypeDialog(
    context: Context,
    val selectedTypeId: String,
    var listener: OnFilterSecleteListener
) : BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {

    /**
     * Assigned at the start of initView, before the request is sent, so the asynchronous callback
     * always finds it initialised.
     */
    private lateinit var typeList: ArrayList<PayApplyBean>

    override fun setLayoutResId(): Int {
        return R.layout.dialog_coorperate_filter
    }

    override fun initView(view: View) {
        typeList = ArrayList()

        //获取申请类型列表
        val dataCallBack = JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
            override fun onSuccess(data: JSONArray) {
                val list = GsonUtil.jsonToList(data.toString(), PayApplyBean::class.java)
                // The "all" entry uses categoryId 0 and an empty processDefId, so a listener
                // receiving it can tell it apart from a server category.
                val all = PayApplyBean()
                all.categoryName = context.getString(R.string.str_all)
                all.processDefId = ""
                all.categoryId = 0
                // Clearing first keeps the "all" entry single and first if onSuccess runs more
                // than once.
                typeList.clear()
                typeList.add(all)
                typeList.addAll(list)

                // Existing rows are dropped so the container mirrors typeList exactly.
                findViewById<LinearLayout>(R.id.dataList).removeAllViews()
                //显示类型列表
                typeList.forEach {
                    val addView = LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_filter_item,
                            findViewById<LinearLayout>(R.id.dataList),
                            false
                        ) as LinearLayout

                    val typeName = addView.findViewById<TextView>(R.id.typeName)
                    // The tick is shown when categoryId, as a string, equals selectedTypeId. With
                    // an empty selectedTypeId, only the entry with categoryId 0 gets the tick. For
                    // example, "12" ticks the category 12 row, and "" ticks the "all" row.
                    val check = addView.findViewById<ImageView>(R.id.ivChecked)

                    //选中状态
                    if ((!StringUtils.isEmpty(selectedTypeId) && it.categoryId.toString() == selectedTypeId) || (StringUtils.isEmpty(
                            selectedTypeId
                        ) && it.categoryId == 0L)
                    ) {
                        check.visibility = View.VISIBLE
                    } else {
                        check.visibility = View.INVISIBLE
                    }

                    typeName.text = it.categoryName

                    // The dialog closes before the chosen bean goes to the listener.
                    addView.clickWithDebounce {
                        dismiss()
                        if (listener != null) {
                            listener.onSelect(it)
                        }
                    }

                    findViewById<LinearLayout>(R.id.dataList).addView(addView)
                }
            }

            // On failure the server message is shown and the rows stay as they were.
            override fun onFail(code: String, msg: String, data: JSONArray) {
                ToastUtils.showToast(msg)
            }
        })

        EasyHttp.get(BaseHost.PAY_APPLY_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(dataCallBack)

        findViewById<TextView>(R.id.filterName).text = context.getString(R.string.str_name132)

    }

    /**
     * Receives the selected bean, including the synthetic "all" entry.
     */
    interface OnFilterSecleteListener {
        fun onSelect(result: PayApplyBean);
    }
}
