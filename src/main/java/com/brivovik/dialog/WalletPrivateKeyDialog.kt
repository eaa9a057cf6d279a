/*
 * Asks ChainLib for a 15-word English mnemonic, parses its JSON reply and shows the words in a
 * grid through MnemonicAdapter. The verify button passes the word list, the raw phrase and
 * walletName to WalletPrivateKeyVerifyDialog. The title bar's back action opens
 * WalletPrivateKeyUnBackupDialog with this dialog, so that dialog can close both.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.brivovik.R
import com.brivovik.adapter.MnemonicAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.customer.MyGridView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.views.common.view.CommonTitleBar
import com.uduncloud.crypto.ChainLib
import org.json.JSONObject

class WalletPrivateKeyDialog(  context: Context,var walletName:String) :BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_private_key
    }

    /**
     * Set only when the reply has success true; the words in split are filled only after this
     * assignment.
     */
    lateinit var payload: String
    val split = ArrayList<String>()
    override fun initView(view: View) {
       findViewById<CommonTitleBar>(R.id.titleBar)
           .setOnLeftClickListener {
               WalletPrivateKeyUnBackupDialog(context,this).show()
           }

        val mnemonic = ChainLib.getInstance().createMnemonic("en", 15)
        if (!TextUtils.isEmpty(mnemonic)) {
            val mnemonicObject = JSONObject(mnemonic);
            if (mnemonicObject.optBoolean("success")) {
                payload = mnemonicObject.optString("payload");
                if (!TextUtils.isEmpty(payload)) {
                    split.addAll(payload.split(" "));
                    findViewById<MyGridView>(R.id.privateKeys).adapter = MnemonicAdapter(context,split)
                }
            }
        }
        findViewById<Button>(R.id.verify).clickWithDebounce {
            // A non-empty split means payload was assigned, so the lateinit read below cannot
            // throw; if generation failed or returned an empty phrase, the button does nothing.
            if(split.size>0){
                dismiss()
                WalletPrivateKeyVerifyDialog(context,split,payload,walletName).show()
            }
        }
    }

}
