/*
 * Presents the wallet coins as a searchable list and reports the coin the user taps.
 * walletCoinData stays the complete source list, while data is the filtered copy the adapter
 * displays. Each change to the search text rebuilds data from walletCoinData and refreshes the
 * adapter. A tap on a supported coin publishes it through selectedCoin for observers. Any tap
 * closes the dialog, and dismiss also hides the keyboard of the search field.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.TransCoinListAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.SupportCoinUtils
import com.brivovik.utils.TextSearcher
import com.my.data.bean.WalletCoinBean
import com.my.mvvmhabit.utils.ToastUtils

class TransChangeCoinTypeDialog(context: Context, var walletCoinData: ArrayList<WalletCoinBean>) : BaseDialog(context, CommonUtils.getScreenHeight()) {

    var selectedCoin = MutableLiveData<WalletCoinBean>()
    /**
     * The adapter holds this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced with a new list.
     */
    var data = ArrayList<WalletCoinBean>()
    override fun initView(view: View?) {
        findViewById<RecyclerView>(R.id.coinList).layoutManager = LinearLayoutManager(context)
        data.clear()
        data.addAll(walletCoinData)
        val adapter = TransCoinListAdapter(data)
        // Positions index into the filtered data, not walletCoinData, so after a search position 0
        // is the first matching coin.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (SupportCoinUtils.isCoinSupport(data[position].series)) {
                selectedCoin.value = data[position]
                dismiss()
            } else {
                // An unsupported coin leaves selectedCoin unchanged, but the dialog still closes
                // after the toast.
                ToastUtils.showToast(context.getString(R.string.str_unsupport_coin))
                dismiss()
            }
        }
        findViewById<RecyclerView>(R.id.coinList).adapter = adapter


        findViewById<EditText>(R.id.searchCoin).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val searchKey = s.toString()
                // An empty key, such as after the box is cleared, restores the full list instead
                // of filtering.
                if (!TextUtils.isEmpty(searchKey)) {
                    data.clear()
                    walletCoinData.forEach {
                        if (TextSearcher.contains(false, it.symbol, searchKey)) {
                            data.add(it)
                        }
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    data.clear()
                    data.addAll(walletCoinData)
                    adapter.notifyDataSetChanged()

                }
            }
        })
    }

    override fun dismiss() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            findViewById<EditText>(R.id.searchCoin).windowToken,
            0
        )
        super.dismiss()
    }
    override fun setLayoutResId(): Int {
        return R.layout.dialog_trans_change_coin_type
    }
}
