/*
 * Blocks text selection and the clipboard menus on an EditText.
 */
package com.brivovik.utils;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * EditText helpers.
 */
public class EditTextUtil {

    /**
     * Turns off the text selection menu and long press, so the field's text can be neither copied
     * nor pasted.
     */
    public static void disableCopyAndPaste(EditText editText) {
        // Without a long click, holding the field starts no selection or paste menu.
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        ActionMode.Callback none = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here keeps the action mode from starting, so no cut, copy or
                // paste bar appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setCustomSelectionActionModeCallback(none);
        // The same callback also covers the insertion menu shown from the cursor handle, which
        // otherwise offers paste.
        editText.setCustomInsertionActionModeCallback(none);
    }
}
