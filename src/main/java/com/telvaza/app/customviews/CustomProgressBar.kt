package com.telvaza.app.customviews

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorRes

/**
 * A ProgressBar that can change its progress color at runtime.
 */
class CustomProgressBar(context: Context, attrs: AttributeSet) : ProgressBar(context, attrs) {

    fun setProgressColor(@ColorRes color: Int) {
        // The cast throws if the progress drawable is not a LayerDrawable, and the layer list
        // needs at least two layers because index 1 is read.
        val progressDrawable = getProgressDrawable() as LayerDrawable
        val sdk = android.os.Build.VERSION.SDK_INT

        // Only the second layer of the layer list gets tinted.
        val progress = progressDrawable.getDrawable(1)
        // API 29 and up take a BlendModeColorFilter, while older devices use the PorterDuff
        // overload. SRC_IN keeps the layer's shape and replaces its colour.
        if (sdk >= 29) {
            progress.setColorFilter(
                BlendModeColorFilter(resources.getColor(color, null), BlendMode.SRC_IN)
            )
        } else {
            progress.setColorFilter(
                resources.getColor(color, null), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }
}
