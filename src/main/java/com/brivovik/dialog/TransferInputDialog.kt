/*
 * Collects one line of text for a transfer and hands it back through inputData. The type passed in
 * picks the mode: 1 shows the receiver-address hint with a scan button and an address white-list
 * button, 2 shows a remark hint and hides both, and any other value leaves the layout as inflated.
 * Address text can arrive by typing, by a pick from WhiteAddressListDialog, or through an EventBus
 * UdunEvent. For that reason the dialog registers with EventBus when its view is set up and
 * unregisters in dismiss.
 */
package com.brivovik.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.brivovik.R
import com.brivovik.activity.ScanActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransferInputDialog(
    var activity: BrivovikBaseActivity,
    var type: Int,
    var mainCoinType: String,
    var coinType: String
) : BaseDialog(activity) {

    var inputData = MutableLiveData<String>()
    override fun initView(view: View?) {
        EventBus.getDefault().register(this)
        if (type == 1) {
            findViewById<EditText>(R.id.input).hint = context.getString(R.string.str_receiver_address)
            findViewById<Button>(R.id.confirm).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.scan_address).visibility = View.VISIBLE
            findViewById<Button>(R.id.address_white_list).visibility = View.VISIBLE
        } else if (type == 2) {
            findViewById<EditText>(R.id.input).hint = context.getString(R.string.str_remark)
            findViewById<Button>(R.id.confirm).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.scan_address).visibility = View.GONE
            findViewById<Button>(R.id.address_white_list).visibility = View.GONE
        }

        // The white-list dialog receives the same main coin and coin type. A selected entry only
        // fills the input field, so the user still has to press confirm.
        findViewById<Button>(R.id.address_white_list).clickWithDebounce {
            WhiteAddressListDialog(
                activity,
                mainCoinType,
                coinType,
                object : WhiteAddressListDialog.OnAddressSelectedListener {
                    override fun onSeleted(address: WalletAddressBean) {
                        findViewById<EditText>(R.id.input).setText(address.address)
                    }

                }).show()
        }
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            val input = findViewById<EditText>(R.id.input).text.toString()
            // Blank input is ignored and the dialog stays open, so inputData is only set with
            // non-empty text.
            if (TextUtils.isEmpty(input)) {
                return@clickWithDebounce
            }
            inputData.value = input
            dismiss()
        }
        findViewById<ImageView>(R.id.scan_address).clickWithDebounce {
            Log.d("TransferInputDialog", "scanAddress: ")
            // The scanner starts only after camera permission is granted. It is launched from the
            // host activity with request code 1001, so any result goes to that activity rather
            // than to this dialog.
            RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe {
                if (it) {
                    activity.startActivityForResult(
                        Intent(
                            context,
                            ScanActivityBrivovik::class.java
                        ), 1001
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Only events with code 1020 are handled, and their eventMsg replaces whatever is in the
        // input field.
        if (udunEvent.eventCode == 1020) {
            val toString = udunEvent.eventMsg
            findViewById<EditText>(R.id.input).setText(toString)
        }

    }

    override fun dismiss() {
        // This pairs with the register call in initView, so events stop reaching the input field
        // once the dialog is closed.
        EventBus.getDefault().unregister(this)
        hideKeyBoard()
        super.dismiss()
    }

    private fun hideKeyBoard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            findViewById<EditText>(R.id.input).windowToken,
            0
        )
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_transfer_input
    }
}
