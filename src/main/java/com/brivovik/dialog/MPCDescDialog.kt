/*
 * Builds a focusable PopupWindow whose four text views explain MPC description, export, import and
 * reset. It picks the personal or standard strings according to isPersonal. showPop drops it below
 * an anchor view.
 */
package com.brivovik.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import com.brivovik.R
import com.brivovik.utils.CommonUtils

class MPCDescDialog(context: Context, isPersonal: Boolean) : PopupWindow(context) {
    var rootView: View

    fun showPop(view: View) {
        // Shows the popup below the anchor, shifted 10 px horizontally and -10 px vertically, with
        // gravity argument 5.
        PopupWindowCompat.showAsDropDown(this, view, 10, -10, 5)
    }

    init {
        rootView = View.inflate(context, R.layout.pop_mpc_desc, null)
        contentView = rootView
        this.isClippingEnabled = false
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // The width is the screen width divided by 1.3 and truncated, e.g. 1080 px gives 830.
        width = (CommonUtils.getScreenWidth() / 1.3).toInt()
        // A background drawable is set so that, with outside touch enabled, taps outside the popup
        // dismiss it.
        setBackgroundDrawable(BitmapDrawable())

        //设置内容
        rootView.findViewById<TextView>(R.id.mpc_desc).text = context.getString(if (isPersonal) R.string.str_personal_mpc_desc else R.string.str_mpc_desc_desc)
        rootView.findViewById<TextView>(R.id.export_desc).text = context.getString(if (isPersonal) R.string.str_personal_mpc_export else R.string.str_mpc_export_desc)
        rootView.findViewById<TextView>(R.id.import_desc).text = context.getString(if (isPersonal) R.string.str_personal_mpc_import else R.string.str_mpc_import_desc)
        rootView.findViewById<TextView>(R.id.reset_desc).text = context.getString(if (isPersonal) R.string.str_personal_mpc_reset else R.string.str_mpc_reset_desc)
    }
}
