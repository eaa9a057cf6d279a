/*
 * Fragment that inflates fragment_application and only runs its parent's initViews.
 */
package com.brivovik.fragment

import android.os.Bundle

import com.brivovik.R
import com.brivovik.base.BrivovikBaseFragment

class ApplicationFragmentBrivovik : BrivovikBaseFragment() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

    }

    /**
     * The parent uses this id to choose the inflated layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_application
    }

}
