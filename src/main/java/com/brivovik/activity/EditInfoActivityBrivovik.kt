/*
 * Shows the signed-in user's nickname, email and avatar and offers rename, avatar change and
 * logout. Profile fields are read from UserUtils.getCurrentUser() in onCreate and read again when
 * an EventBus event with code 1024 arrives, which refreshes the nickname and avatar. Logout first
 * asks for confirmation in CommonWarnDialog and then calls BaseHost.LOGOUT. Only on success does
 * it stop the socket manager, finish all activities and open the login screen.
 */
package com.brivovik.activity

import android.text.TextUtils
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.ProjectRenameDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.socket.BrivovikWsManager
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 修改
 */

class EditInfoActivityBrivovik : BrivovikBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_info)

        findViewById<LinearLayout>(R.id.activityFinish).clickWithDebounce {
            finish()
        }

        // Read once; the logout handler uses this snapshot, while the rename handler reads the
        // current user again on each click.
        val mCurrentUser = UserUtils.getCurrentUser()

        if (mCurrentUser != null){
            findViewById<TextView>(R.id.userNickName).text = mCurrentUser.nickName
            findViewById<TextView>(R.id.userEmail).text = mCurrentUser.displayEmail
            findViewById<TeamAvaterView>(R.id.userAvater).setData(mCurrentUser.profilePhoto,mCurrentUser.nickName)
        }

        findViewById<LinearLayout>(R.id.changeNickName).clickWithDebounce {
            // Reading again on click gives the dialog the latest nickname, and a null user makes
            // the click do nothing.
            val user = UserUtils.getCurrentUser() ?: return@clickWithDebounce
            var name = user.nickName
            ProjectRenameDialog(this,0, name, 2).show()
        }

        findViewById<LinearLayout>(R.id.logout).clickWithDebounce {
            var logoutContent = getString(R.string.str_logout_current)
            // Prefers displayEmail and falls back to email, then to an empty string. Example:
            // displayEmail empty and email set gives email, and a null user gives an empty string
            // because TextUtils.isEmpty(null) is true.
            val email = if (TextUtils.isEmpty(mCurrentUser?.displayEmail)) mCurrentUser?.email ?: "" else mCurrentUser.displayEmail
            CommonWarnDialog(this,logoutContent,email,R.drawable.about_a_line_basis_3x,object : CommonWarnDialog.OnComfirmClickListener{
                override fun onConfirm() {
                    // This call uses BaseHost.BASE_URL, not the per-user URL from
                    // UserUtils.getCurrentUrl().
                    EasyHttp.put(BaseHost.LOGOUT).baseUrl(BaseHost.BASE_URL)
                        .execute(
                            JSONObjectCallBack(object :
                                JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    // The socket is stopped and the activity stack finished before
                                    // the login screen starts, so the login screen opens after the
                                    // old stack has been closed.
                                    BrivovikWsManager.getInstance().stopConnect()
                                    ActivityManage.finishAll()
                                    showActivity(ConventionLoginActivityBrivovik::class.java)
                                }

                                override fun onFail(
                                    code: String?,
                                    msg: String?,
                                    data: JSONObject?
                                ) {
                                    // On failure nothing is cleared, and the user stays signed in
                                    // on this screen.
                                    ToastUtils.showToast(msg)
                                }
                            })
                        )
                }

            }).show()
        }

        findViewById<LinearLayout>(R.id.changeAvatr).clickWithDebounce {
            showActivity(SelectdAvaterActivityBrivovik::class.java)
        }
    }

    /**
     * Only code 1024 is handled: it reads the nickname and avatar again, while the email keeps the
     * value set in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {

        when (udunEvent.eventCode) {

            1024->{
                var mCurrentUser = UserUtils.getCurrentUser()
                if (mCurrentUser != null){
                    findViewById<TextView>(R.id.userNickName).text = mCurrentUser.nickName
                    findViewById<TeamAvaterView>(R.id.userAvater).setData(
                        mCurrentUser.profilePhoto,mCurrentUser.nickName)
                }

            }
        }
    }
}
