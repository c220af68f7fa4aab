/*
 * Checks PaintStyleSpan.updateDrawState on one TextPaint. A Compose Stroke switches the paint to
 * STROKE with the stroke's width, miter, join and cap and removes any path effect. A following
 * Fill switches it back to FILL.
 */
package ui.text

import android.app.Application
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaintStyleSpanTest {
    @Test
    fun strokeSetsWidthMiterJoinCapAndDropsPathEffect_fillSetsFill() {
        // Robolectric's paint keeps no miter, so this one records it.
        var miter = 0f
        val paint = object : TextPaint() {
            override fun setStrokeMiter(value: Float) { miter = value }
        }
        // A dash effect is set first, so a null path effect afterwards shows that the span removed
        // it.
        paint.pathEffect = DashPathEffect(floatArrayOf(1f, 1f), 0f)
        // Width 4 and miter 2 carry over directly, Bevel becomes Paint.Join.BEVEL and Round
        // becomes Paint.Cap.ROUND.
        PaintStyleSpan(Stroke(4f, 2f, StrokeCap.Round, StrokeJoin.Bevel)).updateDrawState(paint)
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(4f, paint.strokeWidth)
        assertEquals(2f, miter)
        assertEquals(Paint.Join.BEVEL, paint.strokeJoin)
        assertEquals(Paint.Cap.ROUND, paint.strokeCap)
        assertNull(paint.pathEffect)
        PaintStyleSpan(Fill).updateDrawState(paint)
        assertEquals(Paint.Style.FILL, paint.style)
    }
}
