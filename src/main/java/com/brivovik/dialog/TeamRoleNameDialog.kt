/*
 * Collects a role name in a single text field, optionally prefilled with `originalName`, and hands
 * it to `listener` once the user presses the keyboard's Done action. `initView` fills and focuses
 * the field, schedules the soft keyboard, and installs the Done handler that checks the length. A
 * name of 2 to 20 characters closes the dialog first and then reaches `onConfirm`. `dismiss` is
 * overridden so that every way of closing hides the keyboard.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.ToastUtils

class TeamRoleNameDialog(
    context: Context,
    var listener: OnComfirmClickListener,
    val originalName: String? = null
) : BaseDialog(context) {
    lateinit var email: String
    /**
     * Receives only a name that passed the length checks, and only after the dialog has already
     * been dismissed.
     */
    interface OnComfirmClickListener {
        fun onConfirm(roleName: String)
    }

    override fun initView(view: View) {
        findViewById<ImageView>(R.id.close).clickWithDebounce {
            dismiss()
        }
        // A null `originalName` leaves the field blank, as for a new role, while any given text,
        // even empty, is copied in.
        if (originalName != null) {
            findViewById<EditText>(R.id.roleName).setText(originalName);
        }
        findViewById<EditText>(R.id.roleName).requestFocus()
        // The keyboard request is deferred by 100 ms instead of made inline, so it runs after the
        // focus request above has been issued.
        findViewById<EditText>(R.id.roleName).postDelayed(Runnable { showKeyboard() }, 100)
        // Returning true for every action consumes it, so the IME's own Done handling never runs,
        // even when the input is rejected.
        findViewById<EditText>(R.id.roleName).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val newRoleName = findViewById<EditText>(R.id.roleName).text.toString()
                // An empty field is ignored silently, while a too short or too long name shows a
                // toast.
                if (TextUtils.isEmpty(newRoleName)) {
                    return@setOnEditorActionListener true
                }
                // Example: "a" (1 char) and a 21-char name both show the same limit message, while
                // "ab" or a 20-char name passes.
                if (newRoleName.length < 2) {
                    ToastUtils.showToast(context.getString(R.string.str_role_name_limit))
                    return@setOnEditorActionListener true
                }
                if (newRoleName.length > 20) {
                    ToastUtils.showToast(context.getString(R.string.str_role_name_limit))
                    return@setOnEditorActionListener true
                }
                if (listener != null) {
                    val inputMethodManager =
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        findViewById<EditText>(R.id.roleName).windowToken,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                    // Dismissing before calling back means `onConfirm` runs with the dialog
                    // already closed.
                    dismiss()
                    listener!!.onConfirm(newRoleName)
                }
            }
            true
        }
    }

    private fun showKeyboard() {
        val inputManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(
            findViewById<EditText>(R.id.roleName),
            InputMethodManager.SHOW_IMPLICIT
        )
    }


    /**
     * Hides the keyboard using the field's window token before `super.dismiss()`, so both the
     * close icon and a confirmed name drop the keyboard.
     */
    override fun dismiss() {
        val inputMethodManager =
            (context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            findViewById<EditText>(R.id.roleName).windowToken,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
        super.dismiss()
    }
    override fun setLayoutResId(): Int {
        return R.layout.dialog_role_name
    }
}
