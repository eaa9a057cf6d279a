/*
 * Offers account actions for the current user: logging out and opening the profile editor. The
 * header shows the user's displayEmail, falling back to email when that is empty. Logout goes
 * through a confirmation dialog, then a PUT request to the logout endpoint. On success it finishes
 * the activities through ActivityManage and opens the login screen. On failure it only shows the
 * server's error message.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.ConventionLoginActivityBrivovik
import com.brivovik.activity.EditInfoActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class UserInfoMoreDialog(context: Context) : BaseDialog(context) {
    override fun initView(view: View?) {
        var nickName = UserUtils.getCurrentUser().displayEmail
        var email = UserUtils.getCurrentUser().email
        findViewById<TextView>(R.id.userEmail).text = if (TextUtils.isEmpty(nickName)) email else nickName
        findViewById<RelativeLayout>(R.id.logout).clickWithDebounce {
            // This dialog closes before the confirmation appears, so cancelling the confirmation
            // leaves neither dialog on screen.
            dismiss()
            // The nested callbacks below use this local copy to build the warning and to start the
            // login activity.
            var context = context
            CommonWarnDialog(
                context,
                context.getString(R.string.str_logout_current),
                if (TextUtils.isEmpty(nickName)) email else nickName,
                R.drawable.about_a_line_basis_3x,
                object : CommonWarnDialog.OnComfirmClickListener {
                    override fun onConfirm() {
                        EasyHttp.put(BaseHost.LOGOUT)
                            .baseUrl(BaseHost.BASE_URL)
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    ActivityManage.finishAll()
                                    context.startActivity(
                                        Intent(
                                            context,
                                            ConventionLoginActivityBrivovik::class.java
                                        )
                                    )
                                }

                                override fun onFail(
                                    errCode: String?,
                                    errorMsg: String?,
                                    data: JSONObject?
                                ) {
                                    ToastUtils.showToast(errorMsg)
                                }
                            }))
                    }

                }).show()
        }

        findViewById<LinearLayout>(R.id.changeName).clickWithDebounce {
            // As with logout, the menu closes before navigating, so it is not left open behind the
            // editor.
            dismiss()
            context.startActivity(Intent(context, EditInfoActivityBrivovik::class.java))
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_user_info_more
    }
}
