/*
 * Lets the user choose between two wallet sections and name a new wallet, then checks the name
 * with the server before opening the private-key dialog. onCreate wires the title bar, the
 * walletShare/walletManage toggle and the next button. The visible section decides whether next
 * can go on, because only walletManage is accepted. A name of 2 to 20 characters is sent to
 * BaseHost.WALLET_NAME_EXIST on the current user URL, and a success response opens
 * WalletPrivateKeyDialog with that name. An EventBus event with code 1011 closes the screen.
 */
package com.brivovik.activity

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.WalletPrivateKeyDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.views.common.view.CommonTitleBar
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 创建钱包
 */

class CreateWalletTypeActivityBrivovik : BrivovikBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_wallet_type)

        findViewById<CommonTitleBar>(R.id.titleBar).clickWithDebounce {
            hideKeyBoard()
            finish()
        }

        // The first section is chosen only when UserUtils.isPersoin() is false; otherwise both
        // sections keep their layout visibility. Example: manageWallet=true shows walletManage and
        // hides walletShare, and a missing extra counts as false.
        var manageWallet =intent.getBooleanExtra("manageWallet",false)
        if (!UserUtils.isPersoin()){
            if (manageWallet){
                findViewById<LinearLayout>(R.id.walletShare).visibility = View.GONE
                findViewById<LinearLayout>(R.id.walletManage).visibility = View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.walletManage).visibility = View.GONE
                findViewById<LinearLayout>(R.id.walletShare).visibility = View.VISIBLE
            }
        }


        // The toggle checks walletManage alone, so any state other than VISIBLE (GONE or
        // INVISIBLE) switches to walletManage shown and walletShare hidden.
        findViewById<ImageView>(R.id.changeWalletType).clickWithDebounce {
            if (findViewById<LinearLayout>(R.id.walletManage).visibility == View.VISIBLE){
                findViewById<LinearLayout>(R.id.walletManage).visibility = View.GONE
                findViewById<LinearLayout>(R.id.walletShare).visibility = View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.walletShare).visibility = View.GONE
                findViewById<LinearLayout>(R.id.walletManage).visibility = View.VISIBLE
            }
        }

        findViewById<Button>(R.id.next).clickWithDebounce {
            // Progress stops while walletShare is showing, so only the walletManage section
            // reaches the name checks and the server call.
            if (findViewById<LinearLayout>(R.id.walletShare).visibility == View.VISIBLE){
               ToastUtils.showToast(getString(R.string.str_unsupported_multy_wallet))
               return@clickWithDebounce
            }
            var walletNameTxt =findViewById<EditText>(R.id.walletName).text.toString()
            if (TextUtils.isEmpty(walletNameTxt)){
                ToastUtils.showToast(getString(R.string.str_wallet_name_length))
                return@clickWithDebounce
            }

            // Length counts UTF-16 chars. Example: a 1-char or 21-char name is rejected, while a
            // 2-char or 20-char name passes.
            if (walletNameTxt.length >20 || walletNameTxt.length <2){
                ToastUtils.showToast(getString(R.string.str_wallet_name_length))
                return@clickWithDebounce
            }

            // The server decides whether the name can be used: onSuccess means accepted, and
            // onFail shows the server's own message and keeps the user on this screen.
            EasyHttp.get(BaseHost.WALLET_NAME_EXIST).baseUrl(UserUtils.getCurrentUrl())
                .params("walletName",walletNameTxt)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // The response can arrive after the activity has started finishing, and
                        // then no dialog is shown.
                        if(!this@CreateWalletTypeActivityBrivovik.isFinishing){
                            WalletPrivateKeyDialog(this@CreateWalletTypeActivityBrivovik,walletNameTxt).show()
                        }
                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {
                        ToastUtils.showToast(msg)
                    }

                }))
        }

        findViewById<EditText>(R.id.walletName).requestFocus()
        // The keyboard request is posted 100 ms later so it runs after onCreate returns, not while
        // the window is still being set up.
        findViewById<EditText>(R.id.walletName).postDelayed({
            //开启软键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.walletName), InputMethodManager.SHOW_IMPLICIT)
        },100)
    }

    /**
     * The title bar calls this before finish so the keyboard opened for walletName does not stay
     * on screen; flag 0 adds no hide conditions.
     */
    private fun hideKeyBoard(){
        //隐藏软键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.walletName).windowToken, 0)
    }

    /**
     * Only event code 1011 is handled, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {

        when (udunEvent.eventCode) {

            1011-> {
                finish()
            }

        }
    }

}
