/*
 * Shows a selectable list of applicants fetched from the server, for filtering cooperative records
 * by who started them. When the dialog view is set up, a GET to the applyer endpoint on the
 * current user's base URL returns a JSON array. On success an extra "All" entry with user id 0 is
 * put first, and one row per entry is inflated into the dataList container. Tapping a row
 * dismisses the dialog and hands that entry to the listener. The row matching selectedApplyerId
 * shows the selected mark, or the "All" row when that id is empty.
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
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.CoorperateApplyerBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray

/**
 * Two-thirds of the screen height is passed to BaseDialog, e.g. 1280 for a 1920-pixel screen;
 * selectedApplyerId is compared as text against each entry's userId.
 */
class CoorperateFilterStarterDialog(
    context: Context,
    private val selectedApplyerId: String,
    var listener: OnFilterSecleteListener
) : BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {
    /**
     * Filled only inside the success callback; initView assigns an empty list first so the
     * lateinit field is set before the request returns.
     */
    private lateinit var starterList: ArrayList<CoorperateApplyerBean>
    override fun initView(view: View) {
        starterList = ArrayList()
        EasyHttp.get(BaseHost.COORPERATE_ALL_APPLYER)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val list = GsonUtil.jsonToList(
                        data.toString(),
                        CoorperateApplyerBean::class.java
                    )
                    // Synthetic first entry; userId 0 is what the selection check treats as "All"
                    // when no applicant id was passed in.
                    val bean = CoorperateApplyerBean()
                    bean.userName = context.getString(R.string.str_all)
                    bean.userId = 0
                    starterList.clear()
                    starterList.add(bean)
                    starterList.addAll(list)

                    for (bean in starterList) {
                        // Inflated against dataList with attachToRoot false, so the row gets that
                        // container's layout params but is added explicitly at the end of the
                        // loop.
                        val item = LayoutInflater.from(context).inflate(
                            R.layout.layout_staff_manage_item,
                            findViewById(R.id.dataList),
                            false
                        )
                        val avator = item.findViewById<TeamAvaterView>(R.id.avator)
                        val name = item.findViewById<TextView>(R.id.name)
                        val email = item.findViewById<TextView>(R.id.email)
                        val selected = item.findViewById<ImageView>(R.id.selected)
                        avator.setData(bean.profilePhoto, bean.userName)
                        name.text = bean.userName
                        email.text = bean.displayEmail

                        // Example: selectedApplyerId "42" marks only the entry whose userId prints
                        // as "42"; an empty id marks only the userId 0 entry, which is the
                        // synthetic "All" row.
                        if ((!StringUtils.isEmpty(selectedApplyerId) && selectedApplyerId.equals(bean.userId.toString()))
                            || (StringUtils.isEmpty(selectedApplyerId) && bean.userId.toInt() == 0)
                        ) {
                            selected.visibility = View.VISIBLE
                        } else {
                            selected.visibility = View.GONE
                        }

                        // Rows without an email collapse that line instead of leaving a blank gap.
                        if (StringUtils.isEmpty(bean.displayEmail)) {
                            email.visibility = View.GONE
                        } else {
                            email.visibility = View.VISIBLE
                        }

                        // The dialog is dismissed before the callback runs, so the listener
                        // receives the chosen bean after the list is gone.
                        item.clickWithDebounce {
                            dismiss()
                            listener?.onSelect(bean)
                        }

                        findViewById<LinearLayout>(R.id.dataList).addView(item)
                    }
                }

                // On failure no rows are added and only the server's message is shown.
                override fun onFail(errCode: String, errorMsg: String, data: JSONArray) {
                    ToastUtils.showToast(errorMsg)

                }

            }))

        // The title is set synchronously, before the request has answered.
        findViewById<TextView>(R.id.filterName).text =
            context.getString(R.string.str_filter_applyer)

    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_coorperate_filter
    }

    interface OnFilterSecleteListener {
        fun onSelect(
            result: CoorperateApplyerBean
        )
    }


}
