/*
 * Shows one team account order, which arrives in the intent under "entity", and lets the user view
 * its electronic certificate, cancel it or pay it. initParam reads the parcelable and initData
 * hands it to the view model. Cancel and pay first check the team privilege that matches the
 * order's sources. Cancel then needs a confirm dialog, and pay needs the pay dialog followed by a
 * wallet password check before viewModel.pay() runs. When the view model reports a result on
 * detailOrderStatus, the screen shows a toast, marks the order list for refresh and closes.
 */
package com.brivovik.views.team.account.order

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.brivovik.R
import com.brivovik.databinding.ActivityTeamAccountOrderDetailBinding
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.TeamAccountElectronicCertDialog
import com.brivovik.dialog.TeamAccountPayDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.TeamAccountOrderBean
import com.my.data.common.AuthorityConstant
import com.my.data.repository.OrderRefresh
import com.my.mvvmhabit.base.BaseActivity
import com.my.mvvmhabit.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeamAccountOrderDetailActivity :
    BaseActivity<ActivityTeamAccountOrderDetailBinding, TeamAccountOrderDetailViewModel>() {

    /**
     * Stays null if the intent has no "entity" extra. In that case the certificate dialog gets
     * null and initData sets nothing.
     */
    private var entity: TeamAccountOrderBean? = null
    private val viewModel by viewModels<TeamAccountOrderDetailViewModel>()
    private val binding: ActivityTeamAccountOrderDetailBinding
        get() = _binding as ActivityTeamAccountOrderDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning replaces the whole systemUiVisibility value, so this flag is the only one left
        // set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initParam() {
        if (intent != null) {
            entity = intent.getParcelableExtra("entity")
        }
    }

    override fun initViewObservable() {
        viewModel.detailOrderStatus.observe(this, Observer {
            // true shows str_name228, false shows str_name227 and null passes 0. Either way the
            // refresh flag is set and the activity finishes.
            ToastUtils.showToast(if (it == true) R.string.str_name228 else if (it == false) R.string.str_name227 else 0)
            viewModel.setRefresh(OrderRefresh.ORIGINAL)
            finish()
        })
    }

    override fun initView() {
        binding.tvElectronicCert.setOnClickListener {
            TeamAccountElectronicCertDialog(this, entity).show()
        }
        // Below API level M no scroll listener is attached, so the header keeps whatever
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollViewListener()
        }

        // Orders from source 3 need the dilatation privilege, all others need renew/upgrade
        binding.llCancelPay.clickWithDebounce {
            // The two checks exclude each other, so only one of them runs. An order with sources 3
            // needs the dilatation privilege; any other order needs renew:upgrade. A null entity
            // gives a null sources, which is not 3, so renew:upgrade applies.
            if (viewModel.entity?.get()?.sources == 3) {
                if (!AuthorityConstant.containsTeamPrivs("team:package:dilatation")) {
                    ToastUtils.showToast(getString(R.string.str_no_authority))
                    return@clickWithDebounce
                }
            }
            if (viewModel.entity?.get()?.sources != 3) {
                if (!AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade")) {
                    ToastUtils.showToast(getString(R.string.str_no_authority))
                    return@clickWithDebounce
                }
            }
            // The order is cancelled only after the user confirms in this dialog.
            CommonWarnDialog(this, getString(R.string.str_name206), getString(R.string.str_name226),
                R.drawable.face_id_with_interactive,
                object : CommonWarnDialog.OnComfirmClickListener {
                    override fun onConfirm() {
                        viewModel.cancelOrder()
                    }
                }).show()
        }
        // Uses the same privilege gate as the cancel button.
        binding.llPay.clickWithDebounce {
            if (viewModel.entity?.get()?.sources == 3) {
                if (!AuthorityConstant.containsTeamPrivs("team:package:dilatation")) {
                    ToastUtils.showToast(getString(R.string.str_no_authority))
                    return@clickWithDebounce
                }
            }
            if (viewModel.entity?.get()?.sources != 3) {
                if (!AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade")) {
                    ToastUtils.showToast(getString(R.string.str_no_authority))
                    return@clickWithDebounce
                }
            }
            // The pay dialog opens only when both waitOrder and accountAmount are non-null.
            // Otherwise the click does nothing and shows no message.
            viewModel.waitOrder?.let { order ->
                viewModel.accountAmount?.let { amount ->
                    TeamAccountPayDialog(this, order, amount, unit = {
                        WalletPwdVerifyDialog(this).apply {
                            setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                                override fun onCorrect() {
                                    // Payment runs only after the wallet password has been
                                    // verified.
                                    viewModel.pay()
                                }
                            })
                        }.show()
                    }).show()
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun scrollViewListener() {
        binding.nsvContent.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > 250) {
                binding.rlHeader.visibility = View.VISIBLE
            } else {
                binding.rlHeader.visibility = View.GONE
            }
            Log.e("scrollY", scrollY.toString())
        }
    }

    override fun initData() {
        // Does nothing when initParam found no entity, so the view model is left without an order.
        entity?.let { viewModel.setEntity(it) }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_team_account_order_detail

    override fun initVariableId(): Int = 2

    override fun setViewModel(): TeamAccountOrderDetailViewModel = viewModel
}
