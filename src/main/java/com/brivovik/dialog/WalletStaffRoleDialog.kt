/*
 * Shows one staff member's email, name, avatar and wallet privileges in a dialog, and lets a
 * permitted user edit and save those privileges. On open, initView fills the header and calls
 * getRoleData, which fetches the member's privileges for walletId and lists them read-only through
 * updateAuthority. Pressing the edit icon sets changeMode and reloads. getRoleData then also
 * fetches the wallet's full privilege list and passes both lists to changeAuthority, which builds
 * checkbox rows and keeps changeAuthorityData in step with them. The save button sends
 * changeAuthorityData and dismisses the dialog on success.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.WalletBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.LanguageUtil
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray
import org.json.JSONObject

/**
 * staff is the member being shown, privs are the current user's wallet privileges checked before
 * editing, and userOperate decides whether the edit icon can appear at all.
 */
class WalletStaffRoleDialog(    //钱包人员
    context: Context,
     var staff: TeamStaffBean,
     var privs: List<WalletBean.Privs>,
     var walletId:Long,
    var userOperate:Boolean
) : BaseDialog(context, CommonUtils.getScreenHeight()) {
    /**
     * Chooses which branch getRoleData takes on success. It starts false for the read-only load
     * and is only ever set to true, by the edit icon.
     */
    private var changeMode = false
    /**
     * Set at the start of initView, before the first getRoleData call, so both row builders can
     * use it.
     */
    private lateinit var languageUtil: LanguageUtil
    /**
     * Privilege ids sent on save. This list is cleared each time changeAuthority rebuilds the
     * rows. The edit icon is hidden after the first press.
     */
    private val changeAuthorityData = arrayListOf<Int>()
    override fun setLayoutResId(): Int {
        return R.layout.dialog_project_staff_role
    }

    override fun initView(view: View) {
        languageUtil = LanguageUtil()
        findViewById<TextView>(R.id.staffEmail).text = staff.displayEmail
        findViewById<TextView>(R.id.staffName).text = staff.tuserName
        // An empty name is passed to the avatar as an empty string rather than as the raw value.
        if (TextUtils.isEmpty(staff.tuserName)){
            findViewById<TeamAvaterView>(R.id.staffAvater).setData(staff.profilePhoto,"")
        }else{
            findViewById<TeamAvaterView>(R.id.staffAvater).setData(staff.profilePhoto,staff.tuserName)
        }
        // The edit icon needs both the userOperate flag and a member other than the signed-in
        // user, so nobody can edit their own privileges here.
        if (userOperate&&staff.userId != UserUtils.getCurrentUser().userId){
            findViewById<ImageView>(R.id.gotoEdit).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.gotoEdit).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.gotoEdit).clickWithDebounce {
            // Showing the icon is not enough: the current user's privs must also contain the
            // user-operate permission, otherwise only a toast appears and the mode does not
            // change.
            if (!AuthorityConstant.containsWalletPrivs(privs, "wallet:user:operate")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            findViewById<ImageView>(R.id.gotoEdit).visibility = View.GONE
            findViewById<TextView>(R.id.change).visibility = View.VISIBLE
            changeMode = true
            // The reload runs with changeMode already true, so this request takes the editable
            // branch.
            getRoleData(staff.userId.toString())
        }
        findViewById<TextView>(R.id.change).clickWithDebounce {
            //保存授权
            val jsonArray = JSONArray()
            // Copies the selected ids in their current order into the JSON array sent as privIds.
            for (i in 0 until changeAuthorityData.size) {
                jsonArray.put(changeAuthorityData[i])
            }
            val jsonObject = JSONObject()
            jsonObject.put("privIds", jsonArray)
            jsonObject.put("walletId", walletId)
            jsonObject.put("userId", staff.userId)
            // Sends a PUT with a JSON body holding privIds, walletId and userId to the current
            // user's base URL. The dialog closes only on success and stays open on failure, with
            // the server message shown.
            EasyHttp.put(BaseHost.WALLET_CHANGE_AUTHORITY).baseUrl(UserUtils.getCurrentUrl()).headers("Content-Type", "application/json").upJson(jsonObject.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    ToastUtils.showToast(context.getString(R.string.str_change_success))
                    dismiss()
                }

                override fun onFail(codeOrErrorCode: String?, message: String?, data: JSONObject) {
                    ToastUtils.showToast(message)
                }

            }))
        }
        // First load, with changeMode still false, so the privileges are shown without checkboxes.
        getRoleData(staff.userId.toString())
    }

    private fun getRoleData(userId: String) {
        // Edit mode makes two requests in a chain: first the member's privileges, then the
        // wallet's full list. The two lists meet only inside the inner callback.
        EasyHttp.get(BaseHost.WALLET_USER_AUTHORITY).baseUrl(UserUtils.getCurrentUrl()).params("walletId", walletId.toString()).params("userId", userId).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
            override fun onSuccess(data: JSONArray) {
                val parseArray = GsonUtil.jsonToList(data.toString(), CurrentTeamBean.PrivPerms::class.java)
                if (changeMode) {
                    //授权
                    EasyHttp.get(BaseHost.WALLET_AUTHORITY).baseUrl(UserUtils.getCurrentUrl()).params("walletId", walletId.toString()).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                        override fun onSuccess(data: JSONArray) {
                            val project = GsonUtil.jsonToList(data.toString(), CurrentTeamBean.PrivPerms::class.java)
                            changeAuthority(parseArray, project)
                        }

                        override fun onFail(codeOrErrorCode: String?, message: String?, data: JSONArray) {
                            ToastUtils.showToast(message)
                        }

                    }))

                } else {
                    //不授权
                    updateAuthority(parseArray)
                }
            }

            override fun onFail(codeOrErrorCode: String?, message: String?, data: JSONArray) {
                ToastUtils.showToast(message)
            }

        }))
    }

    private fun updateAuthority(parseArray: List<CurrentTeamBean.PrivPerms>?) {
        findViewById<LinearLayout>(R.id.authorityList).removeAllViews()
        if (parseArray != null) {
            for (i in parseArray.indices) {
                // Inflating with the list as parent but without attaching it gives the row the
                // list's layout params. It is then added explicitly below.
                val layout = LayoutInflater.from(context).inflate(R.layout.layout_team_authority_item, findViewById(R.id.authorityList), false) as RelativeLayout
                // The row's first child is expected to be its name label.
                val name = layout.getChildAt(0) as TextView
                name.text = languageUtil.getTranslateText(parseArray[i].privName)
                findViewById<LinearLayout>(R.id.authorityList).addView(layout)
            }
        }
    }

    internal fun changeAuthority(parseArray: List<CurrentTeamBean.PrivPerms>, project: List<CurrentTeamBean.PrivPerms>?) {
        findViewById<LinearLayout>(R.id.authorityList).removeAllViews()
        changeAuthorityData.clear()
        if (project != null) {
            for (i in project.indices) {
                val layout = LayoutInflater.from(context).inflate(R.layout.layout_team_authority_item, findViewById(R.id.authorityList), false) as RelativeLayout
                val name = layout.getChildAt(0) as TextView
                name.text = languageUtil.getTranslateText(project[i].privName)
                val obtained = layout.findViewById<ImageView>(R.id.authorityObtained)
                val changed = layout.findViewById<CheckBox>(R.id.authorityChange)
                obtained.visibility = View.GONE
                changed.visibility = View.VISIBLE
                // Membership uses List.contains, so whether a box starts checked depends on how
                // PrivPerms defines equality.
                changed.isChecked = parseArray.contains(project[i])
                if (changed.isChecked) {
                    changeAuthorityData.add(project[i].id)
                }
                // The listener is attached after the initial state is set, so the initial check is
                // not recorded twice. Later toggles add or remove the id.
                changed.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        changeAuthorityData.add(project[i].id)
                    } else {
                        changeAuthorityData.remove(project[i].id)
                    }
                }
                // The base privilege is locked on. Because the listener is already attached,
                // forcing an unchecked box to true fires it and adds the id, so the base id always
                // ends up in changeAuthorityData once.
                if ("wallet:base" == project[i].perms) {
                    changed.isClickable = false
                    changed.isChecked = true
                } else
                    changed.isClickable = true
                findViewById<LinearLayout>(R.id.authorityList).addView(layout)
            }
        }
    }
}
