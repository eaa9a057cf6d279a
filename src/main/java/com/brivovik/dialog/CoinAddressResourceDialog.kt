/*
 * Shows one coin address's alias, address, balance, frozen amount and default-pay/collect badges
 * from the given AddressCoinBean, then fetches the address's network and energy resources and
 * fills two text rows and two progress bars. The dialog is half the screen height. initView calls
 * showUI before getResource, so the local fields are filled at once and the resource rows are
 * filled only when the request succeeds.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.TrxPowerBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class CoinAddressResourceDialog(context: Context,var data: AddressCoinBean) :
        BaseDialog(context,CommonUtils.getScreenHeight() * 1/2) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_coin_address_resource
    }

    override fun initView(view: View) {
        showUI()
        getResource()
    }

    /**
     * Sends mainCoinType and address as query parameters to the current base URL.
     */
    private fun getResource(){
        EasyHttp.get(BaseHost.TRADE_TRONRESOURCE)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("mainCoinType", data.mainCoinType)
                .params("address", data.address)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // The response object is turned back into a string and parsed by Gson into
                        // a TrxPowerBean before the views are updated.
                        var trxPowerBean: TrxPowerBean = GsonUtil.GsonToBean(data.toString(),TrxPowerBean::class.java)
                        updateProcess(trxPowerBean)
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    }
                }))

    }

    /**
     * Net resources add free and paid parts for both limit and usage, while energy has a single
     * limit and usage.
     */
    private fun updateProcess(trxEnergyBean: TrxPowerBean){
        var netLimitNum = trxEnergyBean.freeNetLimit + trxEnergyBean.netLimit
        var energyLimitNum = trxEnergyBean.energyLimit

        // Available equals total limit minus total used; for example, freeNetLimit 600 and
        // netLimit 400 with 100 and 200 used give 700 available out of 1000.
        var netAvailable = (trxEnergyBean.freeNetLimit + trxEnergyBean.netLimit)-(trxEnergyBean.freeNetUsed+trxEnergyBean.netUsed)
        var  energyVailable = (trxEnergyBean.energyLimit - trxEnergyBean.energyUsed)

        findViewById<TextView>(R.id.tvNet).text = "${netAvailable}${context.getString(R.string.str_name184)}${netLimitNum}"
        // The guard keeps a zero limit out of the division, so with no limit the bar keeps its
        // layout value.
        if(netLimitNum>0){
            // Percentage of the limit still available: with 700 and 1000 this is 70000 / 1000 =
            // 70.
            var per:Int = BigDecimalUtils.divideToInt((netAvailable*100).toString(),netLimitNum.toString()).toInt()
            findViewById<ProgressBar>(R.id.pb_net).progress = per
        }
        findViewById<TextView>(R.id.tv_energy).text = "${energyVailable}${context.getString(R.string.str_name184)}${energyLimitNum}"
        // Same zero-limit guard as for net; 300 available out of 1200 energy gives 25.
        if(energyLimitNum>0){
            var per:Int = BigDecimalUtils.divideToInt((energyVailable*100).toString(),energyLimitNum.toString()).toInt()
            findViewById<ProgressBar>(R.id.pb_energy).progress = per
        }
    }

    private fun showUI(){
        // An empty alias shows the str_no_name text instead.
        findViewById<TextView>(R.id.tvAlias).text = StringUtils.removeEmpty(if (StringUtils.isEmpty(data?.alias)) context.getString(R.string.str_no_name) else data?.alias)
        findViewById<TextView>(R.id.tvAddress).text = StringUtils.removeEmpty(data?.address)
        findViewById<TextView>(R.id.tvWalletAvailable).text = "${StringUtils.removeEmpty(data?.balance)}${context.getString(R.string.str_wallet_availbale)}"
        findViewById<TextView>(R.id.tvWalletFrozen).text = "${StringUtils.removeEmpty(data?.frozen)}${context.getString(R.string.str_wallet_process)}"

        data?.let {

            // type is a bit mask: bit 0 = default pay, bit 1 = default collect
            var payVisibity =if(it.type and 1 ==1) View.VISIBLE else View.GONE
            // With type 3 both badges show, with type 2 only collect, and with 0 neither.
            var collectVisibity =if(it.type and 2 ==2) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tvDefaultCollect).visibility = collectVisibity
            findViewById<TextView>(R.id.tvDefaultPay).visibility = payVisibity
        }
    }

}
