/*
 * Shows the current user's name, email and avatar in a large header and a compact copy of it, and
 * opens settings screens or a dialog from debounced taps. initViews registers the fragment with
 * the default EventBus, binds the user once and wires the click handlers. It also ties the compact
 * header's visibility to the scroll position, measured against the large header's height. onEvent
 * reruns the same binding through onChange when certain event codes arrive on the main thread.
 */
package com.brivovik.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.widget.NestedScrollView

import com.brivovik.R
import com.brivovik.activity.AboutUSActivityBrivovik
import com.brivovik.activity.EditInfoActivityBrivovik
import com.brivovik.activity.LanguageActivityBrivovik
import com.brivovik.activity.OnlineDeviceActivityBrivovik
import com.brivovik.activity.RateActivityBrivovik
import com.brivovik.activity.SecureSettingActivityBrivovik
import com.brivovik.base.BrivovikBaseFragment
import com.brivovik.dialog.AppearanceDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.UdunEvent
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_user_center.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCenterFragmentBrivovik : BrivovikBaseFragment() {



    override fun getLayoutId(): Int {
        return R.layout.fragment_user_center
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // EventBus throws if an already registered subscriber registers again, so the check lets
        // initViews run again after the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Copies only when a user exists and the email is non-empty; otherwise the tap does
        // nothing and shows no toast.
        copy_email.clickWithDebounce {
            val u = UserUtils.getCurrentUser()
            if(u != null && !StringUtils.isEmpty(u.email)) {
                CommonUtils.copyText(requireContext(), u.email)
                ToastUtils.showToast(getString(R.string.str_copy_success))
            }
        }


        // Fills the large and compact headers with the same values; with no current user these
        // views are left untouched.
        val u = UserUtils.getCurrentUser()
        if (u != null) {
            user_name.text = u.getNickName()
            user_name_small.text = u.getNickName()
            user_email.text = u.displayEmail
            user_email_small.text = u.displayEmail
            ucAvater.setData(u.getProfilePhoto(), UserUtils.getCurrentUser().getNickName())
        }
        account_safe.clickWithDebounce {
            requireContext().startActivity(
                Intent(
                    context,
                    SecureSettingActivityBrivovik::class.java
                )
            )
        }
        // Unlike the other screens, this one is started for a result with request code 2000, but
        // onActivityResult below only passes the result to the superclass.
        language.clickWithDebounce {
            startActivityForResult(
                Intent(
                    context,
                    LanguageActivityBrivovik::class.java
                ), 2000
            )
        }
        rate.clickWithDebounce {
            requireContext().startActivity(
                Intent(
                    context,
                    RateActivityBrivovik::class.java
                )
            )
        }

        appearence.clickWithDebounce {
            AppearanceDialog(requireContext()).show()
        }
        loginedDevice.clickWithDebounce {
            requireContext().startActivity(
                Intent(
                    context,
                    OnlineDeviceActivityBrivovik::class.java
                )
            )
        }

        about.clickWithDebounce {
            requireContext().startActivity(
                Intent(
                    context,
                    AboutUSActivityBrivovik::class.java
                )
            )
        }
        ucAvater.clickWithDebounce() {
            requireContext().startActivity(
                Intent(
                    context,
                    EditInfoActivityBrivovik::class.java
                )
            )
        }

        // Height of the large header, measured once it has been laid out
        var height = 0
        // post delays the read until after layout, because measuredHeight is still 0 inside
        // initViews; until the Runnable runs, height is 0 and the show threshold below is -10.
        topLayout.post(Runnable {
            height = topLayout.measuredHeight
            Log.d("scrollView", "onScrollChange: height = $height")
        })

        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            Log.d("scrollView", "onScrollChange: scrollY = $scrollY, oldScrollY = $oldScrollY")
            // Shows the compact header on a downward scroll within 10 px of the header's height,
            // e.g. with height 300 it appears once scrollY reaches 290 while increasing.
            if (scrollY >= height - 10 && scrollY > oldScrollY) {
                smallUserInfo.visibility = View.VISIBLE
            }
            // Hides it only on an upward scroll within 10 px of the top; between the two
            // thresholds the visibility stays as it was.
            if (scrollY <= 10 && scrollY < oldScrollY) {
                smallUserInfo.visibility = View.INVISIBLE
            }
        })

    }


    /**
     * Repeats the binding from initViews so the headers follow changed user data; it touches
     * views, which works because onEvent is delivered on the main thread.
     */
    fun onChange(){
        val u = UserUtils.getCurrentUser()
        if (u != null) {
            user_name.text = u.getNickName()
            user_name_small.text = u.getNickName()
            user_email.text = u.displayEmail
            user_email_small.text = u.displayEmail
            ucAvater.setData(u.getProfilePhoto(), UserUtils.getCurrentUser().getNickName())
        }
    }
    override fun onDestroyView() {
        // The header views go away with the view; initViews registers again when it is recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Only codes 1024 and 1007 refresh the headers; every other UdunEvent is ignored.
        if (udunEvent.eventCode == 1024 || udunEvent.eventCode == 1007) {
            onChange()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


}
