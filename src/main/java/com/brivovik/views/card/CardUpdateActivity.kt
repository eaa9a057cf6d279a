/*
 * Screen for updating a card. initParam copies the equity card and the card bean from the
 * launching intent into the view model. initView then shows that card's equity entries in a
 * two-column grid and makes the create button submit the update. initViewObservable waits for the
 * result, and on success it broadcasts the card as JSON on EventBus and closes. initView reads
 * currentVersionEqulity, so it depends on initParam having run first.
 */
package com.brivovik.views.card

import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.brivovik.R
import com.brivovik.adapter.CardVersionContentAdapter
import com.brivovik.databinding.ActivityCardUpdateBinding
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.CardBean
import com.my.data.bean.EquityCard
import com.my.data.bean.UdunEvent
import com.my.data.util.LanguageUtil
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.VibratorUtils
import com.my.mvvmhabit.utils.gson.GsonUtil

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(com.my.mvvmhabit.base.BaseActivity::class)
class CardUpdateActivity : Hilt_CardUpdateActivity<ActivityCardUpdateBinding, CardUpdateViewModel>() {
    private val viewModel: CardUpdateViewModel by viewModels()
    private val binding: ActivityCardUpdateBinding
        get() = _binding as ActivityCardUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.color_0D1F211F)

    }

    protected override fun setViewModel(): CardUpdateViewModel {
        return viewModel
    }

    override fun initParam() {
        intent?.run {
            // Both extras are required: casting a missing extra to a non-null type throws at this
            // point.
            val card = intent.getSerializableExtra("equity") as EquityCard
            val bean = intent.getSerializableExtra("cardBean") as CardBean
            viewModel?.cardMode?.set(bean)
            viewModel?.currentVersionEqulity = card

        }

    }

    override fun initView() {
        val equityCard = viewModel?.currentVersionEqulity?.equityList
        // If there is no equity list, the grid gets no layout manager or adapter and stays empty.
        equityCard?.run {
            binding.rvVersionContent.layoutManager = GridLayoutManager(this@CardUpdateActivity, 2)
            val adapter = CardVersionContentAdapter(equityCard, LanguageUtil())
            binding.rvVersionContent.adapter = adapter
        }

        // Hides the keyboard and vibrates before submitting. The outcome arrives later through
        // updateCardInfo, not from this call.
        binding.btnCreate.clickWithDebounce {
            KeyboardUtils.hideKeyboard(binding.etCardName)
            VibratorUtils.vibrator(this)
            viewModel?.putUpdateInfo()

        }


    }

    override fun initViewObservable() {
        viewModel?.updateCardInfo?.observe(this) {
            if (it) {
                // Subscribers on the default EventBus receive the current cardMode value as a JSON
                // string under this event code before the screen closes.
                EventBus.getDefault().post(UdunEvent(95271404, GsonUtil.GsonString(viewModel?.cardMode?.get())))
                finish()
            }
        }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_card_update
    }

    override fun initVariableId(): Int {
        return 2
    }
}
