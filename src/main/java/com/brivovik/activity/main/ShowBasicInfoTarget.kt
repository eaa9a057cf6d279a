/*
 * A Glide target that shows a loaded coin icon and tints the coin detail panel from it. Palette
 * picks the bitmap's dominant color, which fills the panel background with rounded bottom corners
 * at reduced opacity and also colors the balance text.
 */
package com.brivovik.activity.main

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.palette.graphics.Palette

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.ruffian.library.widget.RLinearLayout


class ShowBasicInfoTarget(
    private val welcome: View,
    private val activity: MultiWalletSignActivityBrivovik
) :
    SimpleTarget<Bitmap>() {
    /**
     * Glide calls this once the bitmap has loaded; the views are looked up in `welcome` at that
     * moment.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        welcome.findViewById<ImageView>(R.id.ivCoinDetailIcon).setImageBitmap(resource)
        val swatch = Palette.from(resource).generate()
        // The argument 1 is the fallback color Palette returns when it finds no dominant swatch.
        val dominantColor = swatch.getDominantColor(1)
        val colorFilter = PorterDuffColorFilter(dominantColor, PorterDuff.Mode.SRC_ATOP)
        val linearLayout = welcome.findViewById<RLinearLayout>(R.id.coinDetailBackground)
        linearLayout.helper.cornerRadiusBottomLeft =
            CommonUtils.dip2px(activity, 16f).toFloat()
        linearLayout.helper.cornerRadiusBottomRight =
            CommonUtils.dip2px(activity, 16f).toFloat()
        linearLayout.helper.setBackgroundColorNormal(dominantColor)
        // Drawable alpha runs from 0 to 255, so 70 leaves the background about 27% opaque.
        linearLayout.background.alpha = 70
        val num_1 = welcome.findViewById<TextView>(R.id.tvCoinDetailBalance)
        num_1.setTextColor(dominantColor)
    }
}
