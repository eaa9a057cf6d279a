/*
 * Text watcher for the holder name fields that re-runs allowCreate after every edit. It passes the
 * three fields and the create button so the activity can re-evaluate the button from the current
 * text.
 */
package com.brivovik.views.card

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

class HolderInfoTextWatcher(private val activity: CardCreateActivity,
                            private val etFirstName: EditText,
                            private val etLastName: EditText,
                            private val etCardName: EditText,
                            private val btnCreate: Button): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Only this hook acts, so allowCreate always sees the text after the change has been applied.
     */
    override fun afterTextChanged(s: Editable?) {
        activity.allowCreate(etFirstName, etLastName, etCardName, btnCreate)
    }
}
