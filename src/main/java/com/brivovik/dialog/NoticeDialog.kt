/*
 * Shows a bottom-anchored, full-width notice with a title, body and one confirm button that cannot
 * be closed by Back or an outside touch. The constructor sets the layout, locks cancellation and
 * wires the button, so pressing confirm is the only way out: it runs the optional config callback
 * and then dismisses. Text only appears after initNoticeBean; setNoticeBean just stores the bean.
 */
package com.brivovik.dialog

import android.content.Context
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.NoticeBean

/**
 * The context must not be null: context!! throws a NullPointerException otherwise.
 */
class NoticeDialog(
    context: Context?,
    val config: (() -> Unit)? = null //用于实现点击确定后需要实现的操作
) : Dialog(context!!, R.style.myDialogAnimation) {

    private var noticeBean: NoticeBean? = null

    init {
        setContentView(R.layout.dialog_notice)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    fun getNoticeBean(): NoticeBean? {
        return noticeBean
    }

    fun setNoticeBean(noticeBean: NoticeBean?) {
        this.noticeBean = noticeBean
    }

    /**
     * Unlike setNoticeBean, this also refreshes the title and body views.
     */
    fun initNoticeBean(noticeBean: NoticeBean?) {
        this.noticeBean = noticeBean
        updateUI()
    }

    private fun updateUI() {
        // A null bean, notice, title or body leaves the matching text view as it already was.
        noticeBean?.notice?.let { notice ->
            notice.title?.let { title ->
                findViewById<TextView>(R.id.tvTitle).setText(title)
            }
            notice.body?.let { body ->
                findViewById<TextView>(R.id.tvDesc).setText(body)
            }
        }
    }

    private fun initView() {
        // Taps are debounced; config runs before dismiss, so it still runs while the dialog is
        // showing.
        findViewById<Button>(R.id.tvConfirm).clickWithDebounce {
            config?.invoke()
            dismiss()
        }

        initCreate()
    }

    /**
     * 初始化 创建
     */
    protected fun initCreate() {
        // Window attributes are set to full width and content height and pinned to the bottom
        // edge.
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wl
        window.setWindowAnimations(R.style.myDialogAnimation)
    }
}
