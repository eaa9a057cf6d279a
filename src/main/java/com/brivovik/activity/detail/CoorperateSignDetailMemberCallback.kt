/*
 * Joins the tuserName of every staff entry in the JSON array into one line and writes it into the
 * member view. Failure leaves the view unchanged.
 */
package com.brivovik.activity.detail

import android.widget.TextView
import com.brivovik.R
import com.my.data.bean.TeamStaffBean
import com.my.data.http.JSONArrayCallBack
import com.my.mvvmhabit.utils.gson.GsonUtil
import org.json.JSONArray

class CoorperateSignDetailMemberCallback : JSONArrayCallBack.HttpInterface {
    constructor(activity: CoorperateSignDetailActivityBrivovik) : super() {
        this.activity = activity
    }

    private val activity: CoorperateSignDetailActivityBrivovik

    override fun onSuccess(data: JSONArray) {
        val userList = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)
        val size: Int = userList.size
        var members: String = ""
        var index: Int = 0
        while (index < size) {
            val user: TeamStaffBean? = userList.get(index)
            members = (members + user?.tuserName)
            // The separator string is added after every entry but the last. For users A, B and C
            // the result is A, sep, B, sep, C; one user gets no separator, and an empty array
            // gives an empty string.
            if (index != userList.size - 1) {
                members = (members + activity.getString(R.string.str_name003))
            }
            index++
        }
        activity.findViewById<TextView>(R.id.tv_wallet_member).setText(members)
    }

    override fun onFail(code: String?, msg: String?, data: JSONArray?) {
    }
}
