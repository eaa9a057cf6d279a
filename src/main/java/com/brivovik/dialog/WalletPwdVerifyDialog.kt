/*
 * Asks for the wallet password on a SafeKeyboard and checks it locally with BCrypt against the
 * value from UserUtils.getWalletPwd. show first makes sure a password exists: if not, it opens
 * WalletPwdSetDialog and displays this dialog only after that one reports completion. A correct
 * entry sets pwdLiveData true, calls listener and closes the dialog. A wrong one sets pwdLiveData
 * false, shows an error, clears the field and also closes the dialog. When showRemark is true, a
 * remark row lets the user enter text through CoorperateRemarkDialog, which is kept in remark.
 */
package com.brivovik.dialog

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import at.favre.lib.crypto.bcrypt.BCrypt
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.cylaza.safekeyboard.KeyboardEditTextTouchListener
import com.cylaza.safekeyboard.SafeKeyboard
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import kotlinx.android.synthetic.main.dialog_wallet_pwd_verify.*

class WalletPwdVerifyDialog(context: Context,val showRemark : Boolean = false) : BaseDialog(context){
    var listener : OnPwdCorrectListener? = null

    override fun initView(view: View) {
        coorperate_remark.visibility = if (showRemark){
            View.VISIBLE
        }else{
            View.GONE
        }
        // The remark dialog opens with the row's current text. A non-empty result is stored in
        // remark and shown after the str_remark label, while an empty one leaves both unchanged.
        coorperate_remark.clickWithDebounce {
            val dialog = CoorperateRemarkDialog(context,coorperate_remark.text.toString())
            // Requires the context to be a BrivovikBaseActivity, because the cast fails otherwise.
            dialog.inputData.observe(context as BrivovikBaseActivity,object : Observer<String>{
                override fun onChanged(t: String) {
                    if (!StringUtils.isEmpty(t)){
                        remark = t!!
                        coorperate_remark.text = context.getString(R.string.str_remark)+": "+t
                    }
                }

            })
            dialog.show()
        }
        val keyboard = SafeKeyboard.newBuilder(context)
            .setRandom(false)
            .setUpperLetter(false)
            .setEditText(findViewById<EditText>(R.id.inputPwd))
            .setKeyboardView(findViewById<KeyboardView>(R.id.keyboard_view))
            .setKeyboardType(6)
            //键盘类型，英文，数字，字母，符号
            .setKeyboardState(1)
            //键盘显示状态，大写，小写
            .setOnKeyboardStateChangeListener { state, editText ->
                if(2 == state){
                    Log.d("WalletPwdVerifyDialog", "initView: remark = $remark")
                    // Reached only when the keyboard reports state 2; an empty field returns
                    // without checking or closing.
                    val pwd = inputPwd.text.toString()
                    if(TextUtils.isEmpty(pwd)){
                        return@setOnKeyboardStateChangeListener
                    }

                    // BCrypt.verifyer compares the typed characters with the value from
                    // UserUtils.getWalletPwd, which has to be a BCrypt hash string for a match.
                    if(BCrypt.verifyer().verify(pwd.toCharArray(), UserUtils.getWalletPwd()).verified){
                        pwdLiveData.value = true
                        listener?.onCorrect()
                        dismiss()
                    }else{
                        // A wrong password also closes the dialog; the caller sees false in
                        // pwdLiveData, because listener is called only on success.
                        pwdLiveData.value = false
                        ToastUtils.showToast(context.getString(R.string.str_pwd_error))
                        inputPwd.setText("")
                        dismiss()
                    }
                }

            }
            .build()
        // Touches on the field go through KeyboardEditTextTouchListener with the SafeKeyboard
        // built above.
        findViewById<EditText>(R.id.inputPwd).setOnTouchListener(
            KeyboardEditTextTouchListener(
                keyboard,
                5
            )
        )
        findViewById<EditText>(R.id.inputPwd).requestFocus()
    }

    // Holds no value until the first check, then true or false.
    val pwdLiveData = MutableLiveData<Boolean>()

    override  fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }

    var remark : String = ""

    // Always hides the system keyboard through the password field's window token, whichever view
    // has focus.
    private fun hideKeyBoard(){
        val inputManager =
            findViewById<EditText>(R.id.inputPwd).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.inputPwd).windowToken,0)
    }



    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_pwd_verify
    }

    interface OnPwdCorrectListener{
        fun onCorrect()
    }

    fun setOnPwdCorrectListener(listener: OnPwdCorrectListener){
        this.listener = listener
    }

    // Without a stored password, this dialog waits for WalletPwdSetDialog's onComplete before
    // appearing; if that dialog is closed without success, this one is never shown.
    override fun show() {
        if(!UserUtils.userPwdExist()){
            val dialog = WalletPwdSetDialog(context)
            dialog.listener = object : WalletPwdSetDialog.OnPwdSetCompleteListener{
                override fun onComplete() {
                    realShow()
                }
            }
            dialog.show()
            return
        }
        realShow()

    }

    // Calls BaseDialog.show directly so the password-exists check in show is not run again.
    private fun realShow(){
        super.show()
    }

}
