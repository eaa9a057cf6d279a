/*
 * Shows a verification code as a row of one-character slots laid over a hidden number EditText,
 * with a blinking cursor in the first empty slot. setMaxLength builds the slots and must run
 * before setCode, because setCode reads one slot per index up to maxLength. setCode fills the
 * slots from a string, moves the cursor through updateCursor, and fires onInputComplete once the
 * string reaches maxLength. A long press on the row offers a paste menu that feeds clipboard text
 * into setCode. One shared animator drives the blink, and it is paused and resumed as the view
 * leaves and rejoins the window.
 */
package com.brivovik.customer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.get
import com.brivovik.R

class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read from the attributes in init and replaced by setMaxLength; it also sizes the EditText
     * length filter set in init.
     */
    private var maxLength: Int = 6
    private var cursorColor: Int = 0
    private var numberColor: Int = 0
    private var numberSpacing: Int = 0
    /**
     * Pixel size for filled slots; the cursor glyph is drawn 2 px smaller.
     */
    private var numberSize: Float = 0f

    private val editText = EditText(context)
    private val linearLayout = LinearLayout(context)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView)

        // 读取自定义属性的值
        maxLength = typedArray.getInt(1, 6)
        cursorColor = typedArray.getColor(0, Color.BLUE)
        numberColor = typedArray.getColor(3, Color.WHITE)
        numberSpacing = typedArray.getDimensionPixelSize(6, 10)
        numberSize = typedArray.getDimension(5, 20f)

        typedArray.recycle()

        // The EditText takes no focus, hides its cursor and draws text at size 0, so it never
        // shows a value; the slots in linearLayout do all the display.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.isCursorVisible = false
        editText.isFocusable = false
        editText.textSize = 0f
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        editText.background = null
        editText.setTextIsSelectable(false)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        editText.layoutParams = params
        // Added before linearLayout, so the row of slots is drawn on top of it.
        addView(editText)

        val linearLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT)
        linearLayout.layoutParams = linearLayoutParams
        linearLayout.orientation = LinearLayout.HORIZONTAL
        // Returning true consumes the long press.
        linearLayout.setOnLongClickListener {
            showPopupMenu()
            true
        }
        addView(linearLayout)

    }

    private fun showPopupMenu() {

        // 创建 PopupMenu 显示功能选项
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClip = clipboardManager.primaryClip
        // No menu appears when the clipboard is empty.
        if (primaryClip!=null && primaryClip.itemCount>0){
            val popupMenu = PopupMenu(context, this)
            popupMenu.menuInflater.inflate(R.menu.popup_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.menu_paste) {
                    // Uses the clip captured when the menu opened, not the clipboard at click
                    // time; coerceToText turns non-text items into text.
                    setCode(primaryClip.getItemAt(0).coerceToText(context).toString())
                    true
                } else false
            }
            popupMenu.show()
        }

    }

    /**
     * Single blink animation, replaced on each updateCursor and cancelled by setCode on
     * completion.
     */
    private var animator: Animator? = null
    private fun updateCursor(index: Int) {
        // Stops the previous blink before the cursor moves, so only one slot blinks.
        animator?.removeAllListeners()
        animator?.cancel()
        val textView = linearLayout[index] as TextView
        textView.text = "ㅣ"
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize - 2)
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            startDelay = 100
            addUpdateListener {
                val color = context.getResources().getColor(R.color.color_main_text_color)
                // Scales the text colour's alpha by the animated value, so alpha 255 at value 0.5
                // draws at 127. The fade runs from 1 to 0 each second, then restarts.
                val alpha = (Color.alpha(color) * (it.animatedValue as Float)).toInt()
                textView.setTextColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)))
            }
        }
        animator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.resume()
    }

    override fun onDetachedFromWindow() {
        // Pausing here keeps the endless blink from running while detached; onAttachedToWindow
        // resumes it.
        animator?.pause()
        super.onDetachedFromWindow()
    }

    var onInputComplete:((String) ->Unit)? = null

    /**
     * Example with maxLength 6: "123" fills slots 0 to 2, puts placeholders in 3 to 5 and starts
     * the cursor at 3, and "" puts the cursor at 0. A string of 6 or more shows only its first
     * maxLength characters but passes the whole untrimmed string to onInputComplete.
     */
    fun setCode(code: String) {
        val inputLength = code.length
        for (i in 0 until maxLength) {
            val c = code.getOrNull(i)
            val textView = linearLayout[i] as TextView
            if (inputLength <= i) {
                textView.text = "一"
            } else {
                textView.text = c?.toString()
            }
            // Resetting colour and size undoes the faded colour and smaller size the cursor slot
            // may have had.
            textView.setTextColor(textView.context.resources.getColor(R.color.color_main_text_color))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize)
        }

        if (inputLength < maxLength) {
            updateCursor(inputLength)
        } else if (inputLength >= maxLength) {
            Log.d(TAG, "afterTextChanged: " + code)
            // Once the code is complete, no slot keeps blinking.
            animator?.removeAllListeners()
            animator?.cancel()
            onInputComplete?.invoke(code.toString())

        }
    }

    fun setMaxLength(length: Int) {
        // All slots are rebuilt, so any code already shown is lost.
        linearLayout.removeAllViews()
        maxLength = length
        for (index in 0 until length) {
            val textView = TextView(context)
            textView.text = "一"
            textView.setTextColor(textView.context.resources.getColor(R.color.color_main_text_color))
            textView.textSize = 32f
            textView.gravity = Gravity.CENTER
            // Zero width with weight 1 splits the row evenly, and every slot except the first gets
            // a 5 px start margin.
            val layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            if (index != 0) {
                layoutParams.marginStart = 5
            }
            textView.layoutParams = layoutParams
            linearLayout.addView(textView)
        }
        // Puts the cursor in the first slot, so length must be at least 1 or linearLayout[0]
        // throws.
        updateCursor(0)
    }

    companion object {
        private const val TAG = "VerificationCodeView"
    }
}
