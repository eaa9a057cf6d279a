/*
 * Collects a new project name and moves on to the project type screen only when the name passes
 * local checks and the server reports it unused. The name field gets focus and the soft keyboard
 * as the screen opens, and pressing Done starts validation. Names of 2 to 20 characters are sent
 * to the current team's name-exists endpoint, and the asynchronous callback either warns that the
 * name is taken or opens CreateProjectTypeActivityBrivovik with it and closes. Every finish() also
 * hides the keyboard.
 */
package com.brivovik.activity.project

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.http.BooleanObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp

class CreateProjectActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_project)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.finish).clickWithDebounce {
            finish()
        }
        findViewById<EditText>(R.id.project_name).imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<EditText>(R.id.project_name).requestFocus()
        // The 100 ms delay lets the focused field be attached and laid out before the keyboard is
        // requested for it.
        findViewById<EditText>(R.id.project_name).postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.project_name), InputMethodManager.SHOW_IMPLICIT)
        }, 100)
        // Returning true marks the action as consumed. The branches below return true for rejected
        // names so the keyboard stays open for correction.
        findViewById<EditText>(R.id.project_name).setOnEditorActionListener { v, actionId, event ->
            Log.d("CreateProjectActivity", "initView: ${actionId}")
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val projectName = findViewById<EditText>(R.id.project_name).text.toString()
                // The three checks share one message and accept only lengths 2 to 20. For example,
                // "a" (length 1) and a 21-character name are rejected, and "ab" is sent.
                if (TextUtils.isEmpty(projectName)) {
                    ToastUtils.showToast(getString(R.string.str_wallet_name_length))
                    return@setOnEditorActionListener true
                }
                if (projectName.length > 20) {
                    ToastUtils.showToast(getString(R.string.str_wallet_name_length))
                    return@setOnEditorActionListener true
                }
                if (projectName.length < 2) {
                    ToastUtils.showToast(getString(R.string.str_wallet_name_length))
                    return@setOnEditorActionListener true
                }
                // The request is asynchronous, so the listener returns before the answer arrives.
                // The outcome is handled in the callbacks below.
                EasyHttp.get(BaseHost.PROJECT_NAME_EXIST)
                    .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                    .params("name", projectName)
                    .execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
                        override fun onSuccess(data: Boolean) {
                            // A true result means the team already has a project with this name,
                            // so the user stays on this screen.
                            if (data) {
                                ToastUtils.showToast(getString(R.string.str_project_name_exist))
                            } else {
                                val bundle = Bundle()
                                // The next screen reads the name under the key "projectName".
                                bundle.putString("projectName", projectName)
                                showActivity(CreateProjectTypeActivityBrivovik::class.java, bundle)
                                // Closing this screen keeps it out of the back stack, and through
                                // the override below it also hides the keyboard.
                                finish()
                            }
                        }

                        override fun onFail(code: String?, msg: String?) {
                            ToastUtils.showToast(msg)
                        }
                    }))
            }
            // Reached for actions other than Done and after a name check has been started. False
            // leaves the event to the default handling.
            return@setOnEditorActionListener false
        }

    }

    /**
     * Shared by the close icon and the success path, so the keyboard is hidden however the screen
     * is left. The field's window token identifies the window that owns the keyboard.
     */
    override fun finish() {
        super.finish()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.project_name).windowToken, 0)
    }
}
