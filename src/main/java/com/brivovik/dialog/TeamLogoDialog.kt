/*
 * Lets the user choose where a team logo comes from. takePhoto reports 1 and pickAlbum reports 2;
 * each first dismisses the dialog, then notifies both selectedSource and the optional listener.
 * close only dismisses.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce

class TeamLogoDialog(context: Context?) :
    BaseDialog(context) {

    private var onSelectedListener :OnSelectedListener? = null
    /**
     * Has no initial value, so observers receive nothing until a source is chosen.
     */
    val selectedSource = MutableLiveData<Int>()

    override fun setLayoutResId() = R.layout.dialog_team_logo

    override fun initView(view: View) {
        findViewById<View>(R.id.close).clickWithDebounce {
            dismiss()
        }

        findViewById<TextView>(R.id.takePhoto).clickWithDebounce {
            dismiss()
            selectedSource.value = 1
            onSelectedListener?.onSelected(1)
        }

        findViewById<TextView>(R.id.pickAlbum).clickWithDebounce{
            dismiss()
            selectedSource.value = 2
            onSelectedListener?.onSelected(2)
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnSelectedListener(selectedListener: OnSelectedListener) {
        this.onSelectedListener = selectedListener
    }
    interface OnSelectedListener{
        fun onSelected(type: Int)
    }
}
