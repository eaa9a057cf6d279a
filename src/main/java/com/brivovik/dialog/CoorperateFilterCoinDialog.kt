/*
 * Shows a dialog listing coins from SYSTEM_COIN_LIST and returns the tapped coin to a listener.
 * The success callback rebuilds coinList as a synthetic "all" entry followed by every server coin
 * whose isEnable is "1". It then inflates one wallet-style row per coin. Each row shows either a
 * text avatar (when coinName is empty) or an icon with the coin name. A chain mark appears when
 * both mainCoinType and coinType match the constructor values. Any exception while parsing or
 * inflating is caught inside onSuccess, so rows added before it remain. A failed request shows a
 * toast, and the title is set without waiting for the reply.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray

class CoorperateFilterCoinDialog(context: Context, val mainCoinType: String?, val coinType: String?,var listener: OnFilterSecleteListener) :
    BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {

    /**
     * Assigned in initView before the request goes out, then cleared and refilled by the callback.
     */
    private lateinit var coinList: ArrayList<SystemCoinBean>

    override fun setLayoutResId(): Int {
        return R.layout.dialog_coorperate_filter
    }

    override fun initView(view: View) {
        coinList = ArrayList()


        //获取币种列表
        val dataCallBack = JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
            override fun onSuccess(data: JSONArray) {
                try {
                    coinList.clear()

                    // The "all" entry has empty coinName, coinType and mainCoinType, and its
                    // symbol is the localized "all" text.
                    val all = SystemCoinBean()
                    all.symbol = context.getString(R.string.str_all)
                    all.coinName = ""
                    all.coinType = ""
                    all.mainCoinType = ""
                    coinList.add(all)

                    // Each element is parsed on its own. A parse failure jumps to the catch, so
                    // later elements are not added.
                    for (index in 0 until data.length()) {
                        val element = GsonUtil.GsonToBean(
                            data.getJSONObject(index).toString(),
                            SystemCoinBean::class.java
                        )
                        // Putting "1" on the left means a null isEnable counts as disabled and the
                        // entry is skipped.
                        if ("1" == element.isEnable) {
                            coinList.add(element)
                        }
                    }

                    //显示币种列表
                    coinList.forEach {
                        val addView = LayoutInflater.from(context)
                            .inflate(
                                R.layout.layout_wallet_coin_item,
                                findViewById<LinearLayout>(R.id.dataList),
                                false
                            )
                        // ivCoinIcon is looked up as a View here and cast to ImageView only when
                        // Glide loads into it.
                        val coinIcon = addView.findViewById<View>(R.id.ivCoinIcon)
                        val customView = addView.findViewById<TeamAvaterView>(R.id.customView)
                        val coinTokenTv = addView.findViewById<TextView>(R.id.tvCoinToken)
                        val coinNameTv = addView.findViewById<TextView>(R.id.tvCoinName)
                        val chainSymbol = addView.findViewById<ImageView>(R.id.chainSymbol)
                        val llCb1 = addView.findViewById<LinearLayout>(R.id.llCb1)
                        val llCb2 = addView.findViewById<LinearLayout>(R.id.llCb2)

                        //币名为空时显示文字头像，否则显示图标和币名
                        if (StringUtils.isEmpty(it.coinName)) {
                            llCb2.visibility = View.GONE
                            customView.visibility = View.VISIBLE
                            coinIcon.visibility = View.GONE
                            customView.setData(it.logo, it.symbol)
                        } else {
                            coinIcon.visibility = View.VISIBLE
                            llCb2.visibility = View.VISIBLE
                            customView.visibility = View.GONE
                        }

                        // Kotlin's nullable equals treats two nulls as equal. So if both
                        // constructor values are null, rows whose fields are both null are marked.
                        // With ("A", "B"), only the row with mainCoinType "A" and coinType "B"
                        // shows the mark. Passing "" for both marks the "all" row.
                        if (mainCoinType.equals(it.mainCoinType) && coinType.equals(it.coinType)
                        ) {
                            chainSymbol.visibility = View.VISIBLE
                        } else {
                            chainSymbol.visibility = View.GONE
                        }

                        // The logo is loaded for every row, even rows where coinIcon is GONE.
                        val mcontext = context
                        if (mcontext != null) {
                            Glide.with(mcontext)
                                .load(it.logo)
                                .into(coinIcon as ImageView)
                        }
                        coinTokenTv.text = it.symbol
                        coinNameTv.text = it.coinName

                        // Dismisses first, then returns the full bean. The "all" entry arrives
                        // with empty type fields.
                        addView.clickWithDebounce {
                            dismiss()
                            if (listener != null) {
                                listener.onSelect(it)
                            }
                        }

                        findViewById<LinearLayout>(R.id.dataList).addView(addView)
                    }
                } catch (e: Exception) {
                }
            }

            // Only the server message is shown, and no rows are added.
            override fun onFail(code: String, msg: String, data: JSONArray) {
                ToastUtils.showToast(msg)
            }
        })

        // The request is asynchronous, so the title line below runs before any rows exist.
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(dataCallBack)

        findViewById<TextView>(R.id.filterName).text = context.getString(R.string.str_name169)

    }


    /**
     * Called once per tap, with the chosen SystemCoinBean or the synthetic "all" entry.
     */
    interface OnFilterSecleteListener {
        fun onSelect(result: SystemCoinBean);
    }
}
