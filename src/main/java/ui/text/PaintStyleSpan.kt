package ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Applies a DrawStyle to the span's text paint. Fill sets the paint style only; Stroke also sets
 * width, miter, join, cap and path effect.
 */
class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(ds: TextPaint?) {
        // With no paint there is nothing to update, so the call does nothing.
        if (ds == null) return
        when (val style = style) {
            is Fill -> {
                ds.style = Paint.Style.FILL
            }
            is Stroke -> {
                ds.style = Paint.Style.STROKE
                ds.strokeWidth = style.width
                ds.strokeMiter = style.miter
                // Join and cap values outside the listed ones fall back to MITER and BUTT.
                ds.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                ds.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // The stroke's path effect replaces the paint's; a stroke without one is drawn solid.
                ds.pathEffect = style.pathEffect?.asAndroidPathEffect()
            }
        }
    }
}
