/*
 * Clickable text span whose drawing applies the main text color from resources, fake bold and no
 * underline.
 */
package com.brivovik.customer;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivovik.R;

public class MyClickSpan extends ClickableSpan {
    private final Context context;
    public MyClickSpan(Context context){
        this.context = context;
    }

    /**
     * 执行点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {


    }

    /**
     * 绘画spannable的外观
     *
     * @param ds
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.color_main_text_color));
        // ClickableSpan underlines by default; clearing it leaves the text marked only by color
        // and weight.
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
    }

}
