/*
 * Data-binding adapters let layout XML attach BindingCommand objects to focus changes, clicks and
 * Switch toggles. Each adapter installs a listener that passes the event's value, or nothing for
 * clicks, to the command and skips the call when the command is null.
 */
package com.taltalix.github.util

import android.view.View
import android.widget.Switch
import androidx.databinding.BindingAdapter
import com.jakewharton.rxbinding2.view.RxView
import com.my.mvvmhabit.binding.command.BindingCommand
import java.util.concurrent.TimeUnit

@BindingAdapter("onFocusChangeCommand")
fun onFocusChangeCommand(view: View, onFocusChangeCommand: BindingCommand<Boolean>?) {
    view.setOnFocusChangeListener { _, hasFocus ->
        onFocusChangeCommand?.run {
            execute(hasFocus)
        }
    }
}

// Clicks are throttled to one per second unless isThrottleFirst is set
@BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
fun onClickCommand(view: View?, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
    // With requireAll false, a layout that omits isThrottleFirst passes false, so the throttled
    // branch is the default.
    if (isThrottleFirst) {
        // view!! throws if the binding supplies a null view.
        RxView.clicks(view!!).subscribe {
            clickCommand?.run {
                execute()
            }
        }
    } else {
        // throttleFirst lets the first click through and drops any others for the next second.
        RxView.clicks(view!!).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            clickCommand?.run {
                execute()
            }
        }
    }
}

@BindingAdapter(value = ["onSwitchCommand"], requireAll = false)
fun onSwitchCommand(s: Switch?, onSwitchCommand: BindingCommand<Boolean>?) {
    s?.setOnCheckedChangeListener { _, isChecked ->
        onSwitchCommand?.run {
            execute(isChecked)
        }
    }
}
