/*
 * Screen listing the current user's hidden wallets, with a per-row action that makes a wallet
 * visible again. One list object is shared between this activity and its adapter, so each load
 * clears and refills that list in place and then notifies the adapter. The list loads once in
 * onCreate and reloads after every successful unhide, which also posts an EventBus event. Failed
 * requests only show the server message as a toast.
 */
package com.brivovik.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.brivovik.R
import com.brivovik.adapter.WalletHiddenItemAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 *
 * 文件名: WalletHiddenListActivityBrivovik
 *
 * 描述:
 * 1. 功能说明:
 * - 隐藏钱包列表界面
 */

class WalletHiddenListActivityBrivovik : BrivovikBaseActivity() {
    /**
     * This same instance is handed to the adapter, so it must be mutated in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    var walletListData = ArrayList<WalletBean>()
    /**
     * Assigned in onCreate before the first getHiddenList call, whose success callback uses it.
     */
    lateinit var adapter: WalletHiddenItemAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_hidden_list)
        findViewById<RecyclerView>(R.id.hiddenList).layoutManager = LinearLayoutManager(this)
        adapter = WalletHiddenItemAdapter(walletListData)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            // The position indexes walletListData directly because the adapter displays that list;
            // the wallet id is sent as a query parameter of a PUT to the current base URL.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 取消隐藏该钱包，成功后刷新列表
                EasyHttp.put(BaseHost.WALLET_SHOW+"?walletId="+walletListData[position].walletId).baseUrl(
                    UserUtils.getCurrentUrl()
                ).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface{
                    override fun onSuccess(data: JSONObject) {
                        // Reloads the whole list from the server instead of removing the row
                        // locally, so the screen follows server state.
                        getHiddenList()
                        // Lets EventBus subscribers elsewhere react once a wallet is visible
                        // again.
                        EventBus.getDefault().post(UdunEvent(1011,""))
                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {
                        ToastUtils.showToast(msg)
                    }

                }))

            }

        })
        findViewById<RecyclerView>(R.id.hiddenList).adapter = adapter
        getHiddenList()
    }

    /**
     * 获取隐藏列表
     */
    fun getHiddenList(){
        // GET on the current base URL; the JSON array response is parsed into WalletBean objects.
        EasyHttp.get(BaseHost.WALLET_HIDDEN_LIST).baseUrl(UserUtils.getCurrentUrl()).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface{
            override fun onSuccess(data: JSONArray) {
                val temp: List<WalletBean> =
                    GsonUtil.jsonToList(data.toString(),
                        WalletBean::class.java)
                // Clear then addAll keeps the instance shared with the adapter.
                walletListData.clear()
                walletListData.addAll(temp)
                // An empty response swaps the list for the empty-state layout; any wallet hides it
                // again.
                if(walletListData.size == 0){
                    findViewById<LinearLayout>(R.id.empty_layout).visibility = LinearLayout.VISIBLE
                }else{
                    findViewById<LinearLayout>(R.id.empty_layout).visibility = LinearLayout.GONE
                }
                adapter.notifyDataSetChanged()
            }

            // On failure the previously shown list stays unchanged.
            override fun onFail(code: String, msg: String, data: JSONArray) {
                ToastUtils.showToast(msg)
            }

        }))
    }
}
