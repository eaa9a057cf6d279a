/*
 * Lists saved login accounts in a dialog and marks the one whose userId matches the current user
 * stored in MMKV under currentUser. Tapping a row dismisses the dialog and hands that
 * CurrentUserBean to listener. The trash icon asks for confirmation, then removes the account from
 * userList, from its private key entry and from the user database, and also clears the
 * current-user setting if that account is active. userList is the caller's list and is changed in
 * place, and addItem rebuilds every row from it after each delete.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.LoginActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.CurrentUserBean
import com.my.data.db.UserDBUtils
import com.my.data.util.EasyHttpUtils
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil

class LoginUserListDialog(
        context: Context
        , var userList:ArrayList<CurrentUserBean>
        , var listener: (CurrentUserBean) -> Unit)
    :BaseDialog(context) {

    /**
     * When this is null, no row gets the signed marker; it is also set to null when the active
     * account is deleted.
     */
    var currentUserBean: CurrentUserBean? = GsonUtil.GsonToBean(MMKVUtils.getString("currentUser"), CurrentUserBean::class.java)
    override fun setLayoutResId(): Int {
        return R.layout.dialog_loginuser_list
    }

    override fun initView(view: View) {
        addItem()
        clickLisenter()
    }


    /**
     * 添加用户
     */
    private fun addItem() {
        // Old rows are cleared first, so calling this again after a delete does not duplicate
        // entries.
        findViewById<LinearLayout>(R.id.llUserList).removeAllViews()
        for (it in userList){
            // Inflated with attachToRoot false, so the view comes back unattached and is added
            // explicitly at the end of the loop.
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_loginuser_item,
                findViewById<LinearLayout>(R.id.llUserList), false)
            val taka: TeamAvaterView = view.findViewById(R.id.taka)
            val userActive: ImageView = view.findViewById(R.id.userActive)
            val tvUserName: TextView = view.findViewById(R.id.tvUserName)
            val tvUserEmail: TextView = view.findViewById(R.id.tvUserEmail)
            val imgDel: ImageView = view.findViewById(R.id.imgDel)
            if (currentUserBean != null && currentUserBean!!.userId == it.userId){
                userActive.setImageResource(R.drawable.light_signed_imported)
            } else {
                userActive.setImageResource(R.drawable.light_signed_not_imported)
            }

            it.nickName?.let { name->
                tvUserName.text = name
                // The avatar gets the first character as its initial, e.g. Alice gives A; an empty
                // name leaves the avatar unset.
                if (name.isNotEmpty()) {
                    taka.setData(it.profilePhoto, name.substring(0, 1))
                }
            }

            // displayEmail is used when it is non-empty, otherwise the raw email; when both are
            // absent the field is left untouched.
            if (TextUtils.isEmpty(it.displayEmail)){
                it.email?.let { email->
                    tvUserEmail.text = email
                }
            } else {
                tvUserEmail.text = it.displayEmail
            }

            //删除
            imgDel.clickWithDebounce {
                CommonWarnCancelDialog(context, context.getString(R.string.str_confirm_delete), context.getString(R.string.str_del_account_info)
                    , R.drawable.ic_trash_can_line_basis_eb146e, object: CommonWarnCancelDialog.OnComfirmClickListener{
                        override fun onConfirm() {
                            // Removal comes before addItem so the rebuilt list no longer contains
                            // this account; when none are left the dialog closes instead of
                            // showing an empty list.
                            userList.remove(it)
                            it.email?.let { email ->
                                MMKVUtils.putString(EasyHttpUtils.privateUserKey(email), null)
                            }
                            if (userList.size == 0){
                                dismiss()
                            } else {
                                addItem()
                            }
                            UserDBUtils.deleteUser(it)
                            // The cached bean and the stored current user are reset only when the
                            // deleted account is the active one.
                            if (currentUserBean != null && currentUserBean!!.userId == it.userId){
                                currentUserBean = null
                                UserUtils.setCurrentUser("")
                            }
                            ToastUtils.showToast(context.getString(R.string.str_remove_login_record))
                        }
                    }).show()
            }

            // Dismisses first, then invokes listener with the bean for this row.
            view.clickWithDebounce { // Login account
                dismiss()
                listener?.invoke(it)
            }
            //添加
            findViewById<LinearLayout>(R.id.llUserList).addView(view)
        }
    }

    /**
     * 点击监听
     */
    private fun clickLisenter() {
        findViewById<LinearLayout>(R.id.llNewAcount).clickWithDebounce {
            dismiss()
            val intent = Intent(context, LoginActivityBrivovik::class.java)
            context!!.startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.close).clickWithDebounce {
            dismiss()
        }
    }



}
