/*
 * Shows the pending-count badge on the home fragment by combining the count passed in with a count
 * fetched by request.
 */
package com.brivovik.activity.main

import android.view.View
import android.widget.TextView
import com.brivovik.R
import com.my.data.common.AuthorityConstant
import com.my.data.http.LongObjectCallBack

class UndoCountCallback(private val count2: Long, private val fragment: HomeFragmentBrivovik) : LongObjectCallBack.HttpInterface {
    override fun onSuccess(data: Long) {
        // Returns early when the fragment has no view, since requireView would throw.
        if (fragment.view == null) return
        // The fetched count is added only when the user holds the team:signature privilege; for
        // example, data 3 and count2 2 give 5 with it and 2 without it.
        val count = if (AuthorityConstant.containsTeamPrivs("team:signature")) {
            data + count2
        } else {
            count2
        }
        if (count > 0) {
            fragment.requireView().findViewById<TextView>(R.id.undo_count)
                .setText(fragment.getUndoCount(count))
            fragment.requireView().findViewById<TextView>(R.id.undo_count)
                .setVisibility(View.VISIBLE)
        } else {
            fragment.requireView().findViewById<TextView>(R.id.undo_count)
                .setVisibility(View.INVISIBLE)
        }
    }

    /**
     * On failure, the badge falls back to count2 alone; INVISIBLE hides the badge but keeps its
     * layout space.
     */
    override fun onFail(code: String?, msg: String?, data: Long) {
        if (fragment.view == null) return
        if (count2 > 0) {
            fragment.requireView().findViewById<TextView>(R.id.undo_count)
                .setText(fragment.getUndoCount(count2))
            fragment.requireView().findViewById<TextView>(R.id.undo_count)
                .setVisibility(View.VISIBLE)
        } else {
            fragment.requireView().findViewById<TextView>(R.id.undo_count)
                .setVisibility(View.INVISIBLE)
        }
    }
}
