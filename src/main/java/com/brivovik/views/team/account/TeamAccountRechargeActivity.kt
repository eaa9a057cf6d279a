/*
 * Recharge screen that shows one deposit address at a time from the view model's chargeAddresss
 * list, picked by currentAddressIndex. When that LiveData emits, or the user picks a different
 * entry in the coin dialog, updateUI looks up the coin's logo and name and renders the address as
 * text and as a QR code. The copy button copies the address at the current index. Both click
 * handlers and updateUI first check that the index is below the list size, so an index left from a
 * longer list does nothing instead of reading past the end.
 */
package com.brivovik.views.team.account

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.databinding.ActivityTeamAccountRechargeBinding
import com.brivovik.dialog.TeamAccountRechargeCoinDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.ZXingUtil
import com.my.data.bean.SystemCoinDBBean
import com.my.data.bean.WalletAddressBean
import com.my.data.db.SystemCoinDBUtils
import com.my.mvvmhabit.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(com.my.mvvmhabit.base.BaseActivity::class)
class TeamAccountRechargeActivity :
    Hilt_TeamAccountRechargeActivity<ActivityTeamAccountRechargeBinding, TeamAccountRechargeViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_team_account_recharge
    }

    override fun initVariableId(): Int {
        return 2
    }

    /**
     * The viewModels delegate creates the instance lazily on first access, and setViewModel hands
     * this same object to the base class, so the screen and the base share one state.
     */
    private val viewModel by viewModels<TeamAccountRechargeViewModel>()

    private val binding: ActivityTeamAccountRechargeBinding
        get() = _binding as ActivityTeamAccountRechargeBinding

    override fun setViewModel(): TeamAccountRechargeViewModel {
        return viewModel
    }

    override fun initView() {
        binding.btnCopyAddress.clickWithDebounce {
            try {
                // The index check must pass before get is called, because a list shorter than the
                // stored index would otherwise fail the lookup.
                if (viewModel.currentAddressIndex < viewModel.chargeAddresss?.value!!.size) {
                    val bean: WalletAddressBean? =
                        viewModel.chargeAddresss?.value?.get(viewModel.currentAddressIndex)
                    CommonUtils.copyText(this, bean?.address)
                    ToastUtils.showToast(this.getString(R.string.str_copy_success))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        binding.llChangeCoinType.clickWithDebounce {
            //弹框展示币种列表
            try {
                if (viewModel.currentAddressIndex < viewModel.chargeAddresss?.value!!.size) {
                    TeamAccountRechargeCoinDialog(
                        this,
                        viewModel.chargeAddresss?.value!!,
                        {
                            // The dialog's callback passes a position in the same list it was
                            // given, which becomes the new current index before the screen is
                            // redrawn.
                            viewModel.currentAddressIndex = it
                            updateUI()
                        }).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun initViewObservable() {
        // Each emission of the address list triggers a full redraw for the current index, so the
        // screen follows whatever list the view model last posted.
        viewModel.chargeAddresss?.observe(this, androidx.lifecycle.Observer {
            updateUI()
        })
    }

    private fun updateUI() {
        if (viewModel.currentAddressIndex < viewModel.chargeAddresss?.value!!.size) {
            val bean: WalletAddressBean? =
                viewModel.chargeAddresss?.value?.get(viewModel.currentAddressIndex)
            if (bean != null) {
                val coin: SystemCoinDBBean =
                    SystemCoinDBUtils.querySystemCoin(bean.mainCoinType, bean.coinType)
                // Loading with the application context ties the Glide request to the application
                // lifecycle rather than to this activity.
                Glide.with(this.applicationContext)
                    .load(coin.logo)
                    .into(binding.ivCoinLogo)

                binding.tvCoinName.text = coin.coinName
                binding.tvWarn.text =
                    this.getString(R.string.s62, coin.coinName)

                binding.tvAddressText.text = bean.address


                // The QR size is 150 converted by CommonUtils.dip2px, and the bitmap is rebuilt on
                // every updateUI call.
                val mQrBitmap: Bitmap =
                    ZXingUtil.createQRCode(bean.address, CommonUtils.dip2px(this, 150f));

                binding.ivAddressImage.setImageBitmap(mQrBitmap)
            }
        }
    }
}
