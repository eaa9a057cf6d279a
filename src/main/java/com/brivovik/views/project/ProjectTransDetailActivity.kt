/*
 * Shows the details of one audited transaction and styles its status. initParam copies the auditId
 * extra into the view model, and initData asks the view model to load the details. The observer
 * set up in initViewObservable receives the result, stores it both in the bindable transModel and
 * in bean, and then calls updateUI. updateUI maps bean.status to a label, a text colour, a header
 * background and an icon. A second status label in the header appears only after the page has
 * scrolled far enough down.
 */
package com.brivovik.views.project

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.brivovik.R
import com.brivovik.databinding.ActivityProjectTransDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(com.my.mvvmhabit.base.BaseActivity::class)
class ProjectTransDetailActivity : Hilt_ProjectTransDetailActivity<ActivityProjectTransDetailBinding, ProjectTransDetailViewModel>() {

    /**
     * The layout id is handed to the base activity, which inflates it and binds it.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_project_trans_detail

    /**
     * Created lazily by the viewModels delegate with Hilt injection, and scoped to this activity.
     */
    private val viewModel: ProjectTransDetailViewModel by viewModels()

    /**
     * Casts the base class's binding, so it can only be used once the content view has been bound.
     */
    private val binding: ActivityProjectTransDetailBinding
        get() = _binding as ActivityProjectTransDetailBinding

    override fun setViewModel() = viewModel

    override fun initVariableId() = 2

    override fun initParam() {
        // Gives 0 when the extra is missing.
        var auditId = intent.getLongExtra("auditId", 0)
        viewModel?.auditId  = auditId
    }

    override fun initData() {
        viewModel?.getTransDetail_2()
    }

    override fun initView() {
        // scrollY is in pixels, so the header label shows at 351 and hides again at 350 or less.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY >  350) {
                binding.tvHeadStatus.visibility = View.VISIBLE
            } else {
                binding.tvHeadStatus.visibility = View.GONE
            }
        }
    }

    override fun initViewObservable() {
        //详情
        viewModel?.transDetail?.observe(this, {
            // bean must be set before updateUI, because updateUI reads the status from bean and
            // not from transModel.
            viewModel.transModel.set(it)
            viewModel?.bean = it

            updateUI()
        })
    }

    private fun updateUI() {
        // The default text survives only in the else branch; every known status replaces it.
        var statusStr = getString(R.string.content_default)
        var tvState: Int
        var tvColor: Int
        var imgState : Int
        // The status is matched as a string. For example, "1" gives the orange unaudit shape,
        // orange text and the confirming icon. "2" and "4" look the same, and a null or unknown
        // status falls through to the gray, warning style.
        when (viewModel?.bean?.status) {
            "0" -> {
                tvState = R.drawable.shape_unaudit
                tvColor = R.color.color_eb9114
                imgState = R.drawable.brivovik_confirming
                statusStr = getString(R.string.s66)
            }
            "1" -> {
                tvState =  R.drawable.shape_unaudit
                tvColor = R.color.color_eb9114
                imgState = R.drawable.brivovik_confirming
                statusStr = getString(R.string.s67)
            }
            "2" -> {
                tvState = R.drawable.shape_reject
                tvColor = R.color.color_eb146f
                imgState = R.drawable.brivovik_refusal
                statusStr = getString(R.string.str_coorperate_rejected)
            }
            "3" -> {
                tvState = R.drawable.shape_gray_border
                tvColor = R.color.color_hint_text_color
                imgState = R.drawable.brivovik_warning
                statusStr = getString(R.string.str_cancel)
            }
            "4" -> {
                tvState = R.drawable.shape_reject
                tvColor = R.color.color_eb146f
                imgState = R.drawable.brivovik_refusal
                statusStr = getString(R.string.str_coorperate_rejected)
            }
            "5" -> {
                tvState =  R.drawable.shape_unaudit
                tvColor = R.color.color_eb9114
                imgState = R.drawable.brivovik_confirming
                statusStr = getString(R.string.str_coorperate_will_sign)
            }
            "6" -> {
                tvState =  R.drawable.shape_signed
                tvColor = R.color.color_00be78
                imgState = R.drawable.brivovik_done
                statusStr = getString(R.string.str_name203)
            }
            "7" -> {
                tvState = R.drawable.shape_reject
                tvColor = R.color.color_eb146f
                imgState = R.drawable.brivovik_warning
                statusStr = getString(R.string.str_call_type_fail)
            }
            else -> {
                tvState = R.drawable.shape_gray_border
                tvColor = R.color.color_hint_text_color
                imgState = R.drawable.brivovik_warning
            }
        }
        binding.tvStatus.text = statusStr
        // The same text and colour go to both the body label and the header label, so the label
        // shown on scroll matches the body.
        binding.tvStatus.setTextColor(resources.getColor(tvColor))
        binding.tvHeadStatus.text = statusStr
        binding.tvHeadStatus.setTextColor(resources.getColor(tvColor))
        // Only the header label gets the status background shape.
        binding.tvHeadStatus.setBackgroundResource(tvState)

        binding.ivCoinIcon.setImageResource(imgState)
    }
}
