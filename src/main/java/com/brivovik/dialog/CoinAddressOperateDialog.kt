/*
 * Shows one coin address's alias, address, available and frozen balances and default flags, and
 * offers the actions that can be taken on that address. initView fills the views through showUI
 * first, then wires every row's click handler in listener. Each handler either opens another
 * dialog or activity, passing values from the constructor, or reports back through the unit
 * callback. The callback gets null after an edit or a default change and the address after a
 * refresh. Rename and the two default-address actions first check the current wallet's privileges
 * from UserUtils.
 */
package com.brivovik.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.SelectToAddressActivity
import com.brivovik.activity.TransReceiveActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.brivovik.utils.SupportCoinUtils
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.WalletCoinBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.SystemCoinDBUtils
import com.my.data.db.WalletDBUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils

/**
 * The dialog height is three quarters of the screen, multiplied before dividing; for example, a
 * 2000 px screen gives 1500. walletId is passed to toLong on the send path, so it is expected to
 * hold a number there. unit is the only way results reach the caller.
 */
class CoinAddressOperateDialog(context: Context,
                               val enableSend: Boolean,
                               val walletId: String?,
                               var data: AddressCoinBean?,
                               val walletCoinBean: WalletCoinBean?,
                               val walletCoinData: ArrayList<WalletCoinBean>,
                               val walletMode: String?,
                               val walletCreateBy: String?,
                               val unit:(String?) ->Unit) :
    BaseDialog(context, CommonUtils.getScreenHeight() * 3/4) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_coin_address_operate
    }

    override fun initView(view: View) {
        showUI()
        listener()
    }

    private fun listener(){
        // This row is only visible for the TRX series (see showUI), and a null data does nothing.
        findViewById<LinearLayout>(R.id.ll_resource).clickWithDebounce{
            if(data != null){
                CoinAddressResourceDialog(context, data!!).show()
            }
        }

        findViewById<LinearLayout>(R.id.ll_recive).clickWithDebounce {
                // Receive opens only when walletCoinData is non-empty, but the dialog is dismissed
                // either way.
                if (walletCoinData.size > 0) {
                    val bundle  = Bundle()
                    bundle.putString("walletId", walletId)
                    bundle.putSerializable("addressCoinBean",data)
                    bundle.putSerializable("walletCoinData",walletCoinData)
                    bundle.putString("coinType", walletCoinBean?.coinType)
                    bundle.putString("mainCoinType", walletCoinBean?.mainCoinType)
                    showActivity(TransReceiveActivityBrivovik::class.java, bundle)
                }
                dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_send).clickWithDebounce {
            //没权限
            if(!enableSend){
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            val walletInfo = walletId?.let { it1 ->
                WalletDBUtils.queryWallet(
                    it1.toLong())
            }
            if(walletInfo == null){
                ToastUtils.showToast(context.getString(R.string.str_please_import_mpc))
                return@clickWithDebounce
            }
            if (walletCoinData.size > 0) {
                // Mode "M" goes straight to address selection with type 1 and skips the
                // coin-support check; every other mode needs a supported series and sends no type.
                if("M" == walletMode){
                    val bundle = Bundle()
                    bundle.putString("logo", walletCoinBean?.logo)
                    bundle.putString("symbol", walletCoinBean?.symbol)
                    walletId?.let { it1 -> bundle.putLong("walletId", it1.toLong()) }
                    bundle.putString("mainCoinType", walletCoinBean?.mainCoinType)
                    bundle.putString("coinType", walletCoinBean?.coinType)
                    bundle.putSerializable("addressCoinBean",data)
                    bundle.putInt("type", 1)
                    showActivity(SelectToAddressActivity::class.java, bundle)
                }else{
                    //判断币种是否支持
                    if (SupportCoinUtils.isCoinSupport(walletCoinBean?.series)){
                        val bundle = Bundle()
                        bundle.putString("logo", walletCoinBean?.logo)
                        bundle.putString("symbol", walletCoinBean?.symbol)
                        walletId?.let { it1 -> bundle.putLong("walletId", it1.toLong()) }
                        bundle.putString("mainCoinType", walletCoinBean?.mainCoinType)
                        bundle.putString("coinType", walletCoinBean?.coinType)
                        bundle.putSerializable("addressCoinBean",data)
                        showActivity(SelectToAddressActivity::class.java, bundle)
                    }else{
                        // When the coin is unsupported, the toast shows and the dialog is still
                        // dismissed below.
                        ToastUtils.showToast(context.getString(R.string.str_unsupport_coin))
                    }
                }
            }
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_updateAlias).clickWithDebounce{
            // A null privs list lets the action through; otherwise at least one of the two operate
            // privileges is required.
            val privs = UserUtils.getCurrentWallet().privs
            if(privs != null && !AuthorityConstant.containsWalletPrivs(
                    privs, "wallet:address:operate") &&
                !AuthorityConstant.containsWalletPrivs(
                    privs, "multi:wallet:operate")
            ){
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            // The edit dialog's callback closes this dialog before notifying the caller with null,
            // so the caller reloads without the address.
            EditCoinAddressDialog(context, walletId, data,walletCoinBean) {
                dismiss()
                unit(null)
            }.show()
        }

        findViewById<LinearLayout>(R.id.ll_copyAddress).clickWithDebounce{
            if(data != null){
                CommonUtils.copyText(context, data?.address)
                ToastUtils.showToast(context.getString(R.string.s18))
            }
            dismiss()
        }

        // Dismissing first and then passing the address lets the caller refresh just this address.
        findViewById<LinearLayout>(R.id.ll_refresh).clickWithDebounce {
            dismiss()
            unit(data?.address)
        }

        findViewById<LinearLayout>(R.id.ll_deposit).clickWithDebounce {
            val privs = UserUtils.getCurrentWallet().privs
            if (privs != null && !AuthorityConstant.containsWalletPrivs(
                    privs, "wallet:address:operate") &&
                !AuthorityConstant.containsWalletPrivs(
                    privs, "multi:wallet:operate")
            ) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            // addressType 2 sets the default deposit address, which matches bit 2 of data.type
            // that showUI uses to show the default-collect label.
            CoinAddressSetDefaultDialog(
                context,
                addressType = 2,
                walletId,
                data
            ) {
                dismiss()
                unit(null)
            }.show()
        }
        findViewById<LinearLayout>(R.id.ll_withDrawal).clickWithDebounce {
            val privs = UserUtils.getCurrentWallet().privs
            if (privs != null && !AuthorityConstant.containsWalletPrivs(
                    privs, "wallet:address:operate") &&
                !AuthorityConstant.containsWalletPrivs(
                    privs, "multi:wallet:operate")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            // addressType 1 sets the default withdrawal address, which matches bit 1 of data.type
            // behind the default-pay label.
            CoinAddressSetDefaultDialog(
                context,
                addressType = 1,
                walletId,
                data
            ) {
                dismiss()
                unit(null)
            }.show()
        }

    }

    private fun showUI(){
        //资源租赁
        val isTrx = "TRX" == walletCoinBean?.series
        // A null walletCoinBean also hides the row, because the series comparison is then false.
        if(!isTrx){
            findViewById<LinearLayout>(R.id.ll_resource).visibility = View.GONE
        }
        //名称
        findViewById<TextView>(R.id.tvAlias).text = StringUtils.removeEmpty(if(StringUtils.isEmpty(data?.alias)) context.getString(R.string.str_no_name)  else data?.alias)
        //地址
        findViewById<TextView>(R.id.tvAddress).text =  StringUtils.removeEmpty(data?.address)
        //可用
        val decimals = SystemCoinDBUtils.querySystemCoin(data?.mainCoinType, data?.coinType)?.decimals
        var available = ""
        var local_frozen = ""
        try {
            // A null decimals throws at the `!!`, which the catch below absorbs, so each label
            // then shows only its suffix text.
            val availableValue =  MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(data?.balance, decimals!!.toInt()))
            local_frozen =  MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(data?.frozen, decimals!!.toInt()))
            // available is assigned only after both amounts succeed, so a failure on frozen also
            // leaves available empty instead of showing half the figures.
            available = availableValue
        } catch (e: Exception) {
            // missing or unparsable decimals leave both amounts empty
        }
        findViewById<TextView>(R.id.tvWalletAvailable).text = available + context.getString(R.string.str_wallet_availbale)
        //冻结
        findViewById<TextView>(R.id.tvWalletFrozen).text = local_frozen + context.getString(R.string.str_wallet_process)
        data?.apply {
            // type is a bit mask: 2 marks the default collect address and 1 the default pay
            // address. For example, 3 shows both labels, 2 shows only collect and 0 shows neither.
            val collect = if ((this.type and 2) == 2) View.VISIBLE else View.GONE
            val pay = if ((this.type and 1) == 1) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tvDefaultCollect).visibility = collect
            findViewById<TextView>(R.id.tvDefaultPay).visibility = pay
        }

    }
}
