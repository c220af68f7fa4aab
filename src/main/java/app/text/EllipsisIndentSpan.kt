package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import android.support.v4.media.session.b_2
import layout.LayoutConfigs

/**
 * A [LeadingMarginSpan] without a margin of its own. When the line holding this span is the last line of the
 * layout and is ellipsized, it shifts the canvas by the sum of two offsets computed for that line.
 */
class EllipsisIndentSpan : LeadingMarginSpan {
    /**
     * Zero margin, so the text is laid out as if the span were absent; the span only moves
     * drawing.
     */
    override fun getLeadingMargin(first: Boolean) = 0

    override fun drawLeadingMargin(
            canvas: Canvas?,
            paint: Paint?,
            x: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence?,
            start: Int,
            end: Int,
            first: Boolean,
            layout: Layout?
    ) {
        // Find the line of the layout on which this span starts
        if (layout == null || paint == null) return
        // start is where this span's text starts, so this finds the line the span sits on.
        val lastLine = layout.getLineForOffset(start)

        // Only if this span is on the last line and this line is actually ellipsized ...
        if (lastLine != layout.lineCount - 1) return
        val config = LayoutConfigs.DEFAULT
        // A count above zero means characters of this line were replaced by an ellipsis.
        if (layout.getEllipsisCount(lastLine) <= 0) return

        // Shift the line by the combined offsets computed for it
        val left = b_2.q(layout, lastLine, paint)
        // The canvas shift is the sum of both offsets, e.g. 4f and -1.5f give 2.5f.
        val indent = left + b_2.r(layout, lastLine, paint)
        // A zero shift skips the translate entirely.
        if (indent != 0f) {
            canvas!!.translate(indent, 0f)
        }
    }
}
