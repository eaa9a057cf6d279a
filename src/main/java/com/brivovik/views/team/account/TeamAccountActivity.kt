/*
 * Drives the team account screen: it reads launch flags from the intent, wires click handlers, and
 * reacts to the view model's LiveData by opening dialogs for renewal, upgrade, expansion,
 * address-count changes and payment. Control runs in a loop. A click asks the view model for data,
 * the matching observer opens a dialog, and the dialog's callbacks ask the view model to quote or
 * create an order. A created order reaches the orderModel observer, whose pay dialog calls pay
 * after a password check. Shared state sits on the view model (addressNumsType, numAddressBean,
 * showPayUI), so the address observers depend on the address click having set addressNumsType
 * before the lists arrive.
 */
package com.brivovik.views.team.account

import android.os.Bundle
import androidx.activity.viewModels
import com.brivovik.R
import com.brivovik.databinding.ActivityTeamAccountBinding
import com.brivovik.dialog.MemberBenefitDialog
import com.brivovik.dialog.RechargeDialog
import com.brivovik.dialog.TeamAccountAddressMonthDialog
import com.brivovik.dialog.TeamAccountAddressMonthRenewDialog
import com.brivovik.dialog.TeamAccountAddressNumsDialog
import com.brivovik.dialog.TeamAccountAddressNumsDownGradeDialog
import com.brivovik.dialog.TeamAccountBaseDilatationDialog
import com.brivovik.dialog.TeamAccountPayDialog
import com.brivovik.dialog.TeamAccountRenewDialog
import com.brivovik.dialog.TeamAccountUpGradeDialog
import com.brivovik.dialog.TeamAddressSelectOperationDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.views.team.account.bill.TeamAccountBillListActivity
import com.brivovik.views.team.account.order.TeamAccountOrderListActivity
import com.my.data.bean.TeamAccountEquityBean
import com.my.data.bean.TeamUpgradeBean
import com.my.data.bean.UdunEvent
import com.my.data.repository.AddressNumsType
import com.my.data.repository.CREATEORDER
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.BaseActivity
import com.my.mvvmhabit.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class TeamAccountActivity :
    BaseActivity<ActivityTeamAccountBinding, TeamAccountViewModel>() {

    /**
     * Activity-scoped view model from the Hilt-aware viewModels delegate; setViewModel returns
     * this same instance to the base class.
     */
    private val viewModel: TeamAccountViewModel by viewModels()

    /**
     * Unchecked cast of the base class field; reading it while _binding is null or of another type
     * throws.
     */
    private val binding: ActivityTeamAccountBinding
        get() = _binding as ActivityTeamAccountBinding

    // 是否直接升级与支付
    private var needUpgradeOrExpranse = false

    override fun initContentView(savedInstanceState: Bundle?) =
        R.layout.activity_team_account

    override fun initVariableId() = 2

    override fun setViewModel() = viewModel

    private var renewFlag = false
    private var upgradeFlag = false

    override fun initParam() {
        // Both flags default to false; initView reads them to open the renew dialog or fetch the
        // upgrade list right at launch, so it relies on initParam having run first.
        upgradeFlag = intent.getBooleanExtra("upgradeFlag", false)
        renewFlag = intent.getBooleanExtra("renewFlag", false)
        // Reads the same "renewFlag" extra as renewFlag but defaults to true, so it is true unless
        // the caller passes renewFlag=false explicitly; the payStatus observer checks it.
        needUpgradeOrExpranse = intent.getBooleanExtra("renewFlag", true)

    }

    override fun initViewObservable() {

        // Every payStatus emission, whatever its value, posts a UdunEvent with code 95270002 while
        // needUpgradeOrExpranse is true.
        viewModel?.payStatus?.observe(this) {
            if (needUpgradeOrExpranse) {
                EventBus.getDefault().post(UdunEvent(95270002, ""))
            }
        }
        // Each new current model re-initialises the team state in the view model.
        viewModel?.currentModel?.observe(this) {
            viewModel?.initTeam(it)
        }
        viewModel?.downGrade?.observe(this) {
            ToastUtils.showToast(R.string.str_name259)
        }

        // Action codes 1 to 4 pick a dialog or a list screen; any other code is ignored.
        viewModel?.clickLiveData?.observe(this) {
            when (it) {
                1 -> {//充值
                    val rechargeDialog = RechargeDialog(this)
                    rechargeDialog.show()
                }
                2 -> {//权益说明
                    val dialog = MemberBenefitDialog(this)
                    dialog.show()
                }
                3 -> {//充值记录
                    startActivity(TeamAccountBillListActivity::class.java)
                }
                4 -> {//订单记录
                    startActivity(TeamAccountOrderListActivity::class.java)
                }
            }
        }
        viewModel?.baseExpansionInfo?.observe(this) {
            // Reads the value back from the LiveData rather than the lambda parameter; the three
            // progress bars update only when their expansion field is non-null, and the member
            // expansion has no bar here.
            binding?.tvBaseExpansion?.text = viewModel?.baseExpansionInfo?.value
            viewModel?.singleWalletExpansion?.get()?.run { binding?.cbSingleWallet?.setProgress(this.process.toFloat(), 1000) }
            viewModel?.mutiWalletExpansion?.get()?.run { binding?.cbMutiWallet?.setProgress(this.process.toFloat(), 1000) }
            viewModel?.purseExpansion?.get()?.run { binding?.cbAuditWallet?.setProgress(this.process.toFloat(), 1000) }
        }

        // hasUnpressedPay() is called once; the returned LiveData toggles the pending-order label
        // between the two strings.
        viewModel?.hasUnpressedPay()?.observe(this) {
            if (it) {
                binding?.tvWaitOrder?.setText(R.string.str_name186)
            } else {
                binding?.tvWaitOrder?.setText(R.string.str_name187)
            }
        }

        // 团队账户余额
        viewModel?.getAccountRemainAmount()?.observe(this) {
            // Pushes the balance back into the view model, where the pay dialog later reads it as
            // accountMyRemainAmount.
            viewModel?.setAccountRemainAmount(it)
        }

        // Null orders are ignored, and showPayUI acts as a one-shot gate: it is cleared before the
        // dialog opens, so further emissions of the same order do not reopen the pay dialog until
        // the flag is set true again.
        viewModel?.orderModel?.observe(this) { bean ->
            bean ?: return@observe
            if (viewModel?.showPayUI == true) {
                viewModel?.showPayUI = false
                // The pay dialog's confirm action opens the password dialog, and pay runs only
                // after a correct password, using the orderId captured from this emission.
                val dialog = TeamAccountPayDialog(this, bean, viewModel.accountMyRemainAmount) {
                    // 调起余额支付密码框
                    WalletPwdVerifyDialog(this@TeamAccountActivity)
                        .apply {
                            setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                                override fun onCorrect() {
                                    viewModel?.pay(bean.orderId)
                                }
                            })
                        }
                        .show()
                }
                dialog.show()
            }
        }
        viewModel?.quityPrices?.observe(this) {
            val data = it
            // The emitted price is captured as data, so both callbacks build the order or quote
            // with that price's id and equityId.
            val dialog = TeamAccountBaseDilatationDialog(this, viewModel.amount, viewModel?.currentTeamExpansionBean,
                createOrderUnit = { currentPrice, amount ->
                    viewModel?.createDilatationOrder(data.id, data.equityId, currentPrice, amount)
                },
                getAmount = { currentPrice, amount ->
                    viewModel?.createDilatationOrderAmount(data.id, data.equityId, "0", amount)
                }
            )
            dialog.show()
        }
        //升级套餐列表
        viewModel?.accountUpgradesModel?.observe(this) {
            // The list goes through upGrade, which shows the no-authority toast instead of a
            // dialog when allowOperationUpgrade is not true.
            upGrade(it)
        }
        // The month list is used only when addressExpansion is set; which dialog opens depends on
        // the addressNumsType stored by the address click.
        viewModel?.addresssMonths?.observe(this) { list ->
            val model = viewModel?.addressExpansion?.get() ?: return@observe
            if (viewModel?.addressNumsType == AddressNumsType.UPGRADE) {
                // UPGRADE needs the count bean picked earlier in the count dialog; without it
                // nothing is shown.
                val numsBean = viewModel?.numAddressBean
                numsBean ?: return@observe
                TeamAccountAddressMonthDialog(
                    this,
                    viewModel.amount,
                    numsBean,
                    model,
                    list,
                    { currentAmount, amount ->
                        viewModel?.createEqulityUpgradeOrder(numsBean.id, numsBean.equityId, currentAmount, amount)
                    },
                    { currentAmount, amount ->
                        viewModel?.createEqulityUpgradeOrderAmount(numsBean.id, numsBean.equityId, currentAmount, amount)
                    }
                ).show()
            } else if (viewModel?.addressNumsType == AddressNumsType.DWONGRADE) {
            } else if (viewModel?.addressNumsType == AddressNumsType.RENEW) {
                // RENEW builds its own bean: equityId always comes from the model, while unitPrice
                // and dilatationId are copied only when timelinessEquityPrice exists; otherwise
                // dilatationId stays 0 in the renew order and quote.
                val bean = TeamAccountEquityBean().apply {
                    equityId = model.equityId
                }
                var dilatationId = 0L
                model.timelinessEquityPrice?.run {
                    bean.unitPrice = this.unitPrice
                    dilatationId = this.dilatationId
                }
                // Stored so later steps see the renewal bean as the current address selection.
                viewModel?.numAddressBean = bean
                val dialog = TeamAccountAddressMonthRenewDialog(this, viewModel.amount, model, list,
                    { currentPrice, amount ->
                        viewModel?.createEqulityRenewOrder(dilatationId, bean.equityId, currentPrice, amount)
                    },
                    { currentPrice, amount ->
                        viewModel?.createEqulityRenewOrderAmount(dilatationId, bean.equityId, currentPrice, amount)
                    }
                )
                dialog.show()
            }
        }
        viewModel?.addresssNums?.observe(this) { list ->
            val model = viewModel?.addressExpansion?.get() ?: return@observe

            viewModel?.addressNumsType?.run {
                if (this == AddressNumsType.UPGRADE) {
                    // Picking a count stores the bean first, because the month list fetched below
                    // comes back through the addresssMonths observer, whose UPGRADE branch reads
                    // numAddressBean.
                    val dialog = TeamAccountAddressNumsDialog(this@TeamAccountActivity, model, list) { bean ->
                        viewModel?.numAddressBean = bean
                        val startTime = model.equityEffectiveEndTime
                        // Example: equityEffectiveDay 0, 999999, or an end time equal to
                        // str_name258 triggers a month-list fetch; any other state, such as 30
                        // days with a real end date, opens the month dialog at once with a null
                        // list.
                        if (model.equityEffectiveDay == 0 || model.equityEffectiveDay == 999999 || (startTime != null && startTime.equals(application.getString(R.string.str_name258)))) {
                            viewModel?.getAddressMonthsList()
                        } else {
                            val data = viewModel.amount
                            val dialog = TeamAccountAddressMonthDialog(
                                this@TeamAccountActivity, data, bean, model, null,
                                creatOrder = { currentPrice, amount ->
                                    viewModel?.createEqulityUpgradeOrder(bean.id, bean.equityId, currentPrice, amount)
                                },
                                getAmount = { currentPrice, amount ->
                                    viewModel?.createEqulityUpgradeOrderAmount(bean.id, bean.equityId, currentPrice, amount)
                                }
                            )
                            dialog.show()
                        }
                    }
                    dialog.show()
                } else if (this == AddressNumsType.DWONGRADE) {
                    // Downgrade has no month or amount step: after the password is confirmed it
                    // creates the downgrade order from the chosen bean's id and equityId.
                    val dialog = TeamAccountAddressNumsDownGradeDialog(this@TeamAccountActivity, model, list, { bean ->
                        viewModel?.numAddressBean = bean
                        // 降级密码框
                        WalletPwdVerifyDialog(this@TeamAccountActivity)
                            .apply {
                                setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                                    override fun onCorrect() {
                                        viewModel?.createEqulityDowngradeOrder(bean.id, bean.equityId)
                                    }
                                })
                            }
                            .show()
                    })
                    dialog.show()
                }
            }
        }
    }

    override fun initView() {
        // A renew flag opens the dialog at once, or the no-authority toast; the upgrade flag only
        // starts the fetch, and the permission check happens when the list arrives.
        if (renewFlag) {
            renew()
        }
        if (upgradeFlag) {
            viewModel?.getAccountEquityList()
        }

        binding?.llRenewFee?.clickWithDebounce {
            renew()
        }
        binding?.llupGrade?.clickWithDebounce {
            viewModel?.getAccountEquityList()
        }
        binding?.tvSingleD?.clickWithDebounce {
            // Each expansion tap requests prices for that expansion and does nothing while its
            // field is null; the answer opens the dialog in the quityPrices observer.
            viewModel?.singleWalletExpansion?.get()?.run {
                viewModel.getQuityPrices(this)
            }
        }
        binding?.tvMutiD?.clickWithDebounce {
            viewModel?.mutiWalletExpansion?.get()?.run {
                viewModel.getQuityPrices(this)
            }
        }
        binding?.tvShenPiLiuD?.clickWithDebounce {
            viewModel?.purseExpansion?.get()?.run {
                viewModel.getQuityPrices(this)
            }
        }
        binding?.rlMemberD?.clickWithDebounce {
            viewModel?.memberExpansion?.get()?.run {
                viewModel.getQuityPrices(this)
            }
        }
        binding?.rlAddress?.clickWithDebounce {
            val model = viewModel?.addressExpansion?.get() ?: return@clickWithDebounce
            // The operation dialog opens only if at least one of isDowngrade, isRenew or isUpgrade
            // equals 1; otherwise the tap does nothing.
            if (model.isDowngrade == 1 || model.isRenew == 1 || model.isUpgrade == 1) {
                val dialog = TeamAddressSelectOperationDialog(this, model) { numsType: AddressNumsType ->
                    viewModel?.addressNumsType = numsType
                    // The chosen type is stored before fetching so the nums and months observers
                    // branch on it; UPGRADE and DWONGRADE fetch counts, RENEW fetches months
                    // directly.
                    if (numsType == AddressNumsType.UPGRADE || numsType == AddressNumsType.DWONGRADE) {
                        viewModel?.getAddressNums()
                    } else if (numsType == AddressNumsType.RENEW) {
                        // 获取地址月份列表
                        viewModel?.getAddressMonthsList()
                    }
                }
                dialog.show()
            }
        }

    }

    // 续费
    fun renew() {
        // A null flag counts as no authority, so renewing needs allowOperationRenew to be exactly
        // true.
        if (viewModel?.allowOperationRenew != true) {
            ToastUtils.showToast(getString(R.string.str_no_authority))
            return
        }
        // Without a current team nothing happens and no message is shown.
        UserUtils.getCurrentTeam()?.apply {
            // The dialog quotes through getAmount and orders through createOrderUnit, both tagged
            // VERSIONRNEW; a created order then reaches the orderModel observer for payment.
            val dialog = TeamAccountRenewDialog(this@TeamAccountActivity, viewModel.amount, this,
                createOrderUnit = { currentPrice, amount ->
                    viewModel?.createOrder(currentPrice.id, currentPrice.packageId, amount, CREATEORDER.VERSIONRNEW)
                },
                getAmount = { currentPrice, amount ->
                    viewModel?.createOrderAmount(currentPrice.id, currentPrice.packageId, amount, CREATEORDER.VERSIONRNEW)
                }
            )
            dialog.show()
        }
    }

    private fun upGrade(list: List<TeamUpgradeBean>) {
        if (viewModel?.allowOperationUpgrade != true) {
            ToastUtils.showToast(getString(R.string.str_no_authority))
            return
        }
        // Same quote-then-order pattern as renew, tagged VERSIONUPGRADE, with the upgrade list
        // chosen from inside the dialog.
        val dialog = TeamAccountUpGradeDialog(this, list, viewModel.amount,
            createOrder = { currentPrice, amount ->
                viewModel?.createOrder(currentPrice.id, currentPrice.packageId, amount, CREATEORDER.VERSIONUPGRADE)
            },
            getAmount = { currentPrice, amount ->
                viewModel?.createOrderAmount(currentPrice.id, currentPrice.packageId, amount, CREATEORDER.VERSIONUPGRADE)
            }
        )
        dialog.show()
    }

}
