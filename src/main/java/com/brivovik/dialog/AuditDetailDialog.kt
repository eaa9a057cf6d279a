/*
 * Shows the details of a cooperative payment that awaits approval, and lets the user pass or
 * reject it. initView fills the texts from pay and then wires both buttons. Each button first
 * checks the "team:approval" privilege. It then opens a wallet password dialog, and only a
 * confirmed password sends a PUT with taskId, procInsId and the entered remark. On success the
 * dialog closes, posts an event and reports the outcome to listener. On failure it only shows the
 * server message and stays open.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.CoorperatePayBean
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.PutRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AuditDetailDialog : BaseDialog {
    /**
     * Supplies every shown value and the taskId and procInsId sent by both requests.
     */
    var pay: CoorperatePayBean
    /**
     * Called only after a request succeeds, never on failure.
     */
    var listener: OnAuditProcessListener

    constructor(context: Context, pay: CoorperatePayBean, listener: OnAuditProcessListener) : super(context) {
        this.pay = pay;
        this.listener = listener
    }

    override fun initView(view: View?) {
        findViewById<Button>(R.id.audit).setText(context.getString(R.string.str_coorperate_audit) + context.getString(R.string.str_pass))
        pay?.apply {
            if (procVars != null) {
                // The amount goes through BigDecimalUtils.toPlainString and
                // MathUtils.subZeroAndDot, then a space and the coin's display name, looked up by
                // mainCoinType and coinType. If the lookup returns null the name part is empty,
                // leaving a trailing space.
                findViewById<TextView>(R.id.totalCount).setText(
                    MathUtils.subZeroAndDot(com.my.mvvmhabit.utils.BigDecimalUtils.toPlainString(procVars.amount.toString())) +
                            " " + SystemCoinDBUtils.querySystemCoin(procVars.mainCoinType, procVars.coinType)?.showCoinName.orEmpty()
                )
                // createTime comes from pay itself but is shown only when procVars is non-null.
                findViewById<TextView>(R.id.businessTime).setText(this.createTime)
                val remark : String? = procVars.remark
                // For an empty remark the view keeps its layout text.
                if (!StringUtils.isEmpty(remark)) {
                    findViewById<TextView>(R.id.businessRemark).setText(remark);
                }
            }

            // Set only when both categoryDTO and categoryName are non-null; inside apply, this is
            // the name string.
            categoryDTO?.categoryName?.apply {
                findViewById<TextView>(R.id.businessType).setText(this)
            }

            if (startUserDTO != null) {
                findViewById<TextView>(R.id.userName).setText(startUserDTO.startUserName)
                // The avatar view receives the profile photo and the first character of the
                // starter's name.
                findViewById<TeamAvaterView>(R.id.userAvatar).setData(startUserDTO.profilePhoto, startUserDTO.startUserName.substring(0, 1))
            }
        }

        findViewById<Button>(R.id.audit).clickWithDebounce {
            // Without the privilege the user sees a toast and no password dialog opens.
            if (!AuthorityConstant.containsTeamPrivs("team:approval")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }

            // The request is built only in onCorrect, so a wrong or cancelled password sends
            // nothing.
            val dialog = WalletPwdVerifyDialog(context, true)
            dialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    // The body nests this object, giving for example
                    // {"taskId":t,"procInsId":p,"comment":{"type":1,"comment":remark}}, where
                    // remark is read from the password dialog at confirm time.
                    val json = JSONObject().apply {
                        put("type", 1)
                        put("comment", dialog.remark)
                    }
                    val params = JSONObject()
                    params.put("taskId", pay.taskId)
                    params.put("procInsId", pay.procInsId)
                    params.put("comment", json)
                    val request =
                        EasyHttp.put(BaseHost.COORPERATE_PASS).baseUrl(UserUtils.getCurrentUrl()).headers("Content-Type", "application/json").upJson(params.toString())as PutRequest
                    request.execute(JSONObjectCallBack(object: JSONObjectCallBack.HttpInterface{
                        override fun onSuccess(result: JSONObject) {
                            dismiss();
                            ToastUtils.showToast(context.getString(R.string.str_audit_success));
                            // Posts a UdunEvent with code 1013 on the default bus, so any
                            // subscriber can react to the finished audit.
                            EventBus.getDefault().post(UdunEvent(1013, ""))
                            listener?.apply {
                                onProcess(true, pay.taskId)
                            }
                        }

                        // The detail dialog stays open here, so the user can try again.
                        override fun onFail(code: String, msg: String, data: JSONObject) {
                            ToastUtils.showToast(msg);
                        }

                    }))
                }
            })
            dialog.show()
        }

        findViewById<Button>(R.id.reject).clickWithDebounce {
            // Rejection follows the same privilege check, password step and body shape as passing.
            // It differs only in endpoint, toast text and the false passed to the listener.
            if (!AuthorityConstant.containsTeamPrivs("team:approval")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            val dialog = WalletPwdVerifyDialog(context, true)
            dialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    val json = JSONObject().apply {
                        put("type", 1)
                        put("comment", dialog.remark)
                    }
                    val params = JSONObject()
                    params.put("taskId", pay.taskId)
                    params.put("procInsId", pay.procInsId)
                    params.put("comment", json)

                    val request =
                        EasyHttp.put(BaseHost.COORPERATE_REJECT).baseUrl(UserUtils.getCurrentUrl()).headers("Content-Type", "application/json").upJson(params.toString()) as PutRequest
                    request.execute(JSONObjectCallBack(object: JSONObjectCallBack.HttpInterface{
                        override fun onSuccess(result: JSONObject) {
                            dismiss()
                            ToastUtils.showToast(context.getString(R.string.str_coorperate_rejected) + context.getString(R.string.str_success))
                            EventBus.getDefault().post(UdunEvent(1013, ""))
                            listener?.apply {
                                onProcess(false, pay.taskId)
                            }
                        }

                        override fun onFail(code: String, msg: String, data: JSONObject) {
                            ToastUtils.showToast(msg);
                        }
                    }))
                }
            })
            dialog.show()
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_audit_detail;
    }

    /**
     * isPass is true after a pass and false after a reject; taskId is the one taken from pay.
     */
    interface OnAuditProcessListener {
        fun onProcess(isPass: Boolean, taskId : String)
    }
}
