/*
 * Applies the team's package data from a response to the current team bean: version name, flags,
 * equity and price lists, and a description line built from type, end time and remaining days. The
 * updated bean is then saved as JSON through UserUtils. After that, the fragment refreshes its
 * notice days and its upgrade dialog. Nothing is saved once the fragment is no longer added.
 */
package com.brivovik.activity.main

import com.brivovik.R
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.Equity
import com.my.data.bean.PackagePrice
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.LanguageUtil
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import org.json.JSONObject

class TeamLoadCallback(private val currentTeam: CurrentTeamBean, private val fragment: HomeFragmentBrivovik) : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        // 版本数据
        val packageName = data.optString("packageName")
        val effectEndTime = data.optString("effectiveEndTime")
        val remainDaysString = data.optString("remainDays")
        // Stays 0 if remainDays is not an integer; currentTeam.remainDays then keeps its previous
        // value.
        var remainDays = 0
        try {
            currentTeam.remainDays =java.lang.Integer.parseInt(remainDaysString)
            remainDays = currentTeam.remainDays
        } catch (e: Exception) {
        }
        // Type defaults to 1 when absent; for type 1 the description is always the plain
        // str_name124 text.
        val type = data.optInt("type", 1)
        if (packageName != null) {
            val structureName = LanguageUtil().getTranslateText(packageName)
            currentTeam.isDowngrade = data.optInt("isDowngrade")
            currentTeam.fees = data.optInt("fees")
            currentTeam.upgrade = data.optInt("upgrade")
            currentTeam.versionType = type
            // Checked before any getString call, which needs an attached fragment; returning here
            // leaves the fields set above on the bean but unsaved.
            if (!fragment.isAdded) return
            var substituteFormat: String
            substituteFormat = fragment.getString(
                R.string.str_name124
            )
            if (!StringUtils.isEmpty(effectEndTime) && (type != 1)) {
                // Only the part before the first space is shown, so a value holding both date and
                // time keeps just its date part.
                if (effectEndTime!!.contains(" ")) {
                    substituteFormat = fragment.getString(
                        R.string.str_name123, effectEndTime.split(" ")[0])
                } else {
                    substituteFormat = fragment.getString(
                        R.string.str_name123, *arrayOf<Any?>(effectEndTime))
                }
            }
            // Overrides the end-time text: any type other than 1 with zero, negative or unparsable
            // remaining days uses str_name258.
            if (remainDays <= 0 && type != 1) {
                substituteFormat = fragment.getString(
                    R.string.str_name258
                )
            }
            currentTeam.versionName = structureName
            currentTeam.versionDes = substituteFormat
            val equity = data.optString("equity")
            if (equity != null && equity != "") {
                val equityBeans: List<Equity?>? =
                    GsonUtil.jsonToList<Equity?>(equity, Equity::class.java)
                if (equityBeans != null) {
                    currentTeam.equity = equityBeans
                }
            }
            val packagePrice = data.optString("packagePrice")
            if (packagePrice != null && packagePrice != "") {
                val packagePriceBeans: List<PackagePrice?>? =
                    GsonUtil.jsonToList(packagePrice, PackagePrice::class.java)
                if (packagePriceBeans != null) {
                    currentTeam.packagePrice = packagePriceBeans
                }
            }
            // The bean is stored before the two fragment calls below run.
            UserUtils.setCurrentTeam(GsonUtil.GsonString(currentTeam))

            fragment.getNoticeDay()

            // 展示升级弹窗
            fragment.showUpgradeDialog()
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        LogUtil.d("str","str")
    }
}
