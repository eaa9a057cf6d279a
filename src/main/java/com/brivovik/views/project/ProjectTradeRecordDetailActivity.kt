/*
 * Shows the details of one wallet coin trade record passed in through the launching intent.
 * initParam hands the serialized record to the view model twice: as the plain bean that updateUI
 * and the commands read, and as the observable field the layout binds to. updateUI reads
 * viewModel.bean, so initParam must have run before initView. initView adds a scroll listener for
 * a header copy of the status badge and a remark editor that posts edits over EventBus, then fills
 * the status, coin, label and amount views once.
 */
package com.brivovik.views.project

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.databinding.ActivityProjectTradeRecordDetailBinding
import com.brivovik.utils.MathUtils
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.db.SystemCoinDBUtils
import com.my.mvvmhabit.utils.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ProjectTradeRecordDetailActivity :
    com.my.mvvmhabit.base.BaseActivity<ActivityProjectTradeRecordDetailBinding, ProjectTradeRecordDetailViewModel>() {
    /**
     * The Hilt-aware viewModels delegate keeps one instance across configuration changes, and
     * setViewModel hands that same instance to the base class.
     */
    private val viewModel: ProjectTradeRecordDetailViewModel by viewModels()
    private val binding: ActivityProjectTradeRecordDetailBinding
        get() = _binding as ActivityProjectTradeRecordDetailBinding

    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_project_trade_record_detail
    }

    override fun setViewModel(): ProjectTradeRecordDetailViewModel {
        return viewModel
    }

    override fun initParam() {
        // The key must match the one used by the launching screen.
        val bean = intent.getSerializableExtra("walletCoinTradeRecordBean") as WalletCoinTradeRecordBean
        viewModel.bean = bean
        viewModel.tradeRecordModel.set(bean)
    }

    override fun initView() {
        // The header badge shows only past 350 pixels of scroll: scrollY 400 shows it and 300
        // hides it again.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > 350) {
                binding.tvHeadStatus.visibility = View.VISIBLE
            } else {
                binding.tvHeadStatus.visibility = View.GONE
            }
        }
        // The remark editor is keyed by the record id. Each submitted text is posted on the
        // default EventBus as a UdunEvent with code 95271005, the id as a string (null when the
        // bean or id is null), and the text.
        binding.customRemark.setItemEdit(
            viewModel.bean?.id
        ) { s ->
            EventBus.getDefault().post(
                UdunEvent(
                    95271005,
                    viewModel.bean?.id?.toString(),
                    s!!
                )
            )
        }
        updateUI()
    }

    /**
     * Runs once and does not observe the bean, so later changes to the bean stay hidden until it
     * is called again.
     */
    private fun updateUI() {
        // These defaults remain when tradeStatus is null, empty or anything other than "0", "1" or
        // "2".
        var title = R.string.content_default
        var color = R.color.color_991F211F
        var shapeId = R.drawable.shape_gray_border
        val tradeStatus = viewModel.bean?.tradeStatus
        if (!StringUtils.isEmpty(tradeStatus) && tradeStatus != null) {
            when (tradeStatus) {
                "0" -> {
                    title = R.string.str_trade_unconfirm
                    color = R.color.color_eb9114
                    shapeId = R.drawable.shape_unaudit
                }
                "1" -> {
                    title = R.string.str_success
                    color = R.color.color_00be78
                    shapeId = R.drawable.shape_signed
                }
                "2" -> {
                    title = R.string.str_trade_fail
                    color = R.color.color_eb146f
                    shapeId = R.drawable.shape_reject
                }
            }
        }
        // The body and header badges get the same text, color and background.
        binding.tvStatus.text = getString(title)
        binding.tvStatus.setTextColor(resources.getColor(color))
        binding.tvStatus.setBackgroundResource(shapeId)

        binding.tvHeadStatus.text = getString(title)
        binding.tvHeadStatus.setTextColor(resources.getColor(color))
        binding.tvHeadStatus.setBackgroundResource(shapeId)

        val tradeType = viewModel.bean?.tradeType
        val mainCoinType = viewModel.bean?.mainCoinType
        val coinType = viewModel.bean?.coinType
        val systemCoin = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
        // type stays 0 unless businessType is "5", in which case parseInt makes it 5. For example,
        // businessType "5" gives the str_name152 symbol label and the str_complete_time title,
        // while businessType "3" with tradeType "1" gives the receive label and the str_name145
        // title.
        var type: Int? = 0
        if (systemCoin != null) {
            Glide.with(this).load(systemCoin.logo).into(binding.ivCoinIcon)

            var isNoticeType = false
            if (viewModel.bean != null && viewModel.bean!!.businessType != null && viewModel.bean!!.businessType == "5") {
                isNoticeType = true
            }
            if (isNoticeType) {
                type = if (viewModel.bean != null && viewModel.bean!!.businessType != null) Integer.parseInt(
                    viewModel.bean!!.businessType
                ) else null
            }
            if (type == null || type != 0) {
                binding.tvSymbol.text = getString(R.string.str_name152) + " " + systemCoin.showCoinName
            } else {
                if ("1" == tradeType) {
                    binding.tvSymbol.text =
                        getString(R.string.str_receive) + " " + systemCoin.showCoinName
                } else if ("2" == tradeType) {
                    binding.tvSymbol.text = getString(R.string.str_send) + " " + systemCoin.showCoinName
                }
            }
        }

        // A record whose coin is not found keeps type 0 and so gets the str_name145 title.
        if (type == null || type != 0) {
            binding.customCompleteTime.setItemTitle(R.string.str_complete_time)
        } else {
            binding.customCompleteTime.setItemTitle(R.string.str_name145)
        }

        var tradeAmount = viewModel.bean?.tradeAmount
        // The coin is queried again for its decimals. A null coin or non-integer decimals throws
        // inside the try, and the raw tradeAmount is then shown unrounded.
        try {
            val CoinDecimal = SystemCoinDBUtils.querySystemCoin(
                viewModel.bean?.mainCoinType,
                viewModel.bean?.coinType
            ).decimals
            tradeAmount = MathUtils.subZeroAndDot(
                MathUtils.getBigDecimalRundNumber(
                    tradeAmount,
                    Integer.parseInt(CoinDecimal)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Receive records hide the send-time row; tradeType values other than "1" or "2" leave
        // tvAmount unchanged.
        if ("1" == tradeType) {
            binding.tvAmount.text = getString(R.string.str_name005) + StringUtils.removeEmpty(tradeAmount)
            binding.customSendTime.visibility = View.GONE
        } else if ("2" == tradeType) {
            binding.tvAmount.text = getString(R.string.str_name224) + StringUtils.removeEmpty(tradeAmount)
        }
    }
}
