/*
 * Shows the detail and status of one card transaction. initParam stores the CardTransBean from the
 * intent on the view model and in tradeModel, and initData then asks for the detail. When the
 * detail arrives, the observer copies the returned fields onto that same bean, and updateUI writes
 * everything into the item views. The observer and updateUI both work on viewModel.bean, so
 * initParam has to run before the detail arrives. A scroll listener shows a header copy of the
 * status once the page scrolls past 350 pixels.
 */
package com.brivovik.views.card

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.brivovik.R
import com.brivovik.databinding.ActivityCardTradeDetailBinding
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.CardTransBean
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(com.my.mvvmhabit.base.BaseActivity::class)
class CardTradeDetailActivity() : Hilt_CardTradeDetailActivity<ActivityCardTradeDetailBinding, CardTradeDetailViewModel>() {

    private val viewModel: CardTradeDetailViewModel by viewModels()

    private val binding: ActivityCardTradeDetailBinding
        get() = _binding as ActivityCardTradeDetailBinding

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_card_trade_detail
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initData() {
        viewModel.getTradeDetail_2()
    }

    override fun initParam() {
        // The extra must be present and must be a CardTransBean; a missing or other-typed extra
        // makes this cast throw.
        val bean = intent.getSerializableExtra("tradeBean") as CardTransBean
        viewModel.bean = bean
        viewModel.tradeModel.set(bean)
    }

    override fun initView() {
        // The listener only toggles the visibility of tvHeadStatus; its text and colours are set
        // in updateUI.
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The check is strictly greater, so at exactly 350 the header status stays hidden.
                if (scrollY > 350) {
                    binding.tvHeadStatus.visibility = View.VISIBLE
                } else {
                    binding.tvHeadStatus.visibility = View.GONE
                }
            }
        })
    }

    override fun initViewObservable() {
        // Only these eight fields come from the detail response; type, status, amounts, currency
        // and time keep the values passed in the intent.
        viewModel.tradeDetail?.observe(this, Observer {
            viewModel.bean?.available = it.available
            viewModel.bean?.detail = it.detail
            viewModel.bean?.fee = it.fee
            viewModel.bean?.remark = it.remark
            viewModel.bean?.mainCoinType = it.mainCoinType
            viewModel.bean?.transactionChannel = it.transactionChannel
            viewModel.bean?.transactionChannelDesc = it.transactionChannelDesc
            viewModel.bean?.txId = it.txId
            viewModel.tradeModel.set(viewModel.bean)
            updateUI()
        })
    }


    override fun setViewModel(): CardTradeDetailViewModel {
        return viewModel
    }

    /**
     * This runs only from the detail observer, so every value written here reflects the bean after
     * the response has been merged in.
     */
    private fun updateUI() {
        viewModel.bean?.apply {
            binding.commonHash.setItemContent(txId)
            binding.commonHash.setItemTradeNumber(txId)
            binding.commonHash.setItemType(mainCoinType)
            // Fee and amount are each scaled to two decimals by BigDecimalUtils and then joined
            // with the common space string and the currency.
            binding.commonFee.setItemContent(
                BigDecimalUtils.setScale(fee, 2, 1).toPlainString() + getString(R.string.common_space) + currency
            )
            binding.commonTime.setItemContent(StringUtils.removeEmpty(transactionTime))
            binding.commonRechange.setItemContent(
                BigDecimalUtils.setScale(showAmount, 2, 1).toPlainString() + getString(R.string.common_space) + currency
            )
            // A null type skips the icon and the type label entirely, leaving whatever the layout
            // shows.
            if (type != null) {
                val tradeType: Int
                val icon: Int
                // This is kept apart from the next when so the two combine. For example, type 4
                // gets the trade-amount title here and then falls to the refund label, reversal
                // icon and shop name in the else branch.
                when (type) {
                    "1", "4", "5" -> {
                        binding.commonRechange.setItemTitle(R.string.card_trade_amount)
                    }
                }

                // Every branch, else included, assigns tradeType and icon exactly once, as the val
                // declarations above require. Only type 1 and the else branch fill the shop name,
                // and only type 2 fills the channel.
                when (type) {
                    "1" -> {
                        tradeType = R.string.card_type_trade
                        icon = R.drawable.brivovik_image_consumption
                        binding.commonShapName.setItemContent(StringUtils.removeEmpty(detail))
                    }
                    "2" -> {
                        tradeType = R.string.card_type_change
                        icon = R.drawable.brivovik_image_transferin
                        binding.commonChannel.setItemContent(StringUtils.removeEmpty(transactionChannelDesc))
                    }
                    "6" -> {
                        tradeType = R.string.card_type_sys_recharge
                        icon = R.drawable.brivovik_image_brivovik_recharge
                    }
                    "7" -> {
                        tradeType = R.string.card_type_sys_decute
                        icon = R.drawable.brivovik_image_brivovik_refund
                    }
                    else -> {
                        tradeType = R.string.card_type_refund
                        icon = R.drawable.brivovik_image_reversal
                        binding.commonShapName.setItemContent(StringUtils.removeEmpty(detail))
                    }
                }
                binding.ivIcon.setBackgroundResource(icon)
                binding.tvType.text = getString(tradeType)
            }

            // This shows realAmount, while the item above uses showAmount.
            binding.tvAmount.setText(ShowRegularUtils.showMoney(this@CardTradeDetailActivity, realAmount))

            // Each status styles tvStatus and tvHeadStatus the same way so the header copy
            // matches. Any status other than 1, 2 or 3, null included, gets the default text and
            // the grey border.
            when (status) {
                "1" -> {
                    binding.tvStatus.text = getString(R.string.common_unconfirm)
                    binding.tvStatus.setTextColor(resources.getColor(R.color.color_eb9114))
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_unaudit)
                    binding.tvHeadStatus.text = getString(R.string.common_unconfirm)
                    binding.tvHeadStatus.setTextColor(resources.getColor(R.color.color_eb9114))
                    binding.tvHeadStatus.setBackgroundResource(R.drawable.shape_unaudit)
                }
                "2" -> {
                    binding.tvStatus.text = getString(R.string.str_success)
                    binding.tvStatus.setTextColor(resources.getColor(R.color.color_00be78))
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_signed)
                    binding.tvHeadStatus.text = getString(R.string.str_success)
                    binding.tvHeadStatus.setTextColor(resources.getColor(R.color.color_00be78))
                    binding.tvHeadStatus.setBackgroundResource(R.drawable.shape_signed)
                }
                "3" -> {
                    binding.tvStatus.text = getString(R.string.str_trade_fail)
                    binding.tvStatus.setTextColor(resources.getColor(R.color.color_eb146f))
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_reject)
                    binding.tvHeadStatus.text = getString(R.string.str_trade_fail)
                    binding.tvHeadStatus.setTextColor(resources.getColor(R.color.color_eb146f))
                    binding.tvHeadStatus.setBackgroundResource(R.drawable.shape_reject)
                }
                else -> {
                    binding.tvStatus.text = getString(R.string.content_default)
                    binding.tvStatus.setTextColor(resources.getColor(R.color.color_991F211F))
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_gray_border)
                    binding.tvHeadStatus.text = getString(R.string.content_default)
                    binding.tvHeadStatus.setTextColor(resources.getColor(R.color.color_991F211F))
                    binding.tvHeadStatus.setBackgroundResource(R.drawable.shape_gray_border)
                }
            }

            binding.commonBalance.setItemContent(ShowRegularUtils.showMoney(this@CardTradeDetailActivity, available))

        }
    }
}
