/*
 * Shows a centered, full-width dialog for renaming the current team, prefilled from
 * UserUtils.getCurrentTeam() with its avatar beside the name field. The name field gets focus, and
 * the soft keyboard is requested 100 ms later. When the editor action fires, the text is checked
 * to be 4 to 30 characters long. An accepted name goes to the listener and the dialog closes. A
 * rejected name shows a toast and leaves the dialog open. dismiss() is overridden so that the
 * keyboard is hidden before the dialog closes.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils

/**
 * The listener is only called with a name that has passed the length checks.
 */
class TeamRenameDialog(context: Context, var listener: OnTeamRenameCompleteListener) :
    BaseDialog(context) {

    override fun initView(view: View) {
        findViewById<EditText>(R.id.teamNameView).requestFocus()
        // Posted to the field's message queue with a 100 ms delay instead of being called right
        // after requestFocus.
        findViewById<EditText>(R.id.teamNameView).postDelayed({
            //弹出软键盘
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(findViewById(R.id.teamNameView), 1)
        }, 100)
        findViewById<LinearLayout>(R.id.background).clickWithDebounce {
            dismiss()
        }
        findViewById<EditText>(R.id.teamNameView).setText(UserUtils.getCurrentTeam().teamName)
        // Putting the selection at the name's length places the caret after the last character; a
        // 6-character name gives position 6.
        findViewById<EditText>(R.id.teamNameView).setSelection(UserUtils.getCurrentTeam().teamName.length)
        findViewById<TeamAvaterView>(R.id.teamAvater).setData(
            UserUtils.getCurrentTeam().profilePhoto,
            UserUtils.getCurrentTeam().teamName
        )
        findViewById<EditText>(R.id.teamNameView).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                textView: TextView?,
                actionId: Int,
                keyEvent: KeyEvent?
            ): Boolean {
                // Only action id 6 submits. Any other action skips this block but still returns
                // true, so it is consumed with no effect.
                if (actionId == 6) {
                    val teamName =
                        findViewById<EditText>(R.id.teamNameView).text.toString()
                    // All three checks show the same message and return true, which keeps the
                    // dialog open. For example, "abc" (3) is rejected, "abcd" (4) is accepted, and
                    // a 31-character name is rejected.
                    if (TextUtils.isEmpty(teamName)) {
                        ToastUtils.showToast(context.getString(R.string.str_team_name_length))
                        return true
                    }
                    if (teamName.length > 30) {
                        ToastUtils.showToast(context.getString(R.string.str_team_name_length))
                        return true
                    }
                    if (teamName.length < 4) {
                        ToastUtils.showToast(context.getString(R.string.str_team_name_length))
                        return true
                    }
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.teamNameView).windowToken, 0)
                    // The listener runs before dismiss(), so it receives the name while the dialog
                    // is still showing.
                    listener.onComplete(teamName)
                    dismiss()
                }
                return true
            }
        })
    }

    override fun initCreate() {
        // The !! throws a NullPointerException if the dialog has no window when this runs.
        window!!.run {
            setGravity(Gravity.CENTER)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.myDialogAnimation)
        }
    }

    /**
     * The keyboard is hidden before super.dismiss() because hideSoftInputFromWindow needs the
     * field's window token, which exists only while the view is still attached.
     */
    override fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }

    private fun hideKeyBoard() {
        val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.teamNameView).windowToken, 0); //隐藏键盘
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_rename
    }

    interface OnTeamRenameCompleteListener {
        fun onComplete(newName: String)
    }
}
