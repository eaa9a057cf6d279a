/*
 * Handles the result of submitting personal card holder details. On success it makes the three
 * name fields non-focusable, hides the card info block, restyles the create button and passes the
 * names to sureHolderUI. On failure it re-runs allowCreate so the button reflects the
 * still-editable fields.
 */
package com.brivovik.views.card

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.brivovik.R

class PersonalHolderInfoCallback(private val activity: CardCreateActivity,
                          private val etFirstName: EditText,
                          private val etLastName: EditText,
                          private val etCardName: EditText,
                          private val llCardInfo: LinearLayout,
                          private val btnCreate: Button,
                          private val cardName: String,
                          private val firstName: String,
                          private val lastName: String,): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.focusableFalse(etFirstName)
            activity.focusableFalse(etLastName)
            activity.focusableFalse(etCardName)
            llCardInfo.visibility = View.GONE
            btnCreate.setBackgroundResource(R.drawable.shape_corner20_331f211f)

            // The names passed here are the ones captured at construction, not re-read from the
            // fields.
            activity.sureHolderUI(cardName, firstName, lastName)
        } else {
            activity.allowCreate(etFirstName, etLastName, etCardName, btnCreate)
        }
    }
}
