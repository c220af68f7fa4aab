package app.render.text

import android.graphics.Paint
import kotlin.math.roundToInt

object TextPaintAlpha {
    // alpha is 0..1; NaN leaves the paint's alpha as it is.
    fun applyAlpha(paint: Paint, alpha: Float) {
        if (alpha.isNaN()) return
        paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
