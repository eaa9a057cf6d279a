/*
 * Edit text that reports paste requests to a listener instead of acting on context menu items.
 */
package com.brivovik.customer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PasteEditText extends AppCompatEditText {

    private OnPasteListener listener;

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            if (listener != null) {
                listener.onPaste();
            }
        }

        // Returning true without calling super stops every context menu action, including cut,
        // copy and select all, from doing its default work.
        return true;
    }

   public void setListener(OnPasteListener listener){
        this.listener = listener;
   }

    public interface OnPasteListener {
        void onPaste();
    }
}
