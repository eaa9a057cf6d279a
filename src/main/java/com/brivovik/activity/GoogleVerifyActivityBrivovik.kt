package com.brivovik.activity

import android.os.Bundle
import android.widget.Button
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce

/**
 * Intro screen. Opens GoogleSecretActivityBrivovik without the "change" extra, so the first-bind
 * branch runs there.
 */
class GoogleVerifyActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_verify)
        initView()
    }

    private fun initView() {
        findViewById<Button>(R.id.getSecret).clickWithDebounce {
            showActivity(GoogleSecretActivityBrivovik::class.java)
        }
    }
}
