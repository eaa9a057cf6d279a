/*
 * Shows one or more wallet addresses as rows, each with a copy action and an optional
 * add-to-whitelist action. setItemAddress must be called first: it splits a comma-separated
 * address into addressList, pairs each entry with a blank slot in amountList, and attaches the
 * inflated layout only when the address is non-empty. setItemAlias, setItemFromBetchDetail and
 * setItemToBetchDetail throw AssertionError if it was skipped. The batch setters refill both lists
 * from a JSON array. updateAddressAdapter then redraws the rows, showing only the first unless
 * expand is set, while the coin types decide whether the whitelist action can appear.
 */
package com.brivovik.views.common.view.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brivovik.R
import com.brivovik.dialog.WhiteAddressAddDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.data.BaseHost
import com.my.data.bean.WalletAddressBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.StringMsgObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONArray
import org.json.JSONObject

class CommonItemAddress(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    var alias: String? = null

    var address: String? = null

    /**
     * Guard flag set by setItemAddress; the alias and batch setters refuse to run until it is
     * true.
     */
    var setAddressFirst = false

    internal var mainCoinType: String? = null

    internal var coinType: String? = null

    /**
     * addressList and amountList are parallel: index i of one belongs to index i of the other, and
     * rows are drawn only while their sizes match.
     */
    var addressList = ArrayList<String>()

    var amountList = ArrayList<String>()

    /**
     * Collapsed by default; while false only index 0 is drawn, and refilling the lists does not
     * reset it.
     */
    var expand = false

    private lateinit var vietItemNormal: View

    private lateinit var tvItemTitle: TextView

    private lateinit var llItemList: LinearLayout

    private lateinit var tvItemMore: TextView

    init {
        // Inflated without attaching; setItemAddress adds it only for a non-empty address, so
        // until then this item shows nothing.
        vietItemNormal= LayoutInflater.from(context).inflate(R.layout.common_item_list, this, false)
        tvItemTitle = vietItemNormal.findViewById(R.id.tvItemTitle)
        llItemList = vietItemNormal.findViewById(R.id.llItemList)
        tvItemMore = vietItemNormal.findViewById(R.id.tvItemMore)
    }

    fun setAppMainCoinType(appMainCoinType: String?) {
        mainCoinType = appMainCoinType
    }

    fun setAppCoinType(appCoinType: String?) {
        coinType = appCoinType
    }

    fun setItemTitle(itemTitle: Int?) {
        if (itemTitle != null) {
            tvItemTitle.setText(itemTitle)
        }
    }

    fun setItemAddress(itemAddress: String?) {
        address = itemAddress
        setAddressFirst = true
        setAddress()

        // Removing first is needed because adding vietItemNormal while it still has this parent
        // would throw on a repeated call.
        if (!StringUtils.isEmpty(itemAddress)){
            removeAllViews()
            addView(vietItemNormal)
        }
    }

    fun setItemFromBetchDetail(itemFromBetchDetail: String?) {
        if (!setAddressFirst) {
            throw AssertionError("必须先设置setItemAddress属性")
        }
        // Entries built by setItemAddress are replaced by the batch data.
        addressList.clear()
        amountList.clear()
        try {
            if (!StringUtils.isEmpty(itemFromBetchDetail)) {
                // Expects an object with a from array of objects holding from and amount; a
                // missing array or a null element throws, the exception is swallowed and the rows
                // are not redrawn.
                val jsonObject = JSONObject(itemFromBetchDetail!!)
                val jsonArray = jsonObject["from"] as JSONArray?
                for (i in 0 until jsonArray!!.length()) {
                    val info = jsonArray[i] as JSONObject?
                    val from = info!!.optString("from")
                    val amount = info.optString("amount")
                    if (!StringUtils.isEmpty(amount)) {
                        // For amount 0.5 this stores the str_name224 text followed by 0.5; a blank
                        // amount keeps an empty slot so both lists stay the same length.
                        amountList.add(context.getString(R.string.str_name224) + amount)
                    } else {
                        amountList.add("")
                    }
                    addressList.add(from)
                }
                updateAddressAdapter()
            }
        } catch (ignored: Exception) {
            // 忽略数据解析异常
        }
    }

    fun setItemToBetchDetail(itemToBetchDetail: String?) {
        if (!setAddressFirst) {
            throw AssertionError("必须先设置setItemAddress属性")
        }
        addressList.clear()
        amountList.clear()
        try {
            if (!StringUtils.isEmpty(itemToBetchDetail)) {
                val jsonObject = JSONObject(itemToBetchDetail!!)
                // Same parsing as the from variant, but reads the to array and each entry's to
                // field.
                val jsonArray = jsonObject["to"] as JSONArray?
                for (i in 0 until jsonArray!!.length()) {
                    val info = jsonArray[i] as JSONObject?
                    val to = info!!.optString("to")
                    val amount = info.optString("amount")
                    if (!StringUtils.isEmpty(amount)) {
                        amountList.add(context.getString(R.string.str_name224) + amount)
                    } else {
                        amountList.add("")
                    }
                    addressList.add(to)
                }
                updateAddressAdapter()
            }
        } catch (ignored: Exception) {
            // 忽略数据解析异常
        }
    }

    fun setItemAlias(itemAlias: String?) {
        if (!setAddressFirst) {
            throw AssertionError("必须先设置setItemAddress属性")
        }
        alias = itemAlias
        // Rebuilding is needed because each row's text is formatted with the alias when the row is
        // inflated.
        setAddress()

    }

    internal fun setAddress() {
        addressList.clear()
        amountList.clear()
        try {
            // A null address yields no entries, and an empty string splits into one empty entry
            // that gets no row. For example, "a,b" gives addressList [a, b] and amountList ["",
            // ""].
            val split: Array<String> =address?.split(",")?.toTypedArray() ?: arrayOf()
            for (s in split) {
                amountList.add("")
                addressList.add(s)
            }
            updateAddress()
        } catch (ignored: Exception) {
            // 忽略异常
        }
    }

    private fun updateAddress() {
        if (addressList.size > 0) {
            // With two or more entries the toggle shows the count, for example 3 for "a,b,c",
            // using s32 when expanded and s31 when collapsed.
            if (addressList.size > 1) {
                tvItemMore.visibility = View.VISIBLE
                tvItemMore.text = context.getString(if (expand) R.string.s32 else R.string.s31, addressList.size.toString() + "")
                // The listener is reassigned on each call; a tap flips expand and redraws without
                // touching the lists.
                tvItemMore.clickWithDebounce {
                    expand = !expand
                    var text: String
                    text = if (expand) {
                        context.getString(R.string.s32, addressList.size.toString() + "")
                    } else {
                        context.getString(R.string.s31, addressList.size.toString() + "")
                    }
                    tvItemMore.text = text
                    updateAddressAdapter()
                }
            } else {
                // A single entry gets a white background and no toggle.
                vietItemNormal.setBackgroundColor(context.resources.getColor(R.color.white))
            }
            updateAddressAdapter()
        } else {
            // With no entries the list is hidden; the next updateAddressAdapter call makes it
            // visible again.
            llItemList.visibility = View.GONE
        }
    }

    private fun updateAddressAdapter() {
        llItemList.removeAllViews()
        llItemList.visibility = View.VISIBLE
        // When the sizes differ, the list is left cleared and empty.
        if (addressList.size == amountList.size) {
            for (i in addressList.indices) {
                val address = addressList[i]
                val amount = amountList[i]
                if (!expand && i > 0) {
                    continue
                }
                // Blank addresses get no row, though they still count toward the toggle total and
                // the size checks.
                if (!StringUtils.isEmpty(address)) {
                    val inflate = LayoutInflater.from(context)
                        .inflate(R.layout.common_item_address_item, llItemList, false)
                    val addressTv = inflate.findViewById<TextView>(R.id.addressTv)
                    val amountTv = inflate.findViewById<TextView>(R.id.amountTv)
                    val llItemCopy = inflate.findViewById<LinearLayout>(R.id.llItemCopy)
                    val llAddToWhite = inflate.findViewById<LinearLayout>(R.id.llAddToWhite)
                    val vietPadding = inflate.findViewById<View>(R.id.vietPadding)
                    // The padding view is dropped only when the list holds exactly one entry.
                    if (addressList.size == 1) {
                        vietPadding.visibility = View.GONE
                    }
                    addressTv.text = ShowRegularUtils.showAddressRegularForDetail(context, alias, address)
                    if (StringUtils.isEmpty(amount)) {
                        amountTv.visibility = View.GONE
                    } else {
                        amountTv.visibility = View.VISIBLE
                        amountTv.text = StringUtils.removeEmpty(amount)
                    }

                    checkShowAddAddress(address, llAddToWhite)

                    llItemCopy.clickWithDebounce {
                        if (!StringUtils.isEmpty(address)) {
                            CommonUtils.copyText(context, address)
                            ToastUtils.showToast(context.getString(R.string.str_copy_success))
                        }
                    }
                    // Opens the whitelist dialog for this address. Its callback value becomes the
                    // alias when at most one entry is listed, and then setAddress rebuilds the
                    // rows from the address field.
                    llAddToWhite.clickWithDebounce {
                        val walletAddressBean = WalletAddressBean()
                        walletAddressBean.address = address
                        walletAddressBean.mainCoinType = mainCoinType
                        walletAddressBean.coinType = coinType
                        walletAddressBean.isFrom = true

                        WhiteAddressAddDialog(
                            context as AppCompatActivity,
                            walletAddressBean,
                            true
                        ) {
                            // 更新控件列表数据
                            if (addressList.size <= 1) {
                                setItemAlias(it)
                            }
                            setAddress()
                        }.show()
                    }
                    llItemList.addView(inflate)
                }
            }
        }
    }

    /**
     * The action starts hidden, and both coin types are required before it can show. With several
     * entries it is shown without asking the server. With one entry it is shown only to holders of
     * the team:address:add privilege, and only when CHECK_ADDRESS answers something other than
     * exactly "true". The request runs again on every redraw of the row.
     */
    private fun checkShowAddAddress(address: String?, llAddToWhite: LinearLayout) {
        llAddToWhite.visibility = View.GONE
        // or is Kotlin's non-short-circuit Boolean operator here; both checks run, giving the same
        // result as ||.
        if (StringUtils.isEmpty(mainCoinType) or StringUtils.isEmpty(coinType)) {
            return
        }
        if (addressList.size > 1){
            llAddToWhite.visibility = View.VISIBLE
        } else {
            if (AuthorityConstant.containsTeamPrivs("team:address:add")) {
                EasyHttp.get(BaseHost.CHECK_ADDRESS)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("address", address)
                    .params("mainCoinType", mainCoinType)
                    .params("coinType", coinType)
                    .execute(StringMsgObjectCallBack(object : StringMsgObjectCallBack.HttpInterface {
                        // A failed check shows the server message and keeps the action hidden.
                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            ToastUtils.showToast(msg)
                        }

                        override fun onSuccess(data: String?, msg: String?) {
                            if (!(!TextUtils.isEmpty(data) && data.equals("true"))) {
                                // 显示添加到白名单
                                llAddToWhite.visibility = View.VISIBLE
                            }
                        }
                    }))
            }
        }
    }
}
