/*
 * Shows the current user's security settings, with their email and links to screens that change
 * the email, the password and the Google binding. The Google row always shows the bound label. An
 * EventBus subscriber refreshes the email text when an event with code 1007 arrives, so a change
 * made on the email screen shows here without reopening this one.
 */
package com.brivovik.activity

import android.os.Bundle
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.UdunEvent
import com.my.data.util.UserUtils
import kotlinx.android.synthetic.main.activity_secure_setting.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description  设置-安全设置
 */
class SecureSettingActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secure_setting)
        titlebar.setTitle(getString(R.string.str_safe_setting))
        email.text = UserUtils.getCurrentUser().getDisplayEmail()
        google_bind.text = getString(R.string.str_binded)
        change_email.clickWithDebounce {
            showActivity(ChangeEmailActivityBrivovik::class.java)
        }
        change_pwd.clickWithDebounce {
            showActivity(ChangePwdActivityBrivovik::class.java)
        }
        change_google.clickWithDebounce {
            showActivity(ChangeGoogleActivityBrivovik::class.java)
        }

    }

    /**
     * MAIN thread mode lets the handler set view text directly, and any other event code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        when (udunEvent.eventCode) {
            // 邮箱修改成功后刷新显示
            1007 -> {
                email.setText(UserUtils.getCurrentUser().getDisplayEmail())
            }
        }
    }
}
