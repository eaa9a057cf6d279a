/*
 * Shows a project's API details in a dialog: the project number, an API key, a gateway URL and
 * groups of whitelisted IPs, each with a copy action. initView must run first, since it binds the
 * nullable view fields that setData, updateApiKey and the row builders then read and fill through
 * safe calls. setData fills the views from a JSONObject and hands API key fetching to a caller's
 * callback, and updateApiKey later swaps the key in. IP groups are inflated as rows into llIpInfo,
 * and each IP becomes a chip inside a FlowLayout.
 */
package com.brivovik.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.WebViewActivity
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.WhiteIPBean
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.nex3z.flowlayout.FlowLayout
import org.json.JSONObject

/**
 * 项目管理 api 密钥获取
 */
class ProjectApiDialog(context: Context) : BaseDialog(context) {
    /**
     * These stay null until initView runs, so every use goes through a safe call.
     */
    var llIpInfo: LinearLayout? = null
    var tvApiKey: TextView? = null
    var tvGateWay: TextView? = null
    var tvNumber: TextView? = null
    var llIp: LinearLayout? = null
    var ivNumberCopy: ImageView? = null
    var btnConfirm: Button? = null
    var ivApiKeyOperate: ImageView? = null
    var ivGateWayCopy: ImageView? = null

    override fun setLayoutResId(): Int {
        return R.layout.dialog_project_api
    }

    /**
     * The image for ivApiKeyOperate is looked up into a local named ivBack before it is stored.
     */
    override fun initView(view: View) {
        val ivBack = view.findViewById<ImageView>(R.id.ivApiKeyOperate)
        val ivGateWayCopy = view.findViewById<ImageView>(R.id.ivGateWayCopy)
        val ivNumberCopy = view.findViewById<ImageView>(R.id.ivNumberCopy)
        val llIpInfo = view.findViewById<LinearLayout>(R.id.llIpInfo)
        val llIp = view.findViewById<LinearLayout>(R.id.llIp)
        val tvApiKey = view.findViewById<TextView>(R.id.tvApiKey)
        val tvGateWay = view.findViewById<TextView>(R.id.tvGateWay)
        val tvNumber = view.findViewById<TextView>(R.id.tvNumber)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        this.ivApiKeyOperate = ivBack
        this.ivGateWayCopy = ivGateWayCopy
        this.ivNumberCopy = ivNumberCopy
        this.llIpInfo = llIpInfo
        this.llIp = llIp
        this.tvApiKey = tvApiKey
        this.tvGateWay = tvGateWay
        this.tvNumber = tvNumber
        this.btnConfirm = btnConfirm
    }

    /**
     * 展示数据
     */
    @SuppressLint("SetTextI18n")
    fun setData(projectId: Long?, data: JSONObject, getApiKey: () -> Unit) {
        // The key text is reset to the s88 string, which the click handler below reads as meaning
        // no key has been fetched yet.
        tvApiKey?.text = context.getString(R.string.s88)
        ivApiKeyOperate?.setImageResource(R.drawable.oval_eye)
        projectId?.let {
            tvNumber?.text = it.toString()
            // The number and its copy click are set only when projectId is non-null, so a null id
            // leaves the view's previous content.
            ivNumberCopy?.clickWithDebounce {
                CommonUtils.copyText(context, it.toString())
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
        // The mode comes from the current text. While it still equals s88, a click calls
        // getApiKey. Once updateApiKey has replaced the text, a click copies the key instead.
        ivApiKeyOperate?.clickWithDebounce {
            val apiKey = this@ProjectApiDialog.tvApiKey?.text.toString()
            if (apiKey == context.getString(R.string.s88)) {
                // 暂未获取APIKEY
                getApiKey()
            } else {
                CommonUtils.copyText(context, apiKey)
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
        // Opens WebViewActivity, passing the page title and URL in a Bundle under the keys "title"
        // and "url".
        btnConfirm?.clickWithDebounce {
            val bundle = Bundle()
            bundle.putString("title", context?.getString(R.string.s95))
            bundle.putString("url", "https://developer.wallet.example")
            showActivity(WebViewActivity::class.java, bundle)
        }
        // optString returns an empty string when the key is absent, never null, so this block
        // always runs.
        data.optString("url")?.let {
            tvGateWay?.text = it
            ivGateWayCopy?.clickWithDebounce {
                CommonUtils.copyText(context, it)
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
        // Without an "ips" array, the whole IP section is hidden and no rows are built.
        val ips = data.optJSONArray("ips")
        if (ips != null) {
            val ipList = GsonUtil.jsonToList(ips.toString(), WhiteIPBean::class.java)
            updateApiInfo(ipList)
            llIp?.visibility = View.VISIBLE
        } else {
            llIp?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateApiInfo(ipList: List<WhiteIPBean>) {
        // Old rows are cleared so that calling setData again does not pile up duplicate groups.
        llIpInfo?.removeAllViews()
        for (index in ipList.indices) {
            val groupBean = ipList[index]
            val llItem: View =
                LayoutInflater.from(context).inflate(R.layout.item_group_api_id, llIpInfo, false)
            val tvGroupName = llItem.findViewById<TextView>(R.id.tvGroupName)
            val vLine = llItem.findViewById<View>(R.id.v_line)
            val llIds = llItem.findViewById<FlowLayout>(R.id.llIds)
            tvGroupName.text = StringUtils.removeEmpty(groupBean.groupName)
            // Only the last group hides its divider. With three groups, index 2 equals size minus
            // 1, so its line is GONE and the first two show theirs.
            if (index == (ipList.size - 1)) {
                vLine.visibility = View.GONE
            } else {
                vLine.visibility = View.VISIBLE
            }
            llIds.removeAllViews()
            // A group whose ips list is null or empty still shows its name, but with no IP chips.
            groupBean.ips?.let {
                if (it.size > 0) {
                    for (j in it.indices) {
                        val idBean = it[j]
                        updateApiItem(llIds, idBean)
                    }
                }
            }
            llIpInfo?.addView(llItem)
        }
    }

    /**
     * Shows the fetched key, with empty input cleaned by removeEmpty, and switches the icon to
     * copy, which also flips the click handler to copy mode.
     */
    @SuppressLint("SetTextI18n")
    fun updateApiKey(apkKey: String?) {
        tvApiKey?.text = StringUtils.removeEmpty(apkKey)
        ivApiKeyOperate?.setImageResource(R.drawable.oval_copy)
    }

    private fun updateApiItem(llIds: FlowLayout, idBean: WhiteIPBean.IP) {
        // llIpInfo is passed only to supply layout params. attachToRoot is false, and the chip is
        // added to the FlowLayout instead.
        val view = LayoutInflater.from(context).inflate(R.layout.item_api_id, llIpInfo, false)
        val tvIp = view.findViewById<TextView>(R.id.tvIp)
        tvIp.text = StringUtils.removeEmpty(idBean.ip)
        llIds.addView(view)
    }
}
