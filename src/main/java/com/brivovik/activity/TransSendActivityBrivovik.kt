package com.brivovik.activity

import com.brivovik.base.BrivovikBaseActivity

/**
 * Declares no members of its own; everything comes from BrivovikBaseActivity.
 */
class TransSendActivityBrivovik : BrivovikBaseActivity()
