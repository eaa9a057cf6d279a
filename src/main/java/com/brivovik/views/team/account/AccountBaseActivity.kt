/*
 * Base activity for the account screens: right after the parent onCreate runs, it marks the
 * window's status bar as translucent, so content can draw beneath it.
 */
package com.brivovik.views.team.account

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.brivovik.base.BaseActivity

/**
 * Account 业务模块的Activty基类
 */
abstract  class AccountBaseActivity: BaseActivity()  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.updateStatusBarUI()
    }

    private fun updateStatusBarUI() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
