package com.brivovik.activity

import android.os.Bundle
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.databinding.ActivityApplicationListBinding

/**
 * The applications page of the work station. Its layout holds only static content.
 */
class ApplicationListActivityBrivovik : BrivovikBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityApplicationListBinding.inflate(layoutInflater).root)
    }
}
