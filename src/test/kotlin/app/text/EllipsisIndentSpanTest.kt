/*
 * Measures the horizontal translate that EllipsisIndentSpan applies in drawLeadingMargin. It uses
 * a Canvas that adds up every translate x and a hand-made one-line Layout. Every value the span
 * might read is pinned, so between cases only the ellipsis count and the line left change.
 */
package app.text

import android.app.Application
import android.graphics.Canvas
import android.text.Layout
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EllipsisIndentSpanTest {
    // One opposite-aligned LTR line of width 20 drawn from -5, ellipsized at offset 3 (x = 4).
    private class OneLine(val ellipsis: Int, val left: Float) :
        Layout("abcdef", TextPaint(), 20, Alignment.ALIGN_OPPOSITE, 1f, 0f) {
        /**
         * Every Layout query returns a fixed value, so the result never depends on real text
         * measurement.
         */
        override fun getLineCount() = 1
        override fun getLineForOffset(offset: Int) = 0
        override fun getLineLeft(line: Int) = left
        override fun getPrimaryHorizontal(offset: Int) = 4f
        override fun getEllipsisCount(line: Int) = ellipsis
        override fun getEllipsisStart(line: Int) = 3
        override fun getParagraphDirection(line: Int) = DIR_LEFT_TO_RIGHT
        override fun getLineStart(line: Int) = 0
        override fun getLineTop(line: Int) = 0
        override fun getLineDescent(line: Int) = 0
        override fun getLineContainsTab(line: Int) = false
        override fun getLineDirections(line: Int) = null
        override fun getTopPadding() = 0
        override fun getBottomPadding() = 0
    }

    private fun shift(layout: Layout): Float {
        var dx = 0f
        val canvas = object : Canvas() {
            // Only translations are recorded, and any other canvas call goes to the base Canvas.
            override fun translate(x: Float, y: Float) { dx += x }
        }
        // The call uses direction 1, a zero origin and first = true, over offsets 0 to 6 of the
        // single line.
        EllipsisIndentSpan().drawLeadingMargin(canvas, TextPaint(), 0, 1, 0, 0, 0, "abcdef", 0, 6, true, layout)
        return dx
    }

    @Test
    fun ellipsizedLastLineShiftsByPadding_otherwiseNoShift() {
        // |-5| + 20 - ((4 - -5) + one char for the ellipsis)
        assertEquals(15f, shift(OneLine(2, -5f)))
        // Without an ellipsis there is no shift, even with the line starting at -5.
        assertEquals(0f, shift(OneLine(0, -5f)))
        // A line left of 0 gives no shift even when the line is ellipsized.
        assertEquals(0f, shift(OneLine(2, 0f)))
    }
}
