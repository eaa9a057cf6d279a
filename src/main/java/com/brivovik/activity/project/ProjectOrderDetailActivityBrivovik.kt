/*
 * Shows the detail of one project order passed in as a ProjectBillBean. The bean's projectId and
 * orderId key a PROJECT_ORDER_DETAIL request to the current team's URL. The bean's mainCoinType
 * and coinType select the coin record from the local SystemCoinDBUtils store. The success callback
 * turns the numeric status into a coloured badge and shows the coin's logo, symbol and amount when
 * the coin is known. It shows a paid amount only when the response has one, fills the address,
 * time and remark, and attaches copy actions for the address and business id. A failed request
 * only shows a toast.
 */
package com.brivovik.activity.project

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.ProjectBillBean
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class ProjectOrderDetailActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_order_detail)
        // The close icon is wired before the extra is read and the request made, so the screen can
        // be closed while the response is pending.
        findViewById<ImageView>(R.id.left_icon).clickWithDebounce {
            finish()
        }
        // The "data" extra must hold a ProjectBillBean. Its fields both parameterise the request
        // and select the coin shown below.
        val detail = intent.getSerializableExtra("data") as ProjectBillBean
        if (detail == null) {
            return
        }
        EasyHttp.get(BaseHost.PROJECT_ORDER_DETAIL)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("projectId", detail.projectId.toString())
            .params("orderId", detail.orderId.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // Status 0 shows unconfirmed in amber, 1 success in green, 2 failed and 3
                    // timed out in red, and 4 API-cancelled with the cancel style. A missing
                    // status reads as 0, and any other value leaves the badge at its layout
                    // default.
                    when(data.optInt("status")) {
                        0-> {
                            findViewById<TextView>(R.id.callbackStatus).text = getString(R.string.str_call_type_unconfirm)
                            findViewById<TextView>(R.id.callbackStatus).setTextColor(resources.getColor(R.color.color_eb9114))
                            findViewById<TextView>(R.id.callbackStatus).background = getDrawable(R.drawable.shape_unaudit)
                        }
                        1->{
                            findViewById<TextView>(R.id.callbackStatus).text = getString(R.string.str_success)
                            findViewById<TextView>(R.id.callbackStatus).setTextColor(resources.getColor(R.color.color_05BE96))
                            findViewById<TextView>(R.id.callbackStatus).background = getDrawable(R.drawable.shape_pass)
                        }
                        2->{
                            findViewById<TextView>(R.id.callbackStatus).text = getString(R.string.str_project_order_fail)
                            findViewById<TextView>(R.id.callbackStatus).setTextColor(resources.getColor(R.color.color_eb146e))
                            findViewById<TextView>(R.id.callbackStatus).background = getDrawable(R.drawable.shape_reject)
                        }
                        3->{
                            findViewById<TextView>(R.id.callbackStatus).text = getString(R.string.str_project_order_over_time)
                            findViewById<TextView>(R.id.callbackStatus).setTextColor(resources.getColor(R.color.color_eb146e))
                            findViewById<TextView>(R.id.callbackStatus).background = getDrawable(R.drawable.shape_reject)
                        }
                        4->{
                            findViewById<TextView>(R.id.callbackStatus).text = getString(R.string.str_project_order_api_cancel)
                            findViewById<TextView>(R.id.callbackStatus).setTextColor(resources.getColor(R.color.color_btn_bg))
                            findViewById<TextView>(R.id.callbackStatus).background = getDrawable(R.drawable.shape_cancel)
                        }
                    }
                    // The coin comes from the bean passed in, not from the response, so it
                    // reflects the coin types the caller supplied.
                    val coinBean = SystemCoinDBUtils.querySystemCoin(detail.mainCoinType, detail.coinType)
                    // When no coin record is found, the icon, symbol and even the response's
                    // amount are left unset, because all three are filled only inside this branch.
                    if (coinBean != null) {
                        // Glide is scoped to this activity, so the logo load is tied to this
                        // screen's lifecycle.
                        Glide.with(this@ProjectOrderDetailActivityBrivovik).load(coinBean.logo).into(
                            findViewById<ImageView>(R.id.coinIcon))
                        findViewById<TextView>(R.id.coinSymbol).text = coinBean.showCoinName
                        findViewById<TextView>(R.id.amount).text = data.optString("amount")
                    }
                    // The pay-amount row is made visible only when realAmount is non-empty. With a
                    // known coin whose showCoinName is "ABC", a realAmount of "9.5" shows as "9.5
                    // ABC". Without a coin record it shows as just "9.5".
                    val realAmount =  data.optString("realAmount")
                    if (!StringUtils.isEmpty(realAmount)){
                        findViewById<LinearLayout>(R.id.payAmountLayout).visibility = View.VISIBLE

                        findViewById<TextView>(R.id.payAmount).text = if (coinBean != null){
                            "$realAmount ${coinBean.showCoinName}"
                        } else {
                            realAmount
                        }
                    }
                    findViewById<TextView>(R.id.address).text = data.optString("toAddress")
                    findViewById<TextView>(R.id.createTime).text = data.optString("createdTime")
                    // A blank remark, including a missing key, shows as empty text.
                    findViewById<TextView>(R.id.remark).text = if (StringUtils.isEmpty(data.optString("remark"))) "" else data.optString("remark")
                    // The copy actions are attached only after a successful response. Each copies
                    // a value from that response, toAddress here and businessId below, through
                    // CommonUtils.copyText and confirms with a toast.
                    findViewById<ImageView>(R.id.copyAddress).clickWithDebounce {
                        CommonUtils.copyText(this@ProjectOrderDetailActivityBrivovik, data.optString("toAddress"))
                        ToastUtils.showToast(getString(R.string.str_copy_success))
                    }
                    findViewById<ImageView>(R.id.copyNu).clickWithDebounce {
                        CommonUtils.copyText(this@ProjectOrderDetailActivityBrivovik, data.optString("businessId"))
                        ToastUtils.showToast(getString(R.string.str_copy_success))
                    }
                }

                // On failure only the message is shown. The badge, amounts, address and copy
                // actions stay as the layout defines them.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }

            }))
    }
}
