/*
 * Entry screen for teams. It fetches pending team invites, sums them up in a styled sentence, and
 * opens the join, create or personal-space screens. The invites fetched by getData are kept in
 * inviteList and passed whole to the join flow, so the join button depends on the last fetch
 * having returned at least one entry. When UserUtils reports no user password, a
 * WalletPwdSetDialog that cannot be cancelled is shown on first entry. A main-thread EventBus
 * handler closes the screen on code 1005.
 */
package com.brivovik.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.brivovik.R
import com.brivovik.activity.main.PersonalSpaceActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.WalletPwdSetDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.TeamUnJoin
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class WalletTeamActivityBrivovik : BrivovikBaseActivity() {

    private var inviteList = arrayListOf<TeamUnJoin>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_team)
        findViewById<Button>(R.id.join_team).clickWithDebounce {
            // The join flow receives every invite plus a starting index of 0. With no invites
            // loaded, including after a failed fetch, only a toast is shown.
            if (inviteList != null && inviteList.size > 0) {
                val bundle = Bundle()
                bundle.putSerializable("list", inviteList as java.io.Serializable)
                bundle.putInt("index", 0)
                showActivity(TeamAuthorityActivityBrivovik::class.java, bundle)
            } else {
                ToastUtils.showToast(getString(R.string.str_no_team_invite))
            }
        }
        findViewById<Button>(R.id.create_team).clickWithDebounce {
            showActivity(CreateTeamActivityBrivovik::class.java)
        }
        findViewById<LinearLayout>(R.id.llMyWallet).clickWithDebounce { showActivity(PersonalSpaceActivityBrivovik::class.java, null) }
        checkUserPwd()
        getData()
    }

    private fun checkUserPwd() {
        if (!UserUtils.userPwdExist()) {
            val dialog = WalletPwdSetDialog(this)
            dialog.setDrag(true)
            // Both cancel paths are turned off, so neither the back key nor a touch outside
            // dismisses the dialog.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    private fun getData() {
        // The list is emptied before the request starts. While the request is in flight, or after
        // it fails, the join button treats the user as having no invites.
        inviteList.clear()
        EasyHttp.get(BaseHost.TEAM_INVITE_LIST)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    if (data.length() > 0) {
                        inviteList.addAll(GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java))
                        val builder = SpannableStringBuilder()
                        builder.append("“")
                        // Joins the team names with 、 inside curly quotes. For teams A and B the
                        // text becomes “A、B” followed by a space, str_etc, a space, the count 2
                        // and str_team_invite_desc.
                        for (i in 0 until data.length()) {
                            builder.append(data.optJSONObject(i).optString("teamName"))
                            if (i != data.length() - 1) {
                                builder.append("、")
                            }
                        }
                        builder.append("” " + getString(R.string.str_etc) + " " + data.length() + getString(R.string.str_team_invite_desc))
                        Log.d("TEAM_INVITE_LIST", "onSuccess: " + builder)

                        //团队名称部分加粗并设置颜色
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD), 0,
                            builder
                                .indexOf(getString(R.string.str_etc) + " " + data.length() + getString(R.string.str_team_invite_desc)),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        // This colour span and the bold span above both run from 0 to the first
                        // occurrence of the suffix text. For “A、B” that is indices 0 to 5: the
                        // quotes, the names and the space after the closing quote. If a team name
                        // itself contains the suffix text, indexOf finds it first and the styling
                        // stops early.
                        builder.setSpan(
                            ForegroundColorSpan(
                                resources
                                    .getColor(R.color.color_main_text_color)
                            ), 0,
                            builder
                                .indexOf(getString(R.string.str_etc) + " " + data.length() + getString(R.string.str_team_invite_desc)),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        findViewById<TextView>(R.id.inviteDesc).text = builder

                    } else {
                        // An empty array shows the fixed str_team_invite_desc2 text and leaves
                        // inviteList empty.
                        findViewById<TextView>(R.id.inviteDesc).text =
                            getString(R.string.str_team_invite_desc2)
                    }

                }

                override fun onFail(errCode: String?, errMsg: String?, data: JSONArray?) {
                    ToastUtils.showToast(errMsg)
                }
            }))
    }
    /**
     * Only code 1005 closes the screen. Every other code is ignored here, such as the 1008 posted
     * after staff are added to a wallet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        val eventCode: Int = udunEvent.eventCode
        if (eventCode == 1005) {
            finish()
        }
    }
}
