/*
 * Turns the image upside down or back with a 200 ms rotation animation. The target angle is
 * absolute, so calling again with the same flag leaves the image where it is.
 */
package com.dalvotra.dhplayer.extension.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalvotra.ui.widget.AlphaImageView

class RotateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AlphaImageView(context, attrs, defStyleAttr) {
    val viewCache = mutableMapOf<Int, View>()

    fun setRotated(rotated: Boolean) {
        val rotation = if (rotated) 180f else 0f
        animate()
            .rotation(rotation)
            .setDuration(200)
            .start()
    }
}
