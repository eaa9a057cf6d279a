/*
 * Bridges an androidx Observer to the activity's static onSignStateChanged. It captures fourteen
 * values at construction and passes them unchanged with each emitted value.
 */
package com.brivovik.activity.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class CoorperateSignDetailStateObserver(private val activity: CoorperateSignDetailActivityBrivovik, private val coin: String, private val rate: Double, private val status: Int, private val items: java.util.ArrayList<*>, private val records: java.util.ArrayList<*>, private val selected: Ref.ObjectRef<*>, private val extras: java.util.ArrayList<*>, private val target: Ref.ObjectRef<*>, private val staffs: java.util.ArrayList<*>, private val nodes: java.util.ArrayList<*>, private val amount: Double, private val label: String, private val fee: Double) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The emitted value is cast to Boolean, so a null or non-Boolean value throws here instead
        // of reaching the activity.
        CoorperateSignDetailActivityBrivovik.onSignStateChanged(activity, coin, rate, status, items, records, selected, extras, target, staffs, nodes, amount, label, fee, value as Boolean)
    }
}
