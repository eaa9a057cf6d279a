/*
 * Shows the details of one project callback record and lets the user ignore or re-push a failed
 * callback. initParam reads the record and mode from the intent. initData starts the detail and
 * error-log requests, and initViewObservable copies their results into the view model's observable
 * models. A push starts with no verification values; if the view model then emits a verification
 * request, IdentifyVerifyManager runs it and the push is posted again with its results. A
 * successful push or ignore shows a toast and closes the screen.
 */
package com.brivovik.views.project

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.databinding.ActivityProjectCallbackDetailBinding
import com.brivovik.dialog.ProjectPushDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.brivovik.views.common.dialog.CommonTipDialog
import com.my.data.bean.ProjectBillBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.SystemCoinDBUtils
import com.my.data.repository.ProjectRepository.CallBackType
import com.my.mvvmhabit.base.BaseActivity
import com.my.mvvmhabit.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint
class ProjectCallbackDetailActivity : BaseActivity<ActivityProjectCallbackDetailBinding, ProjectCallBackDetailViewModel>() {
    /**
     * Hilt supplies this instance, and setViewModel hands the same object to the base class so
     * both work on one view model.
     */
    private val viewModel: ProjectCallBackDetailViewModel by viewModels()

    /**
     * Casts the base class's binding on each read, so it only works after the base class has
     * inflated the layout.
     */
    private val binding: ActivityProjectCallbackDetailBinding
        get() = _binding as ActivityProjectCallbackDetailBinding

    override fun setViewModel(): ProjectCallBackDetailViewModel {
        return viewModel
    }

    override fun initParam() {
        // The launching intent must carry a "detail" extra of this type, or the non-null cast
        // throws.
        val bill: ProjectBillBean = intent.getSerializableExtra("detail") as ProjectBillBean
        val type: String? = intent.getStringExtra("type")
        viewModel.item = bill
        viewModel.itemModel.set(bill)
        // Only the exact string "error" selects ERROR mode; a missing or any other type value
        // falls back to HISTORY.
        if (type == "error") {
            viewModel.type = CallBackType.ERROR
        } else {
            viewModel.type = CallBackType.HISTORY
        }
    }

    override fun initData() {
        // The detail is requested in both modes, but the error log only in ERROR mode; results
        // come back through the LiveData observed in initViewObservable.
        viewModel.getCallBackDetail()
        if (viewModel.type == CallBackType.ERROR) {
            viewModel.getErrorLog_2()
        }
    }

    override fun initView() {
        initUI()
        initListener()
    }

    private fun initListener() {
        binding.llIgnore.clickWithDebounce {
            // The ignore request is sent only when the user confirms the dialog, and its outcome
            // arrives through errorCallbackIgnore.
            val dialog = CommonTipDialog(
                this,
                getString(R.string.str_hint),
                getString(R.string.str_ignore_desc),
                R.drawable.brivovik_warning
            ) {
                viewModel.putErrorCallbackIgnore()
            }
            dialog.show()
        }
        binding.llPush.clickWithDebounce {
            val url = viewModel.item?.callUrl
            // The edited URL is written back into the record and its row before the push, so the
            // request and the screen use the new value.
            val dialog = ProjectPushDialog(this, url) { url ->
                viewModel.item?.callUrl = url
                    binding.customCallUrl.setItemContent(viewModel.item?.callUrl)
                // This first attempt passes -1 and no verification values; a verified retry comes
                // from the errorCallBackIdentifyVerify observer.
                viewModel.postErrorCallbackPush(
                    -1,
                    null,
                    null
                )
            }
            dialog.show()
        }
    }

    override fun initViewObservable() {
        // Each observer uses a safe call, so a null LiveData in the view model simply registers
        // nothing.
        viewModel.errorCallBackIdentifyVerify?.observe(this) { json ->
            if (json != null) {
                // optString gives an empty string for a missing key, and optJSONArray gives null,
                // so absent fields reach the verifier as empty or null values.
                val authId = json.optString("authId")
                val uri = json.optString("uri")
                val oper = json.optString("oper")
                val types: JSONArray? = json.optJSONArray("types")
                IdentifyVerifyManager.getInstance().verify(
                    this,
                    authId, uri, oper, types
                ) { v1, v2, mod ->
                    viewModel.postErrorCallbackPush(mod, v1, v2)
                }
            }
        }
        viewModel.errorCallbackPush?.observe(this) {
            // A false result is ignored, so the user stays on the screen and can try again.
            if (it) {
                ToastUtils.showToast(R.string.s100)
                finish()
            }
        }
        viewModel.callbackDetail?.observe(this) {
            // The detail is kept both as a plain field and in the observable model that the layout
            // binds to.
            viewModel.detail = it
            viewModel.detailModel.set(it)
        }
        viewModel.errorCallbackIgnore?.observe(this) {
            if (it) {
                ToastUtils.showToast(R.string.s110)
                finish()
            }
        }
        viewModel.errorLog?.observe(this) {
            viewModel.errorLogModel?.set(it)
        }
    }

    fun initUI() {
        // The operation bar appears only when the team has the operate privilege and the screen is
        // in ERROR mode.
        if (AuthorityConstant.containsTeamPrivs("team:project:callback:operate")) {
            if (viewModel.type == CallBackType.ERROR) {
                binding.llProjectOperation.visibility = View.VISIBLE
            } else {
                binding.llProjectOperation.visibility = View.GONE
            }
        } else {
            binding.llProjectOperation.visibility = View.GONE
        }

        /**
         * callType : 回调类型 1-拒绝 2-成功 3-失败 4-取消
         */
        when (viewModel.item?.callType) {
            // A null callType or a value outside 1 to 4 leaves the status label as the layout
            // defines it.
            1 -> {
                binding.tvCallbackStatus.text = getString(R.string.str_coorperate_rejected)
                binding.tvCallbackStatus.setTextColor(resources.getColor(R.color.color_eb9114))
                binding.tvCallbackStatus.background = getDrawable(R.drawable.shape_unaudit)
            }

            2 -> {
                binding.tvCallbackStatus.text = getString(R.string.str_success)
                binding.tvCallbackStatus.setTextColor(resources.getColor(R.color.color_05BE96))
                binding.tvCallbackStatus.background = getDrawable(R.drawable.shape_pass)
            }

            3 -> {
                binding.tvCallbackStatus.text = getString(R.string.str_trade_fail)
                binding.tvCallbackStatus.setTextColor(resources.getColor(R.color.color_eb146e))
                binding.tvCallbackStatus.background = getDrawable(R.drawable.shape_reject)
            }

            4 -> {
                binding.tvCallbackStatus.text = getString(R.string.str_call_type_cancel)
                binding.tvCallbackStatus.setTextColor(resources.getColor(R.color.color_btn_bg))
                binding.tvCallbackStatus.background = getDrawable(R.drawable.shape_cancel)
            }
        }

        // Push type and push status rows are filled only for history records.
        if (viewModel.type == CallBackType.HISTORY) {
            /**
             * pushType : 推送类型 0-自动推送 1-手动推送
             */
            val pushType: String? = viewModel.item?.pushType
            // Any pushType other than "0", including null, is shown as manual.
            val pushTypeName = getString(if ("0" == pushType) R.string.str_push_type_auto else R.string.str_push_type_manual)
            binding.customPushType.setItemContent(pushTypeName)

            /**
             * status : 推送状态 1-成功 0-失败 2-忽略
             */
            val status: Int? = viewModel.item?.status
            val statusName =
                when (status) {
                    0 -> getString(R.string.str_project_order_fail)   //失败
                    1 -> getString(R.string.str_success)   //成功
                    2 -> getString(R.string.str_ignore)   //忽略
                    else -> ""
                }
            binding.customPushStatus.setItemContent(statusName)
        }

        val mainCoin = viewModel.item?.mainCoinType
        val subCoin = viewModel.item?.coinType

        // If no local coin matches this main and sub coin pair, the icon and symbol keep their
        // layout defaults.
        val coin = SystemCoinDBUtils.querySystemCoin(mainCoin, subCoin)
        if (coin != null) {
            Glide.with(this)
                .load(coin.logo)
                .into(binding.ivCoinIcon)
            binding.tvCoinSymbol.text = coin.showCoinName
        }
        binding.tvCallbackAmount.text = viewModel.item?.tradeAmount
        // businessType 1 or 2 picks a specific label; null or any other value keeps this default.
        var typeName = getString(R.string.s85)
        if(viewModel.item?.businessType == 1){
            typeName = getString(R.string.str_project_order)
        }else if(viewModel.item?.businessType == 2){
            typeName = getString(R.string.str_project_transfer)
        }
        binding.customType.setItemContent(typeName)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_project_callback_detail
    }

    override fun initVariableId(): Int {
        // The base class binds the view model to the layout under this variable id.
        return 2
    }
}
