/*
 * Profile screen that shows the current user's name, email and avatar. It opens a settings page or
 * dialog for each row of mine_action, and redraws the header when certain EventBus events arrive.
 * The fragment subscribes in initViews and unsubscribes in onDestroy. onEvent only calls onChange
 * while a view exists, because every view lookup goes through requireView.
 */
package com.brivovik.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.brivovik.R
import com.brivovik.activity.AboutUSActivityBrivovik
import com.brivovik.activity.LanguageActivityBrivovik
import com.brivovik.activity.OnlineDeviceActivityBrivovik
import com.brivovik.activity.RateActivityBrivovik
import com.brivovik.activity.SecureSettingActivityBrivovik
import com.brivovik.base.BrivovikBaseFragment
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.AppearanceDialog
import com.brivovik.dialog.UserInfoMoreDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.UdunEvent
import com.my.data.util.UserUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragmentBrivovik : BrivovikBaseFragment() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so this guard lets initViews run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // With no current user the header keeps whatever the layout defines.
        UserUtils.getCurrentUser()?.let {
            requireView().findViewById<TextView>(R.id.user_name).text = it.nickName
            requireView().findViewById<TextView>(R.id.user_email).text = it.displayEmail
            requireView().findViewById<TeamAvaterView>(R.id.uc_avater).setData(it.profilePhoto, UserUtils.getCurrentUser().nickName)

        }
        val childCount =
            requireView().findViewById<LinearLayout>(R.id.mine_action).childCount
        // Each row's action is chosen by its position, not its id. Reordering the children of
        // mine_action changes which screen each one opens, and rows at index 6 or higher get a
        // listener that does nothing.
        for (i in 0 until childCount) {
            val childAt = requireView().findViewById<LinearLayout>(R.id.mine_action).getChildAt(i)
            childAt.clickWithDebounce(action = {
                when (i) {
                    0 -> {
                        requireContext().startActivity(
                            Intent(
                                context, SecureSettingActivityBrivovik::class.java
                            )
                        )
                    }

                    1 -> { // 语言选择
                        val intent = Intent(context, LanguageActivityBrivovik::class.java)
                        // Request code 2000 sends the language screen's result to
                        // onActivityResult, which only calls super.
                        startActivityForResult(intent, 2000)
                    }

                    2 -> { // 设置合法性汇率
                        requireContext().startActivity(
                            Intent(
                                context, RateActivityBrivovik::class.java
                            )
                        )
                    }

                    3 -> { // 主题外观
                        AppearanceDialog(requireContext()).show()
                    }

                    4 -> { // 在线设备
                        requireContext().startActivity(
                            Intent(
                                context, OnlineDeviceActivityBrivovik::class.java
                            )
                        )
                    }

                    5 -> { // 关于我们
                        requireContext().startActivity(
                            Intent(
                                context, AboutUSActivityBrivovik::class.java
                            )
                        )
                    }
                }
            })
        }
        // The whole user_info_more_layout area opens the user info dialog, with the same
        // one-second debounce as the rows.
        val layout = requireView().findViewById<LinearLayout>(R.id.user_info_more_layout)
        layout.clickWithDebounce(action = {
            UserInfoMoreDialog(requireContext()).show()
        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Repeats the header binding from initViews so the name, email and avatar reflect the user
     * data at the time of the event. It needs a live view, or requireView throws.
     */
    fun onChange() {
        UserUtils.getCurrentUser()?.let {
            requireView().findViewById<TextView>(R.id.user_name).text = it.nickName
            requireView().findViewById<TextView>(R.id.user_email).text = it.displayEmail
            requireView().findViewById<TeamAvaterView>(R.id.uc_avater)
                .setData(it.profilePhoto, UserUtils.getCurrentUser().nickName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than when the view is destroyed means events can still arrive
        // after the view is gone, which is why onEvent checks view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so it may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) { //事件接受方法
        // Only codes 1024 and 1007 refresh the header. An event with code 1024 redraws it when the
        // view exists, while any other code, or a missing view, is ignored.
        if (view != null && (udunEvent.eventCode == 1024 || udunEvent.eventCode == 1007)) {
            onChange()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    /**
     * Supplies fragment_mine to the base class, which must inflate it before initViews looks up
     * views by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

}
