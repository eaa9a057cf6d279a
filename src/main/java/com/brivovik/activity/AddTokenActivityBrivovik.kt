/*
 * Shows the server's list of system coins, lets the user choose which to configure, and after a
 * password check starts creating a wallet from the mnemonic passed in the intent. Taps keep main
 * coins and their tokens consistent: a token is never checked without its main coin, and
 * unchecking a main coin also unchecks its tokens. On confirm, ChainLib parses the mnemonic into
 * an xpub and a hash, and per-coin public keys are posted to CREATE_WALLET. The wallet id returned
 * then passes through MpcUrlCallBack, KeyGenCodeUrlCallBack, KeyGenRequestCallBack and
 * MpcKeyGenCallBack in that order. The loading dialog shown here is dismissed by whichever step
 * ends the chain.
 */
package com.brivovik.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.brivovik.R
import com.brivovik.adapter.AddTokenRightAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.uduncloud.crypto.ChainLib
import com.zhouyou.http.EasyHttp
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.android.synthetic.main.activity_add_token.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AddTokenActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Backing list shared with the adapter. getSystemCoin refills this same instance with clear
     * and addAll, so the adapter's reference stays valid.
     */
    private var coinList = ArrayList<SystemCoinBean>()
    /**
     * MpcKeyGenCallBack uses this pool to run the key generation off the main thread.
     */
    var executor: ExecutorService = Executors.newCachedThreadPool()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_token)
        initView()
    }


    private fun initView() {
        // Shows a count of zero until the first list load recomputes it.
        configure.text = getString(R.string.str_configure_token_count, 0)
        right_RV.layoutManager = LinearLayoutManager(this)
        val adapter = AddTokenRightAdapter(coinList)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.llItem ->{
                        // Toggle rules, where a main coin has coinType equal to mainCoinType.
                        // Example: main coin M is unchecked and token T has mainCoinType equal to
                        // M's. Tapping T checks both T and M, so the count is 2. Tapping M then
                        // unchecks T and M, so the count is 0.
                        val bean = coinList[position]
                        if (bean.isCheck){
                            if (bean.coinType!=bean.mainCoinType){
                                bean.isCheck = !bean.isCheck
                                coinList[position] = bean
                            }else{
                                // Finds the checked tokens that belong to this main coin, so that
                                // they are unchecked together with it.
                                val list = coinList.filter {
                                    it.mainCoinType == bean.mainCoinType && it.mainCoinType!=it.coinType && it.isCheck
                                }
                                if (list.isEmpty()){
                                    bean.isCheck = !bean.isCheck
                                    coinList[position] = bean
                                }else{
                                    for (coin in list){
                                        coin.isCheck = !coin.isCheck
                                        coinList[coinList.indexOf(coin)] = coin
                                    }
                                    bean.isCheck = !bean.isCheck
                                    coinList[position] = bean
                                }
                            }
                        }else{
                            if (bean.coinType!=bean.mainCoinType){
                                // Finds this token's main coin, but only if it is still unchecked,
                                // so that checking the token also checks its main coin.
                                val isSelect = coinList.find {
                                    it.mainCoinType == bean.mainCoinType && it.mainCoinType==it.coinType && !it.isCheck
                                }
                                if (isSelect==null){
                                    bean.isCheck = !bean.isCheck
                                    coinList[position] = bean
                                }else{
                                    isSelect.isCheck  = !isSelect.isCheck
                                    coinList[coinList.indexOf(isSelect)] = isSelect
                                    bean.isCheck = !bean.isCheck
                                    coinList[position] = bean
                                }
                            }else{
                                bean.isCheck = !bean.isCheck
                                coinList[position] = bean
                            }
                        }
                        adapter.notifyDataSetChanged()
                        // Recounts the whole list after every tap rather than tracking a running
                        // total.
                        val count = coinList.count { it.isCheck }
                        configure.text = getString(R.string.str_configure_token_count ,count)
                    }
                }
            }
        })
        right_RV.adapter = adapter
        close_add.clickWithDebounce {
            finish()
        }
        configure.clickWithDebounce {
            // Confirming requires at least one checked coin.
            val count = coinList.count { it.isCheck }
            if (count==0){
                ToastUtils.showToast(getString(R.string.str_select_coin))
                return@clickWithDebounce
            }
            val loadingDialog = LoadingDialog(this)
            val dialog = WalletPwdVerifyDialog(this)
            // Uses the activity as the lifecycle owner. The wallet flow runs only when the dialog
            // emits true.
            dialog.pwdLiveData.observe(this) {
                if (it) {
                    loadingDialog.show()
                    val mnemonic = intent.getStringExtra("mnemonic")
                    val walletName = intent.getStringExtra("walletName")
                    // If the mnemonic extra is empty, nothing below runs and no request is sent.
                    if (!TextUtils.isEmpty(mnemonic)) {
                        // The parser's result is read as a JSON string with a boolean "success"
                        // and a "payload" object that holds "xpub" and "hash".
                        val publicKey = ChainLib.getInstance().parseMnemonic(mnemonic)
                        if (!TextUtils.isEmpty(publicKey)) {
                            val jsonObject = JSONObject(publicKey)
                            if (jsonObject.optBoolean("success")){
                                val payload = jsonObject.optJSONObject("payload")
                                val xpub = payload.optString("xpub")
                                val hash = payload.optString("hash")
                                val sendObject = JSONObject()
                                try {
                                    sendObject.put("walletName", walletName)
                                    sendObject.put("type","C")
                                    sendObject.put("publicKey", xpub)
                                    val array = JSONArray()
                                    for (coin in coinList){
                                        if (coin.isCheck){
                                            val obj = JSONObject()
                                            // Derives each checked coin's public key from the xpub
                                            // and its mainCoinType. The mainCoinType must be a
                                            // numeric string, or toInt throws
                                            // NumberFormatException, which the JSONException
                                            // handler below does not catch.
                                            obj.put("coinPubKey", CommonUtils.getCoinPublicKey(xpub , coin.mainCoinType.toInt()))
                                            obj.put("coinType", coin.coinType)
                                            obj.put("mainCoinType", coin.mainCoinType)
                                            array.put(obj)
                                        }
                                    }
                                    sendObject.put("coinPubKeys" , array)
                                    // The Long that CREATE_WALLET returns becomes the walletId in
                                    // MpcUrlCallBack. The loading dialog stays up until a later
                                    // step dismisses it.
                                    EasyHttp.post(BaseHost.CREATE_WALLET)
                                        .baseUrl(UserUtils.getCurrentUrl())
                                        .headers("Content-Type" ,"application/json")
                                        .upJson(sendObject.toString())
                                        .execute(LongObjectCallBack(MpcUrlCallBack( xpub ,this , loadingDialog , walletName, hash)))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    loadingDialog.dismiss()
                                }
                            }else{
                                ToastUtils.showToast(getString(R.string.str_mnemonic_error))
                                loadingDialog.dismiss()
                            }
                        } else {
                            loadingDialog.dismiss()
                            ToastUtils.showToast(R.string.str_mnemonic_error)
                        }
                    }
                }
            }
            dialog.show()
        }
        // Searches only on the keyboard's search action with non-empty text. Returning true
        // consumes every editor action.
        search_token.setOnEditorActionListener { _, i, _ ->
            if (i==EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(search_token.text.toString())){
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(search_token.windowToken, 0)
                getSystemCoin(search_token.text.toString())
            }
            true
        }
        search_token.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the box reloads the unfiltered list.
                if (TextUtils.isEmpty(s)){
                    getSystemCoin("")
                }
            }

        })
        // First load with an empty name, which asks for the full list.
        getSystemCoin("")
    }

    /**
     * Fetches coins whose name matches coinName and replaces the list with them, so checks made
     * before a new search or reload are lost. The selection count is recomputed from the isCheck
     * values of the loaded beans.
     */
    private fun getSystemCoin(coinName: String) {
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("coinName", coinName)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val list =
                        GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)
                    coinList.clear()
                    //前端加过滤条件
                    list.filter {
                        "1" == it.isEnable
                    }.also {
                        coinList.addAll(it)
                    }
                    // The adapter is always set in initView before the first call, so the !!
                    // holds.
                    right_RV.adapter!!.notifyDataSetChanged()
                    configure.text = getString(R.string.str_configure_token_count, coinList.count { it.isCheck })
                }

                // On failure the current list and its selections stay unchanged.
                override fun onFail(code: String, msg: String, data: JSONArray) {
                    ToastUtils.showToast(msg)
                }

            }))
    }

    /**
     * Closes this screen when MpcKeyGenCallBack posts event code 1011 after it stores the wallet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1011) {
            finish()
        }
    }

}
