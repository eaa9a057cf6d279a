/*
 * Shows a selectable list of three currencies and stores the user's choice with UserUtils as a
 * name and a rate value. onCreate inflates one row per label into root and marks the row whose
 * index matches the saved rate name. It then fetches exchange rates over HTTP. The fetched CNY,
 * USD and HKD values land in rmb, usa and hkd, and a row tap saves the row index as text together
 * with the matching value. changeSelected shows the check icon only on the chosen row by walking
 * every child of root.
 */
package com.brivovik.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_rate.*
import org.json.JSONObject

/**
 * @description  汇率设置
 */
class RateActivityBrivovik : BrivovikBaseActivity() {
    /**
     * These rates stay 0.0 until the exchange-rate request succeeds, so row taps are ignored
     * until then.
     */
    private var rateLoaded = false
    /**
     * The rates follow the row order: index 0 reads rmb, index 1 reads usa, and any other index
     * reads hkd.
     */
    var rmb = 0.00
    var usa = 0.00
    var hkd = 0.00
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate)
        activity_finish.clickWithDebounce {
            finish()
        }
        val inflater = LayoutInflater.from(this)
        val list = arrayListOf(
            getString(R.string.str_rate_china),
            getString(R.string.str_rate_usa),
            getString(R.string.str_rate_hongkong)
        )
        list.forEachIndexed { index, s ->
            val child = inflater.inflate(R.layout.layout_setting_item, root, false) as LinearLayout
            val str = child.getChildAt(1) as TextView
            str.text = s
            child.clickWithDebounce {
                if (!rateLoaded) return@clickWithDebounce
                changeSelected(index)
                when (index) {
                    0 -> {
                        // The saved name is the row index as text, for example "1" for the USD
                        // row, which is what the startup check below compares against.
                        UserUtils.saveCurrentRateName(index.toString())
                        UserUtils.saveCurrentRateValue(rmb)
                    }
                    1 -> {
                        UserUtils.saveCurrentRateName(index.toString())
                        UserUtils.saveCurrentRateValue(usa)
                    }
                    else -> {
                        UserUtils.saveCurrentRateName(index.toString())
                        UserUtils.saveCurrentRateValue(hkd)
                    }
                }
            }
            root.addView(child)
            // This restores the earlier choice when the screen reopens, and it runs after addView
            // so that the row already sits under root.
            if (UserUtils.getCurrentRateName() == index.toString()) {
                changeSelected(index)
            }
        }
        EasyHttp.get(BaseHost.EXCHANGE_RATE).baseUrl(BaseHost.BASE_URL)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // optDouble returns NaN when a key is absent, and that NaN would still be
                    // saved on a later tap.
                    hkd = data.optDouble("HKD")
                    rmb = data.optDouble("CNY")
                    usa = data.optDouble("USD")
                    rateLoaded = true
                }

                // A failed request leaves rateLoaded false, so the rows stay unclickable for the
                // rest of this screen's life.
                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                    ToastUtils.showToast(msg)
                }

            }))
    }

    /**
     * Every child of root is cast to LinearLayout with its icon at position 2; INVISIBLE rather
     * than GONE keeps the icon's space so the rows do not shift.
     */
    private fun changeSelected(index: Int) {
        for (i in 0 until root.childCount) {
            if (index == i) {
                val child = root.getChildAt(i) as LinearLayout
                val icon = child.getChildAt(2)
                icon.visibility = View.VISIBLE
            } else {
                val child = root.getChildAt(i) as LinearLayout
                val icon = child.getChildAt(2)
                icon.visibility = View.INVISIBLE
            }
        }
    }
}
