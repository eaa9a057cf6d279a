/*
 * A drop-down popup with a whitelist-status toggle and an entry into the coin filter, both
 * reporting through the single callback `unit`. The toggle flips `isWhiteCecked` at once, updates
 * the checkbox and label, notifies the caller and then sends a PUT; a failed PUT flips everything
 * back. The filter entry closes the popup and opens `CoorperateFilterCoinDialog`, whose pick is
 * stored in `mainCoinType` and `coinType` and reported together with the current status. These
 * three properties are the state shared by both paths.
 */
package com.brivovik.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat

import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp

import org.json.JSONObject

/**
 * The layout below is inflated with no parent view, which this suppression covers.
 */
@SuppressLint("InflateParams")
class TeamAddressListSearchDialog(
    context: Context,
    var isWhiteCecked: Boolean,
    var mainCoinType: String?,
    var coinType: String?,
    unit: (whiteStatus: Boolean, mainCoinType: String?, coinType: String?) -> Unit
) : PopupWindow(context) {
    var rootView: View = View.inflate(context, R.layout.pop_team_address_list_search, null)

    init {
        contentView = rootView
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        isClippingEnabled = false
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // Width is the screen width divided by 1.8, e.g. a 1080 px screen gives 600 px.
        width = (CommonUtils.getScreenWidth() / 1.8).toInt()
        // 这个是为了点击"返回Back"也能使其消失,并且并不会影响你的背景
        setBackgroundDrawable(BitmapDrawable())
        val cbAddressStatus: CheckBox = rootView.findViewById(R.id.cb_address_status)
        val rlAddressStatus: View = rootView.findViewById(R.id.rl_address_status)
        val tvAddressStatusDes: TextView = rootView.findViewById(R.id.tvAddressStatusDes)
        val tvAddressFilter: View = rootView.findViewById(R.id.tv_address_filter)
        // The whitelist row is shown only when the current type is "1" or the team has the
        // "team:operate" privilege; otherwise it is gone and the toggle cannot be reached.
        rlAddressStatus.visibility =
            if ((UserUtils.getCurrentType()
                    //主账号
                    .equals("1")) || AuthorityConstant.containsTeamPrivs("team:operate")
            )
                View.VISIBLE else View.GONE

        // Checkbox and label start from the value passed to the constructor.
        cbAddressStatus.isChecked = isWhiteCecked
        tvAddressStatusDes.text =
            if (isWhiteCecked) context.getString(R.string.str_name6) else context.getString(R.string.str_name6_1)
        //白名单
        rlAddressStatus.clickWithDebounce {
            isWhiteCecked = !isWhiteCecked
            cbAddressStatus.isChecked = isWhiteCecked
            // Coin types are passed as null here, so this path reports only the new status.
            unit.invoke(isWhiteCecked, null, null)
            if(isWhiteCecked) {
                // The hint toast appears only when switching the whitelist on.
                ToastUtils.showLong(context.getString(R.string.str_white_address_status_desc))
            }
            tvAddressStatusDes.text =
                if (isWhiteCecked) context.getString(R.string.str_name6) else context.getString(R.string.str_name6_1)
            // The request carries no body, only the endpoint. The checkbox, label and callback are
            // already updated before it is sent, and a failed request reverts them.
            EasyHttp.put(BaseHost.WHITE_ADDRESS_STATUS)
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    // Success keeps the state already applied before the request.
                    override fun onSuccess(data: JSONObject) {
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        // Flipping once more restores the value from before the click, and the
                        // callback is called again so the caller sees the revert.
                        isWhiteCecked = !isWhiteCecked
                        cbAddressStatus.isChecked = isWhiteCecked
                        tvAddressStatusDes.text =
                            if (isWhiteCecked) context.getString(R.string.str_name6) else context.getString(R.string.str_name6_1)
                        unit.invoke(isWhiteCecked, null, null)
                        // The server message is shown only when it is non-empty.
                        if (!msg.isNullOrEmpty()) {
                            ToastUtils.showLong(msg)
                        }
                    }
                }))

        }
        //筛选
        tvAddressFilter.clickWithDebounce {
            // The popup closes before the filter dialog opens.
            dismiss()
            // The current coin selections are handed to the filter dialog.
            CoorperateFilterCoinDialog(
                context,
                mainCoinType,
                coinType,
                object : CoorperateFilterCoinDialog.OnFilterSecleteListener {
                    override fun onSelect(result: SystemCoinBean) {
                        // Storing the pick means a later filter tap from this same popup passes
                        // the latest selection.
                        mainCoinType = result.mainCoinType
                        coinType = result.coinType
                        unit.invoke(isWhiteCecked, mainCoinType, coinType)
                    }
                }).show()
        }
    }

    fun showPop(view: View) {
        // Anchored below `view`, aligned to its right edge, shifted 10 px right and 10 px up.
        PopupWindowCompat.showAsDropDown(this, view, 10, -10, Gravity.RIGHT)

    }

}
